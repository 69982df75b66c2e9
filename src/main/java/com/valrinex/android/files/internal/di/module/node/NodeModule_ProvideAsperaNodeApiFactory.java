/*
 * Dagger factory for the Retrofit AsperafilesNodeApi of one node. get() calls the static
 * provideInstance, which pulls the authenticated client, the Gson converter, the call adapter
 * factory and the node from their providers. It hands them to NodeModule.provideAsperaNodeApi
 * through the static proxy, which guards against null. A new Retrofit instance and API proxy are
 * created on every call, since this class keeps no result. The node supplies the base URL, so the
 * node provider must yield a node whose URL Retrofit accepts.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.data.repository.net.AsperafilesNodeApi;
import com.valrinex.android.files.presentation.model.Node;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NodeModule_ProvideAsperaNodeApiFactory implements Factory<AsperafilesNodeApi> {
  private final NodeModule module;

  /**
   * Expected to be the client that carries the node auth interceptor, as the module method's
   * qualifier requires.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Decides how JSON request and response bodies are converted for every API method.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * Decides which return types the API methods may declare beyond plain Call.
   */
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  /**
   * Used only for its URL, which becomes the Retrofit base URL.
   */
  private final Provider<Node> nodeProvider;

  public NodeModule_ProvideAsperaNodeApiFactory(NodeModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Node> nodeProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.nodeProvider = nodeProvider;
  }

  @Override
  public AsperafilesNodeApi get() {  
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider, nodeProvider);
  }

  public static AsperafilesNodeApi provideInstance(NodeModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Node> nodeProvider) {
    // Arguments are resolved in parameter order: client, converter, adapter, node.
    return proxyProvideAsperaNodeApi(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), callAdapterFactoryProvider.get(), nodeProvider.get());
  }

  public static NodeModule_ProvideAsperaNodeApiFactory create(NodeModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Node> nodeProvider) {  
    return new NodeModule_ProvideAsperaNodeApiFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider, nodeProvider);
  }

  /** Proxies {@link NodeModule#provideAsperaNodeApi(OkHttpClient, GsonConverterFactory, CallAdapter.Factory, Node)}. */
  public static AsperafilesNodeApi proxyProvideAsperaNodeApi(NodeModule instance, OkHttpClient okHttpClient, GsonConverterFactory contentConverter, CallAdapter.Factory callAdapter, Node node) {
    // A null API from the module method is turned into a NullPointerException with this message at
    // injection time.
    return Preconditions.checkNotNull(
        instance.provideAsperaNodeApi(okHttpClient, contentConverter, callAdapter, node), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
