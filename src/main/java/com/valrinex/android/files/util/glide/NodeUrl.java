/*
 * Glide model for a file preview fetched from a node, carrying the request headers and the
 * OkHttpClient its fetcher uses. Equality and hashing use only the raw URL string. Two instances
 * for the same file with different headers therefore compare equal and share one cache entry
 * through the loader's ObjectKey. The Factory, bound to one Node, builds the node URL followed by
 * /files/<fileId>/preview and asks for PNG by default.
 */
package com.valrinex.android.files.util.glide;

import android.net.Uri;
import android.text.TextUtils;

import com.valrinex.android.files.presentation.model.Node;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import java.net.URL;
import java.util.Map;

import okhttp3.OkHttpClient;

public class NodeUrl {

    private final URL url;
    private final String stringUrl;
    private final Headers headers;
    private final OkHttpClient okHttpClient;

    private String safeStringUrl;
    private int hashCode;

    /**
     * Needs a non-empty URL and non-null headers. Breaking either rule throws
     * IllegalArgumentException, so no partly built instance is returned.
     */
    NodeUrl(OkHttpClient okHttpClient, String url, Headers headers) {
        this.okHttpClient = okHttpClient;

        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("String url must not be empty or null: " + url);
        }

        if (headers == null) {
            throw new IllegalArgumentException("Headers must not be null");
        }

        this.stringUrl = url;
        this.url = null;
        this.headers = headers;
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
        if (o instanceof NodeUrl) {
            NodeUrl other = (NodeUrl) o;
            return getCacheKey().equals(other.getCacheKey());
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            hashCode = getCacheKey().hashCode();
        }
        return hashCode;
    }

    public String getCacheKey() {
        return stringUrl != null ? stringUrl : url.toString();
    }

    /**
     * Returns the headers given to the constructor, which by default are a single Accept:
     * image/png.
     */
    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    public String toStringUrl() {
        return getSafeStringUrl();
    }

    /**
     * Encoded once and reused, as in FilesUrl: letters, digits, Uri.encode's unreserved characters
     * and ALLOWED_URI_CHARS stay, and anything else, such as a space, is percent-escaped.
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
        private final Node node;
        private final OkHttpClient okHttpClient;

        public Factory(Node node, final OkHttpClient okHttpClient) {
            this.node = node;
            this.okHttpClient = okHttpClient;
        }

        /**
         * This one-argument form always sends Accept: image/png; the two-argument build takes
         * other headers, but headers never change the cache key.
         */
        public NodeUrl build(String fileId) {
            return new NodeUrl(okHttpClient, getUrlFromNodeAndFileId(node, fileId), new LazyHeaders.Builder().addHeader("Accept", "image/png").build());
        }

        public NodeUrl build(String fileId, Headers headers) {
            return new NodeUrl(okHttpClient, getUrlFromNodeAndFileId(node, fileId), headers);
        }

        private String getUrlFromNodeAndFileId(Node node, String fileId) {
            // appendPath escapes the file id as a single segment. For example, id 12 on node URL N
            // gives N/files/12/preview.
            return Uri.parse(node.url()).buildUpon().appendPath("files").appendPath(fileId).appendPath("preview").toString();
        }
    }

}
