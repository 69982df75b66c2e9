/*
 * Stand-in for com.google.android.exoplayer2.upstream.HttpDataSource (ExoPlayer 2.x API of the
 * 2.5-2.8 era; the served 2.14/2.19 don't fit).
 */
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

/**
 * A data source over HTTP.
 */
public interface HttpDataSource extends DataSource {

    /**
     * Makes HTTP data sources.
     */
    interface Factory extends DataSource.Factory {
    }

    /**
     * Request headers sent with every request.
     */
    final class RequestProperties {
        private final Map<String, String> requestProperties = new HashMap<>();

        /**
         * Values can only be set, with no snapshot or removal as in the library.
         */
        public synchronized void set(String name, String value) {
            requestProperties.put(name, value);
        }
    }
}
