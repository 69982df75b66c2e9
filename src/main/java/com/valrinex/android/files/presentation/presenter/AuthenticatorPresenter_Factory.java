/*
 * Builds AuthenticatorPresenter instances for Dagger from five providers, one per constructor
 * dependency. get and provideInstance resolve each provider and call the constructor, create wraps
 * providers into a factory, and newAuthenticatorPresenter takes instances that are already
 * resolved.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.CheckOrganizationValidityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauthTokenApiEntityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SendOrganizationRemindersUseCase;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class AuthenticatorPresenter_Factory implements Factory<AuthenticatorPresenter> {
    /**
     * Providers are kept unresolved until get, so nothing is built when the factory is created.
     */
    private final Provider<AuthorizationService> authorizationServiceProvider;

    private final Provider<CheckOrganizationValidityUseCase> checkOrganizationValidityUseCaseProvider;

    private final Provider<GetOauthTokenApiEntityUseCase> getOauthTokenApiEntityUseCaseProvider;

    private final Provider<SendOrganizationRemindersUseCase> sendOrganizationRemindersUseCaseProvider;

    private final Provider<Analytics> analyticsProvider;

    public AuthenticatorPresenter_Factory(
            Provider<AuthorizationService> authorizationServiceProvider,
            Provider<CheckOrganizationValidityUseCase> checkOrganizationValidityUseCaseProvider,
            Provider<GetOauthTokenApiEntityUseCase> getOauthTokenApiEntityUseCaseProvider,
            Provider<SendOrganizationRemindersUseCase> sendOrganizationRemindersUseCaseProvider,
            Provider<Analytics> analyticsProvider) {
        this.authorizationServiceProvider = authorizationServiceProvider;
        this.checkOrganizationValidityUseCaseProvider = checkOrganizationValidityUseCaseProvider;
        this.getOauthTokenApiEntityUseCaseProvider = getOauthTokenApiEntityUseCaseProvider;
        this.sendOrganizationRemindersUseCaseProvider = sendOrganizationRemindersUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call resolves every provider again and builds a new presenter; whether the dependencies
     * are shared depends on how the providers are scoped, not on this class.
     */
    @Override
    public AuthenticatorPresenter get() {
        return provideInstance(
                authorizationServiceProvider,
                checkOrganizationValidityUseCaseProvider,
                getOauthTokenApiEntityUseCaseProvider,
                sendOrganizationRemindersUseCaseProvider,
                analyticsProvider);
    }

    /**
     * Providers are resolved in constructor-argument order and each result goes into the matching
     * parameter, so the argument order must match the presenter's constructor.
     */
    public static AuthenticatorPresenter provideInstance(
            Provider<AuthorizationService> authorizationServiceProvider,
            Provider<CheckOrganizationValidityUseCase> checkOrganizationValidityUseCaseProvider,
            Provider<GetOauthTokenApiEntityUseCase> getOauthTokenApiEntityUseCaseProvider,
            Provider<SendOrganizationRemindersUseCase> sendOrganizationRemindersUseCaseProvider,
            Provider<Analytics> analyticsProvider) {
        return new AuthenticatorPresenter(
                authorizationServiceProvider.get(),
                checkOrganizationValidityUseCaseProvider.get(),
                getOauthTokenApiEntityUseCaseProvider.get(),
                sendOrganizationRemindersUseCaseProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Static entry point that just keeps the five providers; nothing is resolved until get is
     * called.
     */
    public static AuthenticatorPresenter_Factory create(
            Provider<AuthorizationService> authorizationServiceProvider,
            Provider<CheckOrganizationValidityUseCase> checkOrganizationValidityUseCaseProvider,
            Provider<GetOauthTokenApiEntityUseCase> getOauthTokenApiEntityUseCaseProvider,
            Provider<SendOrganizationRemindersUseCase> sendOrganizationRemindersUseCaseProvider,
            Provider<Analytics> analyticsProvider) {
        return new AuthenticatorPresenter_Factory(
                authorizationServiceProvider,
                checkOrganizationValidityUseCaseProvider,
                getOauthTokenApiEntityUseCaseProvider,
                sendOrganizationRemindersUseCaseProvider,
                analyticsProvider);
    }

    /**
     * Skips providers entirely and passes the given instances straight to the constructor.
     */
    public static AuthenticatorPresenter newAuthenticatorPresenter(
            AuthorizationService authorizationService,
            CheckOrganizationValidityUseCase checkOrganizationValidityUseCase,
            GetOauthTokenApiEntityUseCase getOauthTokenApiEntityUseCase,
            SendOrganizationRemindersUseCase sendOrganizationRemindersUseCase,
            Analytics analytics) {
        return new AuthenticatorPresenter(
                authorizationService,
                checkOrganizationValidityUseCase,
                getOauthTokenApiEntityUseCase,
                sendOrganizationRemindersUseCase,
                analytics);
    }
}
