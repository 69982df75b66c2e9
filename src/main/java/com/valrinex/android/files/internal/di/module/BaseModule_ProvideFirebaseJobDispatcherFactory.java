/*
 * Produces the FirebaseJobDispatcher binding by passing the Context from its Provider to
 * BaseModule.provideFirebaseJobDispatcher. get delegates to provideInstance, which resolves the
 * Context and calls proxyProvideFirebaseJobDispatcher. That method wraps the result in a not-null
 * check.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideFirebaseJobDispatcherFactory implements Factory<FirebaseJobDispatcher> {

  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideFirebaseJobDispatcherFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideInstance(module, contextProvider);
  }

  public static FirebaseJobDispatcher provideInstance(BaseModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved from the Provider on every call, and no dispatcher is cached by this
    // factory.
    return proxyProvideFirebaseJobDispatcher(module, contextProvider.get());
  }

  public static BaseModule_ProvideFirebaseJobDispatcherFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideFirebaseJobDispatcherFactory(module, contextProvider);
  }

  public static FirebaseJobDispatcher proxyProvideFirebaseJobDispatcher(BaseModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseJobDispatcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
