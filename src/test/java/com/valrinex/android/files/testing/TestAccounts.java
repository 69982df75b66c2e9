/*
 * Runs the OAuth authorization-code flow over HttpURLConnection against the server whose base URL
 * is in the NetModule server-URL system property. It then hands the resulting token to the app's
 * account use case through its DI graph. signIn is the entry point: requestToken makes the
 * authorize and token calls on the calling thread, then the use case runs on the app's schedulers.
 * Its result crosses back to this thread through an AtomicReference, which is polled by
 * Waits.until while the main looper is pumped.
 */
package com.valrinex.android.files.testing;

import android.accounts.Account;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import org.threeten.bp.Instant;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Signs a user of the server stand-in's organization in, as the sign-in screens end: the OAuth
 * authorize and token requests (made here, as the browser and AppAuth would make them), then the
 * app's own CreateOrUpdateAccountWithCredentialsUseCase, which adds the account to the
 * AccountManager with its data, tokens and cached workspaces, on the app's schedulers. Needs a
 * {@link FilesServerRule}.
 */
public final class TestAccounts {

    /**
     * This value is used in the OAuth path, as /api/v1/oauth2/example, so the server must know
     * this organization.
     */
    public static final String ORGANIZATION = "example";
    public static final String ALICE = "alice@example.com";
    public static final String BOB = "bob@example.com";

    /**
     * The same redirect URI is sent in the authorize request and in the token request, because the
     * code exchange expects them to match.
     */
    private static final String REDIRECT_URI = "io.aspera.files:/oauth2redirect";

    private TestAccounts() {
    }

    /** Signs the user with this email in and returns the account the app created. */
    public static Account signIn(Context context, String email) {
        // On a device sign-in follows the launcher, whose LoadStartupUseCase has by then run the
        // account migrations of earlier versions and stored the version it upgraded to; without
        // that, the next launch would migrate the account created here as an old one.
        new ApplicationPreferencesManager(PreferenceManager.getDefaultSharedPreferences(context)).setPreviousVersion(403);
        // The token is fetched first, on the test thread; both HTTP calls block until the server
        // answers.
        OAuthTokenApiEntity token = requestToken(email);
        // This holds either the Account or the Throwable, set from the use case's callback thread.
        // While it is null, creation is still running.
        AtomicReference<Object> outcome = new AtomicReference<>();
        // Adding a RegistrationModule that holds the token to the base component is what gives the
        // use case its credentials. The same environment is passed to the module and to the
        // Params.
        AsperaApplication.get(context).DI().getBaseComponent()
                .plus(new RegistrationModule(NetModule.Environment.PRODUCTION, token))
                .getCreateOrUpdateAccountWithCredentialsUseCase()
                .execute(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        outcome.set(account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        outcome.set(e);
                    }
                }, new CreateOrUpdateAccountWithCredentialsUseCase.Params(NetModule.Environment.PRODUCTION, null));
        // Waiting pumps the main looper, so callbacks delivered on the main thread arrive. The
        // wait fails after Waits' ten-second limit.
        Waits.until("the account of " + email, () -> outcome.get() != null);
        // Errors are stored as the Throwable itself, so this instanceof check is what tells the
        // two outcomes apart.
        if (outcome.get() instanceof Throwable) {
            throw new AssertionError("Account creation failed for " + email, (Throwable) outcome.get());
        }
        return (Account) outcome.get();
    }

    /** The authorize redirect's code exchanged at the token endpoint, as the app's token entity. */
    private static OAuthTokenApiEntity requestToken(String email) {
        // If the property is unset, the URL starts with "null/", and the resulting
        // MalformedURLException surfaces as the AssertionError below. With base B, the endpoints
        // become B/api/v1/oauth2/example/authorize and B/api/v1/oauth2/example/token.
        String oauth = System.getProperty(NetModule.PROPERTY_SERVER_URL) + "/api/v1/oauth2/" + ORGANIZATION;
        try {
            HttpURLConnection authorize = (HttpURLConnection) new URL(oauth + "/authorize?response_type=code"
                    + "&client_id=test&scope=user:all&state=s&redirect_uri=" + encode(REDIRECT_URI)
                    + "&login_hint=" + encode(email)).openConnection();
            // Redirects are not followed, so that the 3xx response's Location header, which
            // carries the code, can be read here. Reading that header is what sends the request.
            authorize.setInstanceFollowRedirects(false);
            String location = authorize.getHeaderField("Location");
            // The regex keeps only the code query parameter, which is then URL-decoded; for
            // example, ...?code=a%2Fb&state=s gives a/b. If the location has no code, it is
            // returned unchanged. A missing Location header gives a NullPointerException, which
            // the catch turns into an AssertionError.
            String code = URLDecoder.decode(location.replaceAll(".*[?&]code=([^&]*).*", "$1"), "UTF-8");

            HttpURLConnection tokenRequest = (HttpURLConnection) new URL(oauth + "/token").openConnection();
            // Enabling output turns the request into a POST. The body is written and the stream
            // closed before the response is read.
            tokenRequest.setDoOutput(true);
            tokenRequest.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = tokenRequest.getOutputStream()) {
                out.write(("grant_type=authorization_code&client_id=test&code=" + encode(code)
                        + "&redirect_uri=" + encode(REDIRECT_URI)).getBytes(StandardCharsets.UTF_8));
            }
            // For an error status (400 and up), getInputStream throws, which ends in the
            // AssertionError below.
            JsonObject json = new JsonParser().parse(new InputStreamReader(tokenRequest.getInputStream(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            // expires_in is a number of seconds from now and is turned into an absolute expiry;
            // for example, 3600 gives one hour after now. A missing field makes json.get return
            // null, and the chained getter then throws.
            return OAuthTokenApiEntity.create(json.get("token_type").getAsString(),
                    json.get("access_token").getAsString(),
                    json.get("refresh_token").getAsString(),
                    json.get("scope").getAsString(),
                    Instant.now().plusSeconds(json.get("expires_in").getAsLong()));
        } catch (Exception e) {
            // The catch takes every Exception, including runtime ones, so a failure at any step
            // reports the email it was signing in.
            throw new AssertionError("OAuth sign-in failed for " + email, e);
        }
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }
}
