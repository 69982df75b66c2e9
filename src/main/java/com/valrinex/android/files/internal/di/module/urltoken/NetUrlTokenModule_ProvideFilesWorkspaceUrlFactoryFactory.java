/*
 * Serves the FilesUrl.Factory binding. get() resolves the client and the credentials and passes
 * them to provideFilesWorkspaceUrlFactory. That method pairs the authenticated client with the
 * base URL for the environment. A new FilesUrl.Factory is made on every call.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory implements Factory<FilesUrl.Factory> {
  private final NetUrlTokenModule module;

  /**
   * The module method takes this client as "okhttp.url_token_auth", so the URL factory shares the
   * interceptor used by the API service.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only the environment of these credentials matters here, because it selects the base URL.
   */
  private final Provider<UrlTokenCredentials> urlTokenCredentialsProvider;

  public NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlTokenCredentialsProvider = urlTokenCredentialsProvider;
  }

  @Override
  public FilesUrl.Factory get() {
    return provideInstance(module, okHttpClientProvider, urlTokenCredentialsProvider);
  }

  public static FilesUrl.Factory provideInstance(NetUrlTokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    // The client is resolved before the credentials, and both are needed before the base URL can
    // be chosen.
    return proxyProvideFilesWorkspaceUrlFactory(module, okHttpClientProvider.get(), urlTokenCredentialsProvider.get());
  }

  public static NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory create(
      NetUrlTokenModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<UrlTokenCredentials> urlTokenCredentialsProvider) {
    return new NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory(module, okHttpClientProvider, urlTokenCredentialsProvider);
  }

  public static FilesUrl.Factory proxyProvideFilesWorkspaceUrlFactory(NetUrlTokenModule module,
      OkHttpClient client, UrlTokenCredentials credentials) {
    // A null factory from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideFilesWorkspaceUrlFactory(client, credentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
