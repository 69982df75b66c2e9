/*
 * Adds a Basic Authorization header to every request in the chain, built from the client id and
 * secret joined by a colon and Base64-encoded.
 */
package com.valrinex.android.files.data.repository.net.interceptor;

import android.util.Base64;

import com.valrinex.android.files.data.util.AsperaHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // NO_WRAP keeps the encoded value on one line; a line break would make the header invalid.
        String authorization = Base64.encodeToString(("YOUR_CLIENT_ID" + ":"
                + "YOUR_CLIENT_SECRET").getBytes(), Base64.NO_WRAP);
        return AsperaHelper.proceedRequestWithAuthorizationHeader(chain, chain.request(), "Basic ", authorization);
    }
}
