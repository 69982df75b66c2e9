/*
 * Tracks one attachment, identified by its URI, through the states ADDED, INFO_RESOLVED,
 * DOWNLOADING and DOWNLOADED, or ERROR. create starts an entry, and each with... method copies it
 * through toBuilder with a new state plus the fields learned at that step. Equality and hash
 * depend on uriString alone, so copies at different stages match each other in sets and lists.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Attachment {

  public enum State {ADDED, INFO_RESOLVED, DOWNLOADING, DOWNLOADED, ERROR}

  public abstract String uriString();

  @Nullable
  public abstract String downloadedUriString();

  @Nullable
  public abstract String title();

  @Nullable
  public abstract String mimeType();

  public abstract long size();

  public abstract long estimatedSize();

  public abstract State state();

  public abstract int progress();

  /**
   * Starts with both sizes at 0 and progress at -1, which stays until withDownloading supplies a
   * value.
   */
  public static Attachment create(String uriString) {
    return builder()
        .uriString(uriString)
        .state(State.ADDED)
        .estimatedSize(0)
        .size(0)
        .progress(-1)
        .build();
  }

  /**
   * Records the name, MIME type and an estimated size; the real size stays 0 until withDownloaded.
   */
  public Attachment withInfo(String name, String mimeType, long estimatedSize) {
    return toBuilder()
        .state(State.INFO_RESOLVED)
        .title(name)
        .mimeType(mimeType)
        .estimatedSize(estimatedSize)
        .build();
  }

  /**
   * Only the state and progress change.
   */
  public Attachment withDownloading(int progress) {
    return toBuilder()
        .state(State.DOWNLOADING)
        .progress(progress)
        .build();
  }

  /**
   * Stores the local copy's URI and real size, but leaves progress at its last value.
   */
  public Attachment withDownloaded(String downloadedUriString, long size) {
    return toBuilder()
        .state(State.DOWNLOADED)
        .downloadedUriString(downloadedUriString)
        .size(size)
        .build();
  }

  /**
   * Changes only the state, keeping the last progress, sizes and URIs.
   */
  public Attachment withError() {
    return toBuilder()
        .state(State.ERROR)
        .build();
  }

  /**
   * Ignores every field except uriString; for example, an ADDED copy and a DOWNLOADED copy of the
   * same URI are equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Attachment) {
      return uriString().equals(((Attachment) obj).uriString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return uriString().hashCode();
  }

  /**
   * Protected, so code outside this package starts from create and moves between states through
   * the with... methods.
   */
  protected static Builder builder() {
    return new AutoValue_Attachment.Builder();
  }

  protected abstract Builder toBuilder();

  @AutoValue.Builder
  protected static abstract class Builder {

    public abstract Builder uriString(String uriString);

    public abstract Builder downloadedUriString(String downloadedUriString);

    public abstract Builder title(String title);

    public abstract Builder mimeType(String mimeType);

    public abstract Builder size(long size);

    public abstract Builder estimatedSize(long estimatedSize);

    public abstract Builder state(State state);

    public abstract Builder progress(int progress);

    public abstract Attachment build();
  }
}
