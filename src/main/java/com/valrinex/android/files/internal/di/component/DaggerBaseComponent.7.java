package com.valrinex.android.files.internal.di.component;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.DropboxEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.NodeEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.OrganizationEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.PackageEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.interceptor.UrlTokenAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.data.repository.provider.store.InboxEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideBriteDatabaseFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideAsperaFilesApiFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideInboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideNodeRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvidePackageRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideUserRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProvideCredentialsFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProvideNodePreferencesManagerFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProvideOrganizationFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProviderUrlTokenCredentialsFactory;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;
import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the object graph for BaseComponent. Each field holds a provider, and the outer providers
 * are shared with every UrlTokenComponentImpl created from this instance.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider;

  /**
   * Supplies the application context to the inner component. The inner component passes it to the
   * database open helper and the node preferences manager.
   */
  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;

  private Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;

  /**
   * The production and QA OAuth APIs are both handed to the url-token auth interceptor. That means
   * one interceptor has both endpoints available, and the choice between them is made inside the
   * interceptor.
   */
  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiProductionProvider;

  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiQAProvider;

  /**
   * This is the component-wide database. The inner component's open helper takes this provider as
   * an argument, so it has to be set before any UrlTokenComponentImpl is initialized.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

  /**
   * This outer field is assigned from inside UrlTokenComponentImpl.initialize, not in the outer
   * class. Each new inner component replaces it, and later readers see the repository from the
   * most recently initialized inner component.
   */
  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  private Provider<UrlTokenPreferencesManager> provideUrlTokensPreferencesManagerProvider;

  /**
   * Subcomponent for one url token. Its database filename, open helper, BriteDatabase, HTTP client
   * and repositories all come from the credentials given by its UrlTokenModule. A second instance
   * built with different credentials gets its own singletons.
   */
  private final class UrlTokenComponentImpl implements UrlTokenComponent {
    private NetUrlTokenModule netUrlTokenModule;

    private DatabaseUrlTokenModule databaseUrlTokenModule;

    /**
     * The filename is derived from the url-token credentials. Because of that, each token's data
     * lives in a separate database file.
     */
    private Provider<String> provideUrlTokenDatabaseFilenameProvider;

    private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

    /**
     * This field shadows the outer provideBriteDatabaseProvider. Unqualified uses inside this
     * class resolve to this one, so the outer one has to be reached through
     * DaggerBaseComponent.this.
     */
    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    private Provider<DbPackageEntityUrlTokenDataStore> dbPackageEntityUrlTokenDataStoreProvider;

    private Provider<UrlTokenAuthInterceptor> provideUrlTokenAuthInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpUrlTokenAuthClientProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<NetPackageEntityUrlTokenDataStore> netPackageEntityUrlTokenDataStoreProvider;

    private PackageEntityUrlTokenRepository_Factory packageEntityUrlTokenRepositoryProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    private Provider<NetNodeEntityUrlTokenDataStore> netNodeEntityUrlTokenDataStoreProvider;

    private Provider<DbNodeEntityUrlTokenDataStore> dbNodeEntityUrlTokenDataStoreProvider;

    private NodeEntityUrlTokenRepository_Factory nodeEntityUrlTokenRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private Provider<Credentials> provideCredentialsProvider;

    private Provider<NetUrlTokenEntityUrlTokenDataStore> netUrlTokenEntityUrlTokenDataStoreProvider;

    private Provider<DbUrlTokenEntityUrlTokenDataStore> dbUrlTokenEntityUrlTokenDataStoreProvider;

    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() asks the module for a scoped database again. It
     * is not cached for the lifetime of the component.
     */
    private DatabaseUrlTokenModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    private Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityUrlTokenDataStoreProvider;

    private Provider<NetWorkspaceEntityUrlTokenDataStore> netWorkspaceEntityUrlTokenDataStoreProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<NetOrganizationEntityUrlTokenDataStore> netOrganizationEntityUrlTokenDataStoreProvider;

    private Provider<DbOrganizationEntityUrlTokenDataStore> dbOrganizationEntityUrlTokenDataStoreProvider;

    private OrganizationEntityUrlTokenRepository_Factory organizationEntityUrlTokenRepositoryProvider;

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private Provider<NetUserEntityUrlTokenDataStore> netUserEntityUrlTokenDataStoreProvider;

    private Provider<DbUserEntityUrlTokenDataStore> dbUserEntityUrlTokenDataStoreProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<NetDropboxEntityUrlTokenDataStore> netDropboxEntityUrlTokenDataStoreProvider;

    private Provider<DbDropboxEntityUrlTokenDataStore> dbDropboxEntityUrlTokenDataStoreProvider;

    private DropboxEntityUrlTokenRepository_Factory dropboxEntityUrlTokenRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final UrlTokenModule urlTokenModuleParam) {
      this.netUrlTokenModule = new NetUrlTokenModule();
      repositoryUrlTokenModule = new RepositoryUrlTokenModule();
      // Fails fast with a NullPointerException on a null module. Nearly every later provider
      // depends on the credentials the module supplies.
      urlTokenModule = Preconditions.checkNotNull(urlTokenModuleParam);
      this.databaseUrlTokenModule = new DatabaseUrlTokenModule();
      // Credentials are cached once per inner component. Every later provider that takes them sees
      // the same instance.
      providerUrlTokenCredentialsProvider =
          DoubleCheck.provider(UrlTokenModule_ProviderUrlTokenCredentialsFactory.create(urlTokenModule));
      // The filename depends on the credentials, so it must be built after the credentials
      // provider exists.
      this.provideUrlTokenDatabaseFilenameProvider = DoubleCheck.provider(DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory.create(databaseUrlTokenModule, providerUrlTokenCredentialsProvider));
      // The open helper gets the component-wide database, not the one built just below.
      this.provideDatabaseOpenHelperProvider = DoubleCheck.provider(DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory.create(databaseUrlTokenModule, getApplicationContextProvider, provideUrlTokenDatabaseFilenameProvider, providerUrlTokenCredentialsProvider, DaggerBaseComponent.this.provideBriteDatabaseProvider));
      // The Rx database wraps this component's open helper and emits on the computation scheduler.
      // All Db*DataStore providers below read it, so it must be assigned before any of them.
      this.provideBriteDatabaseProvider = DoubleCheck.provider(DatabaseUrlTokenModule_ProvideBriteDatabaseFactory.create(databaseUrlTokenModule, provideDatabaseOpenHelperProvider, provideComputationSchedulerProvider));
      this.dbPackageEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbPackageEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      // The interceptor combines the stored url-token preferences, the current credentials, and
      // both OAuth APIs. It is cached, so all requests through this component share one
      // interceptor.
      this.provideUrlTokenAuthInterceptorProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory.create(netUrlTokenModule, provideUrlTokensPreferencesManagerProvider, providerUrlTokenCredentialsProvider, provideAsperafilesOauthApiProductionProvider, provideAsperafilesOauthApiQAProvider));
      // The authenticated client is derived from the main OkHttpClient plus the interceptor. The
      // interceptor has to exist before this line.
      this.provideOkHttpUrlTokenAuthClientProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory.create(netUrlTokenModule, provideOkHttpClientMainProvider, provideUrlTokenAuthInterceptorProvider));
      // The Retrofit API also takes the credentials. The resulting API is scoped to this token and
      // reused by every Net*DataStore below.
      this.provideAsperaFilesApiProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideAsperaFilesApiFactory.create(netUrlTokenModule, provideOkHttpUrlTokenAuthClientProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider, providerUrlTokenCredentialsProvider));
      this.netPackageEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetPackageEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      // The repository factory itself is not cached. Only the module-provided PackageRepository on
      // the next line is a singleton.
      this.packageEntityUrlTokenRepositoryProvider = PackageEntityUrlTokenRepository_Factory.create(dbPackageEntityUrlTokenDataStoreProvider, netPackageEntityUrlTokenDataStoreProvider);
      this.providePackageRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvidePackageRepositoryFactory.create(repositoryUrlTokenModule, packageEntityUrlTokenRepositoryProvider));
      // Only the node network store, the url-token repository and the files URL factory also
      // receive the credentials directly. The other net stores get them only through the API.
      this.netNodeEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetNodeEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider, providerUrlTokenCredentialsProvider));
      this.dbNodeEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbNodeEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      this.nodeEntityUrlTokenRepositoryProvider = NodeEntityUrlTokenRepository_Factory.create(netNodeEntityUrlTokenDataStoreProvider, dbNodeEntityUrlTokenDataStoreProvider);
      this.provideNodeRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideNodeRepositoryFactory.create(repositoryUrlTokenModule, nodeEntityUrlTokenRepositoryProvider));
      this.provideCredentialsProvider = DoubleCheck.provider(UrlTokenModule_ProvideCredentialsFactory.create(urlTokenModule, providerUrlTokenCredentialsProvider));
      this.netUrlTokenEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetUrlTokenEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbUrlTokenEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbUrlTokenEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      // The url-token repository is the only repository that also takes the outer
      // dbUrlTokenCredentialsEntityDataStoreProvider. That provider has to be initialized in the
      // outer component first.
      urlTokenEntityUrlTokenRepositoryProvider = UrlTokenEntityUrlTokenRepository_Factory.create(providerUrlTokenCredentialsProvider, netUrlTokenEntityUrlTokenDataStoreProvider, dbUrlTokenEntityUrlTokenDataStoreProvider, dbUrlTokenCredentialsEntityDataStoreProvider);
      provideUrlTokenRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory.create(repositoryUrlTokenModule, urlTokenEntityUrlTokenRepositoryProvider));
      this.provideNodePreferencesManagerProvider = DoubleCheck.provider(UrlTokenModule_ProvideNodePreferencesManagerFactory.create(urlTokenModule, getApplicationContextProvider, providerUrlTokenCredentialsProvider));
      this.provideOrganizationProvider = DoubleCheck.provider(UrlTokenModule_ProvideOrganizationFactory.create(urlTokenModule, providerUrlTokenCredentialsProvider));
      this.provideScopedDatabaseProvider = DatabaseUrlTokenModule_ProvideScopedDatabaseFactory.create(databaseUrlTokenModule, provideBriteDatabaseProvider);
      this.dbWorkspaceEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbWorkspaceEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      this.netWorkspaceEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetWorkspaceEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      // Unlike the other entity repositories, the workspace repository factory is itself wrapped
      // in DoubleCheck. The same instance is therefore reused beneath the cached module provider.
      workspaceEntityUrlTokenRepositoryProvider = DoubleCheck.provider(WorkspaceEntityUrlTokenRepository_Factory.create(dbWorkspaceEntityUrlTokenDataStoreProvider, netWorkspaceEntityUrlTokenDataStoreProvider));
      provideWorkspaceRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory.create(repositoryUrlTokenModule, workspaceEntityUrlTokenRepositoryProvider));
      // The files URL factory shares the authenticated OkHttp client with the API. Image and file
      // URLs go through the same interceptor.
      this.provideFilesWorkspaceUrlFactoryProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory.create(netUrlTokenModule, provideOkHttpUrlTokenAuthClientProvider, providerUrlTokenCredentialsProvider));
      this.netOrganizationEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetOrganizationEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbOrganizationEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbOrganizationEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      this.organizationEntityUrlTokenRepositoryProvider = OrganizationEntityUrlTokenRepository_Factory.create(netOrganizationEntityUrlTokenDataStoreProvider, dbOrganizationEntityUrlTokenDataStoreProvider);
      this.provideOrganizationRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory.create(repositoryUrlTokenModule, organizationEntityUrlTokenRepositoryProvider));
      this.netUserEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetUserEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbUserEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbUserEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      userEntityUrlTokenRepositoryProvider = UserEntityUrlTokenRepository_Factory.create(netUserEntityUrlTokenDataStoreProvider, dbUserEntityUrlTokenDataStoreProvider);
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideUserRepositoryFactory.create(repositoryUrlTokenModule, userEntityUrlTokenRepositoryProvider));
      this.netDropboxEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetDropboxEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbDropboxEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbDropboxEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      // The dropbox repository reads workspace data through the same cached workspace db store as
      // the workspace repository. It also reads the outer preferences-backed dropbox store.
      this.dropboxEntityUrlTokenRepositoryProvider = DropboxEntityUrlTokenRepository_Factory.create(netDropboxEntityUrlTokenDataStoreProvider, dbDropboxEntityUrlTokenDataStoreProvider, dbWorkspaceEntityUrlTokenDataStoreProvider, preferencesDropboxEntityDataStoreProvider);
      this.provideDropboxRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory.create(repositoryUrlTokenModule, dropboxEntityUrlTokenRepositoryProvider));
      // The inbox repository factory takes no dependencies. A new factory instance is created here
      // and cached only through the module provider.
      this.provideInboxRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideInboxRepositoryFactory.create(repositoryUrlTokenModule, InboxEntityUrlTokenRepository_Factory.create()));
    }

  }
}
