/*
 * Root Dagger graph with singleton lifetime that depends on ApplicationComponent, so its modules
 * can use only what that interface exposes, the application object and its context, plus their own
 * bindings. Singleton bindings are cached for the life of one instance, and every child component
 * opened from it shares that cache. Callers that only hold this component read analytics, the
 * account manager and the account lookup use case directly, or open child components by passing
 * freshly built module instances. Framework-created objects such as the application, receivers,
 * services, jobs and activities cannot use constructor injection, so they call the matching inject
 * method to have their fields filled.
 */
package com.valrinex.android.files.internal.di.component;

import android.accounts.AccountManager;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.internal.di.component.activity.AuthenticatorActivityComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.AnalyticsModule;
import com.valrinex.android.files.internal.di.module.BaseModule;
import com.valrinex.android.files.internal.di.module.DatabaseModule;
import com.valrinex.android.files.internal.di.module.FsModule;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.PerformanceModule;
import com.valrinex.android.files.internal.di.module.PreferencesModule;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule;
import com.valrinex.android.files.internal.di.module.RepositoryModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.DecryptionBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver;
import com.valrinex.android.files.presentation.service.AccountCleanupService;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.service.SyncFilesService;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorActivity;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity;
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
import com.valrinex.android.files.presentation.ui.activity.SplashScreenActivity;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity;
import com.valrinex.android.files.util.analytics.Analytics;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped root component; account, registration, url token and activity components are created from it.
 */
@Singleton
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                BaseModule.class,
                PreferencesModule.class,
                NetModule.class,
                DatabaseModule.class,
                RepositoryModule.class,
                FsModule.class,
                AnalyticsModule.class,
                PerformanceModule.class,
                RemoteConfigModule.class
        }
)
public interface BaseComponent {
    // Provision methods like this one give objects outside the graph direct access to singleton
    // bindings without an inject call.
    Analytics getAnalytics();

    AccountManager getAccountManager();
    GetAccountUseCase getAccountUseCase();

    // Registration gets its own scoped child, so it can be opened without any of the account
    // modules.
    RegistrationComponent plus(RegistrationModule registrationModule);

    // A second path to NodeComponent besides AccountComponent, through
    // UrlTokenComponent.plus(NodeModule).
    UrlTokenComponent plus(UrlTokenModule urlTokenModule);

    // Child for the authenticator activity built from the root graph, so it sees no account-scoped
    // bindings.
    AuthenticatorActivityComponent plus(ActivityModule activityModule, AuthenticatorActivityModule authenticatorActivityModule);

    // Every call returns a new AccountComponent with an empty account-scoped cache; all five
    // module instances are required and are passed in the parameter order shown.
    AccountComponent plus(AccountModule accountModule, DatabaseAccountModule databaseAccountModule, NetAccountModule netAccountModule,
                          RepositoryAccountModule repositoryAccountModule, PreferencesAccountModule preferencesAccountModule);

    // Gives a SimpleActivityComponent without account bindings; AccountComponent offers the same
    // signature for one that also sees account-scoped objects.
    SimpleActivityComponent plus(ActivityModule activityModule, SimpleActivityModule simpleActivityModule);

    // Injected Classes
    void inject(AsperaApplication asperaApplication);
    // Members injection fills only fields and methods marked for injection, and the overload is
    // picked by the static type of the argument at compile time.
    void inject(AccountAuthenticator object);
    // These receivers get singleton bindings only; the package notification receiver is injected
    // from AccountComponent instead.
    void inject(AuthenticationRequiredBroadcastReceiver object);
    void inject(DecryptionBroadcastReceiver object);
    void inject(NotificationCanceledBroadcastReceiver object);
    // Services and jobs here see only singleton bindings; account-scoped objects are reachable
    // only through an AccountComponent opened with plus.
    void inject(AccountCleanupService object);
    void inject(DecryptionService object);
    void inject(SyncFilesService object);
    void inject(SyncPackagesService object);
    void inject(TransferService object);
    void inject(AccountCleanupJob object);
    void inject(SyncAccountsJob object);
    void inject(SyncFilesJob object);
    void inject(SyncPackagesJob object);
    void inject(TransferJob object);
    // The url-token cleanup job is injected from the root graph, while the holder of
    // CleanupExpiredUrlTokensUseCase is filled by UrlTokenComponent.
    void inject(UrlTokenCleanupJob object);
    // Injected from this root graph even though AuthenticatorActivityComponent exists as a child,
    // so only singleton bindings reach this activity's fields this way.
    void inject(AuthenticatorActivity object);
    void inject(AuthenticatorAuthorizationResponseActivity object);
    // Passing a subclass here injects only members declared in BaseType4ExternalActivity and its
    // supertypes, because Dagger generates the injector for the declared parameter type.
    void inject(BaseType4ExternalActivity object);
    void inject(ChooseAccountActivity object);
    void inject(DownloadListActivity object);
    void inject(FileInfoActivity object);
    // Every activity here, with or without account in its name, receives only singleton bindings
    // through these overloads.
    void inject(FileListNoAccountActivity object);
    void inject(FileListType1Activity object);
    void inject(FileListType2Activity object);
    void inject(FilePreviewActivity object);
    void inject(LinkDispatcherActivity object);
    void inject(NoticesActivity object);
    void inject(PackageComposeActivity object);
    void inject(PackageDetailActivity object);
    void inject(PackageListActivity object);
    void inject(PackageListNoAccountActivity object);
    void inject(RequestListActivity object);
    void inject(SettingsAccountActivity object);
    void inject(SettingsAccountEditActivity object);
    void inject(SettingsActivity object);
    void inject(SettingsGeneralActivity object);
    void inject(ShareFolderActivity object);
    void inject(ShareInboxActivity object);
    void inject(SignInActivity object);
    void inject(SplashScreenActivity object);
    void inject(TransferListActivity object);
    // A new activity that needs injection from this graph needs its own overload here; otherwise
    // its inject call either fails to compile or resolves to a supertype overload and misses the
    // subclass fields.
    void inject(TriggerFileDecryptionActivity object);
}
