/*
 * Dagger factory for the NodeAuthInterceptor. Each get() resolves the node, the preferences
 * manager, the Asperafiles API and the organization from their providers. It passes all four to
 * NodeModule.provideNodeAuthInterceptor through the static proxy. The module method reads only the
 * organization's subdomain or URL id, so the Organization provider must return an object that can
 * answer that call. The proxy turns a null interceptor into a NullPointerException. No interceptor
 * is cached here, and each call constructs a new one.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.interceptor.NodeAuthInterceptor;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NodeModule_ProvideNodeAuthInterceptorFactory implements Factory<NodeAuthInterceptor> {
  private final NodeModule module;

  /**
   * Supplies the node the interceptor authenticates for.
   */
  private final Provider<Node> nodeProvider;

  /**
   * Supplies the node preferences store that is handed to the interceptor.
   */
  private final Provider<NodePreferencesManager> nodePreferencesManagerProvider;

  /**
   * Supplies the account-level API client that is passed to the interceptor.
   */
  private final Provider<AsperafilesApi> asperafilesApiProvider;

  /**
   * Only getSubDomainOrUrlId() of the resolved organization reaches the interceptor.
   */
  private final Provider<NetModule.Organization> organizationProvider;

  public NodeModule_ProvideNodeAuthInterceptorFactory(NodeModule module, Provider<Node> nodeProvider, Provider<NodePreferencesManager> nodePreferencesManagerProvider, Provider<AsperafilesApi> asperafilesApiProvider, Provider<NetModule.Organization> organizationProvider) {  
    this.module = module;
    this.nodeProvider = nodeProvider;
    this.nodePreferencesManagerProvider = nodePreferencesManagerProvider;
    this.asperafilesApiProvider = asperafilesApiProvider;
    this.organizationProvider = organizationProvider;
  }

  @Override
  public NodeAuthInterceptor get() {  
    return provideInstance(module, nodeProvider, nodePreferencesManagerProvider, asperafilesApiProvider, organizationProvider);
  }

  public static NodeAuthInterceptor provideInstance(NodeModule module, Provider<Node> nodeProvider, Provider<NodePreferencesManager> nodePreferencesManagerProvider, Provider<AsperafilesApi> asperafilesApiProvider, Provider<NetModule.Organization> organizationProvider) {
    // Providers are read in parameter order, so a failing node provider prevents the others from
    // being resolved.
    return proxyProvideNodeAuthInterceptor(module, nodeProvider.get(), nodePreferencesManagerProvider.get(), asperafilesApiProvider.get(), organizationProvider.get());
  }

  public static NodeModule_ProvideNodeAuthInterceptorFactory create(NodeModule module, Provider<Node> nodeProvider, Provider<NodePreferencesManager> nodePreferencesManagerProvider, Provider<AsperafilesApi> asperafilesApiProvider, Provider<NetModule.Organization> organizationProvider) {  
    return new NodeModule_ProvideNodeAuthInterceptorFactory(module, nodeProvider, nodePreferencesManagerProvider, asperafilesApiProvider, organizationProvider);
  }

  /** Proxies {@link NodeModule#provideNodeAuthInterceptor(Node, NodePreferencesManager, AsperafilesApi, NetModule.Organization)}. */
  public static NodeAuthInterceptor proxyProvideNodeAuthInterceptor(NodeModule instance, Node node, NodePreferencesManager nodePreferencesManager, AsperafilesApi asperafilesApi, NetModule.Organization organization) {
    // Rejects a null interceptor with NullPointerException and this message before it can be added
    // to any client.
    return Preconditions.checkNotNull(
        instance.provideNodeAuthInterceptor(node, nodePreferencesManager, asperafilesApi, organization), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
