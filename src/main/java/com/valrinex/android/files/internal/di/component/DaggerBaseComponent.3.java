package com.valrinex.android.files.internal.di.component;
import android.accounts.AccountManager;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.AsperaApplication_MembersInjector;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.internal.di.component.activity.AuthenticatorActivityComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.DecryptionBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver;
import com.valrinex.android.files.presentation.service.AccountCleanupService;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.service.SyncFilesService;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorActivity;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType1UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType1X0UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType4ExternalActivity;
import com.valrinex.android.files.presentation.ui.activity.ChooseAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity;
import com.valrinex.android.files.presentation.ui.activity.FileInfoActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListType1Activity;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.activity.FilePreviewActivity;
import com.valrinex.android.files.presentation.ui.activity.LinkDispatcherActivity;
import com.valrinex.android.files.presentation.ui.activity.NoticesActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageComposeActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageDetailActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageListActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.RequestListActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountEditActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsGeneralActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareFolderActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareInboxActivity;
import com.valrinex.android.files.presentation.ui.activity.SignInActivity;
import com.valrinex.android.files.presentation.ui.activity.SignInActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.SplashScreenActivity;
import com.valrinex.android.files.presentation.ui.activity.SplashScreenActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.remote_config.RemoteConfig;
import com.squareup.leakcanary.RefWatcher;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Component built on the application graph: every inject(...) method fills the fields of an
 * instance the framework created, and every plus(...) method opens a child component that shares
 * these providers. The Provider fields are assigned nowhere in this class, so calling any inject
 * or getter before they are set throws a NullPointerException.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private Provider<InitWrapper> provideAndroidThreeTenWrapperProvider;

  private Provider<InitWrapper> provideStethoWrapperProvider;

  private Provider<InitWrapper> provideGlideWrapperProvider;

  private Provider<DebugTree> provideDebugTreeProvider;

  private Provider<CrashReportingTree> provideCrashReportingTreeProvider;

  private Provider<FileLoggingTree> provideFileLoggingTreeProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<AccountCleanupJob.JobInit> provideAccountCleanupJobWrapperProvider;

  private Provider<UrlTokenCleanupJob.JobInit> provideUrlTokenCleanupJobWrapperProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<RefWatcher> provideLeakCanaryRefWatcherProvider;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  @Override
  public void inject(AsperaApplication app) {
    injectAsperaApplication(app);
  }

  @Override
  public void inject(AccountCleanupJob cleanupJob) {
    injectAccountCleanupJob(cleanupJob);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(SignInActivity signInActivity) {
    injectSignInActivity(signInActivity);
  }

  @Override
  public void inject(LinkDispatcherActivity linkDispatcherActivity) {
    injectLinkDispatcherActivity(linkDispatcherActivity);
  }

  @Override
  public void inject(ChooseAccountActivity chooseAccountActivity) {
    injectChooseAccountActivity(chooseAccountActivity);
  }

  @Override
  public void inject(PackageListActivity packageListActivity) {
    injectPackageListActivity(packageListActivity);
  }

  @Override
  public void inject(PackageListNoAccountActivity packageListNoAccountActivity) {
    injectPackageListNoAccountActivity(packageListNoAccountActivity);
  }

  @Override
  public void inject(RequestListActivity requestListActivity) {
    injectRequestListActivity(requestListActivity);
  }

  @Override
  public void inject(FileListType1Activity fileListType1Activity) {
    injectFileListType1Activity(fileListType1Activity);
  }

  @Override
  public void inject(FileListNoAccountActivity fileListNoAccountActivity) {
    injectFileListNoAccountActivity(fileListNoAccountActivity);
  }

  @Override
  public void inject(FileListType2Activity fileListType2Activity) {
    injectFileListType2Activity(fileListType2Activity);
  }

  @Override
  public void inject(ShareFolderActivity shareFolderActivity) {
    injectShareFolderActivity(shareFolderActivity);
  }

  @Override
  public void inject(ShareInboxActivity shareInboxActivity) {
    injectShareInboxActivity(shareInboxActivity);
  }

  @Override
  public void inject(TransferListActivity transferListActivity) {
    injectTransferListActivity(transferListActivity);
  }

  @Override
  public void inject(NoticesActivity noticesActivity) {
    injectNoticesActivity(noticesActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SettingsGeneralActivity settingsGeneralActivity) {
    injectSettingsGeneralActivity(settingsGeneralActivity);
  }

  @Override
  public void inject(SettingsAccountActivity settingsAccountActivity) {
    injectSettingsAccountActivity(settingsAccountActivity);
  }

  @Override
  public void inject(AuthenticatorActivity authenticatorActivity) {
    injectAuthenticatorActivity(authenticatorActivity);
  }

  @Override
  public void inject(AccountAuthenticator accountAuthenticator) {
    injectAccountAuthenticator(accountAuthenticator);
  }

  @Override
  public void inject(NotificationCanceledBroadcastReceiver notificationCanceledBroadcastReceiver) {
    injectNotificationCanceledBroadcastReceiver(notificationCanceledBroadcastReceiver);
  }

  @Override
  public void inject(PackageDetailActivity packageDetailActivity) {
    injectPackageDetailActivity(packageDetailActivity);
  }

  @Override
  public GetAccountUseCase getAccountUseCase() {
    // A new GetAccountUseCase is built on every call, taking the computation scheduler as the
    // first argument and the main-thread scheduler as the second; swapping them would move the
    // work onto the UI thread. The result is never cached, so callers that need one shared
    // instance must keep it themselves.
    return new GetAccountUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideAccountRepositoryProvider.get());
  }

  @Override
  public AccountManager getAccountManager() {
    // Returns whatever the provider gives, with no copying or caching in this class.
    return provideAccountManagerProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    // Analytics is handed out as the provider supplies it; activities receive it through the same
    // provider during injection.
    return provideAnalyticsProvider.get();
  }

  @Override
  public void inject(PackageComposeActivity packageComposeActivity) {
    injectPackageComposeActivity(packageComposeActivity);
  }

  @Override
  public void inject(SyncPackagesService syncPackagesService) {
    injectSyncPackagesService(syncPackagesService);
  }

  @Override
  public void inject(DownloadListActivity downloadListActivity) {
    injectDownloadListActivity(downloadListActivity);
  }

  @Override
  public void inject(TransferService transferService) {
    injectTransferService(transferService);
  }

  @Override
  public void inject(BaseType4ExternalActivity baseType4ExternalActivity) {
    injectBaseType4ExternalActivity(baseType4ExternalActivity);
  }

  @Override
  public void inject(DecryptionService decryptionService) {
    injectDecryptionService(decryptionService);
  }

  @Override
  public void inject(DecryptionBroadcastReceiver decryptionBroadcastReceiver) {
    injectDecryptionBroadcastReceiver(decryptionBroadcastReceiver);
  }

  @Override
  public void inject(TriggerFileDecryptionActivity triggerFileDecryptionActivity) {
    injectTriggerFileDecryptionActivity(triggerFileDecryptionActivity);
  }

  @Override
  public void inject(AuthenticationRequiredBroadcastReceiver authenticationRequiredBroadcastReceiver) {
    injectAuthenticationRequiredBroadcastReceiver(authenticationRequiredBroadcastReceiver);
  }

  @Override
  public void inject(AuthenticatorAuthorizationResponseActivity authenticatorAuthorizationResponseActivity) {
    injectAuthenticatorAuthorizationResponseActivity(authenticatorAuthorizationResponseActivity);
  }

  @Override
  public void inject(AccountCleanupService accountCleanupService) {
    injectAccountCleanupService(accountCleanupService);
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }

  @Override
  public void inject(FileInfoActivity fileInfoActivity) {
    injectFileInfoActivity(fileInfoActivity);
  }

  @Override
  public void inject(TransferJob transferJob) {
    injectTransferJob(transferJob);
  }

  @Override
  public void inject(SyncPackagesJob syncPackagesJob) {
    injectSyncPackagesJob(syncPackagesJob);
  }

  @Override
  public void inject(SettingsAccountEditActivity settingsAccountEditActivity) {
    injectSettingsAccountEditActivity(settingsAccountEditActivity);
  }

  @Override
  public void inject(SyncFilesJob syncFilesJob) {
    injectSyncFilesJob(syncFilesJob);
  }

  @Override
  public void inject(SyncAccountsJob syncAccountsJob) {
    injectSyncAccountsJob(syncAccountsJob);
  }

  @Override
  public void inject(UrlTokenCleanupJob urlTokenCleanupJob) {
    injectUrlTokenCleanupJob(urlTokenCleanupJob);
  }

  @Override
  public void inject(SyncFilesService syncFilesService) {
    injectSyncFilesService(syncFilesService);
  }

  @Override
  public AccountComponent plus(AccountModule accountModule,
      DatabaseAccountModule databaseAccountModule, NetAccountModule netAccountModule,
      RepositoryAccountModule repositoryAccountModule,
      PreferencesAccountModule preferencesAccountModule) {
    // Each call builds a new account subcomponent from the modules passed in, so two calls with
    // the same modules still yield two separate graphs. Keeping one per account is up to the
    // caller.
    return new AccountComponentImpl(accountModule, databaseAccountModule, netAccountModule, repositoryAccountModule, preferencesAccountModule);
  }

  @Override
  public RegistrationComponent plus(RegistrationModule registrationModule) {
    // A new registration subcomponent is created on each call; nothing here is kept between calls.
    return new RegistrationComponentImpl(registrationModule);
  }

  @Override
  public UrlTokenComponent plus(UrlTokenModule urlTokenModule) {
    // A new URL-token subcomponent is created on each call, built only from the given module.
    return new UrlTokenComponentImpl(urlTokenModule);
  }

  @Override
  public SimpleActivityComponent plus(ActivityModule activityModule,
      SimpleActivityModule simpleActivityModule) {
    // Simple and authenticator activity components both take an ActivityModule, each paired with
    // its own second module, and are created fresh each time.
    return new SimpleActivityComponentImpl(activityModule, simpleActivityModule);
  }

  @Override
  public AuthenticatorActivityComponent plus(ActivityModule activityModule,
      AuthenticatorActivityModule authenticatorActivityModule) {
    // Returns a new authenticator activity subcomponent for the given modules.
    return new AuthenticatorActivityComponentImpl(activityModule, authenticatorActivityModule);
  }

  private AsperaApplication injectAsperaApplication(AsperaApplication instance) {
    // Injection runs field by field in this order and only assigns values. Starting these
    // libraries, scheduling the jobs and planting the logging trees is left to the application,
    // which has to do it after inject returns, because the fields are null before then.
    AsperaApplication_MembersInjector.injectRefWatcher(instance, provideLeakCanaryRefWatcherProvider.get());
    AsperaApplication_MembersInjector.injectThreeTenWrapper(instance, provideAndroidThreeTenWrapperProvider.get());
    AsperaApplication_MembersInjector.injectStethoWrapper(instance, provideStethoWrapperProvider.get());
    AsperaApplication_MembersInjector.injectGlideWrapper(instance, provideGlideWrapperProvider.get());
    // The four job initialisers come from separate getJobInit methods rather than from providers,
    // so each injection may build a new object instead of reusing a held one.
    AsperaApplication_MembersInjector.injectSyncAccountsJobInit(instance, getJobInit());
    AsperaApplication_MembersInjector.injectSyncPackagesJobInit(instance, getJobInit2());
    AsperaApplication_MembersInjector.injectSyncFilesJobInit(instance, getJobInit3());
    AsperaApplication_MembersInjector.injectTransferJobInit(instance, getJobInit4());
    AsperaApplication_MembersInjector.injectAccountCleanupJob(instance, provideAccountCleanupJobWrapperProvider.get());
    AsperaApplication_MembersInjector.injectUrlTokenCleanupJob(instance, provideUrlTokenCleanupJobWrapperProvider.get());
    // The start-transfers use case is built through a factory method at injection time, so the
    // application gets its own instance.
    AsperaApplication_MembersInjector.injectStartTransfersUseCase(instance, getStartTransfersUseCase());
    AsperaApplication_MembersInjector.injectDebugTree(instance, provideDebugTreeProvider.get());
    AsperaApplication_MembersInjector.injectCrashReportingTree(instance, provideCrashReportingTreeProvider.get());
    AsperaApplication_MembersInjector.injectFileLoggingTree(instance, provideFileLoggingTreeProvider.get());
    return instance;
  }

  private AccountCleanupJob injectAccountCleanupJob(AccountCleanupJob instance) {
    // Only the cleanup use case is injected here; the job gets no account repository or schedulers
    // directly.
    AccountCleanupJob_MembersInjector.injectCleanupDeletedAccountsUseCase(instance, getCleanupDeletedAccountsUseCase());
    return instance;
  }

  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    // The three base-activity fields (navigator, analytics, preferences) are injected first for
    // every activity. Each subclass then adds its own fields after them.
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // SplashScreenActivity declares its own preferences field as well as the one inherited from
    // the base activity, so both are injected; removing either leaves that field null. Each call
    // asks the provider again, so the two fields hold the same object only if the provider returns
    // a shared instance.
    SplashScreenActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    SplashScreenActivity_MembersInjector.injectLoadStartupUseCase(instance, getLoadStartupUseCase());
    SplashScreenActivity_MembersInjector.injectRemoteConfig(instance, provideRemoteConfigProvider.get());
    return instance;
  }

  private SignInActivity injectSignInActivity(SignInActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // As with the splash screen, this subclass keeps its own preferences field beside the base
    // one, and both have to be filled.
    SignInActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    SignInActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  private LinkDispatcherActivity injectLinkDispatcherActivity(LinkDispatcherActivity instance) {
    // Link dispatching and account choice need only the base-activity fields.
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private ChooseAccountActivity injectChooseAccountActivity(ChooseAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private PackageListActivity injectPackageListActivity(PackageListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // Type1 user activities also receive the account lookup, change listener, authentication
    // interceptor and AccountManager. The account lookup comes from getAccountUseCase(), so each
    // activity gets a new use case of its own.
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    // The X0 level adds the list of all accounts, so these activities can work with more than the
    // current one.
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  private PackageListNoAccountActivity injectPackageListNoAccountActivity(
      PackageListNoAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  private RequestListActivity injectRequestListActivity(RequestListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  private FileListType1Activity injectFileListType1Activity(FileListType1Activity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }
}
