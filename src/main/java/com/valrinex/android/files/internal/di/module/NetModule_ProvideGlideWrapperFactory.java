/*
 * Builds an InitWrapper through NetModule.provideGlideWrapper from a Context and an OkHttpClient,
 * both pulled from providers. get() routes through provideInstance, which resolves both
 * dependencies, and then through proxyProvideGlideWrapper, which calls the module and rejects
 * null.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.InitWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideGlideWrapperFactory implements Factory<InitWrapper> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_ProvideGlideWrapperFactory(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public InitWrapper get() {
    return provideInstance(module, contextProvider, okHttpClientProvider);
  }

  public static InitWrapper provideInstance(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // OkHttpClient provider. Both are resolved on every call, not just once.
    return proxyProvideGlideWrapper(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_ProvideGlideWrapperFactory create(
      NetModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Construction only stores the three references, and neither provider is touched here.
    return new NetModule_ProvideGlideWrapperFactory(module, contextProvider, okHttpClientProvider);
  }

  public static InitWrapper proxyProvideGlideWrapper(
      NetModule instance, Context context, OkHttpClient okHttpClient) {
    // A null InitWrapper from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGlideWrapper(context, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
