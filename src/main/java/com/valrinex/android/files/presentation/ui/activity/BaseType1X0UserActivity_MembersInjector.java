/*
 * Dagger member injector for BaseType1X0UserActivity. It holds one Provider per injected
 * dependency, and on each injectMembers call it reads every provider once and writes the results
 * into the activity's fields. The BaseActivity and BaseType1UserActivity fields go through the
 * static helpers of those classes' injectors, so each field has one write path whichever subclass
 * is injected. Only the last field is written by this class's own helper. Nothing is resolved when
 * the injector is built; providers are read only when an activity is injected.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAccountChangedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAuthenticationRequiredAndInterceptUseCase;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity and BaseType1UserActivity fields, then the list of all accounts that
 * BaseType1X0UserActivity adds.
 */
public final class BaseType1X0UserActivity_MembersInjector implements MembersInjector<BaseType1X0UserActivity> {
  /**
   * Each provider is read once per injected activity. Whether get() returns a shared or a fresh
   * object depends on the provider's binding, not on this class.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<ListenToAccountChangedUseCase> listenToAccountChangedUseCaseProvider;

  private final Provider<ListenToAuthenticationRequiredAndInterceptUseCase> listenToAuthenticationRequiredAndInterceptUseCaseProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * This provider's type is GetAsperaAccountsUseCase, while the field and the helper use the name
   * getAccountsUseCase.
   */
  private final Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider;

  /**
   * Only stores the eight providers. create passes its arguments in this same order, so the two
   * parameter lists must stay aligned.
   */
  public BaseType1X0UserActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<ListenToAccountChangedUseCase> listenToAccountChangedUseCaseProvider,
      Provider<ListenToAuthenticationRequiredAndInterceptUseCase> listenToAuthenticationRequiredAndInterceptUseCaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.listenToAccountChangedUseCaseProvider = listenToAccountChangedUseCaseProvider;
    this.listenToAuthenticationRequiredAndInterceptUseCaseProvider = listenToAuthenticationRequiredAndInterceptUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
  }

  /**
   * Static factory that returns a new injector. It does nothing beyond the constructor.
   */
  public static MembersInjector<BaseType1X0UserActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<ListenToAccountChangedUseCase> listenToAccountChangedUseCaseProvider,
      Provider<ListenToAuthenticationRequiredAndInterceptUseCase> listenToAuthenticationRequiredAndInterceptUseCaseProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider) {
    return new BaseType1X0UserActivity_MembersInjector(
        navigatorProvider,
        analyticsProvider,
        applicationPreferencesManagerProvider,
        getAccountUseCaseProvider,
        listenToAccountChangedUseCaseProvider,
        listenToAuthenticationRequiredAndInterceptUseCaseProvider,
        accountManagerProvider,
        getAccountsUseCaseProvider);
  }

  /**
   * Fields are written down the class hierarchy: BaseActivity's three first, then
   * BaseType1UserActivity's four, then the one field this subclass adds.
   */
  @Override
  public void injectMembers(BaseType1X0UserActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCaseProvider.get());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, listenToAccountChangedUseCaseProvider.get());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, listenToAuthenticationRequiredAndInterceptUseCaseProvider.get());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectGetAccountsUseCase(instance, getAccountsUseCaseProvider.get());
  }

  /**
   * Public and static so an injector for a further subclass can reuse it. It writes the field
   * directly, which only compiles because the injector sits in the activity's package. A null
   * instance throws NullPointerException here.
   */
  public static void injectGetAccountsUseCase(BaseType1X0UserActivity instance, GetAsperaAccountsUseCase getAccountsUseCase) {
    instance.getAccountsUseCase = getAccountsUseCase;
  }
}
