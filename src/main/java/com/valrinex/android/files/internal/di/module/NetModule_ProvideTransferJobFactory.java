/*
 * Supplies a TransferJob.JobInit by handing NetModule.provideTransferJob a FirebaseJobDispatcher
 * pulled from dispatcherProvider. get() leads through provideInstance, which resolves the
 * dispatcher, to proxyProvideTransferJob, which calls the module and checks for null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideTransferJobFactory implements Factory<TransferJob.JobInit> {
  private final NetModule module;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public NetModule_ProvideTransferJobFactory(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call asks the provider and the module again, because this class holds no built instance.
   */
  @Override
  public TransferJob.JobInit get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static TransferJob.JobInit provideInstance(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return proxyProvideTransferJob(module, dispatcherProvider.get());
  }

  public static NetModule_ProvideTransferJobFactory create(
      NetModule module, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new NetModule_ProvideTransferJobFactory(module, dispatcherProvider);
  }

  public static TransferJob.JobInit proxyProvideTransferJob(
      NetModule instance, FirebaseJobDispatcher dispatcher) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideTransferJob(dispatcher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
