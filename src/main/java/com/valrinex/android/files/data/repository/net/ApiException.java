/*
 * Unchecked exception that carries an HTTP error response and its parsed ApiError; the status
 * helpers let callers branch on 400, 403, 404, 409 or 500.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.repository.net.entity.ApiError;

import retrofit2.Response;

public class ApiException extends RuntimeException {


    /**
     * The message is the status code followed by the reason phrase, for example "404 Not Found";
     * the cause is always null on this path.
     */
    public static ApiException httpError(Response response, ApiError apiError) {
        String message = response.code() + " " + response.message();
        return new ApiException(message, response, null, apiError);
    }

    private final Response response;
    private final ApiError apiError;

    private ApiException(String message, Response response, Throwable cause, ApiError apiError) {
        super(message, cause);
        this.response = response;
        this.apiError = apiError;
    }

    public Response getResponse() {
        return response;
    }

    public ApiError getApiError() {
        return apiError;
    }

    /**
     * The null check makes these helpers return false, rather than throw, when no response is
     * attached.
     */
    public boolean isBadRequest() {
        return response != null && response.code() == 400;
    }

    public boolean isNoPermissionsError() {
        return response != null && response.code() == 403;
    }

    public boolean isNotFoundError() {
        return response != null && response.code() == 404;
    }

    public boolean is409() {
        return response != null && response.code() == 409;
    }

    public boolean isInternalServerError() {
        return response != null && response.code() == 500;
    }
}
