/*
 * Supplies an RxErrorHandlingAdapter by calling NetModule.provideRxErrorHandlerAdapter. That
 * method takes no inputs, so the factory holds only the module. get() calls provideInstance, which
 * calls proxyProvideRxErrorHandlerAdapter, which invokes the module and checks for null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.RxErrorHandlingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideRxErrorHandlerAdapterFactory
    implements Factory<RxErrorHandlingAdapter> {
  private final NetModule module;

  public NetModule_ProvideRxErrorHandlerAdapterFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public RxErrorHandlingAdapter get() {
    return provideInstance(module);
  }

  public static RxErrorHandlingAdapter provideInstance(NetModule module) {
    return proxyProvideRxErrorHandlerAdapter(module);
  }

  public static NetModule_ProvideRxErrorHandlerAdapterFactory create(NetModule module) {
    return new NetModule_ProvideRxErrorHandlerAdapterFactory(module);
  }

  public static RxErrorHandlingAdapter proxyProvideRxErrorHandlerAdapter(NetModule instance) {
    // A null adapter throws NullPointerException with this message. Each call invokes the module
    // again.
    return Preconditions.checkNotNull(
        instance.provideRxErrorHandlerAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
