/*
 * Supplies the AccountCleanupJob.JobInit callback from
 * BaseModule.provideAccountCleanupJobWrapper(). get() pulls a FirebaseJobDispatcher from its
 * provider, passes it through provideInstance to the proxy, and checks the returned callback for
 * null. The factory schedules nothing itself; scheduling happens only when whoever receives the
 * JobInit invokes it.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideAccountCleanupJobWrapperFactory implements Factory<AccountCleanupJob.JobInit> {
  private final BaseModule module;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public BaseModule_ProvideAccountCleanupJobWrapperFactory(BaseModule module,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountCleanupJob.JobInit get() {
    return provideInstance(module, dispatcherProvider);
  }

  public static AccountCleanupJob.JobInit provideInstance(BaseModule module,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    // The dispatcher is resolved before the module method runs, so it already exists inside the
    // callback's closure.
    return proxyProvideAccountCleanupJobWrapper(module, dispatcherProvider.get());
  }

  public static BaseModule_ProvideAccountCleanupJobWrapperFactory create(BaseModule module,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new BaseModule_ProvideAccountCleanupJobWrapperFactory(module, dispatcherProvider);
  }

  public static AccountCleanupJob.JobInit proxyProvideAccountCleanupJobWrapper(BaseModule instance,
      FirebaseJobDispatcher dispatcher) {
    // The check covers only the callback object. A scheduling failure inside the callback is
    // logged by the module and never reaches this point.
    return Preconditions.checkNotNull(instance.provideAccountCleanupJobWrapper(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
