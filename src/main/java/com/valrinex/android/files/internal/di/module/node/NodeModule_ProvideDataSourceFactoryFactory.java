/*
 * Dagger factory for the node's general DataSource.Factory. Each get() resolves the context, the
 * bandwidth meter and the HTTP data source factory from their providers. It passes them to
 * NodeModule.provideDataSourceFactory through the static proxy, whose null check rejects a missing
 * result. The HTTP factory provider usually leads back to the node-authenticated client, so
 * network reads made through the result go through the node auth interceptor. This class stores
 * only providers and the module; each call creates a new DefaultDataSourceFactory.
 */
package com.valrinex.android.files.internal.di.module.node;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NodeModule_ProvideDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final NodeModule module;

  private final Provider<Context> contextProvider;

  /**
   * Should yield the same meter the HTTP factory was built with so that all transfers land in one
   * meter.
   */
  private final Provider<DefaultBandwidthMeter> bandwidthMeterProvider;

  /**
   * Resolving this provider can itself build an HTTP data source factory when it is not scoped.
   */
  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public NodeModule_ProvideDataSourceFactoryFactory(NodeModule module, Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider, Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.bandwidthMeterProvider = bandwidthMeterProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public DataSource.Factory get() {  
    return provideInstance(module, contextProvider, bandwidthMeterProvider, httpDataSourceFactoryProvider);
  }

  public static DataSource.Factory provideInstance(NodeModule module, Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider, Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {
    // Order of resolution: context, then meter, then HTTP factory.
    return proxyProvideDataSourceFactory(module, contextProvider.get(), bandwidthMeterProvider.get(), httpDataSourceFactoryProvider.get());
  }

  public static NodeModule_ProvideDataSourceFactoryFactory create(NodeModule module, Provider<Context> contextProvider, Provider<DefaultBandwidthMeter> bandwidthMeterProvider, Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider) {  
    return new NodeModule_ProvideDataSourceFactoryFactory(module, contextProvider, bandwidthMeterProvider, httpDataSourceFactoryProvider);
  }

  /** Proxies {@link NodeModule#provideDataSourceFactory(Context, DefaultBandwidthMeter, HttpDataSource.Factory)}. */
  public static DataSource.Factory proxyProvideDataSourceFactory(NodeModule instance, Context context, DefaultBandwidthMeter bandwidthMeter, HttpDataSource.Factory httpDataSourceFactory) {
    // Throws NullPointerException with this message on a null result; otherwise the factory passes
    // through unchanged.
    return Preconditions.checkNotNull(
        instance.provideDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
