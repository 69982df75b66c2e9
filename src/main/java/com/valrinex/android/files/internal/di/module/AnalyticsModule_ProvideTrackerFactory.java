/*
 * Produces a FirebaseTracker by resolving FirebaseAnalytics from its provider and passing it to
 * the module's provideTracker. The call runs from get through provideInstance to the static proxy,
 * which rejects a null result.
 */
package com.valrinex.android.files.internal.di.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that wraps FirebaseAnalytics in the app's FirebaseTracker.
 */
public final class AnalyticsModule_ProvideTrackerFactory implements Factory<FirebaseTracker> {
  private final AnalyticsModule module;

  /**
   * The provider is left unresolved until get, so FirebaseAnalytics is not obtained until a
   * tracker is actually requested.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsModule_ProvideTrackerFactory(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseTracker get() {
    return provideInstance(module, firebaseAnalyticsProvider);
  }

  public static FirebaseTracker provideInstance(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // The FirebaseAnalytics value is fetched again on every call, since this factory keeps no
    // instance of its own.
    return proxyProvideTracker(module, firebaseAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideTrackerFactory create(AnalyticsModule module, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsModule_ProvideTrackerFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseTracker proxyProvideTracker(AnalyticsModule instance, FirebaseAnalytics firebaseAnalytics) {
    // checkNotNull converts a null from provideTracker into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideTracker(firebaseAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
