/*
 * Supplies AssetManager by resolving a Context and calling BaseModule.provideAssetManager(), which
 * returns context.getAssets(). get() runs the static chain through provideInstance and
 * proxyProvideAssetManager to a null check. The factory stores only the module and the Context
 * provider.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAssetManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AssetManager provideInstance(BaseModule module, Provider<Context> contextProvider) {
    // The Context is resolved on every call, so the assets come from whatever Context the provider
    // returns at that moment.
    return proxyProvideAssetManager(module, contextProvider.get());
  }

  public static BaseModule_ProvideAssetManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAssetManagerFactory(module, contextProvider);
  }

  public static AssetManager proxyProvideAssetManager(BaseModule instance, Context context) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAssetManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
