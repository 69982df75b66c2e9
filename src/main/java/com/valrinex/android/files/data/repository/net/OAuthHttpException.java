/*
 * Holds the retrofit Response of a failed token request so the error body can still be read after
 * the exception leaves the interceptor.
 */
package com.valrinex.android.files.data.repository.net;

import java.io.IOException;

import retrofit2.Response;

/**
 * Raised when an OAuth token request made inside an OkHttp interceptor gets a non-2xx response.
 * It is an IOException so that it can leave the interceptor; ApiErrorHandler turns it into an
 * ApiException with the parsed error body.
 */
public class OAuthHttpException extends IOException {

    private final transient Response<?> response;

    public OAuthHttpException(Response<?> response) {
        // The message is built from the code and reason, for example "HTTP 401 Unauthorized". A
        // null response throws here.
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public Response<?> response() {
        return response;
    }
}
