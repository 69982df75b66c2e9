/*
 * Glide model for images loaded from the workspace, user and dropbox image paths, and it also
 * carries the OkHttpClient its fetcher uses. Identity, equality and hashing depend only on the raw
 * URL string returned by getCacheKey. The loader wraps this object in an ObjectKey, so requests
 * for the same URL share disk cache entries whatever client is attached. The nested Factory builds
 * the URLs under a configured API endpoint, and toStringUrl gives the percent-encoded form used
 * for the request.
 */
package com.valrinex.android.files.util.glide;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.model.Headers;

import java.net.URL;
import java.util.Map;

import okhttp3.OkHttpClient;

public class FilesUrl {

    private final URL url;
    private final String stringUrl;
    private final Headers headers;
    private final OkHttpClient okHttpClient;

    private String safeStringUrl;
    private URL safeUrl;
    private int hashCode;

    /**
     * Package-private, so instances come from the Factory. A null or empty URL throws
     * IllegalArgumentException, and the headers are always Glide's defaults.
     */
    FilesUrl(OkHttpClient okHttpClient, String url) {
        this.okHttpClient = okHttpClient;

        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("String url must not be empty or null: " + url);
        }
        this.stringUrl = url;
        this.url = null;
        this.headers = Headers.DEFAULT;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public String toString() {
        return getCacheKey();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FilesUrl) {
            FilesUrl other = (FilesUrl) o;
            // The client is left out of the comparison, so two instances with equal URL strings
            // count as one cache entry.
            return getCacheKey().equals(other.getCacheKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is cached lazily; a key whose hash really is 0 is just computed again each
        // call, giving the same value.
        if (hashCode == 0) {
            hashCode = getCacheKey().hashCode();
        }
        return hashCode;
    }

    public String getCacheKey() {
        return stringUrl != null ? stringUrl : url.toString();
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    public String toStringUrl() {
        return getSafeStringUrl();
    }

    /**
     * Encoded once and then reused. Uri.encode escapes everything except letters, digits, its own
     * unreserved characters and ALLOWED_URI_CHARS, so a space becomes %20 while '/', ':', '?' and
     * existing '%' escapes stay as they are.
     */
    private String getSafeStringUrl() {
        if (TextUtils.isEmpty(safeStringUrl)) {
            String unsafeStringUrl = TextUtils.isEmpty(stringUrl) ? url.toString() : stringUrl;
            safeStringUrl = Uri.encode(unsafeStringUrl, ALLOWED_URI_CHARS);
        }
        return safeStringUrl;
    }

    // Characters left unencoded in the safe URL.
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";

    public static class Factory {
        private final String apiEndpoint;
        private final OkHttpClient okHttpClient;

        public Factory(String apiEndpoint, OkHttpClient okHttpClient) {
            this.apiEndpoint = apiEndpoint;
            this.okHttpClient = okHttpClient;
        }

        /**
         * A null id returns null instead of throwing, so callers must handle a null model. For
         * example, endpoint E and id 7 give E/workspaces/7/workspace_image. appendPath escapes
         * each segment, so a '/' in an id becomes %2F, and the later safe encoding keeps that
         * escape because '%' is allowed.
         */
        public FilesUrl buildWorkspace(String workspaceId) {
            return workspaceId == null
                    ? null
                    : new FilesUrl(okHttpClient, getUrlForWorkspace(workspaceId));
        }

        public FilesUrl buildUser(String userId) {
            return userId == null
                    ? null
                    : new FilesUrl(okHttpClient, getUrlForUser(userId));
        }

        /**
         * Uses the same user id as buildUser but under the dropboxes path, so the two give
         * different cache keys.
         */
        public FilesUrl buildDropbox(String userId) {
            return userId == null
                    ? null
                    : new FilesUrl(okHttpClient, getUrlForDropbox(userId));
        }

        private String getUrlForWorkspace(String workspaceId) {
            return Uri.parse(apiEndpoint).buildUpon().appendPath("workspaces").appendPath(workspaceId).appendPath("workspace_image").toString();
        }

        private String getUrlForUser(String userId) {
            return Uri.parse(apiEndpoint).buildUpon().appendPath("users").appendPath(userId).appendPath("image").toString();
        }

        private String getUrlForDropbox(String userId) {
            return Uri.parse(apiEndpoint).buildUpon().appendPath("dropboxes").appendPath(userId).appendPath("image").toString();
        }
    }

}
