/*
 * Supplies the InitWrapper bound under the AndroidThreeTen key by passing a Context to
 * BaseModule.provideAndroidThreeTenWrapper(). get() goes through provideInstance to the proxy and
 * checks the wrapper for null. Building the wrapper does not initialize the library;
 * AndroidThreeTen.init runs only when the returned wrapper is invoked.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.InitWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideAndroidThreeTenWrapperFactory implements Factory<InitWrapper> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideAndroidThreeTenWrapperFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InitWrapper get() {
    return provideInstance(module, contextProvider);
  }

  public static InitWrapper provideInstance(BaseModule module, Provider<Context> contextProvider) {
    // Only the Context is captured at this point. The library's time-zone setup waits until the
    // wrapper is run.
    return proxyProvideAndroidThreeTenWrapper(module, contextProvider.get());
  }

  public static BaseModule_ProvideAndroidThreeTenWrapperFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideAndroidThreeTenWrapperFactory(module, contextProvider);
  }

  public static InitWrapper proxyProvideAndroidThreeTenWrapper(BaseModule instance, Context context) {
    // The lambda from the module is never null. Only an override returning null trips this check.
    return Preconditions.checkNotNull(instance.provideAndroidThreeTenWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
