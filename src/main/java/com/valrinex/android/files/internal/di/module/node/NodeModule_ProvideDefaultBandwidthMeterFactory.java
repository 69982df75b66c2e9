/*
 * Dagger factory that asks NodeModule for a DefaultBandwidthMeter on each get() and rejects a null
 * result. No dependencies are needed, so only the module is held.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NodeModule_ProvideDefaultBandwidthMeterFactory implements Factory<DefaultBandwidthMeter> {
  private final NodeModule module;

  public NodeModule_ProvideDefaultBandwidthMeterFactory(NodeModule module) {  
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {  
    return provideInstance(module);
  }

  public static DefaultBandwidthMeter provideInstance(NodeModule module) {
    // The module method creates a new meter per call; sharing one depends on the scope around this
    // factory.
    return proxyProvideDefaultBandwidthMeter(module);
  }

  public static NodeModule_ProvideDefaultBandwidthMeterFactory create(NodeModule module) {  
    return new NodeModule_ProvideDefaultBandwidthMeterFactory(module);
  }

  /** Proxies {@link NodeModule#provideDefaultBandwidthMeter()}. */
  public static DefaultBandwidthMeter proxyProvideDefaultBandwidthMeter(NodeModule instance) {
    // Fails with NullPointerException and this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideDefaultBandwidthMeter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
