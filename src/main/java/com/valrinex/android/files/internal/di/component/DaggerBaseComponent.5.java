package com.valrinex.android.files.internal.di.component;
import android.accounts.AccountManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.CheckOrganizationValidityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsByOrganizationUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2AuthorizationResponseUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2TokenResponseUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauthTokenApiEntityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadNoticesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ResolveShortAsperaUriUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SendOrganizationRemindersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CancelTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteCompletedTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.PauseTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ResumeTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.internal.di.component.activity.AuthenticatorActivityComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.ActivityModule_ProvideActivityFactory;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule_ProvideAuthorizationServiceFactory;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.AuthenticatorAuthorizationResponsePresenter;
import com.valrinex.android.files.presentation.presenter.AuthenticatorPresenter;
import com.valrinex.android.files.presentation.presenter.ChooseAccountPresenter;
import com.valrinex.android.files.presentation.presenter.LinkDispatcherPresenter;
import com.valrinex.android.files.presentation.presenter.NoticesPresenter;
import com.valrinex.android.files.presentation.presenter.SendToExternalPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsGeneralPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListBottomPresenter;
import com.valrinex.android.files.presentation.service.SyncFilesService;
import com.valrinex.android.files.presentation.service.SyncFilesService_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.presentation.service.job.TransferJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType2UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountEditActivity;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorAuthorizationResponseFragment;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorFragment;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

