/*
 * Supplies the EventBus binding by asking BaseModule.provideEventBus for a bus built from an
 * EventBusImpl. Each get goes through provideInstance, which pulls an EventBusImpl from its
 * Provider and hands it, with the module, to proxyProvideEventBus. Nothing is cached here, so
 * every get calls the module method again.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.eventbus.EventBus;
import com.valrinex.android.files.presentation.eventbus.EventBusImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideEventBusFactory implements Factory<EventBus> {

  private final BaseModule module;

  private final Provider<EventBusImpl> eventBusImplProvider;

  public BaseModule_ProvideEventBusFactory(BaseModule module,
      Provider<EventBusImpl> eventBusImplProvider) {
    this.module = module;
    this.eventBusImplProvider = eventBusImplProvider;
  }

  @Override
  public EventBus get() {
    return provideInstance(module, eventBusImplProvider);
  }

  public static EventBus provideInstance(BaseModule module,
      Provider<EventBusImpl> eventBusImplProvider) {
    return proxyProvideEventBus(module, eventBusImplProvider.get());
  }

  public static BaseModule_ProvideEventBusFactory create(BaseModule module,
      Provider<EventBusImpl> eventBusImplProvider) {
    return new BaseModule_ProvideEventBusFactory(module, eventBusImplProvider);
  }

  public static EventBus proxyProvideEventBus(BaseModule instance, EventBusImpl eventBusImpl) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // injected code never receives a null EventBus.
    return Preconditions.checkNotNull(
        instance.provideEventBus(eventBusImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
