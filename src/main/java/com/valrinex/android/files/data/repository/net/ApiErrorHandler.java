/*
 * Turns Retrofit HTTP failures into ApiException so callers can read the status and the server's
 * parsed error body. HttpException and OAuthHttpException are handled the same way. Any other
 * throwable, such as a network IOException, is returned unchanged.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.repository.net.entity.ApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiErrorHandler implements RxErrorHandlingAdapter<Throwable> {
    @Override
    public Throwable handleError(Retrofit retrofit, Throwable throwable) {
        if (throwable instanceof HttpException) {
            Response response = ((HttpException) throwable).response();
            return ApiException.httpError(response, convertHttpErrorBodyToApiError(retrofit, response));
        } else if (throwable instanceof OAuthHttpException) {
            Response response = ((OAuthHttpException) throwable).response();
            return ApiException.httpError(response, convertHttpErrorBodyToApiError(retrofit, response));
        }
        return throwable;
    }

    /**
     * Asks the Retrofit instance for its registered ApiError converter and parses the error body
     * with it. A parse IOException yields null, so getApiError on the resulting exception can be
     * null.
     */
    private static ApiError convertHttpErrorBodyToApiError(Retrofit retrofit, Response response) {
        Converter<ResponseBody, ApiError> errorConverter = retrofit.responseBodyConverter(ApiError.class, new Annotation[0]);
        try {
            return errorConverter.convert(response.errorBody());
        } catch (IOException ignored) {
            return null;
        }
    }
}
