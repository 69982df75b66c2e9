/*
 * Supplies a SyncPackagesJob.JobInit through NetModule.provideSyncPackagesJob, given the
 * FirebaseJobDispatcher that dispatcherProvider returns. get() goes to provideInstance, which
 * resolves the dispatcher, and then to proxyProvideSyncPackagesJob, which calls the module and
 * rejects null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideSyncPackagesJobFactory
    implements Factory<SyncPackagesJob.JobInit> {
  private final NetModule module;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public NetModule_ProvideSyncPackagesJobFactory(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncPackagesJob.JobInit get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static SyncPackagesJob.JobInit provideInstance(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return proxyProvideSyncPackagesJob(module, dispatcherProvider.get());
  }

  public static NetModule_ProvideSyncPackagesJobFactory create(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new NetModule_ProvideSyncPackagesJobFactory(module, dispatcherProvider);
  }

  /**
   * The dispatcherProvider parameter here is already a resolved FirebaseJobDispatcher, not a
   * Provider, because provideInstance calls get() before passing it in.
   */
  public static SyncPackagesJob.JobInit proxyProvideSyncPackagesJob(
      NetModule instance, FirebaseJobDispatcher dispatcherProvider) {
    // A null JobInit throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSyncPackagesJob(dispatcherProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
