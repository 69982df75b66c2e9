/*
 * Delegates to an OkHttp interceptor that may be null. With an interceptor, it handles the chain;
 * without one, the request proceeds unchanged.
 */
package com.valrinex.android.files.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptorWrapper implements Interceptor {
    private final Interceptor interceptor;

    public StethoInterceptorWrapper(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor == null ? chain.proceed(chain.request()) : interceptor.intercept(chain);
    }
}
