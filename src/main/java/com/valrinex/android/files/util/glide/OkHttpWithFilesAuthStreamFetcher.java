/*
 * Streams one image for Glide over HTTP. loadData builds an OkHttp request from the stored url and
 * headers and enqueues it. OkHttp then calls onFailure or onResponse on its own thread, and these
 * hand either an error or a length-aware stream to Glide's callback. cleanup closes the stream and
 * body and drops the callback, while cancel may run from another thread and touches only the
 * volatile call.
 */
package com.valrinex.android.files.util.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the image of a {@link FilesUrl} (or, as {@link OkHttpWithNodeAuthStreamFetcher}, of a
 * {@link NodeUrl}) through the authenticated OkHttp client the url carries, sending the url's
 * headers with the request.
 */
public class OkHttpWithFilesAuthStreamFetcher implements DataFetcher<InputStream>, Callback {

    private final OkHttpClient okHttpClient;
    private final String url;
    private final Map<String, String> headers;
    private InputStream stream;
    private ResponseBody responseBody;
    private DataCallback<? super InputStream> callback;
    /**
     * Volatile because cancel can read it from a different thread than the one where loadData
     * assigned it.
     */
    private volatile Call call;

    public OkHttpWithFilesAuthStreamFetcher(FilesUrl url) {
        this(url.getOkHttpClient(), url.toStringUrl(), url.getHeaders());
    }

    OkHttpWithFilesAuthStreamFetcher(OkHttpClient okHttpClient, String url, Map<String, String> headers) {
        this.okHttpClient = okHttpClient;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // Each map entry becomes one request header, added in the map's iteration order; an empty
        // map sends no extra headers.
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        // The callback is stored before enqueue, because onResponse or onFailure may run on
        // OkHttp's thread as soon as the call is queued.
        this.callback = callback;
        call = okHttpClient.newCall(requestBuilder.build());
        call.enqueue(this);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        responseBody = response.body();
        // A non-2xx status or a missing body becomes an HttpException with the status message and
        // code, so a 404, for example, reaches Glide as a failure with code 404.
        if (response.isSuccessful() && responseBody != null) {
            // contentLength is -1 when the length is unknown; ContentLengthInputStream wraps the
            // body stream together with that value.
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), responseBody.contentLength());
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        // Closes the wrapping stream first and then the body; a close failure on the stream is
        // swallowed, so the body is still closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored: the stream is done with either way.
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and the cancel act on the same Call even if the
        // field changes in between.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
