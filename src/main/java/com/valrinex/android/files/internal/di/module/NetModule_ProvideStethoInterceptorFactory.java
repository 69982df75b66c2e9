/*
 * Supplies a StethoInterceptorWrapper from NetModule.provideStethoInterceptor. That method takes
 * no arguments, so only the module is kept. get() leads to provideInstance and then to
 * proxyProvideStethoInterceptor, where the module is called and its result checked.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.StethoInterceptorWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideStethoInterceptorFactory
    implements Factory<StethoInterceptorWrapper> {
  private final NetModule module;

  public NetModule_ProvideStethoInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptorWrapper get() {
    return provideInstance(module);
  }

  public static StethoInterceptorWrapper provideInstance(NetModule module) {
    return proxyProvideStethoInterceptor(module);
  }

  public static NetModule_ProvideStethoInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideStethoInterceptorFactory(module);
  }

  public static StethoInterceptorWrapper proxyProvideStethoInterceptor(NetModule instance) {
    // Throws NullPointerException with this message on a null wrapper. The module is invoked again
    // on every call.
    return Preconditions.checkNotNull(
        instance.provideStethoInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
