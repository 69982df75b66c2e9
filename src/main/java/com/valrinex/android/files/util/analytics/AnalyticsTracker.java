/*
 * The contract a tracker fulfils for Analytics: accept checks filter items, transformEvent
 * converts events to type E, and the post and set methods deliver them.
 */
package com.valrinex.android.files.util.analytics;

public interface AnalyticsTracker<E> {
    boolean acceptEvents();

    boolean acceptEvent(Analytics.Event event);

    E transformEvent(Analytics.Event event);

    void postEvent(E event);


    boolean acceptUserProperties();

    boolean acceptUserProperty(Analytics.UserProperty userProperty);

    void postUserProperty(Analytics.UserProperty userProperty);


    void setUserId(Analytics.UserId userId);

    void setUserIbmId(Analytics.UserIbmId userIbmId);
}
