/*
 * Builds the network objects for a URL-token session as Dagger bindings. It picks an OAuth API by
 * the credentials' environment and builds an auth interceptor from it. It then adds that
 * interceptor to a copy of the main OkHttp client. The resulting client serves both a Retrofit API
 * and a FilesUrl factory. getBaseUrl makes the same QA-or-production choice as the interceptor, so
 * the token API, the Retrofit API and the URL factory all target one environment.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.interceptor.UrlTokenAuthInterceptor;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetUrlTokenModule {

    /**
     * This name keeps the authenticated client separate from "okhttp.main", so both clients can be
     * injected.
     */
    public static final String BINDING_NAMED_OKHTTP_URL_TOKEN_AUTH = "okhttp.url_token_auth";

    @Provides
    @UrlTokenScope
    protected UrlTokenAuthInterceptor provideUrlTokenAuthInterceptor(UrlTokenPreferencesManager urlTokenPreferencesManager,
                                                                     UrlTokenCredentials credentials,
                                                                     @Named("asperafiles_oauth_api.production") AsperafilesOauthApi productionApi,
                                                                     @Named("asperafiles_oauth_api.qa") AsperafilesOauthApi qaApi) {
        // Only the QA environment selects the QA OAuth API; every other environment uses
        // production.
        AsperafilesOauthApi api = credentials.organizationEnvironment() == NetModule.Environment.QA ? qaApi : productionApi;
        return new UrlTokenAuthInterceptor(urlTokenPreferencesManager, credentials, api);
    }

    @Provides
    @Named(BINDING_NAMED_OKHTTP_URL_TOKEN_AUTH)
    @UrlTokenScope
    protected OkHttpClient provideOkHttpUrlTokenAuthClient(@Named("okhttp.main") OkHttpClient okHttpClient,
                                                           UrlTokenAuthInterceptor interceptor) {
        // newBuilder copies the main client's settings and shares its connection pool and
        // dispatcher. The main client itself never gets this interceptor.
        return okHttpClient.newBuilder()
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @UrlTokenScope
    protected AsperafilesApi provideAsperaFilesApi(@Named(BINDING_NAMED_OKHTTP_URL_TOKEN_AUTH) OkHttpClient okHttpClient,
                                               GsonConverterFactory gsonConverterFactory,
                                               CallAdapter.Factory rxCallAdapterFactory,
                                               UrlTokenCredentials credentials) {

        // Each call builds a new Retrofit instance. The injected Gson converter parses request and
        // response bodies, and the injected call adapter factory decides the service's return
        // types.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(getBaseUrl(credentials))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxCallAdapterFactory)
                .build();

        return retrofit.create(AsperafilesApi.class);
    }

    @Provides
    @UrlTokenScope
    protected FilesUrl.Factory provideFilesWorkspaceUrlFactory(@Named(BINDING_NAMED_OKHTTP_URL_TOKEN_AUTH) OkHttpClient client,
                                                                 UrlTokenCredentials credentials) {
        // Uses the authenticated client and the same base URL as the Retrofit API, so URLs made by
        // this factory go through the same interceptor.
        return new FilesUrl.Factory(getBaseUrl(credentials), client);
    }

    /**
     * Uses the same environment test as the interceptor. QA maps to the QA endpoint and any other
     * environment maps to production, and both pass through NetModule.baseUrl.
     */
    private String getBaseUrl(UrlTokenCredentials credentials) {
        return credentials.organizationEnvironment().equals(NetModule.Environment.QA) ?
                NetModule.baseUrl("https://api.qa.ibmaspera.com/api/v1/") : NetModule.baseUrl("https://api.ibmaspera.com/api/v1/");
    }
}
