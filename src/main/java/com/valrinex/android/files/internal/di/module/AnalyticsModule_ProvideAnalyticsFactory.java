/*
 * Produces the app's Analytics by fetching the shared preferences and both trackers from their
 * providers and passing them to the module's provideAnalytics. get, provideInstance and the static
 * proxy form one chain. The static methods let a component call the module without a factory
 * object. The preferences provider must supply the preferences bound under the application name,
 * which the module reads for the enabled flag.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.SharedPreferences;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.analytics.SegmentTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the app's Analytics. The preferences decide whether sending starts enabled, and
 * both trackers are registered on it.
 */
public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  /**
   * Providers are kept unresolved, so nothing is built until get is called.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FirebaseTracker> firebaseTrackerProvider;

  private final Provider<SegmentTracker> segmentTrackerProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseTracker> firebaseTrackerProvider, Provider<SegmentTracker> segmentTrackerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseTrackerProvider = firebaseTrackerProvider;
    this.segmentTrackerProvider = segmentTrackerProvider;
  }

  @Override
  public Analytics get() {
    return provideInstance(module, sharedPreferencesProvider, firebaseTrackerProvider, segmentTrackerProvider);
  }

  public static Analytics provideInstance(AnalyticsModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseTracker> firebaseTrackerProvider, Provider<SegmentTracker> segmentTrackerProvider) {
    // This factory does not cache anything. Every call resolves all three providers, in argument
    // order, before provideAnalytics runs, and builds a new Analytics.
    return proxyProvideAnalytics(module, sharedPreferencesProvider.get(), firebaseTrackerProvider.get(), segmentTrackerProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<FirebaseTracker> firebaseTrackerProvider, Provider<SegmentTracker> segmentTrackerProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, sharedPreferencesProvider, firebaseTrackerProvider, segmentTrackerProvider);
  }

  public static Analytics proxyProvideAnalytics(AnalyticsModule instance, SharedPreferences sharedPreferences, FirebaseTracker firebaseTracker, SegmentTracker segmentTracker) {
    // A null from provideAnalytics becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideAnalytics(sharedPreferences, firebaseTracker, segmentTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
