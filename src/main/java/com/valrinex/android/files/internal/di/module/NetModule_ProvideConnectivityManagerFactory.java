/*
 * Supplies a ConnectivityManager to Dagger by resolving a Context from its provider and handing it
 * to NetModule.provideConnectivityManager. A call to get() goes through provideInstance, which
 * resolves the Context, and then through proxyProvideConnectivityManager, which invokes the module
 * and rejects a null result.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideConnectivityManagerFactory(
      NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context from the provider and calls the module again, because this
   * class keeps no built instance.
   */
  @Override
  public ConnectivityManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ConnectivityManager provideInstance(
      NetModule module, Provider<Context> contextProvider) {
    return proxyProvideConnectivityManager(module, contextProvider.get());
  }

  /**
   * Only stores the module and provider, so no Context is resolved until get() runs.
   */
  public static NetModule_ProvideConnectivityManagerFactory create(
      NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager proxyProvideConnectivityManager(
      NetModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of returning null.
    return Preconditions.checkNotNull(
        instance.provideConnectivityManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
