/*
 * Sets the fields of BaseType1UserActivity in a fixed order. First come the three BaseActivity
 * fields, through BaseActivity_MembersInjector's static setters, then this class's four fields,
 * each from its own provider. The static per-field setters let other injectors reuse them, just as
 * this class reuses the BaseActivity ones. create is the factory entry point, and it takes the
 * providers in the same order as the constructor.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.accounts.AccountManager;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAccountChangedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAuthenticationRequiredAndInterceptUseCase;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the BaseActivity fields, then the account lookup, the two listeners and the
 * AccountManager that BaseType1UserActivity declares.
 */
public final class BaseType1UserActivity_MembersInjector implements MembersInjector<BaseType1UserActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call takes fresh values through
   * get().
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  private final Provider<ListenToAccountChangedUseCase> listenToAccountChangedUseCaseProvider;

  private final Provider<ListenToAuthenticationRequiredAndInterceptUseCase> listenToAuthenticationRequiredAndInterceptUseCaseProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The parameter order must match create and the order in which injectMembers uses the providers.
   */
  public BaseType1UserActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<ListenToAccountChangedUseCase> listenToAccountChangedUseCaseProvider,
      Provider<ListenToAuthenticationRequiredAndInterceptUseCase> listenToAuthenticationRequiredAndInterceptUseCaseProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.listenToAccountChangedUseCaseProvider = listenToAccountChangedUseCaseProvider;
    this.listenToAuthenticationRequiredAndInterceptUseCaseProvider = listenToAuthenticationRequiredAndInterceptUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<BaseType1UserActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider,
      Provider<ListenToAccountChangedUseCase> listenToAccountChangedUseCaseProvider,
      Provider<ListenToAuthenticationRequiredAndInterceptUseCase> listenToAuthenticationRequiredAndInterceptUseCaseProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Passes the providers straight through; nothing is fetched until injectMembers runs.
    return new BaseType1UserActivity_MembersInjector(
        navigatorProvider,
        analyticsProvider,
        applicationPreferencesManagerProvider,
        getAccountUseCaseProvider,
        listenToAccountChangedUseCaseProvider,
        listenToAuthenticationRequiredAndInterceptUseCaseProvider,
        accountManagerProvider);
  }

  @Override
  public void injectMembers(BaseType1UserActivity instance) {
    // Superclass fields are filled first, through BaseActivity's own setters, so both injectors
    // write those fields the same way.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // Then this class's fields, in declaration order; a new @Inject field needs a provider, a
    // setter and a call here.
    injectGetAccountUseCase(instance, getAccountUseCaseProvider.get());
    injectListenToAccountChangedUseCase(instance, listenToAccountChangedUseCaseProvider.get());
    injectListenToAuthenticationRequiredAndInterceptUseCase(instance, listenToAuthenticationRequiredAndInterceptUseCaseProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectGetAccountUseCase(BaseType1UserActivity instance, GetAccountUseCase getAccountUseCase) {
    // Direct field writes mean the @Inject fields must stay non-private and visible to this
    // package.
    instance.getAccountUseCase = getAccountUseCase;
  }

  public static void injectListenToAccountChangedUseCase(BaseType1UserActivity instance, ListenToAccountChangedUseCase listenToAccountChangedUseCase) {
    instance.listenToAccountChangedUseCase = listenToAccountChangedUseCase;
  }

  public static void injectListenToAuthenticationRequiredAndInterceptUseCase(BaseType1UserActivity instance, ListenToAuthenticationRequiredAndInterceptUseCase listenToAuthenticationRequiredAndInterceptUseCase) {
    instance.listenToAuthenticationRequiredAndInterceptUseCase = listenToAuthenticationRequiredAndInterceptUseCase;
  }

  public static void injectAccountManager(BaseType1UserActivity instance, AccountManager accountManager) {
    // This AccountManager is the one BaseType1X0UserActivity.addAccount calls.
    instance.accountManager = accountManager;
  }
}
