package com.valrinex.android.files.internal.di.component;

import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.support.v4.app.NotificationManagerCompat;
import com.valrinex.android.files.data.repository.AccountSystemRepository_Factory;
import com.valrinex.android.files.data.repository.AttachmentEntityRepository_Factory;
import com.valrinex.android.files.data.repository.DownloadEntityPublicRepository_Factory;
import com.valrinex.android.files.data.repository.PrimaryEntityPublicRepository_Factory;
import com.valrinex.android.files.data.repository.TransferEntityRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenCredentialsEntityRepository_Factory;
import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore;
import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;
import com.valrinex.android.files.data.repository.net.RxErrorHandlingAdapter;
import com.valrinex.android.files.data.repository.net.interceptor.BasicAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.data.repository.provider.store.ProviderAttachmentEntityDataStore;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DecryptFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAccountChangedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAuthenticationRequiredAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadStartupUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.StartTransfersUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.internal.di.module.BaseModule;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAssetManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideContentResolverFactory;
import com.valrinex.android.files.internal.di.module.FsModule;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalCacheAttachmentsDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalCacheDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesFilesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesPackagesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideInternalCacheDirFactory;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideConnectivityManagerFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideSyncAccountsJobFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideSyncFilesJobFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideSyncPackagesJobFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideTransferJobFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideFirebaseRemoteConfigFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.ExternalStorageFile;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.valrinex.android.files.util.StethoInterceptorWrapper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.analytics.SegmentTracker;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.preferences.DropboxPreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;
import com.valrinex.android.files.util.remote_config.RemoteConfig;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.sqlbrite3.BriteDatabase;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dependency graph for the base component. The helpers below build the use cases, jobs and
 * directories from the provider fields.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * The parent component is the only source of the application context for the helpers below, so
   * it must be set before any of them is called.
   */
  private ApplicationComponent applicationComponent;

  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;

  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication getApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<TypeAdapterFactory> provideAutoValueAdapterFactoryProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebasePerformance> providePerformanceProvider;

  private Provider<com.segment.analytics.Analytics> provideSegmentAnalyticsProvider;

  private Provider<SegmentTracker> provideSegmentTrackerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider;

  private Provider<UrlTokenPreferencesManager> provideUrlTokensPreferencesManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<BasicAuthInterceptor> provideBasicAuthInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpBasicAuthClientProvider;

  /**
   * fsModule is kept because the directory helpers call its proxies directly instead of going
   * through a stored provider.
   */
  private FsModule fsModule;

  private FsModule_ProvideInternalCacheDirFactory provideInternalCacheDirProvider;

  private RemoteConfigModule_ProvideFirebaseRemoteConfigFactory provideFirebaseRemoteConfigProvider;

  private RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory provideFirebaseRemoteConfigSettingsProvider;

  private FsModule_ProvideExternalFilesDirFactory provideExternalFilesDirProvider;

  private FsModule_ProvideExternalFilesFilesDirFactory provideExternalFilesFilesDirProvider;

  private FsModule_ProvideExternalFilesPackagesDirFactory provideExternalFilesPackagesDirProvider;

  private FsModule_ProvideExternalCacheDirFactory provideExternalCacheDirProvider;

  private FsModule_ProvideExternalCacheAttachmentsDirFactory provideExternalCacheAttachmentsDirProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  /**
   * This scheduler is passed only to ProcessTransferQueueUseCase among the helpers shown.
   */
  private Provider<Scheduler> provideTransferQueueSchedulerProvider;

  /**
   * netModule is kept for the job init helpers, which pass it to each proxy together with the
   * dispatcher.
   */
  private NetModule netModule;

  private Provider<FirebaseJobDispatcher> provideFirebaseJobDispatcherProvider;

  private NetModule_ProvideTransferJobFactory provideTransferJobProvider;

  private NetModule_ProvideConnectivityManagerFactory provideConnectivityManagerProvider;

  private Provider<AccountCleanupJob.JobInit> provideAccountCleanupJobWrapperProvider;

  private Provider<UrlTokenCleanupJob.JobInit> provideUrlTokenCleanupJobWrapperProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<NotificationManagerCompat> notificationManagerProvider;

  private Provider<NotificationsHelper> notificationHelperProvider;

  private Provider<TransferQueueManagerImpl> transferQueueManagerImplProvider;

  /**
   * This provider is read by both StartTransfersUseCase and ProcessTransferQueueUseCase.
   */
  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  private Provider<SyncFilesUseCase> syncFilesUseCaseProvider;

  private Provider<OkHttpClient> provideOkHttpClientBaseProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<StethoInterceptorWrapper> provideStethoInterceptorProvider;

  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

  private Provider<String> provideApplicationDatabaseFilenameProvider;

  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<RxErrorHandlingAdapter> provideRxErrorHandlerAdapterProvider;

  private Provider<AsperafilesPublicApi> provideAsperafilesPublicApiQAProvider;

  private Provider<AsperafilesPublicApi> provideAsperafilesPublicApiProductionProvider;

  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiQAProvider;

  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiProductionProvider;

  private Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider;

  private PrimaryEntityPublicRepository_Factory primaryEntityPublicRepositoryProvider;

  private Provider<PrimaryRepository> providePrimaryRepositoryProvider;

  private DownloadEntityPublicRepository_Factory downloadEntityPublicRepositoryProvider;

  private Provider<DownloadRepository> provideDownloadRepositoryProvider;

  private Provider<FsTransferFileStore> fsTransferFileStoreProvider;

  private Provider<FsPackageFileStore> fsPackageFileStoreProvider;

  private Provider<FsFilesFileStore> fsFilesFileStoreProvider;

  private Provider<FsDownloadsFileStore> fsDownloadsFileStoreProvider;

  /**
   * baseModule is kept for getAssetManager, which calls the module proxy directly.
   */
  private BaseModule baseModule;

  private BaseModule_ProvideContentResolverFactory provideContentResolverProvider;

  private Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider;

  private Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider;

  private Provider<SharedPreferences> provideApplicationSharedPreferencesProvider;

  private Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;

  private DropboxPreferencesManager_Factory dropboxPreferencesManagerProvider;

  private TransferEntityRepository_Factory transferEntityRepositoryProvider;

  private Provider<TransferRepository> provideTransferRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider;

  private Provider<AccountManagerAccountSystemDataStore> accountManagerAccountSystemDataStoreProvider;

  private AccountSystemRepository_Factory accountSystemRepositoryProvider;

  private UrlTokenCredentialsEntityRepository_Factory urlTokenCredentialsEntityRepositoryProvider;

  private AttachmentEntityRepository_Factory attachmentEntityRepositoryProvider;

  private Provider<ProviderAttachmentEntityDataStore> providerAttachmentEntityDataStoreProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<RefWatcher> provideLeakCanaryRefWatcherProvider;

  private Provider<InitWrapper> provideGlideWrapperProvider;

  private Provider<InitWrapper> provideAndroidThreeTenWrapperProvider;

  private Provider<InitWrapper> provideStethoWrapperProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<DebugTree> provideDebugTreeProvider;

  private Provider<CrashReportingTree> provideCrashReportingTreeProvider;

  private Provider<FileLoggingTree> provideFileLoggingTreeProvider;

  /**
   * The constructor is private so a component can only be made through the Builder; initialize
   * must fill every provider field before any helper below runs, since the helpers dereference
   * those fields without null checks.
   */
  private DaggerBaseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each call, so separate builds produce separate components with their
   * own provider fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SyncAccountsJob.JobInit on every call rather than caching one. The dispatcher is
   * read from its provider at call time, so the job init gets whatever instance that provider
   * hands out then.
   */
  private SyncAccountsJob.JobInit getJobInit() {
    return NetModule_ProvideSyncAccountsJobFactory.proxyProvideSyncAccountsJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Same pattern as getJobInit, but for the package sync job. It uses the same dispatcher provider
   * and netModule, so all job inits share their source of the dispatcher.
   */
  private SyncPackagesJob.JobInit getJobInit2() {
    return NetModule_ProvideSyncPackagesJobFactory.proxyProvideSyncPackagesJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Same pattern as getJobInit, but for the file sync job.
   */
  private SyncFilesJob.JobInit getJobInit3() {
    return NetModule_ProvideSyncFilesJobFactory.proxyProvideSyncFilesJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Builds the transfer job init directly through the module proxy. The stored
   * provideTransferJobProvider field is not consulted here.
   */
  private TransferJob.JobInit getJobInit4() {
    return NetModule_ProvideTransferJobFactory.proxyProvideTransferJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Both this use case and ProcessTransferQueueUseCase take their queue manager from
   * transferQueue2ManagerProvider. Any change to how that provider is scoped changes whether the
   * two share queue state.
   */
  private StartTransfersUseCase getStartTransfersUseCase() {
    return new StartTransfersUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        transferQueue2ManagerProvider.get());
  }

  /**
   * The application context comes from the parent ApplicationComponent on every call. If that
   * method returns null, checkNotNull throws a NullPointerException with the given message, and
   * the use case is never constructed.
   */
  private CleanupDeletedAccountsUseCase getCleanupDeletedAccountsUseCase() {
    return new CleanupDeletedAccountsUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountRepositoryProvider.get(),
        notificationHelperProvider.get());
  }

  /**
   * Arguments are positional and must match the LoadStartupUseCase constructor order: computation
   * scheduler, main-thread scheduler, context, account repository, primary repository, then
   * preferences manager. Swapping two providers of the same type would still compile.
   */
  private LoadStartupUseCase getLoadStartupUseCase() {
    return new LoadStartupUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountRepositoryProvider.get(),
        providePrimaryRepositoryProvider.get(),
        applicationPreferencesManagerProvider.get());
  }

  /**
   * Needs no context, so this is one of the few helpers that cannot fail on a null application
   * context.
   */
  private ListenToAccountChangedUseCase getListenToAccountChangedUseCase() {
    return new ListenToAccountChangedUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        provideAccountRepositoryProvider.get());
  }

  /**
   * Takes only the two schedulers and the context. Like the other helpers, it builds a new
   * instance on each call.
   */
  private ListenToAuthenticationRequiredAndInterceptUseCase
      getListenToAuthenticationRequiredAndInterceptUseCase() {
    return new ListenToAuthenticationRequiredAndInterceptUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives both the raw AccountManager and the account repository. These come from separate
   * providers, so the AccountManager is not obtained through the repository here.
   */
  private GetAsperaAccountsUseCase getGetAsperaAccountsUseCase() {
    return new GetAsperaAccountsUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountManagerProvider.get(),
        provideAccountRepositoryProvider.get());
  }

  /**
   * Resolves the internal cache directory through fsModule each time it is called; the returned
   * File is not cached in this component. The null context check runs before the module is asked
   * for the directory.
   */
  private File getNamedFile() {
    return FsModule_ProvideInternalCacheDirFactory.proxyProvideInternalCacheDir(
        fsModule,
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The context sits fourth here, after the account repository, unlike most use cases, where it
   * comes third. Keep this order if the constructor changes.
   */
  private SyncPackagesUseCase getSyncPackagesUseCase() {
    return new SyncPackagesUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        provideAccountRepositoryProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        notificationHelperProvider.get());
  }

  /**
   * Unlike the other use cases, this one takes the main-thread scheduler first and the
   * transfer-queue scheduler second, with no computation scheduler. Passing
   * provideComputationSchedulerProvider here would still compile, because all three providers
   * supply a Scheduler.
   */
  private ProcessTransferQueueUseCase getProcessTransferQueueUseCase() {
    return new ProcessTransferQueueUseCase(
        provideMainThreadSchedulerProvider.get(),
        provideTransferQueueSchedulerProvider.get(),
        provideDownloadRepositoryProvider.get(),
        provideAccountRepositoryProvider.get(),
        provideUrlTokenRepositoryProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideGsonProvider.get(),
        provideAnalyticsProvider.get(),
        notificationHelperProvider.get(),
        providePerformanceProvider.get(),
        transferQueue2ManagerProvider.get());
  }

  /**
   * Needs only schedulers, so it has no dependency on the application context or any repository.
   */
  private DecryptFileUseCase getDecryptFileUseCase() {
    return new DecryptFileUseCase(
        provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
  }

  /**
   * Builds a new instance per call; the context check runs each time.
   */
  private SyncAccountsUseCase getSyncAccountsUseCase() {
    return new SyncAccountsUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountRepositoryProvider.get());
  }

  /**
   * Uses the same url-token repository provider as ProcessTransferQueueUseCase.
   */
  private CleanupExpiredUrlTokensUseCase getCleanupExpiredUrlTokensUseCase() {
    return new CleanupExpiredUrlTokensUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideUrlTokenRepositoryProvider.get());
  }

  /**
   * This is the root external files directory. getNamedExternalStorageFile builds the packages
   * directory from it, so changing what this returns also moves the packages directory.
   */
  private ExternalStorageFile getNamedExternalStorageFile2() {
    return FsModule_ProvideExternalFilesDirFactory.proxyProvideExternalFilesDir(
        fsModule,
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The packages directory is derived by passing the result of getNamedExternalStorageFile2 to the
   * module. Each call therefore resolves the external files directory again and runs its null
   * context check before the packages directory is built.
   */
  private ExternalStorageFile getNamedExternalStorageFile() {
    return FsModule_ProvideExternalFilesPackagesDirFactory.proxyProvideExternalFilesPackagesDir(
        fsModule, getNamedExternalStorageFile2());
  }

  /**
   * The AssetManager is obtained through baseModule from the application context on every call. A
   * null context fails here with the same NullPointerException as in the use-case helpers.
   */
  private AssetManager getAssetManager() {
    return BaseModule_ProvideAssetManagerFactory.proxyProvideAssetManager(
        baseModule,
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }
}
