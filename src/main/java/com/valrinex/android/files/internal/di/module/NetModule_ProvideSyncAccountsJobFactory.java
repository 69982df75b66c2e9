/*
 * Supplies a SyncAccountsJob.JobInit from NetModule.provideSyncAccountsJob, passing a
 * FirebaseJobDispatcher resolved through dispatcherProvider. get() calls provideInstance, which
 * fetches the dispatcher, and then proxyProvideSyncAccountsJob, which calls the module and refuses
 * a null JobInit.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideSyncAccountsJobFactory
    implements Factory<SyncAccountsJob.JobInit> {
  private final NetModule module;

  /**
   * Resolved on each get(), so the dispatcher is not requested until a JobInit is needed.
   */
  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public NetModule_ProvideSyncAccountsJobFactory(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncAccountsJob.JobInit get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static SyncAccountsJob.JobInit provideInstance(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return proxyProvideSyncAccountsJob(module, dispatcherProvider.get());
  }

  public static NetModule_ProvideSyncAccountsJobFactory create(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new NetModule_ProvideSyncAccountsJobFactory(module, dispatcherProvider);
  }

  public static SyncAccountsJob.JobInit proxyProvideSyncAccountsJob(
      NetModule instance, FirebaseJobDispatcher dispatcher) {
    // A null JobInit throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSyncAccountsJob(dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
