/*
 * Supplies a BasicAuthInterceptor to the injection graph by asking the held NetModule for one on
 * every get(). The static create, provideInstance and proxy paths all end in the same module call,
 * and a null result is turned into a NullPointerException before it reaches the caller.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.interceptor.BasicAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory with no dependencies for the interceptor that the basic-auth OkHttpClient adds.
 */
public final class NetModule_ProvideBasicAuthInterceptorFactory implements Factory<BasicAuthInterceptor> {
  private final NetModule module;

  public NetModule_ProvideBasicAuthInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public BasicAuthInterceptor get() {
    return provideInstance(module);
  }

  public static BasicAuthInterceptor provideInstance(NetModule module) {
    return proxyProvideBasicAuthInterceptor(module);
  }

  public static NetModule_ProvideBasicAuthInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideBasicAuthInterceptorFactory(module);
  }

  public static BasicAuthInterceptor proxyProvideBasicAuthInterceptor(NetModule instance) {
    // Nothing is cached here, so each get() calls the module again.
    return Preconditions.checkNotNull(
        instance.provideBasicAuthInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
