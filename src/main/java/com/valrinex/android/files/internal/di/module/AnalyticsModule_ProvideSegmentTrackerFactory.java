/*
 * Produces a SegmentTracker by resolving the Segment client from its provider and passing it to
 * the module's provideSegmentTracker. Resolving the client runs that provider's own chain first,
 * so a failure there stops this factory before any tracker is made.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.analytics.SegmentTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that wraps the Segment client in the app's SegmentTracker.
 */
public final class AnalyticsModule_ProvideSegmentTrackerFactory implements Factory<SegmentTracker> {
  private final AnalyticsModule module;

  private final Provider<com.segment.analytics.Analytics> segmentAnalyticsProvider;

  public AnalyticsModule_ProvideSegmentTrackerFactory(AnalyticsModule module, Provider<com.segment.analytics.Analytics> segmentAnalyticsProvider) {
    this.module = module;
    this.segmentAnalyticsProvider = segmentAnalyticsProvider;
  }

  @Override
  public SegmentTracker get() {
    return provideInstance(module, segmentAnalyticsProvider);
  }

  public static SegmentTracker provideInstance(AnalyticsModule module, Provider<com.segment.analytics.Analytics> segmentAnalyticsProvider) {
    // The client is fetched on each call, and this factory keeps nothing between calls.
    return proxyProvideSegmentTracker(module, segmentAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideSegmentTrackerFactory create(AnalyticsModule module, Provider<com.segment.analytics.Analytics> segmentAnalyticsProvider) {
    return new AnalyticsModule_ProvideSegmentTrackerFactory(module, segmentAnalyticsProvider);
  }

  public static SegmentTracker proxyProvideSegmentTracker(AnalyticsModule instance, com.segment.analytics.Analytics segmentAnalytics) {
    // A null tracker from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSegmentTracker(segmentAnalytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
