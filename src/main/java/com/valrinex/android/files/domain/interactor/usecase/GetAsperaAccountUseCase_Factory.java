/*
 * Dagger factory for GetAsperaAccountUseCase, holding providers for two schedulers, a Context, an
 * AccountManager, an Account and a FilesUrl factory. get() forwards to provideInstance, which
 * calls every provider at call time, so each use case gets the Account and FilesUrl factory those
 * providers return at that moment. create wraps the providers in a factory, and
 * newGetAsperaAccountUseCase builds from resolved values. In every method the order follows the
 * constructor, which takes the account before the FilesUrl factory.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetAsperaAccountUseCase_Factory implements Factory<GetAsperaAccountUseCase> {
  /**
   * Execution and observing scheduler providers share a type, so only their position decides which
   * one the use case receives in each role.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Read on each get(), so the account a use case converts is whatever this provider returns when
   * that use case is built.
   */
  private final Provider<Account> accountProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetAsperaAccountUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetAsperaAccountUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountManagerProvider,
        accountProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Calls each provider once and passes the values on in constructor order: schedulers, context,
   * account manager, account, then FilesUrl factory.
   */
  public static GetAsperaAccountUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetAsperaAccountUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        accountManagerProvider.get(),
        accountProvider.get(),
        filesUrlFactoryProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get() runs.
   */
  public static GetAsperaAccountUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetAsperaAccountUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        accountManagerProvider,
        accountProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Builds directly from values; the account comes fifth and the FilesUrl factory last, as the
   * constructor expects.
   */
  public static GetAsperaAccountUseCase newGetAsperaAccountUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      AccountManager accountManager,
      Account account,
      FilesUrl.Factory filesUrlFactory) {
    return new GetAsperaAccountUseCase(
        executionScheduler,
        observingScheduler,
        context,
        accountManager,
        account,
        filesUrlFactory);
  }
}
