/*
 * Holds what a package compose flow loads as an immutable value: a required ComposeType plus an
 * optional Workspace, Dropbox and contact list. The nested Builder enforces the required field
 * twice, once when composeType(null) is called and again in build(), which throws if it was never
 * set. toBuilder() copies an existing value, so callers can change the workspace, dropbox or
 * contacts and keep the compose type. equals and hashCode compare composeType directly and the
 * other three fields with null-aware checks.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.domain.interactor.usecase.LoadPackageComposeUseCase.ComposeType;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageComposeUseCase.Result;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;

final class AutoValue_LoadPackageComposeUseCase_Result extends Result {

  /**
   * Never null in a value from build(), because both the setter and build() reject a missing
   * compose type.
   */
  private final ComposeType composeType;
  private final Workspace workspace;
  private final Dropbox dropbox;
  private final List<Contact> dropboxContactList;

  private AutoValue_LoadPackageComposeUseCase_Result(
      ComposeType composeType,
      @Nullable Workspace workspace,
      @Nullable Dropbox dropbox,
      @Nullable List<Contact> dropboxContactList) {
    this.composeType = composeType;
    this.workspace = workspace;
    this.dropbox = dropbox;
    this.dropboxContactList = dropboxContactList;
  }

  @Override
  public ComposeType composeType() {
    return composeType;
  }

  @Nullable
  @Override
  public Workspace workspace() {
    return workspace;
  }

  @Nullable
  @Override
  public Dropbox dropbox() {
    return dropbox;
  }

  @Nullable
  @Override
  public List<Contact> dropboxContactList() {
    return dropboxContactList;
  }

  @Override
  public String toString() {
    return "Result{"
        + "composeType=" + composeType + ", "
        + "workspace=" + workspace + ", "
        + "dropbox=" + dropbox + ", "
        + "dropboxContactList=" + dropboxContactList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Result) {
      Result that = (Result) o;
      // composeType is read without a null guard because build() guarantees it is set. The three
      // optional fields each match only null when null.
      return this.composeType.equals(that.composeType())
          && ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
          && ((this.dropbox == null) ? (that.dropbox() == null) : this.dropbox.equals(that.dropbox()))
          && ((this.dropboxContactList == null) ? (that.dropboxContactList() == null) : this.dropboxContactList.equals(that.dropboxContactList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Hashed without a null check for the same reason. It is mixed in first, and each later field
    // multiplies the running value by 1000003 before XORing.
    h$ ^= composeType.hashCode();
    h$ *= 1000003;
    h$ ^= (workspace == null) ? 0 : workspace.hashCode();
    h$ *= 1000003;
    h$ ^= (dropbox == null) ? 0 : dropbox.hashCode();
    h$ *= 1000003;
    h$ ^= (dropboxContactList == null) ? 0 : dropboxContactList.hashCode();
    return h$;
  }

  @Override
  public Result.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Result.Builder {
    private ComposeType composeType;
    private Workspace workspace;
    private Dropbox dropbox;
    private List<Contact> dropboxContactList;
    Builder() {
    }
    /**
     * Carries the source's composeType over, so build() succeeds on a copied Builder without
     * setting it again.
     */
    private Builder(Result source) {
      this.composeType = source.composeType();
      this.workspace = source.workspace();
      this.dropbox = source.dropbox();
      this.dropboxContactList = source.dropboxContactList();
    }
    @Override
    public Result.Builder composeType(ComposeType composeType) {
      // Fails here with NullPointerException rather than later, so null can only remain in the
      // Builder if this setter is never called.
      if (composeType == null) {
        throw new NullPointerException("Null composeType");
      }
      this.composeType = composeType;
      return this;
    }
    @Override
    public Result.Builder workspace(@Nullable Workspace workspace) {
      this.workspace = workspace;
      return this;
    }
    @Override
    public Result.Builder dropbox(@Nullable Dropbox dropbox) {
      this.dropbox = dropbox;
      return this;
    }
    @Override
    public Result.Builder dropboxContactList(@Nullable List<Contact> dropboxContactList) {
      this.dropboxContactList = dropboxContactList;
      return this;
    }
    @Override
    public Result build() {
      // With composeType unset, the thrown message reads "Missing required properties:
      // composeType".
      String missing = "";
      if (this.composeType == null) {
        missing += " composeType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional fields pass through as they are, so any that were never set become null.
      return new AutoValue_LoadPackageComposeUseCase_Result(
          this.composeType,
          this.workspace,
          this.dropbox,
          this.dropboxContactList);
    }
  }

}
