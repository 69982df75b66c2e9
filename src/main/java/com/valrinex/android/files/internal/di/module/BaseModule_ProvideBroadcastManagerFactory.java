/*
 * Supplies LocalBroadcastManager by resolving a Context and calling
 * BaseModule.provideBroadcastManager(). get() passes through provideInstance and
 * proxyProvideBroadcastManager to a null check. The binding is unscoped, so each get() calls the
 * module again. LocalBroadcastManager.getInstance still hands back one instance per process.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideBroadcastManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LocalBroadcastManager provideInstance(BaseModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched on each call, never held by the factory.
    return proxyProvideBroadcastManager(module, contextProvider.get());
  }

  public static BaseModule_ProvideBroadcastManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager proxyProvideBroadcastManager(BaseModule instance,
      Context context) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideBroadcastManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
