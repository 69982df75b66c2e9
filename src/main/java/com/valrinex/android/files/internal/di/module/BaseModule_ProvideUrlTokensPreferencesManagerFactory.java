/*
 * Supplies the UrlTokenPreferencesManager binding by passing the Context from its Provider to
 * BaseModule.provideUrlTokensPreferencesManager. The call runs from get through provideInstance to
 * proxyProvideUrlTokensPreferencesManager, which checks the result for null. The factory stores
 * only the module and the Context Provider.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideUrlTokensPreferencesManagerFactory implements Factory<UrlTokenPreferencesManager> {

  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideUrlTokensPreferencesManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UrlTokenPreferencesManager get() {
    return provideInstance(module, contextProvider);
  }

  public static UrlTokenPreferencesManager provideInstance(BaseModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved here at call time, and nothing is cached, so each get yields
    // whatever the module returns on that call.
    return proxyProvideUrlTokensPreferencesManager(module, contextProvider.get());
  }

  public static BaseModule_ProvideUrlTokensPreferencesManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideUrlTokensPreferencesManagerFactory(module, contextProvider);
  }

  public static UrlTokenPreferencesManager proxyProvideUrlTokensPreferencesManager(
      BaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideUrlTokensPreferencesManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