/**
 * Dagger component that builds the app's background jobs, the services and the per-activity
 * subcomponents. It reads shared objects through the Provider fields, so every field must be
 * assigned before any inject or getter runs, or the first get() throws a NullPointerException.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Parent component. It is read directly only for the application context, and each read is
   * wrapped in a non-null check.
   */
  private ApplicationComponent applicationComponent;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<PrimaryRepository> providePrimaryRepositoryProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private Provider<TransferRepository> provideTransferRepositoryProvider;

  private Provider<NotificationsHelper> notificationHelperProvider;

  /**
   * Every site that needs the transfer queue manager calls get() on this one provider. Whether
   * they share one instance depends on how the provider is built, and that is not decided by these
   * call sites.
   */
  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * Both SyncFilesJob and SyncFilesService draw their SyncFilesUseCase from this provider, not
   * from a fresh constructor call.
   */
  private Provider<SyncFilesUseCase> syncFilesUseCaseProvider;

  /**
   * The job receives a newly built process-queue use case on each injection, while the queue
   * manager comes from the shared provider.
   */
  private TransferJob injectTransferJob(TransferJob instance) {
    TransferJob_MembersInjector.injectProcessTransferQueueUseCase(instance, getProcessTransferQueueUseCase());
    TransferJob_MembersInjector.injectTransferQueue2Manager(instance, transferQueue2ManagerProvider.get());
    return instance;
  }

  private SyncPackagesJob injectSyncPackagesJob(SyncPackagesJob instance) {
    SyncPackagesJob_MembersInjector.injectSyncPackagesUseCase(instance, getSyncPackagesUseCase());
    return instance;
  }

  /**
   * The BaseActivity fields are set before the BaseType2UserActivity fields. Each account use case
   * is built new for this activity, and the AccountManager comes from the shared provider.
   */
  private SettingsAccountEditActivity injectSettingsAccountEditActivity(
      SettingsAccountEditActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  private SyncFilesJob injectSyncFilesJob(SyncFilesJob instance) {
    SyncFilesJob_MembersInjector.injectSyncFilesUseCase(instance, syncFilesUseCaseProvider.get());
    return instance;
  }

  private SyncAccountsJob injectSyncAccountsJob(SyncAccountsJob instance) {
    SyncAccountsJob_MembersInjector.injectSyncAccountsUseCase(instance, getSyncAccountsUseCase());
    return instance;
  }

  private UrlTokenCleanupJob injectUrlTokenCleanupJob(UrlTokenCleanupJob instance) {
    UrlTokenCleanupJob_MembersInjector.injectCleanupExpiredUrlTokensUseCase(instance, getCleanupExpiredUrlTokensUseCase());
    return instance;
  }

  private SyncFilesService injectSyncFilesService(SyncFilesService instance) {
    SyncFilesService_MembersInjector.injectSyncFilesUseCase(instance, syncFilesUseCaseProvider.get());
    return instance;
  }

  /**
   * Subcomponent for the authentication screens. It holds its own activity provider, so the
   * AuthorizationService is tied to the activity that made this subcomponent.
   */
  private final class AuthenticatorActivityComponentImpl implements AuthenticatorActivityComponent {
    private ActivityModule activityModule;

    private Provider<BaseActivity> provideActivityProvider;

    private AuthenticatorActivityModule authenticatorActivityModule;

    /**
     * Both modules must be non-null. initialize throws at construction if either is null, not
     * later at the first inject.
     */
    private AuthenticatorActivityComponentImpl(
        ActivityModule activityModuleParam, AuthenticatorActivityModule authenticatorActivityModuleParam) {
      initialize(activityModuleParam, authenticatorActivityModuleParam);
    }

    /**
     * A new AuthorizationService is created on every call, because only the activity provider is
     * wrapped. The two presenters therefore never share one service, even within a single
     * activity.
     */
    private AuthorizationService getAuthorizationService() {
      return AuthenticatorActivityModule_ProvideAuthorizationServiceFactory.proxyProvideAuthorizationService(authenticatorActivityModule, provideActivityProvider.get());
    }

    private CheckOrganizationValidityUseCase getCheckOrganizationValidityUseCase() {
      return new CheckOrganizationValidityUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), providePrimaryRepositoryProvider.get());
    }

    private GetOauthTokenApiEntityUseCase getGetOauthTokenApiEntityUseCase() {
      return new GetOauthTokenApiEntityUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    private SendOrganizationRemindersUseCase getSendOrganizationRemindersUseCase() {
      return new SendOrganizationRemindersUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), providePrimaryRepositoryProvider.get());
    }

    /**
     * The argument order must match the AuthenticatorPresenter constructor. The service comes
     * first, then the validity, token and reminder use cases, then analytics.
     */
    private AuthenticatorPresenter getAuthenticatorPresenter() {
      return new AuthenticatorPresenter(getAuthorizationService(), getCheckOrganizationValidityUseCase(), getGetOauthTokenApiEntityUseCase(), getSendOrganizationRemindersUseCase(), provideAnalyticsProvider.get());
    }

    private GetOauth2AuthorizationResponseUseCase getGetOauth2AuthorizationResponseUseCase() {
      return new GetOauth2AuthorizationResponseUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    private GetOauth2TokenResponseUseCase getGetOauth2TokenResponseUseCase() {
      return new GetOauth2TokenResponseUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    /**
     * Builds a separate AuthorizationService from the one the AuthenticatorPresenter gets, through
     * getAuthorizationService().
     */
    private AuthenticatorAuthorizationResponsePresenter getAuthenticatorAuthorizationResponsePresenter(
        ) {
      return new AuthenticatorAuthorizationResponsePresenter(getAuthorizationService(), getGetOauth2AuthorizationResponseUseCase(), getGetOauth2TokenResponseUseCase());
    }

    /**
     * The modules are checked before the provider is built, so a null ActivityModule fails here
     * with a clear precondition error. The activity provider is wrapped in DoubleCheck, which
     * makes every get() in this subcomponent return the same activity.
     */
    private void initialize(ActivityModule activityModuleParam,
        AuthenticatorActivityModule authenticatorActivityModuleParam) {
      this.authenticatorActivityModule = Preconditions.checkNotNull(authenticatorActivityModuleParam);
      // activityModule is stored but never read again in this class. The factory on the next line
      // receives the parameter directly.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    }

    @Override
    public void inject(AuthenticatorFragment fragment) {
      injectAuthenticatorFragment(fragment);
    }

    @Override
    public void inject(AuthenticatorAuthorizationResponseFragment fragment) {
      injectAuthenticatorAuthorizationResponseFragment(fragment);
    }

    /**
     * A new presenter is created per fragment injection, so the presenter's state does not survive
     * a new fragment instance. Analytics and the tracker come from the shared providers.
     */
    private AuthenticatorFragment injectAuthenticatorFragment(AuthenticatorFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticatorPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private AuthenticatorAuthorizationResponseFragment injectAuthenticatorAuthorizationResponseFragment(
        AuthenticatorAuthorizationResponseFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticatorAuthorizationResponsePresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the simpler activities. The constructor ignores both module arguments, so
   * everything here is built from the outer component's providers and per-call constructors.
   */
  private final class SimpleActivityComponentImpl implements SimpleActivityComponent {
    private SimpleActivityComponentImpl(ActivityModule activityModuleParam,
        SimpleActivityModule simpleActivityModuleParam) {
    }

    private ResolveShortAsperaUriUseCase getResolveShortAsperaUriUseCase() {
      return new ResolveShortAsperaUriUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    private GetInboxIdUseCase getGetInboxIdUseCase() {
      // The application context is read from the parent at each call. A null context throws with
      // the message shown, and a null is never passed into the use case.
      return new GetInboxIdUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideAccountRepositoryProvider.get());
    }

    private LinkDispatcherPresenter getLinkDispatcherPresenter() {
      // The startup use case comes from a getter on the outer component, not from this
      // subcomponent. Each call builds all three use cases new.
      return new LinkDispatcherPresenter(getResolveShortAsperaUriUseCase(), getLoadStartupUseCase(), getGetInboxIdUseCase(), provideAnalyticsProvider.get());
    }

    private GetAsperaAccountsByOrganizationUseCase getGetAsperaAccountsByOrganizationUseCase() {
      // The constructor order is schedulers, context, AccountManager, then AccountRepository. The
      // order differs from getGetExternalDestinationListUseCase, where the repository comes before
      // the manager.
      return new GetAsperaAccountsByOrganizationUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideAccountManagerProvider.get(), provideAccountRepositoryProvider.get());
    }

    private ChooseAccountPresenter getChooseAccountPresenter() {
      return new ChooseAccountPresenter(getGetAsperaAccountsByOrganizationUseCase());
    }

    private LoadNoticesUseCase getLoadNoticesUseCase() {
      // The assets come from the outer getAssetManager(), which is called once per use case built.
      return new LoadNoticesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), getAssetManager());
    }

    private NoticesPresenter getNoticesPresenter() {
      return new NoticesPresenter(getLoadNoticesUseCase());
    }

    private SettingsPresenter getSettingsPresenter() {
      return new SettingsPresenter(getGetAsperaAccountsUseCase());
    }

    private SettingsGeneralPresenter getSettingsGeneralPresenter() {
      // The only dependency is the shared queue manager, so settings and transfer screens act on
      // the queue through the same provider.
      return new SettingsGeneralPresenter(transferQueue2ManagerProvider.get());
    }

    private GetExternalDestinationListUseCase getGetExternalDestinationListUseCase() {
      // Here the repository comes before the AccountManager. Swapping them does not compile,
      // because the two types differ, but the order must still follow the constructor.
      return new GetExternalDestinationListUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideAccountRepositoryProvider.get(), provideAccountManagerProvider.get());
    }

    private SendToExternalPresenter getSendToExternalPresenter() {
      return new SendToExternalPresenter(getGetExternalDestinationListUseCase());
    }

    /**
     * The five transfer-control use cases differ only in type. Each one takes the computation and
     * main-thread schedulers and the shared queue manager.
     */
    private CancelTransferQueueUseCase getCancelTransferQueueUseCase() {
      return new CancelTransferQueueUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueue2ManagerProvider.get());
    }

    private RetryTransferQueueUseCase getRetryTransferQueueUseCase() {
      return new RetryTransferQueueUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueue2ManagerProvider.get());
    }

    private ResumeTransferUseCase getResumeTransferUseCase() {
      return new ResumeTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueue2ManagerProvider.get());
    }

    private PauseTransferUseCase getPauseTransferUseCase() {
      return new PauseTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueue2ManagerProvider.get());
    }

    private RetryTransferUseCase getRetryTransferUseCase() {
      return new RetryTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueue2ManagerProvider.get());
    }

    private TransferListBottomPresenter getTransferListBottomPresenter() {
      // The presenter receives the queue manager directly as well as through each use case. Both
      // paths call the same provider.
      return new TransferListBottomPresenter(transferQueue2ManagerProvider.get(), getCancelTransferQueueUseCase(), getRetryTransferQueueUseCase(), getResumeTransferUseCase(), getPauseTransferUseCase(), getRetryTransferUseCase());
    }

    private GetTransfersUseCase getGetTransfersUseCase() {
      // The context goes through the same null check as in the other getters, and then the
      // transfer and account repositories are passed.
      return new GetTransfersUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideTransferRepositoryProvider.get(), provideAccountRepositoryProvider.get());
    }

    private DeleteCompletedTransferUseCase getDeleteCompletedTransferUseCase() {
      // The notification helper is passed in because this use case can affect notifications as
      // well as the transfer repository.
      return new DeleteCompletedTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideTransferRepositoryProvider.get(), notificationHelperProvider.get());
    }
  }
}
