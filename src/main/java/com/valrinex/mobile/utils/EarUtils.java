/*
 * decryptFile passes the paths and passphrase to the static Faspapi.unprotect, with no session or
 * engine involved. It then maps the returned integer code to an EarResult.
 */
package com.valrinex.mobile.utils;

import com.valrinex.mobile.core.Faspapi;

/**
 * Encryption at rest: turns a file protected with a passphrase (as uploaded by an EAR session)
 * back into its original bytes.
 */
public class EarUtils {

  /**
   * Outcome of an unprotect, with the FASPAPI_UNPROTECT_* code of Faspapi as value.
   */
  public enum EarResult {
    SUCCESS(Faspapi.FASPAPI_UNPROTECT_SUCCESS),
    INTERNAL_ERROR(Faspapi.FASPAPI_UNPROTECT_INTERNAL_ERROR),
    OPEN_FOR_WRITE_FAILED(Faspapi.FASPAPI_UNPROTECT_OPEN_FOR_WRITE_FAILED),
    OPEN_FAILED(Faspapi.FASPAPI_UNPROTECT_OPEN_FAILED),
    FILE_CORRUPT(Faspapi.FASPAPI_UNPROTECT_FILE_CORRUPT),
    BAD_PASSPHRASE(Faspapi.FASPAPI_UNPROTECT_BAD_PASSPHRASE);

    public final int value;

    EarResult(int value) {
      this.value = value;
    }

    /**
     * @throws IllegalArgumentException when no result has this value.
     */
    public static EarResult valueOf(int value) {
      // This overloads the enum's built-in valueOf(String). A linear scan of the six results is
      // enough. A code outside them throws IllegalArgumentException out of decryptFile instead of
      // being returned as a result.
      for (EarResult result : values()) {
        if (result.value == value) {
          return result;
        }
      }
      throw new IllegalArgumentException("No EarResult with value " + value);
    }
  }

  /**
   * Writes the unprotected content of protectedFilePath to outputFilePath.
   *
   * @return SUCCESS, or BAD_PASSPHRASE when the passphrase is not the one the file was protected
   * with, or another failure.
   */
  public static EarResult decryptFile(String protectedFilePath, String passphrase, String outputFilePath) {
    return EarResult.valueOf(Faspapi.unprotect(protectedFilePath, passphrase, outputFilePath));
  }
}
