/*
 * Wires the registration flow's network and repository graph from two values given at
 * construction: an environment and an OAuth token entity. The token feeds an auth interceptor,
 * which is appended to the shared client named okhttp.main to form a dedicated client. Retrofit
 * then builds the API interface on that client and picks the QA or the other base URL from the
 * environment. The three repository interfaces are bound to their registration implementations,
 * and every binding carries the registration scope.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.OrganizationEntityRegistrationRepository;
import com.valrinex.android.files.data.repository.UserEntityRegistrationRepository;
import com.valrinex.android.files.data.repository.WorkspaceEntityRegistrationRepository;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.interceptor.RegistrationAuthInterceptor;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.NetModule.Environment;
import com.valrinex.android.files.internal.di.scope.RegistrationScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RegistrationModule {
    /**
     * Qualifier that ties the auth-enabled client to its consumer; provideAsperaFilesApi asks for
     * this name, so it receives this client rather than the unmodified main one.
     */
    public static final String BINDING_NAMED_OKHTTP_REGISTRATION_AUTH = "okhttp.registration_auth";

    private final Environment environment;
    private final OAuthTokenApiEntity oAuthTokenApiEntity;

    /**
     * Both values are final for the module's life, so a different token or environment needs a new
     * module instance.
     */
    public RegistrationModule(Environment environment, OAuthTokenApiEntity oAuthTokenApiEntity) {
        this.environment = environment;
        this.oAuthTokenApiEntity = oAuthTokenApiEntity;
    }

    @RegistrationScope
    @Provides
    public OAuthTokenApiEntity providerOauthTokenApiEntity() {
        return oAuthTokenApiEntity;
    }

    @RegistrationScope
    @Provides
    public Environment providerEnvironment() {
        return environment;
    }

    @Provides
    @RegistrationScope
    protected RegistrationAuthInterceptor provideRegistrationAuthInterceptor(OAuthTokenApiEntity oAuthTokenApiEntity) {
        return new RegistrationAuthInterceptor(oAuthTokenApiEntity);
    }

    @RegistrationScope
    @Provides
    @Named(BINDING_NAMED_OKHTTP_REGISTRATION_AUTH)
    protected OkHttpClient provideOkHttpRegistrationAuthClient(
            @Named("okhttp.main") OkHttpClient okHttpClient,
            RegistrationAuthInterceptor registrationAuthInterceptor) {
        // newBuilder starts from the main client's settings, so the new client keeps its
        // configuration and adds the registration interceptor after any interceptors already
        // present, while the main client itself is left unchanged.
        return okHttpClient.newBuilder()
                .addInterceptor(registrationAuthInterceptor)
                .build();
    }

    @Provides
    @RegistrationScope
    protected AsperafilesApi provideAsperaFilesApi(@Named(BINDING_NAMED_OKHTTP_REGISTRATION_AUTH) OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, CallAdapter.Factory rxJavaAdapterFactory, Environment environment) {
        Retrofit retrofitRegistration = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(
                        environment.equals(Environment.QA) ?
                                NetModule.baseUrl("https://api.qa.registration.example/api/v1/") :
                                NetModule.baseUrl("https://api.registration.example/api/v1/"))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaAdapterFactory)
                .build();
        return retrofitRegistration.create(AsperafilesApi.class);
    }

    @Provides
    @RegistrationScope
    protected UserRepository provideUserRepository(UserEntityRegistrationRepository userEntityRegistrationRepository) {
        return userEntityRegistrationRepository;
    }

    @Provides
    @RegistrationScope
    protected WorkspaceRepository provideWorkspaceRepository(WorkspaceEntityRegistrationRepository workspaceEntityRegistrationRepository) {
        return workspaceEntityRegistrationRepository;
    }

    @Provides
    @RegistrationScope
    protected OrganizationRepository provideOrganizationRepository(OrganizationEntityRegistrationRepository organizationEntityRegistrationRepository) {
        return organizationEntityRegistrationRepository;
    }

}
