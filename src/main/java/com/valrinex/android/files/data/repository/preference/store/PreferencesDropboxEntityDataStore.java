/*
 * Wraps DropboxPreferencesManager calls for one dropbox's metadata values in deferred Single and
 * Completable sources, so preferences are touched only on subscription. Reads emit the manager's
 * list. Saves and deletes go through Completable.fromCallable, which completes once the manager
 * call returns and fails if it throws.
 */
package com.valrinex.android.files.data.repository.preference.store;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.util.preferences.DropboxPreferencesManager;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferencesDropboxEntityDataStore {
    private final DropboxPreferencesManager dropboxPreferencesManager;

    @Inject
    public PreferencesDropboxEntityDataStore(DropboxPreferencesManager dropboxPreferencesManager) {
        this.dropboxPreferencesManager = dropboxPreferencesManager;
    }

    public Single<List<DropboxMetadataValueEntity>> getDropboxMetadataValueEntities(DropboxEntity dropbox) {
        // A null list from the manager fails the Single with a NullPointerException under RxJava
        // 2.
        return Single.fromCallable(() -> dropboxPreferencesManager.getDropboxMetaDataValues(dropbox));
    }

    public Completable saveMetaDataValueEntities(DropboxEntity dropbox, List<DropboxMetadataValueEntity> values) {
        // Completable.fromCallable ignores the callable's result. Returning true only satisfies
        // Callable's need for a value.
        return Completable.fromCallable(() -> {
            dropboxPreferencesManager.saveInviteMetaDataValues(dropbox, values);
            return true;
        });
    }

    public Completable deleteMetaDataValueEntities(DropboxEntity dropbox) {
        // Same pattern as the save: completes after the manager call and errors if it throws.
        return Completable.fromCallable(() -> {
            dropboxPreferencesManager.deleteInviteMetaDataValues(dropbox);
            return true;
        });
    }
}
