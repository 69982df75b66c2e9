/*
 * Builds ChooseAccountPresenter instances for Dagger from a single provider for the account-lookup
 * use case. The instance methods resolve that provider on every get, while
 * newChooseAccountPresenter takes an instance that is already built.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsByOrganizationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseAccountPresenter_Factory implements Factory<ChooseAccountPresenter> {
    private final Provider<GetAsperaAccountsByOrganizationUseCase> getAccountsByOrganizationUseCaseProvider;

    public ChooseAccountPresenter_Factory(
            Provider<GetAsperaAccountsByOrganizationUseCase> getAccountsByOrganizationUseCaseProvider) {
        this.getAccountsByOrganizationUseCaseProvider = getAccountsByOrganizationUseCaseProvider;
    }

    @Override
    public ChooseAccountPresenter get() {
        return provideInstance(getAccountsByOrganizationUseCaseProvider);
    }

    public static ChooseAccountPresenter provideInstance(
            Provider<GetAsperaAccountsByOrganizationUseCase> getAccountsByOrganizationUseCaseProvider) {
        return new ChooseAccountPresenter(getAccountsByOrganizationUseCaseProvider.get());
    }

    public static ChooseAccountPresenter_Factory create(
            Provider<GetAsperaAccountsByOrganizationUseCase> getAccountsByOrganizationUseCaseProvider) {
        return new ChooseAccountPresenter_Factory(getAccountsByOrganizationUseCaseProvider);
    }

    /**
     * Passes the given use case straight to the constructor without going through any provider.
     */
    public static ChooseAccountPresenter newChooseAccountPresenter(
            GetAsperaAccountsByOrganizationUseCase getAccountsByOrganizationUseCase) {
        return new ChooseAccountPresenter(getAccountsByOrganizationUseCase);
    }
}
