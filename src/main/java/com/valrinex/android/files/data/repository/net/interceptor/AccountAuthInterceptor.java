/*
 * OkHttp interceptor that attaches the account's access token from AccountManager as a Bearer
 * header. On a 401 it invalidates that token, fetches a new one and replays the request once. When
 * no usable token results and AccountManager supplies an intent, it throws
 * AuthenticationRequiredException carrying that intent. Cancellation and authenticator failures
 * become IOException, the exception type an interceptor may throw. It must run off the main thread
 * because getResult() blocks.
 */
package com.valrinex.android.files.data.repository.net.interceptor;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.util.AsperaHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AccountAuthInterceptor implements Interceptor {

    public final AccountManager accountManager;
    public final Account account;

    public AccountAuthInterceptor(AccountManager accountManager, Account account) {
        this.accountManager = accountManager;
        this.account = account;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            String authToken = null;
            Bundle accountManagerFuture;
            Response response = null;

            // getResult() below blocks on AccountManager, so a call from the main looper is
            // refused up front instead of stalling the UI thread.
            if (Looper.myLooper() == Looper.getMainLooper()) throw new NetworkOnMainThreadException();
            // With notifyAuthFailure false, when credentials are needed the returned bundle holds
            // KEY_INTENT instead of a token, and no notification is posted.
            accountManagerFuture = accountManager.getAuthToken(account, "auth_access_token", null, false, null, null).getResult();

            //Get CurrentToken
            if(accountManagerFuture != null){
                authToken = accountManagerFuture.getString(AccountManager.KEY_AUTHTOKEN);
            }

            if (authToken != null) {
                Timber.d("CurrentToken retrieved");
                Request request = chain.request();
                response = AsperaHelper.proceedRequestWithAuthorizationHeader(chain, request, "Bearer ", authToken);
                //if authToken is dead
                if (response.code() == 401) {
                    // Invalidating the rejected token first forces the next getAuthToken call to
                    // ask the authenticator for a fresh token instead of returning the cached one.
                    Timber.d("Token expired for account %s. Refreshing token", account.name);
                    //Forcefully expire the access token by invalidating it
                    accountManager.invalidateAuthToken("com.valrinex.android.asperaoncloud", authToken);
                    //Get NewAuthToken
                    accountManagerFuture = accountManager.getAuthToken(account, "auth_access_token", null, false, null, null).getResult();
                    if(accountManagerFuture != null){
                        authToken = accountManagerFuture.getString(AccountManager.KEY_AUTHTOKEN);
                    }

                    if (authToken != null) {
                        // The first response is closed before it is replaced, so its connection is
                        // released.
                        response.close();
                        response = AsperaHelper.proceedRequestWithAuthorizationHeader(chain, request, "Bearer ", authToken);
                        // A second 401 clears authToken so the KEY_INTENT check below can still
                        // raise AuthenticationRequiredException; if no intent is present, the
                        // failed response is returned.
                        if (response.code() == 401) {
                            authToken = null;
                            Timber.e("New token for account %s is invalid. This should not happen", account.name);
                        }
                    }
                }
            }

            // authToken is null here when no token was issued or when both attempts got a 401; the
            // bundle from the latest getAuthToken call is checked for a sign-in intent.
            if (accountManagerFuture != null && authToken == null) {
                Intent intent = (Intent) accountManagerFuture.get(AccountManager.KEY_INTENT);
                if (intent != null) {
                    throw new AuthenticationRequiredException(account, intent);
                }
            }

            // response stays null only when no token was ever obtained and no intent was supplied.
            if (response != null) {
                return  response;
            } else {
                throw new IOException("Response is null");
            }
        } catch (OperationCanceledException | AuthenticatorException e) {
            if(e instanceof AuthenticatorException){
                Timber.e(e);
            }
            // Cancellation is wrapped without logging; authenticator failures are logged first.
            throw  new IOException(e);
        }
    }
}
