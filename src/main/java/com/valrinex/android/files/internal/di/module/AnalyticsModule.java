/*
 * Builds the analytics chain for the application graph. The context yields a FirebaseAnalytics,
 * each client is wrapped in its own tracker, and both trackers are registered on one Analytics
 * object. Every binding is Singleton, so the whole graph shares one Analytics and one of each
 * tracker.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.analytics.SegmentTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Supplies the app's Analytics with its two trackers, Firebase and Segment. The Segment client
 * needs a write key, so a subclass module must build it.
 */
@dagger.Module
public class AnalyticsModule {

    @Provides
    @Singleton
    protected FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    protected FirebaseTracker provideTracker(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseTracker(firebaseAnalytics);
    }

    @Provides
    @Singleton
    protected SegmentTracker provideSegmentTracker(com.segment.analytics.Analytics segmentAnalytics) {
        // The tracker takes whatever client the Segment binding produced, so it depends on the
        // provideSegmentAnalytics override of the module actually in use.
        return new SegmentTracker(segmentAnalytics);
    }

    /**
     * Both trackers are registered; sending starts enabled unless the user turned it off in the
     * settings.
     */
    @Provides
    @Singleton
    protected Analytics provideAnalytics(@Named(PreferencesModule.BINDING_NAMED_PREFERENCES_APPLICATION) SharedPreferences sharedPreferences,
                                         FirebaseTracker firebaseTracker,
                                         SegmentTracker segmentTracker) {
        final Analytics analytics = new Analytics();
        // A missing preference counts as true, so on a fresh install sending is enabled until the
        // user turns it off. This method reads the value only once, when the singleton is first
        // built.
        analytics.setEnabled(sharedPreferences.getBoolean(PreferencesModule.AppPreferences.PREF_ANALYTICS_ENABLED, true));
        analytics.registerTracker(firebaseTracker);
        analytics.registerTracker(segmentTracker);
        return analytics;
    }

    /**
     * ========================================
     * Must be overridden
     * ========================================
     */
    @Provides
    @Singleton
    protected com.segment.analytics.Analytics provideSegmentAnalytics(Context context) {
        return null;
    }
}
