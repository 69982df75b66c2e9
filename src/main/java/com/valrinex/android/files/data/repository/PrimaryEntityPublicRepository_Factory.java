/*
 * Supplies PrimaryEntityPublicRepository instances to Dagger from six providers, one per
 * constructor argument. get() hands the stored providers to provideInstance, which calls each
 * provider's get() and passes the results to the constructor in the same order, so each call
 * builds a new repository. create packages providers into a factory, and
 * newPrimaryEntityPublicRepository builds the repository from values the caller already holds.
 */
package com.valrinex.android.files.data.repository;

import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryEntityPublicRepository_Factory implements Factory<PrimaryEntityPublicRepository> {
    private final Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider;

    private final Provider<AccountManager> accountManagerProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<TransferRepository> transferRepositoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<NotificationsHelper> notificationsHelperProvider;

    /**
     * Only stores the providers, so no dependency is resolved until get() is called.
     */
    public PrimaryEntityPublicRepository_Factory(
            Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<TransferRepository> transferRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<NotificationsHelper> notificationsHelperProvider) {
        this.netPrimaryPublicDataStoreProvider = netPrimaryPublicDataStoreProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.transferRepositoryProvider = transferRepositoryProvider;
        this.contextProvider = contextProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
    }

    @Override
    public PrimaryEntityPublicRepository get() {
        return provideInstance(netPrimaryPublicDataStoreProvider, accountManagerProvider, accountRepositoryProvider, transferRepositoryProvider, contextProvider, notificationsHelperProvider);
    }

    /**
     * Providers are resolved left to right, network store first and notifications helper last; a
     * failure in any of them aborts construction and propagates to the caller. All six parameters
     * have distinct types, so passing them in the wrong order would not compile.
     */
    public static PrimaryEntityPublicRepository provideInstance(
            Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<TransferRepository> transferRepositoryProvider,
            Provider<Context> contextProvider, Provider<NotificationsHelper> notificationsHelperProvider) {
        return new PrimaryEntityPublicRepository(netPrimaryPublicDataStoreProvider.get(), accountManagerProvider.get(), accountRepositoryProvider.get(), transferRepositoryProvider.get(), contextProvider.get(), notificationsHelperProvider.get());
    }

    /**
     * Returns a new factory on each call; it keeps references to the given providers.
     */
    public static PrimaryEntityPublicRepository_Factory create(
            Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider,
            Provider<AccountManager> accountManagerProvider,
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<TransferRepository> transferRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<NotificationsHelper> notificationsHelperProvider) {
        return new PrimaryEntityPublicRepository_Factory(netPrimaryPublicDataStoreProvider, accountManagerProvider, accountRepositoryProvider, transferRepositoryProvider, contextProvider, notificationsHelperProvider);
    }

    /**
     * Bypasses providers entirely for callers that already hold resolved instances.
     */
    public static PrimaryEntityPublicRepository newPrimaryEntityPublicRepository(NetPrimaryPublicDataStore netPrimaryPublicDataStore, AccountManager accountManager, AccountRepository accountRepository, TransferRepository transferRepository, Context context, NotificationsHelper notificationsHelper) {
        return new PrimaryEntityPublicRepository(netPrimaryPublicDataStore, accountManager, accountRepository, transferRepository, context, notificationsHelper);
    }
}
