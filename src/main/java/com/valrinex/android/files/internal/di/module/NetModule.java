/*
 * Builds the app's network stack for Dagger. One Gson, with an Instant adapter, backs a shared
 * Retrofit converter. Three OkHttp clients are layered: the main client is built from the base
 * client, and the basic-auth client from the main one. The public APIs of both environments use
 * the main client together with the Rx error-handling call adapter, while the OAuth APIs use the
 * basic-auth client and no adapter. Every base URL goes through baseUrl, which reads the server
 * property at the moment it is called. Because the singletons are built once, the property must be
 * set before they are first requested. The module also hands out initializers that schedule sync
 * and transfer work on the job dispatcher.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.Glide;
import com.valrinex.android.files.data.repository.net.ApiErrorHandler;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;
import com.valrinex.android.files.data.repository.net.AutoValueGsonAdapterFactory;
import com.valrinex.android.files.data.repository.net.RxErrorHandlingAdapter;
import com.valrinex.android.files.data.repository.net.interceptor.BasicAuthInterceptor;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.util.InitWrapper;
import com.valrinex.android.files.util.StethoInterceptorWrapper;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import dagger.Provides;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Instant;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * App-wide network bindings: the OkHttp clients, Gson, the public and OAuth APIs of both
 * environments, and the background jobs that talk to the servers. Every base URL goes through
 * {@link #baseUrl(String)}, so the system property {@value #PROPERTY_SERVER_URL} can point them all
 * at another server.
 */
@dagger.Module
public class NetModule {
    /**
     * Only read here, never written. baseUrl and appAuthConnectionBuilder each look it up with
     * System.getProperty on every call.
     */
    public static final String PROPERTY_SERVER_URL = "files.server.url";

    public static final String BINDING_NAMED_OKHTTP_BASE = "okhttp.base";
    public static final String BINDING_NAMED_OKHTTP_MAIN = "okhttp.main";
    public static final String BINDING_NAMED_OKHTTP_BASIC_AUTH = "okhttp.basic_auth";
    public static final String BINDING_NAMED_INIT_GLIDE_WRAPPER = "init.glide_wrapper";
    public static final String BINDING_NAMED_OAUTH_API_PRODUCTION = "asperafiles_oauth_api.production";
    public static final String BINDING_NAMED_OAUTH_API_QA = "asperafiles_oauth_api.qa";
    public static final String BINDING_NAMED_PUBLIC_API_PRODUCTION = "asperafiles_public_api.production";
    public static final String BINDING_NAMED_PUBLIC_API_QA = "asperafiles_public_api.qa";

    /**
     * Returns the given URL unchanged, or, when the system property {@value #PROPERTY_SERVER_URL}
     * is set, the same URL with the scheme, host and port of that property; the path is kept.
     */
    public static String baseUrl(String url) {
        final String server = System.getProperty(PROPERTY_SERVER_URL);
        // When the property is unset or empty, every URL is returned exactly as written.
        if (server == null || server.isEmpty()) {
            return url;
        }
        // The property must be a complete URL with an http or https scheme, because only its
        // scheme, host and port are copied onto the target.
        final HttpUrl serverUrl = HttpUrl.parse(server);
        return HttpUrl.parse(url).newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build()
                .toString();
    }

    /**
     * AppAuth's default connections are https only; the server named by
     * {@value #PROPERTY_SERVER_URL} may be plain http.
     */
    public static ConnectionBuilder appAuthConnectionBuilder() {
        if (System.getProperty(PROPERTY_SERVER_URL) == null) {
            return DefaultConnectionBuilder.INSTANCE;
        }
        // Opens whatever the URI names, http or https, without checking the scheme. The cast holds
        // because URL.openConnection returns an HttpURLConnection for both schemes.
        return uri -> (HttpURLConnection) new URL(uri.toString()).openConnection();
    }

