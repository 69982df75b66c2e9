/*
 * Declares contact operations for a workspace: creating a contact from an email, reading recent
 * contacts, and querying autocomplete suggestions with boolean filter flags and a query string.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.ContactRecentEntity;
import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;

import io.reactivex.Single;

import java.util.List;

public interface ContactRepository {


    Single<ContactAutocompleteApiEntity> createNetContact(
            String currentWorkspaceId,
            String email,
            boolean isEmailPackage);

    Single<List<ContactRecentEntity>> getDbRecent(String workspaceId);

    /**
     * Returns API autocomplete entities, while getDbRecent returns stored recent-contact entities,
     * so callers deal with two different types.
     */
    Single<List<ContactAutocompleteApiEntity>> getNetContactAutocomplete(
            String currentWorkspaceId,
            boolean excludeCurrentWorkspaceDropboxes,
            boolean showUserOnly,
            boolean showGroupOnly,
            String query);
}
