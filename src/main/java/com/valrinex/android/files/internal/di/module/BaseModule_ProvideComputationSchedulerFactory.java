/*
 * Supplies the Scheduler bound under the io key by calling
 * BaseModule.provideComputationScheduler(), which returns Schedulers.io(). get() runs through
 * provideInstance and the proxy, and the proxy checks for null. The factory needs only the module
 * and caches nothing.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class BaseModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final BaseModule module;

  public BaseModule_ProvideComputationSchedulerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(BaseModule module) {
    return proxyProvideComputationScheduler(module);
  }

  public static BaseModule_ProvideComputationSchedulerFactory create(BaseModule module) {
    return new BaseModule_ProvideComputationSchedulerFactory(module);
  }

  public static Scheduler proxyProvideComputationScheduler(BaseModule instance) {
    // Schedulers.io() returns RxJava's shared io scheduler, so the null check passes unless an
    // override returns null.
    return Preconditions.checkNotNull(instance.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
