/*
 * Dagger factory that returns the Node held by a NodeModule, going through the static proxy that
 * rejects null.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.presentation.model.Node;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NodeModule_ProvideNodeFactory implements Factory<Node> {
  private final NodeModule module;

  public NodeModule_ProvideNodeFactory(NodeModule module) {  
    this.module = module;
  }

  @Override
  public Node get() {  
    return provideInstance(module);
  }

  public static Node provideInstance(NodeModule module) {
    return proxyProvideNode(module);
  }

  public static NodeModule_ProvideNodeFactory create(NodeModule module) {  
    return new NodeModule_ProvideNodeFactory(module);
  }

  /** Proxies {@link NodeModule#provideNode()}. */
  public static Node proxyProvideNode(NodeModule instance) {
    // If the module was built with a null node, injection fails here with NullPointerException and
    // this message.
    return Preconditions.checkNotNull(
        instance.provideNode(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
