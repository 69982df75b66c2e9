/*
 * Supplies the HttpLoggingInterceptor by passing every get() on to the NetModule this factory was
 * created with; create, provideInstance and the proxy method all lead to the same single module
 * call.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for the logging interceptor of the main OkHttpClient. A module subclass may override
 * the method, so the level comes from whichever module the component was given.
 */
public final class NetModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Whatever module instance is held decides the returned interceptor, so a different module
   * changes the result without touching this factory.
   */
  private final NetModule module;

  public NetModule_ProvideHttpLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetModule module) {
    return proxyProvideHttpLoggingInterceptor(module);
  }

  public static NetModule_ProvideHttpLoggingInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetModule instance) {
    // A null from the module fails here with NullPointerException instead of reaching the caller,
    // and no result is cached between calls.
    return Preconditions.checkNotNull(
        instance.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
