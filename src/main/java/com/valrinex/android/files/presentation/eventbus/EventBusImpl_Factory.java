/*
 * Builds EventBusImpl instances for dependency injection, taking the main-thread scheduler from a
 * provider. Each get() asks the provider again and returns a new bus, and two buses never see each
 * other's events.
 */
package com.valrinex.android.files.presentation.eventbus;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class EventBusImpl_Factory implements Factory<EventBusImpl> {
  private final Provider<Scheduler> observingMainThreadSchedulerProvider;

  public EventBusImpl_Factory(Provider<Scheduler> observingMainThreadSchedulerProvider) {
    this.observingMainThreadSchedulerProvider = observingMainThreadSchedulerProvider;
  }

  @Override
  public EventBusImpl get() {  
    return provideInstance(observingMainThreadSchedulerProvider);  }

  /**
   * The scheduler is read when the bus is built, not when the factory is created.
   */
  public static EventBusImpl provideInstance(Provider<Scheduler> observingMainThreadSchedulerProvider) {
    return new EventBusImpl(observingMainThreadSchedulerProvider.get());
  }

  public static EventBusImpl_Factory create(Provider<Scheduler> observingMainThreadSchedulerProvider) {  
    return new EventBusImpl_Factory(observingMainThreadSchedulerProvider);
  }

  /** Proxies {@link EventBusImpl#EventBusImpl(Scheduler)}. */
  public static EventBusImpl newEventBusImpl(Scheduler observingMainThreadScheduler) {  
    return new EventBusImpl(observingMainThreadScheduler);
  }
}
