package com.valrinex.android.files.internal.di.component;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationManagerCompat;
import com.valrinex.android.files.data.repository.AccountSystemRepository_Factory;
import com.valrinex.android.files.data.repository.AttachmentEntityRepository_Factory;
import com.valrinex.android.files.data.repository.DownloadEntityPublicRepository_Factory;
import com.valrinex.android.files.data.repository.PrimaryEntityPublicRepository_Factory;
import com.valrinex.android.files.data.repository.TransferEntityRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenCredentialsEntityRepository_Factory;
import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore;
import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore;
import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore_Factory;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;
import com.valrinex.android.files.data.repository.net.interceptor.BasicAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore_Factory;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore_Factory;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.provider.store.ProviderAttachmentEntityDataStore_Factory;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl_Factory;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_Factory;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideAnalyticsFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideSegmentAnalyticsFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideSegmentTrackerFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideTrackerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule;
import com.valrinex.android.files.internal.di.module.BaseModule_NotificationHelperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_NotificationManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAccountCleanupJobWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAccountManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAndroidThreeTenWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideComputationSchedulerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideContentResolverFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideCrashReportingTreeFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideDebugTreeFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideFileLoggingTreeFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideFirebaseJobDispatcherFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideLeakCanaryRefWatcherFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideMainThreadSchedulerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideNavigatorFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideStethoWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideTransferQueueSchedulerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideUrlTokenCleanupJobWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideUrlTokensPreferencesManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_TransferQueue2ManagerFactory;
import com.valrinex.android.files.internal.di.module.DatabaseModule_ProvideApplicationDatabaseFilenameFactory;
import com.valrinex.android.files.internal.di.module.DatabaseModule_ProvideBriteDatabaseFactory;
import com.valrinex.android.files.internal.di.module.DatabaseModule_ProvideDatabaseOpenHelperFactory;
import com.valrinex.android.files.internal.di.module.FsModule;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalCacheAttachmentsDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalCacheDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesFilesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesPackagesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideInternalCacheDirFactory;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesOauthApiProductionFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesOauthApiQAFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesPublicApiProductionFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesPublicApiQAFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAutoValueAdapterFactoryFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideBasicAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideConnectivityManagerFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideGlideWrapperFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideGsonConverterFactoryFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideGsonFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideOkHttpBasicAuthClientFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideOkHttpClientBaseFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideOkHttpClientMainFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideRxErrorHandlerAdapterFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideStethoInterceptorFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideTransferJobFactory;
import com.valrinex.android.files.internal.di.module.PerformanceModule_ProvidePerformanceFactory;
import com.valrinex.android.files.internal.di.module.PreferencesModule_ProvideApplicationSharedPreferencesFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideFirebaseRemoteConfigFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideRemoteConfigFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideAccountRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideAttachmentRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideDownloadRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvidePrimaryRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideTransferRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideUrlTokenRepositoryFactory;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.DropboxPreferencesManager_Factory;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.TypeAdapterFactory;
import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component that builds the whole object graph once, in initialize, from the modules and
 * parent component held by the Builder. Fields typed as a concrete *_Factory are unscoped: every
 * get() builds a new instance. Fields wrapped in DoubleCheck hold one instance per component,
 * created lazily on first get().
 */