    @Provides
    protected ConnectivityManager provideConnectivityManager(Context context) {
        // Not scoped, so each injection asks the context again; the cast relies on
        // CONNECTIVITY_SERVICE yielding a ConnectivityManager.
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    protected TypeAdapterFactory provideAutoValueAdapterFactory() {
        return AutoValueGsonAdapterFactory.create();
    }

    /**
     * The AutoValue adapters look up a Gson adapter for Instant; the API sends instants as
     * ISO-8601 strings.
     */
    @Provides
    @Singleton
    protected Gson provideGson(TypeAdapterFactory autoValueTypeAdapterFactory) {
        return new GsonBuilder()
                .registerTypeAdapterFactory(autoValueTypeAdapterFactory)
                .registerTypeAdapter(Instant.class, new TypeAdapter<Instant>() {
                    @Override
                    public void write(JsonWriter out, Instant value) throws IOException {
                        // A null Instant is written as JSON null. Otherwise toString gives the
                        // ISO-8601 text that Instant.parse reads back, so a value round-trips
                        // unchanged.
                        out.value(value == null ? null : value.toString());
                    }

                    @Override
                    public Instant read(JsonReader in) throws IOException {
                        // A JSON null must be consumed with nextNull before returning; otherwise
                        // the reader stays on the null token and the next read fails.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }
                        // Any string not in the ISO-8601 instant form makes Instant.parse throw a
                        // DateTimeParseException, which propagates out of Gson.
                        return Instant.parse(in.nextString());
                    }
                })
                .create();
    }

    @Provides
    @Singleton
    protected GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    protected RxErrorHandlingAdapter provideRxErrorHandlerAdapter() {
        // This one handler is shared by every API built with the call adapter factory below, so
        // all public API errors pass through it.
        return new ApiErrorHandler();
    }

    @Provides
    @Singleton
    protected CallAdapter.Factory provideRxErrorHandlingCallAdapterFactory(RxErrorHandlingAdapter rxErrorHandlingAdapter) {
        return RxErrorHandlingAdapter.Factory.create(rxErrorHandlingAdapter);
    }

    /**
     * No inspection tooling in this build: the wrapper passes every request through.
     */
    @Provides
    @Singleton
    protected StethoInterceptorWrapper provideStethoInterceptor() {
        return new StethoInterceptorWrapper(null);
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_OKHTTP_BASE)
    protected OkHttpClient provideOkHttpClientBase(StethoInterceptorWrapper stethoInterceptorWrapper) {
        // Root of the client chain. The wrapper is added as a network interceptor, so it sees each
        // request as it goes on the wire, after redirects and retries.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(stethoInterceptorWrapper)
                .build();
    }

    /**
     * Logs whole requests and responses; release builds override it with a quieter level.
     */
    @Provides
    @Singleton
    protected HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(Timber::d);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_OKHTTP_MAIN)
    protected OkHttpClient provideOkHttpClientMain(@Named(BINDING_NAMED_OKHTTP_BASE) OkHttpClient okHttpClientBase,
                                                   HttpLoggingInterceptor httpLoggingInterceptor) {
        // newBuilder starts from the base client's settings. The main client therefore keeps the
        // network interceptor and shares the base client's connection pool and dispatcher; the
        // logging interceptor is added only here.
        return okHttpClientBase.newBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    protected BasicAuthInterceptor provideBasicAuthInterceptor() {
        return new BasicAuthInterceptor();
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_OKHTTP_BASIC_AUTH)
    protected OkHttpClient provideOkHttpBasicAuthClient(@Named(BINDING_NAMED_OKHTTP_MAIN) OkHttpClient okHttpClientBase,
                                                        BasicAuthInterceptor basicAuthInterceptor) {
        // Built on the main client rather than the base one, so OAuth traffic is logged too. The
        // logging interceptor comes first in the application chain, so it sees each request before
        // the basic-auth interceptor does.
        return okHttpClientBase.newBuilder()
                .addInterceptor(basicAuthInterceptor)
                .build();
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_PUBLIC_API_PRODUCTION)
    protected AsperafilesPublicApi provideAsperafilesPublicApiProduction(@Named(BINDING_NAMED_OKHTTP_MAIN) OkHttpClient okHttpClient,
                                                                         GsonConverterFactory gsonConverterFactory,
                                                                         CallAdapter.Factory rxErrorHandlingCallAdapterFactory) {
        // The public APIs of both environments use the main client, the shared Gson converter and
        // the error-handling call adapter; only the base URL differs between them.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl("https://api.files.example/api/v1/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxErrorHandlingCallAdapterFactory)
                .build()
                .create(AsperafilesPublicApi.class);
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_PUBLIC_API_QA)
    protected AsperafilesPublicApi provideAsperafilesPublicApiQA(@Named(BINDING_NAMED_OKHTTP_MAIN) OkHttpClient okHttpClient,
                                                                 GsonConverterFactory gsonConverterFactory,
                                                                 CallAdapter.Factory rxErrorHandlingCallAdapterFactory) {
        // Identical to the production public API except for the base URL.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl("https://api.qa.files.example/api/v1/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxErrorHandlingCallAdapterFactory)
                .build()
                .create(AsperafilesPublicApi.class);
    }

    /**
     * The OAuth API returns plain Calls, so it needs no call adapter; its base URL holds the
     * oauth2 prefix.
     */
    @Provides
    @Singleton
    @Named(BINDING_NAMED_OAUTH_API_PRODUCTION)
    protected AsperafilesOauthApi provideAsperafilesOauthApiProduction(@Named(BINDING_NAMED_OKHTTP_BASIC_AUTH) OkHttpClient okHttpClient,
                                                                       GsonConverterFactory gsonConverterFactory) {
        // Uses the basic-auth client. With no call adapter added, Retrofit's built-in adapter
        // serves the plain Call return types.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl("https://api.files.example/api/v1/oauth2/"))
                .addConverterFactory(gsonConverterFactory)
                .build()
                .create(AsperafilesOauthApi.class);
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_OAUTH_API_QA)
    protected AsperafilesOauthApi provideAsperafilesOauthApiQA(@Named(BINDING_NAMED_OKHTTP_BASIC_AUTH) OkHttpClient okHttpClient,
                                                               GsonConverterFactory gsonConverterFactory) {
        // Identical to the production OAuth API except for the base URL.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl("https://api.qa.files.example/api/v1/oauth2/"))
                .addConverterFactory(gsonConverterFactory)
                .build()
                .create(AsperafilesOauthApi.class);
    }

    /**
     * Only starts Glide, with the app's Glide module; image models that need authentication
     * carry their own client.
     */
    @Provides
    @Singleton
    @Named(BINDING_NAMED_INIT_GLIDE_WRAPPER)
    protected InitWrapper provideGlideWrapper(Context context, @Named(BINDING_NAMED_OKHTTP_BASE) OkHttpClient okHttpClient) {
        // Glide.get builds Glide's singleton on its first call with this context and returns the
        // same instance afterwards, so running the initializer again does nothing further.
        return () -> Glide.get(context);
    }

    @Provides
    protected SyncAccountsJob.JobInit provideSyncAccountsJob(FirebaseJobDispatcher dispatcher) {
        // Same schedule as the cleanup jobs: recurring daily, kept across reboots, replaced by tag.
        return () -> scheduleRecurring(dispatcher, SyncAccountsJob.class, "sync-accounts", TimeUnit.DAYS, "SyncAccounts");
    }

    @Provides
    protected SyncPackagesJob.JobInit provideSyncPackagesJob(FirebaseJobDispatcher dispatcher) {
        // New packages should show up within the hour.
        return () -> scheduleRecurring(dispatcher, SyncPackagesJob.class, "sync-packages", TimeUnit.HOURS, "SyncPackages");
    }

    /**
     * Not scoped, like the other job initializers, so each injection gets a new lambda. Because
     * the tag is fixed and replace-current is set, repeated runs still leave only one scheduled
     * job per tag.
     */
    @Provides
    protected SyncFilesJob.JobInit provideSyncFilesJob(FirebaseJobDispatcher dispatcher) {
        return () -> scheduleRecurring(dispatcher, SyncFilesJob.class, "sync-files", TimeUnit.DAYS, "SyncFiles");
    }

    /**
     * A recurring job that runs once in every period, kept across reboots and replacing the one
     * scheduled under the same tag.
     */
    private static void scheduleRecurring(FirebaseJobDispatcher dispatcher, Class<? extends JobService> service,
                                          String tag, TimeUnit period, String name) {
        // schedule reports failure through its result code instead of throwing. Anything other
        // than success is only logged, so callers are never told the job is missing.
        final int resultCode = dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(service)
                .setTag(tag)
                .setTrigger(Trigger.executionWindow(0, (int) period.toSeconds(1)))
                .setReplaceCurrent(true)
                .setLifetime(Lifetime.FOREVER)
                .setRecurring(true)
                .build());

        if (resultCode != FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS) {
            Timber.e("Could not schedule the job %s", name);
        }
    }

