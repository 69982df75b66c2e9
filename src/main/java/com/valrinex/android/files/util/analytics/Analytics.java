/*
 * Passes analytics events, user properties and user identifiers on to registered trackers through
 * four RxJava PublishSubjects. Each send method pushes an item into its subject. Each tracker
 * added by registerTracker receives the items that pass its filters, checked at emission time
 * together with the enabled flag. PublishSubject does not replay, so a tracker sees only items
 * sent after it registers, and items sent while disabled are dropped rather than queued.
 */
package com.valrinex.android.files.util.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public class Analytics {
    private PublishSubject<Event> eventPublishSubject = PublishSubject.create();
    private PublishSubject<UserProperty> userPropertyPublishSubject = PublishSubject.create();
    private PublishSubject<UserId> userIdPublishSubject = PublishSubject.create();
    private PublishSubject<UserIbmId> userIbmIdPublishSubject = PublishSubject.create();

    /**
     * Read on every emission, so toggling it takes effect at once for all registered trackers.
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public <E> void registerTracker(AnalyticsTracker<E> tracker) {
        // An event passes only if analytics is enabled and the tracker accepts events in general
        // and this one in particular. Accepted events are converted to the tracker's own type E
        // before posting.
        eventPublishSubject.filter(event -> isEnabled() && tracker.acceptEvents() && tracker.acceptEvent(event)).map(tracker::transformEvent).subscribe(tracker::postEvent);

        userPropertyPublishSubject.filter(event -> isEnabled() && tracker.acceptUserProperties() && tracker.acceptUserProperty(event)).subscribe(tracker::postUserProperty);

        // Identifier updates skip the tracker's accept checks and depend only on the enabled flag.
        userIdPublishSubject.filter(userId -> isEnabled()).subscribe(tracker::setUserId);

        userIbmIdPublishSubject.filter(userIbmId -> isEnabled()).subscribe(tracker::setUserIbmId);
    }

    public void sendEvent(@NonNull Event event) {
        eventPublishSubject.onNext(event);
    }

    public void setUserProperty(@NonNull UserProperty userProperty) {
        userPropertyPublishSubject.onNext(userProperty);
    }

    public void setUserId(@NonNull UserId userId) {
        userIdPublishSubject.onNext(userId);
    }

    public void setIbmId(@NonNull UserIbmId userIbmId) {
        userIbmIdPublishSubject.onNext(userIbmId);
    }

    public static class Event {
        @NonNull
        public final String name;
        @Nullable
        public final Map<String, Object> params;

        /**
         * Package-private, so code outside this package gets events from subclasses such as
         * AnalyticsEvent.
         */
        Event(@NonNull String name, @Nullable Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    public static class UserProperty {
        @NonNull
        public final String key;
        @Nullable
        public final Object value;

        UserProperty(@NonNull String key, @Nullable Object value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class UserId {
        @Nullable
        public final String value;

        public UserId(String value) {
            this.value = value;
        }
    }

    public static class UserIbmId {
        @Nullable
        public final String value;
        @Nullable
        public final String name;
        @Nullable
        public final String email;

        public UserIbmId(@Nullable String value, @Nullable String name, @Nullable String email) {
            this.value = value;
            this.name = name;
            this.email = email;
        }
    }
}