public final class DaggerBaseComponent implements BaseComponent {
  private Provider<AccountManagerAccountSystemDataStore> accountManagerAccountSystemDataStoreProvider;
  /**
   * Unscoped: each get() makes a new AccountSystemRepository. Only the
   * provideAccountRepositoryProvider wrapper keeps a single instance.
   */
  private AccountSystemRepository_Factory accountSystemRepositoryProvider;
  private ApplicationComponent applicationComponent;
  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;
  private AttachmentEntityRepository_Factory attachmentEntityRepositoryProvider;
  private BaseModule baseModule;
  private Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider;
  private Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider;
  private DownloadEntityPublicRepository_Factory downloadEntityPublicRepositoryProvider;
  private DropboxPreferencesManager_Factory dropboxPreferencesManagerProvider;
  private Provider<FsDownloadsFileStore> fsDownloadsFileStoreProvider;
  private Provider<FsFilesFileStore> fsFilesFileStoreProvider;
  private FsModule fsModule;
  private Provider<FsPackageFileStore> fsPackageFileStoreProvider;
  private Provider<FsTransferFileStore> fsTransferFileStoreProvider;
  private Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider;
  /**
   * Delegates to the parent ApplicationComponent on every get(). The context is never copied into
   * this component, so its lifetime follows the parent.
   */
  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;
  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication getApplicationProvider;
  private NetModule netModule;
  private Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider;
  private Provider<NotificationsHelper> notificationHelperProvider;
  private Provider<NotificationManagerCompat> notificationManagerProvider;
  private Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider;
  private Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;
  private PrimaryEntityPublicRepository_Factory primaryEntityPublicRepositoryProvider;
  private Provider<AccountCleanupJob.JobInit> provideAccountCleanupJobWrapperProvider;
  private Provider<AccountManager> provideAccountManagerProvider;
  private Provider<AccountRepository> provideAccountRepositoryProvider;
  private Provider<Analytics> provideAnalyticsProvider;
  private Provider<InitWrapper> provideAndroidThreeTenWrapperProvider;
  private Provider<String> provideApplicationDatabaseFilenameProvider;
  private Provider<SharedPreferences> provideApplicationSharedPreferencesProvider;
  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiProductionProvider;
  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiQAProvider;
  private Provider<AsperafilesPublicApi> provideAsperafilesPublicApiProductionProvider;
  private Provider<AsperafilesPublicApi> provideAsperafilesPublicApiQAProvider;
  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;
  private Provider<TypeAdapterFactory> provideAutoValueAdapterFactoryProvider;
  private Provider<BasicAuthInterceptor> provideBasicAuthInterceptorProvider;
  private Provider<BriteDatabase> provideBriteDatabaseProvider;
  private Provider<Scheduler> provideComputationSchedulerProvider;
  private NetModule_ProvideConnectivityManagerFactory provideConnectivityManagerProvider;
  private BaseModule_ProvideContentResolverFactory provideContentResolverProvider;
  private Provider<CrashReportingTree> provideCrashReportingTreeProvider;
  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;
  private Provider<DebugTree> provideDebugTreeProvider;
  private Provider<DownloadRepository> provideDownloadRepositoryProvider;
  private FsModule_ProvideExternalCacheAttachmentsDirFactory provideExternalCacheAttachmentsDirProvider;
  private FsModule_ProvideExternalCacheDirFactory provideExternalCacheDirProvider;
  private FsModule_ProvideExternalFilesDirFactory provideExternalFilesDirProvider;
  private FsModule_ProvideExternalFilesFilesDirFactory provideExternalFilesFilesDirProvider;
  private FsModule_ProvideExternalFilesPackagesDirFactory provideExternalFilesPackagesDirProvider;
  private Provider<FileLoggingTree> provideFileLoggingTreeProvider;
  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
  private Provider<FirebaseJobDispatcher> provideFirebaseJobDispatcherProvider;
  private RemoteConfigModule_ProvideFirebaseRemoteConfigFactory provideFirebaseRemoteConfigProvider;
  private RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory provideFirebaseRemoteConfigSettingsProvider;

