/*
 * Overrides the analytics binding to build a Segment Analytics client from the Context and a write
 * key. It registers that client as the library-wide singleton and returns it through
 * Analytics.with.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.segment.analytics.Analytics;

public class ReleaseAnalyticsModule extends AnalyticsModule {

    @Override
    protected Analytics provideSegmentAnalytics(Context context) {
        final Analytics.Builder builder = new Analytics.Builder(context,
                "YOUR_SEGMENT_WRITE_KEY");
        final Analytics analytics = builder.build();
        Analytics.setSingletonInstance(analytics);
        return Analytics.with(context);
    }
}
