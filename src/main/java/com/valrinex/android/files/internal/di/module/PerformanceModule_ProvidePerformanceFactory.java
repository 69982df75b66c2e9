/*
 * Adapts a PerformanceModule into a Dagger Factory for FirebasePerformance. Both get() and the
 * static provideInstance lead to proxyProvidePerformance, which calls the module method and
 * rejects a null result.
 */
package com.valrinex.android.files.internal.di.module;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PerformanceModule_ProvidePerformanceFactory implements Factory<FirebasePerformance> {
  private final PerformanceModule module;

  public PerformanceModule_ProvidePerformanceFactory(PerformanceModule module) {
    this.module = module;
  }

  @Override
  public FirebasePerformance get() {
    return provideInstance(module);
  }

  public static FirebasePerformance provideInstance(PerformanceModule module) {
    return proxyProvidePerformance(module);
  }

  public static PerformanceModule_ProvidePerformanceFactory create(PerformanceModule module) {
    return new PerformanceModule_ProvidePerformanceFactory(module);
  }

  public static FirebasePerformance proxyProvidePerformance(PerformanceModule instance) {
    // If providePerformance returns null, this throws a NullPointerException with the given
    // message, so the null never reaches an injection site.
    return Preconditions.checkNotNull(instance.providePerformance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
