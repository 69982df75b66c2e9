/*
 * Dagger factory for the node's HttpDataSource.Factory. Each get() resolves the context, the
 * OkHttp client and the bandwidth meter from their providers in that order. It then passes them to
 * NodeModule.buildHttpDataSourceFactory through the static proxy, which refuses a null result.
 * Nothing is cached in this class, so each call builds a new factory with its own default Accept
 * header.
 */
package com.valrinex.android.files.internal.di.module.node;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NodeModule_BuildHttpDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final NodeModule module;

  private final Provider<Context> contextProvider;

  /**
   * Receives whatever OkHttpClient provider the caller wires in. The module method declares that
   * it expects the node-auth qualified client here.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The same meter provider also feeds the data source factory, so the two share a meter when it
   * is scoped.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  public NodeModule_BuildHttpDataSourceFactoryFactory(NodeModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
  }

  @Override
  public HttpDataSource.Factory get() {  
    return provideInstance(module, contextProvider, okHttpClientProvider, bandwidthMeterProvider);
  }

  public static HttpDataSource.Factory provideInstance(NodeModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {
    // Providers are read in argument order. A throwing provider stops the build before later ones
    // are touched.
    return proxyBuildHttpDataSourceFactory(module, contextProvider.get(), okHttpClientProvider.get(), bandwidthMeterProvider.get());
  }

  public static NodeModule_BuildHttpDataSourceFactoryFactory create(NodeModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider) {  
    return new NodeModule_BuildHttpDataSourceFactoryFactory(module, contextProvider, okHttpClientProvider, bandwidthMeterProvider);
  }

  /** Proxies {@link NodeModule#buildHttpDataSourceFactory(Context, OkHttpClient, DefaultBandwidthMeter)}. */
  public static HttpDataSource.Factory proxyBuildHttpDataSourceFactory(NodeModule instance, Context context, OkHttpClient okHttpClient, DefaultBandwidthMeter bandwidthMeter) {
    // Throws NullPointerException with this message if the module method ever returns null;
    // otherwise the built factory is returned unchanged.
    return Preconditions.checkNotNull(
        instance.buildHttpDataSourceFactory(context, okHttpClient, bandwidthMeter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
