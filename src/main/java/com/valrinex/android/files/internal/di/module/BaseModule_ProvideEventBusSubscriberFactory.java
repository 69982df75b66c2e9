/*
 * Supplies the EventBusSubscriber binding by passing an EventBusSubscriberImpl from its Provider
 * to BaseModule.provideEventBusSubscriber. The call path is get, then provideInstance, then
 * proxyProvideEventBusSubscriber. This factory keeps no state beyond its two constructor
 * arguments.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.eventbus.EventBusSubscriber;
import com.valrinex.android.files.presentation.eventbus.EventBusSubscriberImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideEventBusSubscriberFactory implements Factory<EventBusSubscriber> {

  private final BaseModule module;

  /**
   * The implementation is resolved only when get runs, not when the factory is built, so its
   * dependencies are created lazily.
   */
  private final Provider<EventBusSubscriberImpl> eventBusSubscriberImplProvider;

  public BaseModule_ProvideEventBusSubscriberFactory(BaseModule module,
      Provider<EventBusSubscriberImpl> eventBusSubscriberImplProvider) {
    this.module = module;
    this.eventBusSubscriberImplProvider = eventBusSubscriberImplProvider;
  }

  @Override
  public EventBusSubscriber get() {
    return provideInstance(module, eventBusSubscriberImplProvider);
  }

  public static EventBusSubscriber provideInstance(BaseModule module,
      Provider<EventBusSubscriberImpl> eventBusSubscriberImplProvider) {
    // provideInstance is static so that callers holding only the module and the Provider can build
    // a subscriber without creating this factory.
    return proxyProvideEventBusSubscriber(module, eventBusSubscriberImplProvider.get());
  }

  public static BaseModule_ProvideEventBusSubscriberFactory create(BaseModule module,
      Provider<EventBusSubscriberImpl> eventBusSubscriberImplProvider) {
    return new BaseModule_ProvideEventBusSubscriberFactory(module, eventBusSubscriberImplProvider);
  }

  public static EventBusSubscriber proxyProvideEventBusSubscriber(BaseModule instance,
      EventBusSubscriberImpl eventBusSubscriberImpl) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.provideEventBusSubscriber(eventBusSubscriberImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
