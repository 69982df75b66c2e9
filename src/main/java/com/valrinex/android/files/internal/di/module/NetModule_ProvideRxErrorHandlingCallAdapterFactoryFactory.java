/*
 * Provides a Retrofit CallAdapter.Factory from NetModule.provideRxErrorHandlingCallAdapterFactory,
 * given an RxErrorHandlingAdapter drawn from a provider. get() calls provideInstance, which
 * resolves the adapter, and then proxyProvideRxErrorHandlingCallAdapterFactory, which invokes the
 * module and rejects null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.net.RxErrorHandlingAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final NetModule module;

  /**
   * Supplies the adapter passed to the module. It is resolved on each get(), so each call may get
   * a different adapter unless the provider itself reuses one.
   */
  private final Provider<RxErrorHandlingAdapter> rxErrorHandlingAdapterProvider;

  public NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory(
      NetModule module, Provider<RxErrorHandlingAdapter> rxErrorHandlingAdapterProvider) {
    this.module = module;
    this.rxErrorHandlingAdapterProvider = rxErrorHandlingAdapterProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideInstance(module, rxErrorHandlingAdapterProvider);
  }

  public static CallAdapter.Factory provideInstance(
      NetModule module, Provider<RxErrorHandlingAdapter> rxErrorHandlingAdapterProvider) {
    return proxyProvideRxErrorHandlingCallAdapterFactory(
        module, rxErrorHandlingAdapterProvider.get());
  }

  public static NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory create(
      NetModule module, Provider<RxErrorHandlingAdapter> rxErrorHandlingAdapterProvider) {
    // Only stores the references, and nothing is resolved or built here.
    return new NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory(
        module, rxErrorHandlingAdapterProvider);
  }

  public static CallAdapter.Factory proxyProvideRxErrorHandlingCallAdapterFactory(
      NetModule instance, RxErrorHandlingAdapter rxErrorHandlingAdapter) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideRxErrorHandlingCallAdapterFactory(rxErrorHandlingAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
