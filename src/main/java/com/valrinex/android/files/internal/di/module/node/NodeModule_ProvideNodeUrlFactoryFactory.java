/*
 * Dagger factory for NodeUrl.Factory. Each get() takes the node and the OkHttp client from their
 * providers and passes both to NodeModule.provideNodeUrlFactory through the static null-checking
 * proxy. Nothing is cached, so a new NodeUrl.Factory is built on every call.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NodeModule_ProvideNodeUrlFactoryFactory implements Factory<NodeUrl.Factory> {
  private final NodeModule module;

  private final Provider<Node> nodeProvider;

  /**
   * The module method expects the node-auth qualified client here, so the built factory uses the
   * node's authentication.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NodeModule_ProvideNodeUrlFactoryFactory(NodeModule module, Provider<Node> nodeProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.nodeProvider = nodeProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NodeUrl.Factory get() {  
    return provideInstance(module, nodeProvider, okHttpClientProvider);
  }

  public static NodeUrl.Factory provideInstance(NodeModule module, Provider<Node> nodeProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Node is resolved before the client; both are read fresh on each call.
    return proxyProvideNodeUrlFactory(module, nodeProvider.get(), okHttpClientProvider.get());
  }

  public static NodeModule_ProvideNodeUrlFactoryFactory create(NodeModule module, Provider<Node> nodeProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    return new NodeModule_ProvideNodeUrlFactoryFactory(module, nodeProvider, okHttpClientProvider);
  }

  /** Proxies {@link NodeModule#provideNodeUrlFactory(Node, OkHttpClient)}. */
  public static NodeUrl.Factory proxyProvideNodeUrlFactory(NodeModule instance, Node node, OkHttpClient client) {
    // A null factory from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNodeUrlFactory(node, client), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
