/*
 * Wraps the account-scoped AsperafilesApi for contact lookups and contact creation. Each method
 * turns its plain arguments into the request form the API expects and returns the API's Single
 * unchanged, with no retry, caching or mapping.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * {@link NetContactEntityAccountDataStore} is an interface to get contact data from the network.
 */
@AccountScope
public class NetContactEntityAccountDataStore {

    /**
     * Sole collaborator; both methods delegate to it.
     */
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetContactEntityAccountDataStore(final AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Folds the three flags into the API's second and third arguments, where each is either "true"
     * or null. If excludeCurrentWorkspaceDropboxes is false, both are null. If it is true and
     * showUserOnly is true, they are ("true", null), and showGroupOnly is ignored. If showUserOnly
     * is false and showGroupOnly is true, they are (null, "true"). If both are false, both are
     * null again. So showUserOnly wins when both flags are set.
     */
    public Single<List<ContactAutocompleteApiEntity>> getContactsAutocomplete(String currentWorkspaceId, boolean excludeCurrentWorkspaceDropboxes, boolean showUserOnly, boolean showGroupOnly, String query) {

        return asperafilesApi.getContactsAutocomplete(
                currentWorkspaceId,
                excludeCurrentWorkspaceDropboxes ? (
                        showUserOnly
                                ? "true"
                                : null
                ) : null,
                excludeCurrentWorkspaceDropboxes ? (
                        showUserOnly
                                ? null
                                : (
                                showGroupOnly
                                        ? "true"
                                        : null
                        )
                ) : null,
                query
        );
    }

    /**
     * Sends a CreateQuery built from the workspace id, the email and the package-contact flag. The
     * Single emits the created contact.
     */
    public Single<ContactAutocompleteApiEntity> createContact(String currentWorkspaceId, String email, boolean isEmailPackage) {

        return asperafilesApi.createContact(ContactAutocompleteApiEntity.CreateQuery.builder()
                .currentWorkspaceId(currentWorkspaceId)
                .email(email)
                .packageContact(isEmailPackage)
                .build());
    }
}
