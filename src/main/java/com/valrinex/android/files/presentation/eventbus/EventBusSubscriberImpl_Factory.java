/*
 * Builds EventBusSubscriberImpl instances for dependency injection from an event-bus provider.
 * Each get() resolves the provider afresh and constructs a new subscriber.
 */
package com.valrinex.android.files.presentation.eventbus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBusSubscriberImpl_Factory implements Factory<EventBusSubscriberImpl> {
  private final Provider<EventBus> eventBusProvider;

  public EventBusSubscriberImpl_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventBusSubscriberImpl get() {  
    return provideInstance(eventBusProvider);  }

  /**
   * The bus is taken from the provider at this moment, so the subscriber is bound to whichever bus
   * the provider returns then.
   */
  public static EventBusSubscriberImpl provideInstance(Provider<EventBus> eventBusProvider) {
    return new EventBusSubscriberImpl(eventBusProvider.get());
  }

  public static EventBusSubscriberImpl_Factory create(Provider<EventBus> eventBusProvider) {  
    return new EventBusSubscriberImpl_Factory(eventBusProvider);
  }

  /** Proxies {@link EventBusSubscriberImpl#EventBusSubscriberImpl(EventBus)}. */
  public static EventBusSubscriberImpl newEventBusSubscriberImpl(EventBus eventBus) {  
    // For callers that already hold a bus and need no provider.
    return new EventBusSubscriberImpl(eventBus);
  }
}
