/*
 * Produces the InitWrapper binding by handing the Context from its Provider to
 * BaseModule.provideStethoWrapper. get calls provideInstance, which resolves the Context and calls
 * proxyProvideStethoWrapper, and that method enforces a non-null result.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.InitWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideStethoWrapperFactory implements Factory<InitWrapper> {

  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideStethoWrapperFactory(BaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InitWrapper get() {
    return provideInstance(module, contextProvider);
  }

  public static InitWrapper provideInstance(BaseModule module, Provider<Context> contextProvider) {
    // The Context is obtained on each call, so a new InitWrapper comes from the module every time
    // get runs.
    return proxyProvideStethoWrapper(module, contextProvider.get());
  }

  public static BaseModule_ProvideStethoWrapperFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideStethoWrapperFactory(module, contextProvider);
  }

  public static InitWrapper proxyProvideStethoWrapper(BaseModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideStethoWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
