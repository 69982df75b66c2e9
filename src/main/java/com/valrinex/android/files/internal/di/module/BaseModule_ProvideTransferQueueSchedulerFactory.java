/*
 * Exposes BaseModule.provideTransferQueueScheduler as a Scheduler binding. No dependencies are
 * needed, so each get makes a direct module call followed by a not-null check. Both this and the
 * main thread scheduler factory return Scheduler, so the two bindings are told apart outside this
 * class.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class BaseModule_ProvideTransferQueueSchedulerFactory implements Factory<Scheduler> {

  private final BaseModule module;

  public BaseModule_ProvideTransferQueueSchedulerFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(BaseModule module) {
    return proxyProvideTransferQueueScheduler(module);
  }

  public static BaseModule_ProvideTransferQueueSchedulerFactory create(BaseModule module) {
    return new BaseModule_ProvideTransferQueueSchedulerFactory(module);
  }

  public static Scheduler proxyProvideTransferQueueScheduler(BaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTransferQueueScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
