/*
 * Adapts a NodeUrl to the parent fetcher through its package-private constructor; loading, cleanup
 * and cancel are all inherited.
 */
package com.valrinex.android.files.util.glide;

/**
 * Fetches the image of a {@link NodeUrl} the way {@link OkHttpWithFilesAuthStreamFetcher} does.
 */
public class OkHttpWithNodeAuthStreamFetcher extends OkHttpWithFilesAuthStreamFetcher {

    public OkHttpWithNodeAuthStreamFetcher(NodeUrl url) {
        super(url.getOkHttpClient(), url.toStringUrl(), url.getHeaders());
    }
}
