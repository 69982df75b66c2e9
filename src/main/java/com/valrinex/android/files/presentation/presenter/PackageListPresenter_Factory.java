/*
 * Builds PackageListPresenter instances for Dagger. It holds one Provider per constructor
 * dependency and resolves them only when a presenter is requested. An instance is made through
 * create and is later asked for presenters through get, which delegates to the static
 * provideInstance. newPackageListPresenter serves callers that already hold resolved dependencies.
 * No presenter is cached here, so each get call constructs a new one, while whether the account
 * and use cases behind it are shared depends on the providers passed in.
 */
package com.valrinex.android.files.presentation.presenter;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.usecase.GetPackagesNextUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetWorkspaceUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToNotificationsUpdateAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToSyncPackagesEventsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackagesInInboxAsNotNewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageListPresenter_Factory implements Factory<PackageListPresenter> {
  /**
   * Supplies the account handed to every presenter; like the nine use-case providers below, it is
   * stored unresolved and only queried inside provideInstance.
   */
  private final Provider<Account> accountProvider;

  private final Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider;

  private final Provider<ListenToNotificationsUpdateAndInterceptUseCase> listenToNotificationsUpdateAndInterceptUseCaseProvider;

  private final Provider<SetPackagesInInboxAsNotNewUseCase> setPackagesInInboxAsNotNewUseCaseProvider;

  private final Provider<ListenToSyncPackagesEventsUseCase> listenToSyncPackagesEventsUseCaseProvider;

  private final Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider;

  private final Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider;

  private final Provider<LoadPackageListUseCase> loadPackageListUseCaseProvider;

  private final Provider<GetPackagesNextUseCase> getPackagesNextUseCaseProvider;

  private final Provider<LoadWorkspacesUseCase> loadWorkspacesUseCaseProvider;

  /**
   * Only stores the ten providers and calls none of them, so building the factory never triggers
   * construction of any dependency. A null provider is accepted here and only fails later, with a
   * NullPointerException, when provideInstance calls get on it.
   */
  public PackageListPresenter_Factory(Provider<Account> accountProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider,
      Provider<ListenToNotificationsUpdateAndInterceptUseCase> listenToNotificationsUpdateAndInterceptUseCaseProvider,
      Provider<SetPackagesInInboxAsNotNewUseCase> setPackagesInInboxAsNotNewUseCaseProvider,
      Provider<ListenToSyncPackagesEventsUseCase> listenToSyncPackagesEventsUseCaseProvider,
      Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider,
      Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider,
      Provider<LoadPackageListUseCase> loadPackageListUseCaseProvider,
      Provider<GetPackagesNextUseCase> getPackagesNextUseCaseProvider,
      Provider<LoadWorkspacesUseCase> loadWorkspacesUseCaseProvider) {
    this.accountProvider = accountProvider;
    this.getWorkspaceUseCaseProvider = getWorkspaceUseCaseProvider;
    this.listenToNotificationsUpdateAndInterceptUseCaseProvider = listenToNotificationsUpdateAndInterceptUseCaseProvider;
    this.setPackagesInInboxAsNotNewUseCaseProvider = setPackagesInInboxAsNotNewUseCaseProvider;
    this.listenToSyncPackagesEventsUseCaseProvider = listenToSyncPackagesEventsUseCaseProvider;
    this.setPackageAsArchivedUseCaseProvider = setPackageAsArchivedUseCaseProvider;
    this.setPackageAsDeletedUseCaseProvider = setPackageAsDeletedUseCaseProvider;
    this.loadPackageListUseCaseProvider = loadPackageListUseCaseProvider;
    this.getPackagesNextUseCaseProvider = getPackagesNextUseCaseProvider;
    this.loadWorkspacesUseCaseProvider = loadWorkspacesUseCaseProvider;
  }

  /**
   * Satisfies the Provider contract by forwarding the stored providers to provideInstance in the
   * same order, so each call returns a freshly constructed presenter.
   */
  @Override
  public PackageListPresenter get() {
    return provideInstance(accountProvider, getWorkspaceUseCaseProvider,
        listenToNotificationsUpdateAndInterceptUseCaseProvider,
        setPackagesInInboxAsNotNewUseCaseProvider, listenToSyncPackagesEventsUseCaseProvider,
        setPackageAsArchivedUseCaseProvider, setPackageAsDeletedUseCaseProvider,
        loadPackageListUseCaseProvider, getPackagesNextUseCaseProvider,
        loadWorkspacesUseCaseProvider);
  }

  /**
   * Resolves each of the ten providers exactly once, left to right as Java evaluates arguments,
   * and passes the results straight to the PackageListPresenter constructor. Because all ten
   * dependency types differ, a mismatch between this argument order and the constructor's
   * parameter order is a compile error rather than a silent swap. An exception thrown by any
   * provider's get propagates out, and no presenter is built.
   */
  public static PackageListPresenter provideInstance(Provider<Account> accountProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider,
      Provider<ListenToNotificationsUpdateAndInterceptUseCase> listenToNotificationsUpdateAndInterceptUseCaseProvider,
      Provider<SetPackagesInInboxAsNotNewUseCase> setPackagesInInboxAsNotNewUseCaseProvider,
      Provider<ListenToSyncPackagesEventsUseCase> listenToSyncPackagesEventsUseCaseProvider,
      Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider,
      Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider,
      Provider<LoadPackageListUseCase> loadPackageListUseCaseProvider,
      Provider<GetPackagesNextUseCase> getPackagesNextUseCaseProvider,
      Provider<LoadWorkspacesUseCase> loadWorkspacesUseCaseProvider) {
    return new PackageListPresenter(accountProvider.get(), getWorkspaceUseCaseProvider.get(),
        listenToNotificationsUpdateAndInterceptUseCaseProvider.get(),
        setPackagesInInboxAsNotNewUseCaseProvider.get(),
        listenToSyncPackagesEventsUseCaseProvider.get(),
        setPackageAsArchivedUseCaseProvider.get(), setPackageAsDeletedUseCaseProvider.get(),
        loadPackageListUseCaseProvider.get(), getPackagesNextUseCaseProvider.get(),
        loadWorkspacesUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory; it resolves nothing, so
   * calling it has no effect on the providers themselves.
   */
  public static PackageListPresenter_Factory create(Provider<Account> accountProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider,
      Provider<ListenToNotificationsUpdateAndInterceptUseCase> listenToNotificationsUpdateAndInterceptUseCaseProvider,
      Provider<SetPackagesInInboxAsNotNewUseCase> setPackagesInInboxAsNotNewUseCaseProvider,
      Provider<ListenToSyncPackagesEventsUseCase> listenToSyncPackagesEventsUseCaseProvider,
      Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider,
      Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider,
      Provider<LoadPackageListUseCase> loadPackageListUseCaseProvider,
      Provider<GetPackagesNextUseCase> getPackagesNextUseCaseProvider,
      Provider<LoadWorkspacesUseCase> loadWorkspacesUseCaseProvider) {
    return new PackageListPresenter_Factory(accountProvider, getWorkspaceUseCaseProvider,
        listenToNotificationsUpdateAndInterceptUseCaseProvider,
        setPackagesInInboxAsNotNewUseCaseProvider, listenToSyncPackagesEventsUseCaseProvider,
        setPackageAsArchivedUseCaseProvider, setPackageAsDeletedUseCaseProvider,
        loadPackageListUseCaseProvider, getPackagesNextUseCaseProvider,
        loadWorkspacesUseCaseProvider);
  }

  /**
   * Builds a presenter directly from already resolved dependencies and bypasses the providers
   * entirely; it makes the same constructor call as provideInstance but leaves the timing and
   * sharing of each argument to the caller.
   */
  public static PackageListPresenter newPackageListPresenter(Account account,
      GetWorkspaceUseCase getWorkspaceUseCase,
      ListenToNotificationsUpdateAndInterceptUseCase listenToNotificationsUpdateAndInterceptUseCase,
      SetPackagesInInboxAsNotNewUseCase setPackagesInInboxAsNotNewUseCase,
      ListenToSyncPackagesEventsUseCase listenToSyncPackagesEventsUseCase,
      SetPackageAsArchivedUseCase setPackageAsArchivedUseCase,
      SetPackageAsDeletedUseCase setPackageAsDeletedUseCase,
      LoadPackageListUseCase loadPackageListUseCase,
      GetPackagesNextUseCase getPackagesNextUseCase,
      LoadWorkspacesUseCase loadWorkspacesUseCase) {
    return new PackageListPresenter(account, getWorkspaceUseCase,
        listenToNotificationsUpdateAndInterceptUseCase, setPackagesInInboxAsNotNewUseCase,
        listenToSyncPackagesEventsUseCase, setPackageAsArchivedUseCase, setPackageAsDeletedUseCase,
        loadPackageListUseCase, getPackagesNextUseCase, loadWorkspacesUseCase);
  }
}
