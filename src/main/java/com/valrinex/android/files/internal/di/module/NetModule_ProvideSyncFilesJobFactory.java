/*
 * Supplies a SyncFilesJob.JobInit by passing a FirebaseJobDispatcher, taken from
 * dispatcherProvider, to NetModule.provideSyncFilesJob. The path is get(), then provideInstance to
 * resolve the dispatcher, then proxyProvideSyncFilesJob, which invokes the module and checks the
 * result.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideSyncFilesJobFactory
    implements Factory<SyncFilesJob.JobInit> {
  private final NetModule module;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public NetModule_ProvideSyncFilesJobFactory(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncFilesJob.JobInit get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static SyncFilesJob.JobInit provideInstance(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return proxyProvideSyncFilesJob(module, dispatcherProvider.get());
  }

  /**
   * Only stores its arguments, so the dispatcher and the module stay untouched until get() runs.
   */
  public static NetModule_ProvideSyncFilesJobFactory create(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new NetModule_ProvideSyncFilesJobFactory(module, dispatcherProvider);
  }

  public static SyncFilesJob.JobInit proxyProvideSyncFilesJob(
      NetModule instance, FirebaseJobDispatcher dispatcher) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSyncFilesJob(dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
