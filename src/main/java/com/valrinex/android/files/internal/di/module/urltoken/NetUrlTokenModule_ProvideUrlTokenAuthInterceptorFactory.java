/*
 * Builds a UrlTokenAuthInterceptor for the injection graph by resolving four dependencies and
 * handing them to NetUrlTokenModule.provideUrlTokenAuthInterceptor. get() forwards to
 * provideInstance, which pulls one value from each Provider in argument order. It then calls
 * proxyProvideUrlTokenAuthInterceptor, where the module method runs and its result is checked for
 * null. The factory keeps only the module and the providers, so every get() asks the module again
 * and nothing is cached here.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.interceptor.UrlTokenAuthInterceptor;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory implements Factory<UrlTokenAuthInterceptor> {
  /**
   * Module instance whose provideUrlTokenAuthInterceptor method does the actual construction; the
   * factory never builds the interceptor itself.
   */
  private final NetUrlTokenModule module;

  private final Provider<UrlTokenPreferencesManager> urlTokenPreferencesManagerProvider;

  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  /**
   * The two OAuth API providers share one type and are told apart only by position: production is
   * passed third and QA fourth. Swapping them in create or the constructor would still compile but
   * would hand the module the wrong pair.
   */
  private final Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider;

  private final Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider;

  public NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory(NetUrlTokenModule module,
      Provider<UrlTokenPreferencesManager> urlTokenPreferencesManagerProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider) {
    this.module = module;
    this.urlTokenPreferencesManagerProvider = urlTokenPreferencesManagerProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
    this.asperafilesOauthApiProductionProvider = asperafilesOauthApiProductionProvider;
    this.asperafilesOauthApiQAProvider = asperafilesOauthApiQAProvider;
  }

  /**
   * Each call resolves all four providers before the module method runs, so both OAuth API
   * instances are obtained whichever of them the interceptor ends up using.
   */
  @Override
  public UrlTokenAuthInterceptor get() {
    return provideInstance(module, urlTokenPreferencesManagerProvider, urlTokenCredentialsProvider, asperafilesOauthApiProductionProvider, asperafilesOauthApiQAProvider);
  }

  public static UrlTokenAuthInterceptor provideInstance(NetUrlTokenModule module,
      Provider<UrlTokenPreferencesManager> urlTokenPreferencesManagerProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider) {
    // The Provider.get() calls run left to right, so an exception from an earlier provider stops
    // the later ones from being asked.
    return proxyProvideUrlTokenAuthInterceptor(module, urlTokenPreferencesManagerProvider.get(), urlTokenCredentialsProvider.get(), asperafilesOauthApiProductionProvider.get(), asperafilesOauthApiQAProvider.get());
  }

  /**
   * Only wires the module and providers into a new factory; nothing is resolved until get() is
   * called.
   */
  public static NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory create(NetUrlTokenModule module,
      Provider<UrlTokenPreferencesManager> urlTokenPreferencesManagerProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider) {
    return new NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory(module, urlTokenPreferencesManagerProvider, urlTokenCredentialsProvider, asperafilesOauthApiProductionProvider, asperafilesOauthApiQAProvider);
  }

  public static UrlTokenAuthInterceptor proxyProvideUrlTokenAuthInterceptor(NetUrlTokenModule instance,
      UrlTokenPreferencesManager urlTokenPreferencesManager, UrlTokenCredentials urlTokenCredentials,
      AsperafilesOauthApi asperafilesOauthApi, AsperafilesOauthApi asperafilesOauthApiQA) {
    // A null from the module method is rejected here by Preconditions.checkNotNull, which throws
    // with the quoted message, so callers never receive a null interceptor.
    return Preconditions.checkNotNull(instance.provideUrlTokenAuthInterceptor(urlTokenPreferencesManager, urlTokenCredentials, asperafilesOauthApi, asperafilesOauthApiQA), "Cannot return null from a non-@Nullable @Provides method");
  }
}