    /**
     * A one-off run of the transfer queue, a minute to a quarter of an hour from now, for when the
     * transfer service could not start or the network went away. The queue checks the network
     * again (Wi-Fi only or not) when the job runs.
     */
    @Provides
    protected TransferJob.JobInit provideTransferJob(FirebaseJobDispatcher dispatcher) {
        // The isInitially argument is accepted by the lambda but does not change the job that is
        // built.
        return (isInitially) -> {
            // Each call schedules the same tagged one-off job with replace-current set. Calling it
            // again before the job runs therefore replaces the pending job instead of adding a
            // second run, and only another call queues a run after this one finishes. The window
            // opens 60 seconds after scheduling and closes at 900 seconds.
            final int resultCode = dispatcher.schedule(dispatcher.newJobBuilder()
                    .setService(TransferJob.class)
                    .setTag("transfers")
                    .setTrigger(Trigger.executionWindow((int) TimeUnit.MINUTES.toSeconds(1), (int) TimeUnit.MINUTES.toSeconds(15)))
                    .setReplaceCurrent(true)
                    .setLifetime(Lifetime.FOREVER)
                    .setRecurring(false)
                    .build());

            if (resultCode != FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS) {
                Timber.e("Could not schedule the job Transfer");
            }
        };
    }

    /**
     * Which environment an organization lives in. The value is what is stored with an account and
     * passed in account options.
     */
    public enum Environment {
        /**
         * from matches against these string values, not against the enum constant names.
         */
        PRODUCTION("production"),
        QA("qa");

        public final String value;

        Environment(String value) {
            this.value = value;
        }

        /**
         * The environment with this value (case ignored); any other value, null included, is
         * PRODUCTION.
         */
        public static Environment from(String value) {
            // equalsIgnoreCase(null) is false, so a null value falls through every constant and
            // ends as PRODUCTION. For example, "QA" and "qa" both give QA, while "staging" or an
            // empty string gives PRODUCTION.
            for (Environment environment : values()) {
                if (environment.value.equalsIgnoreCase(value)) {
                    return environment;
                }
            }
            return PRODUCTION;
        }
    }

    /**
     * An organization as the OAuth paths name it: by its sub-domain, or by its URL id when the
     * sub-domain is not known.
     */
    public static class Organization {
        private final String subDomain;
        private final String urlId;

        public Organization(String subDomain, String urlId) {
            this.subDomain = subDomain;
            this.urlId = urlId;
        }

        public String getSubDomainOrUrlId() {
            // An empty sub-domain is not null, so it still wins over the URL id; when both are
            // null the result is null.
            return subDomain != null ? subDomain : urlId;
        }
    }
}
