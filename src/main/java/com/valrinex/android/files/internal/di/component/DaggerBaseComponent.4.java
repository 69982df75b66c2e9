package com.valrinex.android.files.internal.di.component;

import android.accounts.AccountManager;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator_MembersInjector;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.receiver.DecryptionBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.DecryptionBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.service.AccountCleanupService;
import com.valrinex.android.files.presentation.service.AccountCleanupService_MembersInjector;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.service.DecryptionService_MembersInjector;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.service.SyncPackagesService_MembersInjector;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.service.TransferService_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorActivity;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType1UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType1X0UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType2UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType3UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType4ExternalActivity;
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity;
import com.valrinex.android.files.presentation.ui.activity.FileInfoActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.activity.FilePreviewActivity;
import com.valrinex.android.files.presentation.ui.activity.NoticesActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageComposeActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageDetailActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.SettingsGeneralActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareFolderActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareInboxActivity;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.remote_config.RemoteConfig;

import javax.inject.Provider;

// Private helpers that inject dependencies into activities, services, receivers and the
// account authenticator.
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Each provider below is read with get() at the moment a target is injected, never when this
   * component is built. Whether two targets share one object therefore depends on how each
   * provider is scoped, not on these methods.
   */
  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiProductionProvider;

  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiQAProvider;

  private Provider<NotificationsHelper> notificationHelperProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  /**
   * Fills the BaseActivity fields first, then the BaseType3UserActivity fields. Base-class members
   * go in before subclass members, so a subclass setter may rely on the base fields being set.
   * Returns the same instance it was given so calls can be chained.
   */
  private FileInfoActivity injectFileInfoActivity(FileInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    // Each use case comes from a fresh call to its getter, once per field. Two activities never
    // receive the same use case object through these lines unless the getter itself returns a
    // shared one.
    BaseType3UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    // The AccountManager is injected last, after the three account use cases.
    BaseType3UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Uses the same BaseType3UserActivity wiring as FileInfoActivity. If a field is added to that
   * base, both methods need the same new line.
   */
  private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType3UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType3UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the three BaseActivity fields, with no account use cases and no AccountManager,
   * unlike the user activities.
   */
  private AuthenticatorAuthorizationResponseActivity injectAuthenticatorAuthorizationResponseActivity(
      AuthenticatorAuthorizationResponseActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * A broadcast receiver is not a BaseActivity, so it gets no navigator, analytics or preferences.
   * It needs the account repository and the AccountManager together, and both are supplied here.
   */
  private AuthenticationRequiredBroadcastReceiver injectAuthenticationRequiredBroadcastReceiver(
      AuthenticationRequiredBroadcastReceiver instance) {
    AuthenticationRequiredBroadcastReceiver_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    AuthenticationRequiredBroadcastReceiver_MembersInjector.injectAccountRepository(
        instance, provideAccountRepositoryProvider.get());
    AuthenticationRequiredBroadcastReceiver_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the BaseActivity fields, with no account or decryption use case. The decryption
   * work is wired into DecryptionService and DecryptionBroadcastReceiver instead.
   */
  private TriggerFileDecryptionActivity injectTriggerFileDecryptionActivity(
      TriggerFileDecryptionActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Gets the notifications helper and an account use case, but no AccountManager.
   */
  private DecryptionBroadcastReceiver injectDecryptionBroadcastReceiver(
      DecryptionBroadcastReceiver instance) {
    DecryptionBroadcastReceiver_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    DecryptionBroadcastReceiver_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    return instance;
  }

  /**
   * Its only dependency is the decrypt use case. Nothing from the activity base is set here.
   */
  private DecryptionService injectDecryptionService(DecryptionService instance) {
    DecryptionService_MembersInjector.injectDecryptFileUseCase(instance, getDecryptFileUseCase());
    return instance;
  }

  /**
   * Gets only the three BaseActivity fields. It is injected as the base type itself, so subclasses
   * reached through this method receive nothing beyond these.
   */
  private BaseType4ExternalActivity injectBaseType4ExternalActivity(
      BaseType4ExternalActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private TransferService injectTransferService(TransferService instance) {
    // The member is called ProcessTransfersUseCase, but its value comes from
    // getProcessTransferQueueUseCase(). The two names differ, and a rename on either side must
    // keep this pairing.
    TransferService_MembersInjector.injectProcessTransfersUseCase(
        instance, getProcessTransferQueueUseCase());
    return instance;
  }

  /**
   * A BaseType1 activity gets the BaseType1UserActivity fields and then the
   * BaseType1X0UserActivity list of accounts. The X0 step comes last, after the single-account
   * fields. FileListNoAccountActivity is wired the same way.
   */
  private DownloadListActivity injectDownloadListActivity(DownloadListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    // The accounts use case is the only one that comes from getGetAsperaAccountsUseCase(). The
    // single-account getter is not used for this field.
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(
        instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  /**
   * The service's only dependency is the sync use case.
   */
  private SyncPackagesService injectSyncPackagesService(SyncPackagesService instance) {
    SyncPackagesService_MembersInjector.injectSyncPackagesUseCase(
        instance, getSyncPackagesUseCase());
    return instance;
  }

  /**
   * This is the BaseType2UserActivity pattern. It uses the same four account fields as BaseType1
   * and BaseType3 but through that class's own injector. PackageDetailActivity,
   * SettingsAccountActivity, ShareInboxActivity, ShareFolderActivity and FileListType2Activity
   * repeat it line for line.
   */
  private PackageComposeActivity injectPackageComposeActivity(PackageComposeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private PackageDetailActivity injectPackageDetailActivity(PackageDetailActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the notifications helper.
   */
  private NotificationCanceledBroadcastReceiver injectNotificationCanceledBroadcastReceiver(
      NotificationCanceledBroadcastReceiver instance) {
    NotificationCanceledBroadcastReceiver_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    return instance;
  }

  /**
   * The authenticator is given both the production and the QA OAuth API at once, along with
   * RemoteConfig. Any choice between the two happens inside the authenticator, not here. Both
   * providers must therefore be able to supply a value even when only one is used.
   */
  private AccountAuthenticator injectAccountAuthenticator(AccountAuthenticator instance) {
    AccountAuthenticator_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    AccountAuthenticator_MembersInjector.injectRemoteConfig(instance, provideRemoteConfigProvider.get());
    AccountAuthenticator_MembersInjector.injectAsperafilesOauthApiProduction(
        instance, provideAsperafilesOauthApiProductionProvider.get());
    AccountAuthenticator_MembersInjector.injectAsperafilesOauthApiQA(
        instance, provideAsperafilesOauthApiQAProvider.get());
    return instance;
  }

  /**
   * Receives only the BaseActivity fields. Its account handling does not come through the
   * user-activity injectors.
   */
  private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private SettingsAccountActivity injectSettingsAccountActivity(SettingsAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private SettingsGeneralActivity injectSettingsGeneralActivity(SettingsGeneralActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Besides the base fields, gets the logs cache directory from getNamedFile(). This is the only
   * target here that is given a File.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    SettingsActivity_MembersInjector.injectLogsCacheDir(instance, getNamedFile());
    return instance;
  }

  private NoticesActivity injectNoticesActivity(NoticesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Adds the notifications helper on top of the base fields, but no account use cases.
   */
  private TransferListActivity injectTransferListActivity(TransferListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    TransferListActivity_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    return instance;
  }

  private ShareInboxActivity injectShareInboxActivity(ShareInboxActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private ShareFolderActivity injectShareFolderActivity(ShareFolderActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private FileListType2Activity injectFileListType2Activity(FileListType2Activity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Despite "NoAccount" in its name, it receives the same account use cases and AccountManager as
   * DownloadListActivity.
   */
  private FileListNoAccountActivity injectFileListNoAccountActivity(
      FileListNoAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(
        instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  /**
   * The service's only dependency is the cleanup use case for deleted accounts.
   */
  private AccountCleanupService injectAccountCleanupService(AccountCleanupService instance) {
    AccountCleanupService_MembersInjector.injectCleanupDeletedAccountsUseCase(
        instance, getCleanupDeletedAccountsUseCase());
    return instance;
  }
}
