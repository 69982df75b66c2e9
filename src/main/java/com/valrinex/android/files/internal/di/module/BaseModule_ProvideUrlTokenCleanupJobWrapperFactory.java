/*
 * Supplies the UrlTokenCleanupJob.JobInit binding by passing a FirebaseJobDispatcher from its
 * Provider to BaseModule.provideUrlTokenCleanupJobWrapper. get runs provideInstance, which
 * resolves the dispatcher and then calls proxyProvideUrlTokenCleanupJobWrapper. A null result is
 * rejected there.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideUrlTokenCleanupJobWrapperFactory implements Factory<UrlTokenCleanupJob.JobInit> {

  private final BaseModule module;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public BaseModule_ProvideUrlTokenCleanupJobWrapperFactory(BaseModule module,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UrlTokenCleanupJob.JobInit get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static UrlTokenCleanupJob.JobInit provideInstance(BaseModule module,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    // The dispatcher Provider is called first, so any failure while building the dispatcher
    // surfaces here, before the module method is reached.
    return proxyProvideUrlTokenCleanupJobWrapper(module, dispatcherProvider.get());
  }

  public static BaseModule_ProvideUrlTokenCleanupJobWrapperFactory create(BaseModule module,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new BaseModule_ProvideUrlTokenCleanupJobWrapperFactory(module, dispatcherProvider);
  }

  public static UrlTokenCleanupJob.JobInit proxyProvideUrlTokenCleanupJobWrapper(
      BaseModule instance, FirebaseJobDispatcher dispatcher) {
    // The module must not return null, and if it does this check throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        instance.provideUrlTokenCleanupJobWrapper(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
