/*
 * Dagger factory for the node-authenticated OkHttpClient. Each get() resolves the base client and
 * the NodeAuthInterceptor and passes them to NodeModule.provideOkHttpNodeAuthClient through the
 * static proxy, which checks for null. The module method returns a derived client with the
 * interceptor added, leaving the base client unchanged. This class keeps no result, so reuse
 * across calls depends on the scoping applied around it.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.data.repository.net.interceptor.NodeAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NodeModule_ProvideOkHttpNodeAuthClientFactory implements Factory<OkHttpClient> {
  private final NodeModule module;

  /**
   * Expected to supply the plain "okhttp.main" client, which serves only as the template for the
   * derived client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Each resolution may build a new interceptor if its own binding is unscoped.
   */
  private final Provider<NodeAuthInterceptor> nodeAuthInterceptorProvider;

  public NodeModule_ProvideOkHttpNodeAuthClientFactory(NodeModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NodeAuthInterceptor> nodeAuthInterceptorProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nodeAuthInterceptorProvider = nodeAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideInstance(module, okHttpClientProvider, nodeAuthInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NodeModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NodeAuthInterceptor> nodeAuthInterceptorProvider) {
    // The base client is resolved before the interceptor; both are read fresh per call.
    return proxyProvideOkHttpNodeAuthClient(module, okHttpClientProvider.get(), nodeAuthInterceptorProvider.get());
  }

  public static NodeModule_ProvideOkHttpNodeAuthClientFactory create(NodeModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<NodeAuthInterceptor> nodeAuthInterceptorProvider) {  
    return new NodeModule_ProvideOkHttpNodeAuthClientFactory(module, okHttpClientProvider, nodeAuthInterceptorProvider);
  }

  /** Proxies {@link NodeModule#provideOkHttpNodeAuthClient(OkHttpClient, NodeAuthInterceptor)}. */
  public static OkHttpClient proxyProvideOkHttpNodeAuthClient(NodeModule instance, OkHttpClient client, NodeAuthInterceptor interceptor) {
    // Throws NullPointerException with this message if the module returns null; otherwise the
    // derived client is returned as built.
    return Preconditions.checkNotNull(
        instance.provideOkHttpNodeAuthClient(client, interceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
