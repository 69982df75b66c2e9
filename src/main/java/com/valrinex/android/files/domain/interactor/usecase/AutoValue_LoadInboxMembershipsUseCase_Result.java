/*
 * Holds the result of loading an inbox's memberships as an immutable value of three nullable
 * parts: the Workspace, the Inbox and a list of DropboxMembership entries. The nested Builder may
 * set any subset of them. build() passes them straight to the private constructor with no
 * required-field check, so an untouched Builder yields a value whose accessors all return null.
 * toBuilder() starts a Builder from an existing value. equals and hashCode use all three fields
 * and treat null as a value in its own right.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.domain.interactor.usecase.LoadInboxMembershipsUseCase.Result;
import com.valrinex.android.files.presentation.model.DropboxMembership;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;

final class AutoValue_LoadInboxMembershipsUseCase_Result extends Result {

  private final Workspace workspace;
  private final Inbox inbox;
  /**
   * The list reference is kept as given. Changes made to that list after build() therefore show
   * through dropboxMembershipList() and change the results of equals and hashCode.
   */
  private final List<DropboxMembership> dropboxMembershipList;

  private AutoValue_LoadInboxMembershipsUseCase_Result(
      @Nullable Workspace workspace,
      @Nullable Inbox inbox,
      @Nullable List<DropboxMembership> dropboxMembershipList) {
    this.workspace = workspace;
    this.inbox = inbox;
    this.dropboxMembershipList = dropboxMembershipList;
  }

  @Nullable
  @Override
  public Workspace workspace() {
    return workspace;
  }

  @Nullable
  @Override
  public Inbox inbox() {
    return inbox;
  }

  @Nullable
  @Override
  public List<DropboxMembership> dropboxMembershipList() {
    return dropboxMembershipList;
  }

  @Override
  public String toString() {
    return "Result{"
        + "workspace=" + workspace + ", "
        + "inbox=" + inbox + ", "
        + "dropboxMembershipList=" + dropboxMembershipList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Result through its accessors. A field that is null here equals only a
    // null field on the other side.
    if (o instanceof Result) {
      Result that = (Result) o;
      return ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
          && ((this.inbox == null) ? (that.inbox() == null) : this.inbox.equals(that.inbox()))
          && ((this.dropboxMembershipList == null) ? (that.dropboxMembershipList() == null) : this.dropboxMembershipList.equals(that.dropboxMembershipList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XORing its hash, with null counting as
    // 0. The order workspace, inbox, list is part of the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (workspace == null) ? 0 : workspace.hashCode();
    h$ *= 1000003;
    h$ ^= (inbox == null) ? 0 : inbox.hashCode();
    h$ *= 1000003;
    h$ ^= (dropboxMembershipList == null) ? 0 : dropboxMembershipList.hashCode();
    return h$;
  }

  @Override
  public Result.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Result.Builder {
    private Workspace workspace;
    private Inbox inbox;
    private List<DropboxMembership> dropboxMembershipList;
    Builder() {
    }
    /**
     * Copies the three references from the source, so a Builder from toBuilder() shares the same
     * membership list object.
     */
    private Builder(Result source) {
      this.workspace = source.workspace();
      this.inbox = source.inbox();
      this.dropboxMembershipList = source.dropboxMembershipList();
    }
    @Override
    public Result.Builder workspace(@Nullable Workspace workspace) {
      this.workspace = workspace;
      return this;
    }
    @Override
    public Result.Builder inbox(@Nullable Inbox inbox) {
      this.inbox = inbox;
      return this;
    }
    @Override
    public Result.Builder dropboxMembershipList(@Nullable List<DropboxMembership> dropboxMembershipList) {
      this.dropboxMembershipList = dropboxMembershipList;
      return this;
    }
    @Override
    public Result build() {
      // Performs no validation, so a missing workspace, inbox or list becomes null in the built
      // value.
      return new AutoValue_LoadInboxMembershipsUseCase_Result(
          this.workspace,
          this.inbox,
          this.dropboxMembershipList);
    }
  }

}
