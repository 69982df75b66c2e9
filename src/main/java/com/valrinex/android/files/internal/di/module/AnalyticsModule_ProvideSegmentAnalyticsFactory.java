/*
 * Produces the Segment client by resolving the Context provider and calling
 * provideSegmentAnalytics on the module it holds. The call goes to any subclass override, so the
 * module instance passed in decides what comes back.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that produces the Segment client. The base module returns null for it, so only a
 * module subclass that builds the client passes the null check below.
 */
public final class AnalyticsModule_ProvideSegmentAnalyticsFactory implements Factory<com.segment.analytics.Analytics> {
  /**
   * The field is typed as AnalyticsModule but may hold a subclass instance, and in that case the
   * subclass's override is what runs.
   */
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideSegmentAnalyticsFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.segment.analytics.Analytics get() {
    return provideInstance(module, contextProvider);
  }

  public static com.segment.analytics.Analytics provideInstance(AnalyticsModule module, Provider<Context> contextProvider) {
    return proxyProvideSegmentAnalytics(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideSegmentAnalyticsFactory create(AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideSegmentAnalyticsFactory(module, contextProvider);
  }

  public static com.segment.analytics.Analytics proxyProvideSegmentAnalytics(AnalyticsModule instance, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message on
    // the first request. In that case neither the Segment tracker nor the Analytics built on it
    // can be created.
    return Preconditions.checkNotNull(
        instance.provideSegmentAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
