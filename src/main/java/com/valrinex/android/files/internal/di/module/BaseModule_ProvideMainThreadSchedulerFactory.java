/*
 * Exposes BaseModule.provideMainThreadScheduler as a Scheduler binding. The module method takes no
 * arguments, so get reduces to one call on the module followed by a not-null check.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class BaseModule_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {

  private final BaseModule module;

  public BaseModule_ProvideMainThreadSchedulerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(BaseModule module) {
    return proxyProvideMainThreadScheduler(module);
  }

  public static BaseModule_ProvideMainThreadSchedulerFactory create(BaseModule module) {
    return new BaseModule_ProvideMainThreadSchedulerFactory(module);
  }

  /**
   * A null scheduler from the module throws a NullPointerException carrying this message.
   */
  public static Scheduler proxyProvideMainThreadScheduler(BaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
