/*
 * Wraps AsperafilesApi for dropboxes and dropbox memberships within one account. Single-dropbox
 * and membership calls go straight to the API. The two "with membership" reads unpack the returned
 * membership list and merge each membership's permission flags into its dropbox. The constructor
 * reads the account's user id once from AccountManager and keeps it for the life of the instance.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@AccountScope
public class NetDropboxEntityAccountDataStore {
    
    /**
     * Shared by every method; each one issues exactly one API call.
     */
    private final AsperafilesApi asperafilesApi;

    /**
     * Read once at construction. AccountManager returns null if the account has no
     * "account_user_id" entry.
     */
    private final String selfUserId;

    @Inject
    public NetDropboxEntityAccountDataStore(final AsperafilesApi asperafilesApi, final Account account, final AccountManager accountManager) {
        this.asperafilesApi = asperafilesApi;
        this.selfUserId = accountManager.getUserData(account, "account_user_id");
    }

    /**
     * Returns the bare dropbox without the caller's membership flags; use getDropboxWithMembership
     * for those.
     */
    public Single<DropboxApiEntity> getDropbox(final String dropboxId) {

        return asperafilesApi.getDropbox(dropboxId);
    }

    /**
     * Each membership in the API list becomes a dropbox carrying that membership's flags, and only
     * the first is emitted. An empty list makes firstOrError signal NoSuchElementException instead
     * of succeeding.
     */
    public Single<DropboxApiEntity> getDropboxWithMembership(final String dropboxId) {

        return asperafilesApi.getDropboxWithMembership(dropboxId)
                .flatMapObservable(Observable::fromIterable)
                .map(this::getDropboxFromDropboxMembership)
                .firstOrError();
    }

    public Single<List<DropboxMembershipApiEntity>> getDropboxMembershipsWithMember(final String dropboxId) {

        return asperafilesApi.getDropboxesMembershipsWithMember(dropboxId);
    }

    /**
     * Any contact type other than USER, including null, is sent as a GROUP member. The membership
     * uses the contact's id as memberId.
     */
    public Single<DropboxMembershipApiEntity> createDropboxMembership(String dropboxId, ContactApiEntity contact, boolean canReceivePackages, boolean canSubmitPackages, boolean isManager) {

        return asperafilesApi.createDropboxMembership(DropboxMembershipApiEntity.CreateQuery.builder()
                .dropboxId(dropboxId)
                .memberType(contact.type() == ContactApiEntity.Type.USER ? DropboxMembershipApiEntity.MemberType.USER : DropboxMembershipApiEntity.MemberType.GROUP)
                .memberId(contact.id())
                .canReceivePackages(canReceivePackages)
                .canSubmitPackages(canSubmitPackages)
                .manager(isManager)
                .build());
    }

    /**
     * Sends all three flags every time, so the caller must pass current values even for flags it
     * does not mean to change.
     */
    public Completable updateDropboxMembership(String membershipId, boolean canReceivePackages, boolean canSubmitPackages, boolean isManager) {

        return asperafilesApi.updateDropboxMembership(membershipId, DropboxMembershipApiEntity.UpdateQuery.builder()
                .canReceivePackages(canReceivePackages)
                .canSubmitPackages(canSubmitPackages)
                .manager(isManager)
                .build());
    }

    public Completable deleteDropboxMembership(final String membershipId) {

        return asperafilesApi.deleteDropboxMembership(membershipId);
    }

    /**
     * Converts every membership for the workspace into a merged dropbox, keeping the API's order.
     * An empty membership list yields an empty list rather than an error.
     */
    public Single<List<DropboxApiEntity>> getDropboxesWithMemberships(final String workspaceId) {

        return asperafilesApi.getDropboxesWithMembershipsForWorkspaceId(workspaceId)
                .flatMapObservable(Observable::fromIterable)
                .map(this::getDropboxFromDropboxMembership)
                .toList();
    }

    /**
     * Copies the nested dropbox via toBuilder, then overwrites four fields with the membership's
     * values. For example, a dropbox with manager=false inside a membership with manager=true
     * comes out with manager=true. The membership's dropbox() must be non-null.
     */
    private DropboxApiEntity getDropboxFromDropboxMembership(DropboxMembershipApiEntity dropboxMembershipApiEntity) {

        return dropboxMembershipApiEntity.dropbox()
                .toBuilder()
                .submitExpiresAt(dropboxMembershipApiEntity.submitExpiresAt())
                .canSubmitPackages(dropboxMembershipApiEntity.canSubmitPackages())
                .canReceivePackages(dropboxMembershipApiEntity.canReceivePackages())
                .manager(dropboxMembershipApiEntity.manager())
                .build();
    }
}
