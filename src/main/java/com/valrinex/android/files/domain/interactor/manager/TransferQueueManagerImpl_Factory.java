/*
 * Builds TransferQueueManagerImpl instances from six Providers: account repository, transfer
 * repository, Context, transfer job initializer, preferences manager and ConnectivityManager. The
 * constructor only stores the providers. get delegates to provideInstance, which resolves every
 * provider at that moment and passes the six values to the TransferQueueManagerImpl constructor in
 * a fixed order. create is a static shortcut for the constructor. newTransferQueueManagerImpl
 * builds an instance from values already in hand and consults no provider.
 */
package com.valrinex.android.files.domain.interactor.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.service.job.TransferJob.JobInit;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferQueueManagerImpl_Factory implements Factory<TransferQueueManagerImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<JobInit> transferJobInitProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public TransferQueueManagerImpl_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<TransferRepository> transferRepositoryProvider, Provider<Context> contextProvider, Provider<JobInit> transferJobInitProvider, Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.contextProvider = contextProvider;
    this.transferJobInitProvider = transferJobInitProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public TransferQueueManagerImpl get() {  
    // Each call creates a new TransferQueueManagerImpl and calls get() on all six providers again.
    // Whether the dependencies are shared between instances depends only on what the providers
    // return.
    return provideInstance(accountRepositoryProvider, transferRepositoryProvider, contextProvider, transferJobInitProvider, applicationPreferencesManagerProvider, connectivityManagerProvider);
  }

  public static TransferQueueManagerImpl provideInstance(Provider<AccountRepository> accountRepositoryProvider, Provider<TransferRepository> transferRepositoryProvider, Provider<Context> contextProvider, Provider<JobInit> transferJobInitProvider, Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    // Java evaluates arguments left to right, so providers resolve in constructor order. If one
    // get() throws, the providers after it are never touched and no manager is created.
    return new TransferQueueManagerImpl(accountRepositoryProvider.get(), transferRepositoryProvider.get(), contextProvider.get(), transferJobInitProvider.get(), applicationPreferencesManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static TransferQueueManagerImpl_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<TransferRepository> transferRepositoryProvider, Provider<Context> contextProvider, Provider<JobInit> transferJobInitProvider, Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    // Stores the providers without calling them, so nothing is resolved until get() or
    // provideInstance runs.
    return new TransferQueueManagerImpl_Factory(accountRepositoryProvider, transferRepositoryProvider, contextProvider, transferJobInitProvider, applicationPreferencesManagerProvider, connectivityManagerProvider);
  }

  /**
   * Takes resolved dependencies directly, so no Provider is involved and every argument reaches
   * the constructor as given.
   */
  public static TransferQueueManagerImpl newTransferQueueManagerImpl(AccountRepository accountRepository, TransferRepository transferRepository, Context context, JobInit transferJobInit, ApplicationPreferencesManager applicationPreferencesManager, ConnectivityManager connectivityManager) {  
    return new TransferQueueManagerImpl(accountRepository, transferRepository, context, transferJobInit, applicationPreferencesManager, connectivityManager);
  }
}
