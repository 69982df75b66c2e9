/*
 * Dagger module wrapped around a single Node that supplies the node-specific networking and media
 * objects, each scoped to NodeScope. The node feeds an auth interceptor. The interceptor is added
 * to a copy of the shared "okhttp.main" client, and that authenticated client backs three things:
 * the Retrofit node API rooted at the node's URL, the NodeUrl factory, and the ExoPlayer HTTP data
 * source factory. The general data source factory wraps the HTTP one, and both share one bandwidth
 * meter per scope.
 */
package com.valrinex.android.files.internal.di.module.node;

import android.content.Context;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.AsperafilesNodeApi;
import com.valrinex.android.files.data.repository.net.interceptor.NodeAuthInterceptor;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.scope.NodeScope;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NodeModule {

    static final public String ENCRYPTED_EXTENSION = ".aspera-env";

    static final public String INVALID_ID = "[invalid]";

    /**
     * Shared module around a Node whose id is INVALID_ID and whose status is ERROR, with
     * placeholder URLs, "/" as the path field and zero for the long field.
     */
    static final public NodeModule INVALID = new NodeModule(Node.create(
            NodeModule.INVALID_ID,
            "invalid",
            "invalid",
            "http://invalid.tld",
            0L,
            false,
            false,
            "/",
            "http://invalid.tld",
            Node.Status.ERROR));

    /**
     * Qualifier that tells the node-authenticated client apart from the plain "okhttp.main"
     * client, because both are OkHttpClient bindings.
     */
    @SuppressWarnings("WeakerAccess")
    static final public String BINDING_NAMED_OKHTTP_NODE_AUTH = "okhttp.node_auth";

    /**
     * Fixed at construction; every binding in this module describes this one node.
     */
    private final Node node;

    public NodeModule(Node node) {
        this.node = node;
    }

    /**
     * Returning the constructor argument means every NodeScope consumer sees the same node; a null
     * here is rejected by the generated factory.
     */
    @NodeScope
    @Provides
    public Node provideNode() {
        return node;
    }

    /**
     * Only the organization's subdomain or URL id is passed on, not the Organization object
     * itself.
     */
    @NodeScope
    @Provides
    protected NodeAuthInterceptor provideNodeAuthInterceptor(
            Node node,
            NodePreferencesManager nodePreferencesManager,
            AsperafilesApi asperafilesApi,
            NetModule.Organization organization) {
        return new NodeAuthInterceptor(
                node,
                nodePreferencesManager,
                asperafilesApi,
                organization.getSubDomainOrUrlId()
        );
    }

    @NodeScope
    @Provides
    @Named(BINDING_NAMED_OKHTTP_NODE_AUTH)
    protected OkHttpClient provideOkHttpNodeAuthClient(
            @Named("okhttp.main") OkHttpClient client,
            NodeAuthInterceptor interceptor) {
        // newBuilder starts from the main client's settings, connection pool and dispatcher and
        // adds the interceptor only to the copy. The main client itself is left unchanged.
        return client.newBuilder().addInterceptor(interceptor).build();
    }

    @NodeScope
    @Provides
    protected AsperafilesNodeApi provideAsperaNodeApi(
            @Named(BINDING_NAMED_OKHTTP_NODE_AUTH) OkHttpClient okHttpClient,
            GsonConverterFactory contentConverter,
            CallAdapter.Factory callAdapter,
            Node node) {
        // Retrofit's builder throws if node.url() has a path that does not end in "/", so the node
        // URL must meet that rule for the API to be built.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(node.url())
                .addConverterFactory(contentConverter)
                .addCallAdapterFactory(callAdapter)
                .build();
        return retrofit.create(AsperafilesNodeApi.class);
    }

    @NodeScope
    @Provides
    protected NodeUrl.Factory provideNodeUrlFactory(Node node, @Named(BINDING_NAMED_OKHTTP_NODE_AUTH) OkHttpClient client) {
        return new NodeUrl.Factory(node, client);
    }

    /**
     * One meter per node scope, so the HTTP factory and the wrapping data source factory report
     * transfers to the same instance.
     */
    @NodeScope
    @Provides
    DefaultBandwidthMeter provideDefaultBandwidthMeter() {
        return new DefaultBandwidthMeter();
    }

    @NodeScope
    @Provides
    HttpDataSource.Factory buildHttpDataSourceFactory(
            Context context,
            @Named(NodeModule.BINDING_NAMED_OKHTTP_NODE_AUTH) OkHttpClient okHttpClient,
            DefaultBandwidthMeter bandwidthMeter) {
        // Util.getUserAgent combines the given name with the app's version and device details.
        // Media requests use the node-authenticated client, so they carry the same interceptor as
        // API calls.
        final OkHttpDataSourceFactory result = new OkHttpDataSourceFactory(okHttpClient, Util.getUserAgent(context, "Aspera Files"), bandwidthMeter);
        // Set on the factory's default request properties, so every data source it creates sends
        // this Accept header.
        result.getDefaultRequestProperties().set("Accept", "video/*");
        return result;
    }

    @NodeScope
    @Provides
    DataSource.Factory provideDataSourceFactory(
            Context context,
            DefaultBandwidthMeter bandwidthMeter,
            HttpDataSource.Factory httpDataSourceFactory) {
        // DefaultDataSourceFactory sends http and https URIs to the given HTTP factory and serves
        // local schemes such as file and asset itself.
        return new DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory);
    }
}
