/*
 * Dagger factory for RequestListPresenter that keeps providers for the account and the workspace
 * use case. It resolves them only when a presenter is requested and builds a new presenter on
 * every get call.
 */
package com.valrinex.android.files.presentation.presenter;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.usecase.GetWorkspaceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestListPresenter_Factory implements Factory<RequestListPresenter> {
  private final Provider<Account> accountProvider;

  private final Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider;

  public RequestListPresenter_Factory(Provider<Account> accountProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider) {
    this.accountProvider = accountProvider;
    this.getWorkspaceUseCaseProvider = getWorkspaceUseCaseProvider;
  }

  @Override
  public RequestListPresenter get() {
    return provideInstance(accountProvider, getWorkspaceUseCaseProvider);
  }

  /**
   * Calls get on the account provider before the use-case provider, matching the constructor's
   * parameter order; an exception from either provider propagates, and no presenter is built.
   */
  public static RequestListPresenter provideInstance(Provider<Account> accountProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider) {
    return new RequestListPresenter(accountProvider.get(), getWorkspaceUseCaseProvider.get());
  }

  public static RequestListPresenter_Factory create(Provider<Account> accountProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider) {
    return new RequestListPresenter_Factory(accountProvider, getWorkspaceUseCaseProvider);
  }

  /**
   * Constructs a presenter from values the caller already holds, with no provider involved.
   */
  public static RequestListPresenter newRequestListPresenter(Account account,
      GetWorkspaceUseCase getWorkspaceUseCase) {
    return new RequestListPresenter(account, getWorkspaceUseCase);
  }
}
