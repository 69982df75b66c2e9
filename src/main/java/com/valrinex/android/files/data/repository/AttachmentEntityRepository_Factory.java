/*
 * Dagger factory that builds AttachmentEntityRepository instances from providers of the
 * provider-attachment store and the filesystem cache store. get defers to provideInstance, which
 * takes one store from each provider at call time and passes them to the constructor, so each get
 * returns a new repository. create wraps a pair of providers in a factory, and
 * newAttachmentEntityRepository builds a repository from store instances the caller already holds.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore;
import com.valrinex.android.files.data.repository.provider.store.ProviderAttachmentEntityDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentEntityRepository_Factory implements Factory<AttachmentEntityRepository> {

    /**
     * The factory keeps providers, not stores, so nothing is resolved until get runs.
     */
    private final Provider<ProviderAttachmentEntityDataStore> providerAttachmentEntityDataStoreProvider;

    private final Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider;

    public AttachmentEntityRepository_Factory(
            Provider<ProviderAttachmentEntityDataStore> providerAttachmentEntityDataStoreProvider,
            Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider) {
        this.providerAttachmentEntityDataStoreProvider = providerAttachmentEntityDataStoreProvider;
        this.fsUriFileCacheStoreProvider = fsUriFileCacheStoreProvider;
    }

    @Override
    public AttachmentEntityRepository get() {
        return provideInstance(providerAttachmentEntityDataStoreProvider,
                fsUriFileCacheStoreProvider);
    }

    public static AttachmentEntityRepository provideInstance(
            Provider<ProviderAttachmentEntityDataStore> providerAttachmentEntityDataStoreProvider,
            Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider) {
        // Argument order matches the constructor: the provider-attachment store comes first and
        // the filesystem cache store second.
        return new AttachmentEntityRepository(providerAttachmentEntityDataStoreProvider.get(),
                fsUriFileCacheStoreProvider.get());
    }

    public static AttachmentEntityRepository_Factory create(
            Provider<ProviderAttachmentEntityDataStore> providerAttachmentEntityDataStoreProvider,
            Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider) {
        return new AttachmentEntityRepository_Factory(providerAttachmentEntityDataStoreProvider,
                fsUriFileCacheStoreProvider);
    }

    /**
     * Uses no providers; both stores are passed in directly.
     */
    public static AttachmentEntityRepository newAttachmentEntityRepository(
            ProviderAttachmentEntityDataStore providerAttachmentEntityDataStore,
            FsUriFileCacheStore fsUriFileCacheStore) {
        return new AttachmentEntityRepository(providerAttachmentEntityDataStore, fsUriFileCacheStore);
    }
}