  /**
   * The unchecked suppression covers the generic Provider assignments from factory create methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must come first, because the leak watcher below takes it as its only dependency.
    this.getApplicationProvider = new com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication(builder.applicationComponent);

    this.provideLeakCanaryRefWatcherProvider = DoubleCheck.provider(BaseModule_ProvideLeakCanaryRefWatcherFactory.create(builder.baseModule, getApplicationProvider));

    // Nearly every later provider reads the application context through this one instance, so it
    // has to be set before any of them.
    this.getApplicationContextProvider = new com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext(builder.applicationComponent);

    this.provideAndroidThreeTenWrapperProvider = DoubleCheck.provider(BaseModule_ProvideAndroidThreeTenWrapperFactory.create(builder.baseModule, getApplicationContextProvider));
    this.provideStethoWrapperProvider = DoubleCheck.provider(BaseModule_ProvideStethoWrapperFactory.create(builder.baseModule, getApplicationContextProvider));
    this.provideStethoInterceptorProvider = DoubleCheck.provider(NetModule_ProvideStethoInterceptorFactory.create(builder.netModule));
    // The base client gets the Stetho interceptor. The main client built later extends this base,
    // so both share it.
    this.provideOkHttpClientBaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientBaseFactory.create(builder.netModule, provideStethoInterceptorProvider));
    this.provideGlideWrapperProvider = DoubleCheck.provider(NetModule_ProvideGlideWrapperFactory.create(builder.netModule, getApplicationContextProvider, provideOkHttpClientBaseProvider));
    // The module is kept on the component itself, presumably for provision methods that call it
    // directly. The provider graph reads it from the builder.
    this.netModule = builder.netModule;
    this.provideFirebaseJobDispatcherProvider = DoubleCheck.provider(BaseModule_ProvideFirebaseJobDispatcherFactory.create(builder.baseModule, getApplicationContextProvider));
    // Both cleanup-job wrappers share one dispatcher instance, because the dispatcher provider is
    // scoped.
    this.provideAccountCleanupJobWrapperProvider = DoubleCheck.provider(BaseModule_ProvideAccountCleanupJobWrapperFactory.create(builder.baseModule, provideFirebaseJobDispatcherProvider));
    this.provideUrlTokenCleanupJobWrapperProvider = DoubleCheck.provider(BaseModule_ProvideUrlTokenCleanupJobWrapperFactory.create(builder.baseModule, provideFirebaseJobDispatcherProvider));
    this.provideComputationSchedulerProvider = DoubleCheck.provider(BaseModule_ProvideComputationSchedulerFactory.create(builder.baseModule));
    this.provideMainThreadSchedulerProvider = DoubleCheck.provider(BaseModule_ProvideMainThreadSchedulerFactory.create(builder.baseModule));
    this.provideAccountManagerProvider = DoubleCheck.provider(BaseModule_ProvideAccountManagerFactory.create(builder.baseModule, getApplicationContextProvider));
    this.accountManagerAccountSystemDataStoreProvider = DoubleCheck.provider(AccountManagerAccountSystemDataStore_Factory.create(provideAccountManagerProvider));
    this.provideApplicationSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideApplicationSharedPreferencesFactory.create(builder.preferencesModule, getApplicationContextProvider));
    this.applicationPreferencesManagerProvider = DoubleCheck.provider(ApplicationPreferencesManager_Factory.create(provideApplicationSharedPreferencesProvider));
    this.preferencesAccountSystemDataStoreProvider = DoubleCheck.provider(PreferencesAccountSystemDataStore_Factory.create(applicationPreferencesManagerProvider));
    // The account repository reads from two stores: the AccountManager store and the preferences
    // store. Both stores are scoped, so every repository instance created by this factory sees the
    // same store objects.
    this.accountSystemRepositoryProvider = AccountSystemRepository_Factory.create(accountManagerAccountSystemDataStoreProvider, preferencesAccountSystemDataStoreProvider);
    // The scoped wrapper turns the unscoped factory above into a single shared AccountRepository.
    this.provideAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAccountRepositoryFactory.create(builder.repositoryModule, accountSystemRepositoryProvider));
    this.provideApplicationDatabaseFilenameProvider = DoubleCheck.provider(DatabaseModule_ProvideApplicationDatabaseFilenameFactory.create(builder.databaseModule));
    // The open helper needs the filename provider, so the filename line must stay above it.
    this.provideDatabaseOpenHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseOpenHelperFactory.create(builder.databaseModule, getApplicationContextProvider, provideApplicationDatabaseFilenameProvider));
    // The database runs its query notifications on the computation scheduler. That scheduler must
    // be assigned before this line, which is why it is set up among the earlier base providers
    // rather than next to the database.
    this.provideBriteDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideBriteDatabaseFactory.create(builder.databaseModule, provideDatabaseOpenHelperProvider, provideComputationSchedulerProvider));
    // The transfer store and, further down, the URL-token store share this one BriteDatabase, so
    // both sit on one open helper.
    this.dbTransferEntityDataStoreProvider = DoubleCheck.provider(DbTransferEntityDataStore_Factory.create(provideBriteDatabaseProvider));
    this.transferEntityRepositoryProvider = TransferEntityRepository_Factory.create(dbTransferEntityDataStoreProvider);
    this.provideTransferRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTransferRepositoryFactory.create(builder.repositoryModule, transferEntityRepositoryProvider));
    // Unscoped: each get() asks the module for a new transfer job built on the shared dispatcher.
    this.provideTransferJobProvider = NetModule_ProvideTransferJobFactory.create(builder.netModule, provideFirebaseJobDispatcherProvider);
    // Unscoped: the ConnectivityManager is looked up afresh on each get().
    this.provideConnectivityManagerProvider = NetModule_ProvideConnectivityManagerFactory.create(builder.netModule, getApplicationContextProvider);
    // The queue manager depends on the account and transfer repositories, preferences and
    // connectivity. All of them must be assigned above this line. The manager itself is scoped, so
    // there is one queue per component.
    this.transferQueueManagerImplProvider = DoubleCheck.provider(TransferQueueManagerImpl_Factory.create(provideAccountRepositoryProvider, provideTransferRepositoryProvider, getApplicationContextProvider, provideTransferJobProvider, applicationPreferencesManagerProvider, provideConnectivityManagerProvider));
    // The second queue-manager binding wraps the same scoped implementation instance. It does not
    // create a separate queue.
    this.transferQueue2ManagerProvider = DoubleCheck.provider(BaseModule_TransferQueue2ManagerFactory.create(builder.baseModule, transferQueueManagerImplProvider));
    this.provideDebugTreeProvider = DoubleCheck.provider(BaseModule_ProvideDebugTreeFactory.create(builder.baseModule));
    this.provideCrashReportingTreeProvider = DoubleCheck.provider(BaseModule_ProvideCrashReportingTreeFactory.create(builder.baseModule, getApplicationContextProvider));
    // Unscoped. It is used only by the file-logging tree, which is scoped, so in practice it is
    // resolved once.
    this.provideInternalCacheDirProvider = FsModule_ProvideInternalCacheDirFactory.create(builder.fsModule, getApplicationContextProvider);
    this.provideFileLoggingTreeProvider = DoubleCheck.provider(BaseModule_ProvideFileLoggingTreeFactory.create(builder.baseModule, provideInternalCacheDirProvider));
    // The parent component is stored for provision methods that delegate straight to it.
    this.applicationComponent = builder.applicationComponent;
    this.notificationManagerProvider = DoubleCheck.provider(BaseModule_NotificationManagerFactory.create(builder.baseModule, getApplicationContextProvider));
    // The helper and the primary repository below share the single NotificationManagerCompat.
    this.notificationHelperProvider = DoubleCheck.provider(BaseModule_NotificationHelperFactory.create(builder.baseModule, getApplicationContextProvider, notificationManagerProvider));
    this.provideNavigatorProvider = DoubleCheck.provider(BaseModule_ProvideNavigatorFactory.create(builder.baseModule));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.provideTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideTrackerFactory.create(builder.analyticsModule, provideFirebaseAnalyticsProvider));
    this.provideSegmentAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideSegmentAnalyticsFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.provideSegmentTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideSegmentTrackerFactory.create(builder.analyticsModule, provideSegmentAnalyticsProvider));
    // The combined analytics takes shared preferences plus both trackers. Each tracker wraps its
    // own scoped analytics client, so both clients are single instances.
    this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(builder.analyticsModule, provideApplicationSharedPreferencesProvider, provideTrackerProvider, provideSegmentTrackerProvider));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptorFactory.create(builder.netModule));
    // The main client is derived from the base client, adding HTTP logging on top of the Stetho
    // interceptor already in the base.
    this.provideOkHttpClientMainProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientMainFactory.create(builder.netModule, provideOkHttpClientBaseProvider, provideHttpLoggingInterceptorProvider));
    this.provideAutoValueAdapterFactoryProvider = DoubleCheck.provider(NetModule_ProvideAutoValueAdapterFactoryFactory.create(builder.netModule));
    // Gson gets the AutoValue adapter factory registered. Changing this order leaves the provider
    // field null at create time.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule, provideAutoValueAdapterFactoryProvider));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetModule_ProvideGsonConverterFactoryFactory.create(builder.netModule, provideGsonProvider));
    this.provideRxErrorHandlerAdapterProvider = DoubleCheck.provider(NetModule_ProvideRxErrorHandlerAdapterFactory.create(builder.netModule));
    this.provideRxErrorHandlingCallAdapterFactoryProvider = DoubleCheck.provider(NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory.create(builder.netModule, provideRxErrorHandlerAdapterProvider));
    // The production and QA public APIs share the same client, converter and call adapter. They
    // differ only in whatever the module configures for each.
    this.provideAsperafilesPublicApiProductionProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesPublicApiProductionFactory.create(builder.netModule, provideOkHttpClientMainProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider));
    this.provideAsperafilesPublicApiQAProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesPublicApiQAFactory.create(builder.netModule, provideOkHttpClientMainProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider));
    // The store receives both API variants and chooses between them itself. Both are scoped, so
    // each is built at most once, on first use.
    this.netPrimaryPublicDataStoreProvider = DoubleCheck.provider(NetPrimaryPublicDataStore_Factory.create(provideAsperafilesPublicApiProductionProvider, provideAsperafilesPublicApiQAProvider));
    // Unscoped repository with six dependencies. Every one of them must already be assigned above
    // this line.
    this.primaryEntityPublicRepositoryProvider = PrimaryEntityPublicRepository_Factory.create(netPrimaryPublicDataStoreProvider, provideAccountManagerProvider, provideAccountRepositoryProvider, provideTransferRepositoryProvider, getApplicationContextProvider, notificationHelperProvider);
    this.providePrimaryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePrimaryRepositoryFactory.create(builder.repositoryModule, primaryEntityPublicRepositoryProvider));
    // Unscoped: each get() of the remote config provider builds fresh settings.
    this.provideFirebaseRemoteConfigSettingsProvider = RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory.create(builder.remoteConfigModule);
    // Unscoped. Only the RemoteConfig wrapper below caches the result.
    this.provideFirebaseRemoteConfigProvider = RemoteConfigModule_ProvideFirebaseRemoteConfigFactory.create(builder.remoteConfigModule, provideFirebaseRemoteConfigSettingsProvider);
    // Remote config is scoped and depends on analytics, so analytics has to be wired first.
    this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(builder.remoteConfigModule, provideFirebaseRemoteConfigProvider, provideAnalyticsProvider));
    // Kept on the component for direct module calls, as with netModule and baseModule.
    this.fsModule = builder.fsModule;
    this.provideBasicAuthInterceptorProvider = DoubleCheck.provider(NetModule_ProvideBasicAuthInterceptorFactory.create(builder.netModule));
    // The basic-auth client extends the main client, so it inherits the logging and Stetho
    // interceptors and adds the BasicAuthInterceptor.
    this.provideOkHttpBasicAuthClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpBasicAuthClientFactory.create(builder.netModule, provideOkHttpClientMainProvider, provideBasicAuthInterceptorProvider));
    // The OAuth APIs use the basic-auth client and the Gson converter but no Rx error-handling
    // call adapter. This differs from the public APIs above.
    this.provideAsperafilesOauthApiProductionProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesOauthApiProductionFactory.create(builder.netModule, provideOkHttpBasicAuthClientProvider, provideGsonConverterFactoryProvider));
    this.provideAsperafilesOauthApiQAProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesOauthApiQAFactory.create(builder.netModule, provideOkHttpBasicAuthClientProvider, provideGsonConverterFactoryProvider));
    this.provideTransferQueueSchedulerProvider = DoubleCheck.provider(BaseModule_ProvideTransferQueueSchedulerFactory.create(builder.baseModule));
    // Directory providers are unscoped. Each get() re-asks the module for the path, so a scoped
    // store keeps the one it received first.
    this.provideExternalFilesDirProvider = FsModule_ProvideExternalFilesDirFactory.create(builder.fsModule, getApplicationContextProvider);
    // The files and packages subdirectories are derived from the external files directory, so that
    // provider must be assigned first.
    this.provideExternalFilesFilesDirProvider = FsModule_ProvideExternalFilesFilesDirFactory.create(builder.fsModule, provideExternalFilesDirProvider);
    this.provideExternalFilesPackagesDirProvider = FsModule_ProvideExternalFilesPackagesDirFactory.create(builder.fsModule, provideExternalFilesDirProvider);
    // The downloads store receives the root directory and both of its subdirectories.
    this.fsDownloadsFileStoreProvider = DoubleCheck.provider(FsDownloadsFileStore_Factory.create(provideExternalFilesDirProvider, provideExternalFilesFilesDirProvider, provideExternalFilesPackagesDirProvider));
    this.downloadEntityPublicRepositoryProvider = DownloadEntityPublicRepository_Factory.create(fsDownloadsFileStoreProvider);
    this.provideDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, downloadEntityPublicRepositoryProvider));
    // The second store on the same BriteDatabase as the transfer store.
    this.dbUrlTokenCredentialsEntityDataStoreProvider = DoubleCheck.provider(DbUrlTokenCredentialsEntityDataStore_Factory.create(provideBriteDatabaseProvider));
    this.urlTokenCredentialsEntityRepositoryProvider = UrlTokenCredentialsEntityRepository_Factory.create(dbUrlTokenCredentialsEntityDataStoreProvider);
    this.provideUrlTokenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUrlTokenRepositoryFactory.create(builder.repositoryModule, urlTokenCredentialsEntityRepositoryProvider));
    this.providePerformanceProvider = DoubleCheck.provider(PerformanceModule_ProvidePerformanceFactory.create(builder.performanceModule));
    // The sync use case takes both schedulers, which are assigned near the top, so its position at
    // the end is not constrained by them.
    this.syncFilesUseCaseProvider = DoubleCheck.provider(SyncFilesUseCase_Factory.create(provideComputationSchedulerProvider, provideMainThreadSchedulerProvider, provideAccountRepositoryProvider, provideUrlTokenRepositoryProvider, getApplicationContextProvider));
    // Unscoped: each get() builds a new DropboxPreferencesManager. The scoped data store below
    // holds the only one it ever receives.
    this.dropboxPreferencesManagerProvider = DropboxPreferencesManager_Factory.create(getApplicationContextProvider);
    this.preferencesDropboxEntityDataStoreProvider = DoubleCheck.provider(PreferencesDropboxEntityDataStore_Factory.create(dropboxPreferencesManagerProvider));
    this.fsPackageFileStoreProvider = DoubleCheck.provider(FsPackageFileStore_Factory.create(provideExternalFilesPackagesDirProvider));
    this.provideExternalCacheDirProvider = FsModule_ProvideExternalCacheDirFactory.create(builder.fsModule, getApplicationContextProvider);
    // The attachments cache directory hangs off the external cache directory. The transfer store
    // and the URI cache store both write under it.
    this.provideExternalCacheAttachmentsDirProvider = FsModule_ProvideExternalCacheAttachmentsDirFactory.create(builder.fsModule, provideExternalCacheDirProvider);
    this.fsTransferFileStoreProvider = DoubleCheck.provider(FsTransferFileStore_Factory.create(provideExternalCacheAttachmentsDirProvider));
    this.fsFilesFileStoreProvider = DoubleCheck.provider(FsFilesFileStore_Factory.create(provideExternalFilesFilesDirProvider));
    // Stored for direct module calls. The providers above read the module from the builder.
    this.baseModule = builder.baseModule;
    this.providerAttachmentEntityDataStoreProvider = DoubleCheck.provider(ProviderAttachmentEntityDataStore_Factory.create(getApplicationContextProvider));
    // Unscoped: the ContentResolver is fetched from the context on each get().
    this.provideContentResolverProvider = BaseModule_ProvideContentResolverFactory.create(builder.baseModule, getApplicationContextProvider);
    // The URI cache copies content through the resolver into the attachments cache directory
    // shared with the transfer store.
    this.fsUriFileCacheStoreProvider = DoubleCheck.provider(FsUriFileCacheStore_Factory.create(provideExternalCacheAttachmentsDirProvider, provideContentResolverProvider));
    // Unscoped. The attachment repository combines the content-provider store and the URI cache
    // store, and both are scoped singletons.
    this.attachmentEntityRepositoryProvider = AttachmentEntityRepository_Factory.create(providerAttachmentEntityDataStoreProvider, fsUriFileCacheStoreProvider);
    this.provideAttachmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAttachmentRepositoryFactory.create(builder.repositoryModule, attachmentEntityRepositoryProvider));
    this.provideUrlTokensPreferencesManagerProvider = DoubleCheck.provider(BaseModule_ProvideUrlTokensPreferencesManagerFactory.create(builder.baseModule, getApplicationContextProvider));
  }
}
