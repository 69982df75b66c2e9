package com.valrinex.android.files.internal.di.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.ContactEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.DropboxEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.GroupEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.InboxEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.NodeEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.OrganizationEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.PackageEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.interceptor.AccountAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule_ProvideAccountFactory;
import com.valrinex.android.files.internal.di.module.account.AccountModule_ProvideCredentialsFactory;
import com.valrinex.android.files.internal.di.module.account.AccountModule_ProvideOrganizationFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideBriteDatabaseFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideDatabaseOpenHelperFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_AccountAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_ProvideAsperaFilesApiFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_ProvideOkHttpAccountAuthClientFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideNodePreferencesManagerFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideContactRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideDropboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideGroupRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideInboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideNodeRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideOrganizationRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvidePackageRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideUrlTokenRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideUserRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideWorkspaceRepositoryFactory;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountNodePreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.squareup.sqlbrite3.BriteDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger component that holds the application-wide providers: account manager, HTTP client, JSON
 * converter, Rx call adapter, computation scheduler and the preferences dropbox store. Each
 * AccountComponentImpl reuses these providers, so one instance of each is shared by every account
 * graph built from this component.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;

  private Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  /**
   * Graph for a single account. Every DoubleCheck-wrapped provider here caches its first result
   * for the life of this object, so one instance gets one database, one shared-preferences file,
   * one authenticated HTTP client and one of each repository. Nothing is shared between two
   * instances.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private DatabaseAccountModule databaseAccountModule;

    private AccountModule accountModule;

    private NetAccountModule netAccountModule;

    private PreferencesAccountModule preferencesAccountModule;

    private Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityAccountDataStoreProvider;

    private Provider<NetWorkspaceEntityAccountDataStore> netWorkspaceEntityAccountDataStoreProvider;

    private Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

    private Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider;

    private Provider<NetInboxEntityAccountDataStore> netInboxEntityAccountDataStoreProvider;

    private InboxEntityAccountRepository_Factory inboxEntityAccountRepositoryProvider;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private Provider<NetDropboxEntityAccountDataStore> netDropboxEntityAccountDataStoreProvider;

    private Provider<DbDropboxEntityAccountDataStore> dbDropboxEntityAccountDataStoreProvider;

    private DropboxEntityAccountRepository_Factory dropboxEntityAccountRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<DbPackageEntityAccountDataStore> dbPackageEntityAccountDataStoreProvider;

    private Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider;

    private Provider<NetPackageEntityAccountDataStore> netPackageEntityAccountDataStoreProvider;

    private PackageEntityAccountRepository_Factory packageEntityAccountRepositoryProvider;

    private Provider<DbOrganizationEntityAccountDataStore> dbOrganizationEntityAccountDataStoreProvider;

    private Provider<NetOrganizationEntityAccountDataStore> netOrganizationEntityAccountDataStoreProvider;

    private OrganizationEntityAccountRepository_Factory organizationEntityAccountRepositoryProvider;

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private Provider<NetUserEntityAccountDataStore> netUserEntityAccountDataStoreProvider;

    private Provider<DbUserEntityAccountDataStore> dbUserEntityAccountDataStoreProvider;

    private Provider<DbNodeEntityAccountDataStore> dbNodeEntityAccountDataStoreProvider;

    private Provider<NetNodeEntityAccountDataStore> netNodeEntityAccountDataStoreProvider;

    private NodeEntityAccountRepository_Factory nodeEntityAccountRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private Provider<NetContactEntityAccountDataStore> netContactEntityAccountDataStoreProvider;

    private ContactEntityAccountRepository_Factory contactEntityAccountRepositoryProvider;

    private Provider<ContactRepository> provideContactRepositoryProvider;

    private AccountNodePreferencesManager_Factory accountNodePreferencesManagerProvider;

    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private Provider<Account> provideAccountProvider;

    private Provider<Credentials> provideCredentialsProvider;

    private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    private Provider<AccountAuthInterceptor> accountAuthInterceptorProvider;

    private Provider<OkHttpClient> provideOkHttpAccountAuthClientProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<NetGroupEntityAccountDataStore> netGroupEntityAccountDataStoreProvider;

    private GroupEntityAccountRepository_Factory groupEntityAccountRepositoryProvider;

    private Provider<GroupRepository> provideGroupRepositoryProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    // Wires the account-scoped providers from the modules and the base component's shared providers.
    private void initialize(AccountModule accountModule, DatabaseAccountModule databaseAccountModule, NetAccountModule netAccountModule,
        RepositoryAccountModule repositoryAccountModule, PreferencesAccountModule preferencesAccountModule) {
      // checkNotNull throws NullPointerException at once when a module is null. This way a missing
      // module fails while the graph is being built, not later during the first lookup.
      this.repositoryAccountModule = Preconditions.checkNotNull(repositoryAccountModule);
      this.databaseAccountModule = Preconditions.checkNotNull(databaseAccountModule);
      this.accountModule = Preconditions.checkNotNull(accountModule);
      // Almost every other account-scoped binding takes this provider, together with the account
      // manager, to read per-account data. It is cached, so all of them see the same Account
      // instance.
      this.provideAccountProvider = DoubleCheck.provider(AccountModule_ProvideAccountFactory.create(this.accountModule));
      // The database file name is derived from the account. This keeps each account's data in its
      // own file, and the open helper below is keyed by that name.
      this.provideUserAccountDatabaseFilenameProvider = DoubleCheck.provider(DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory.create(databaseAccountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Depends on the file-name provider assigned just above, so these two lines cannot be
      // swapped.
      this.provideDatabaseOpenHelperProvider = DoubleCheck.provider(DatabaseAccountModule_ProvideDatabaseOpenHelperFactory.create(databaseAccountModule, DaggerBaseComponent.this.getApplicationContextProvider, provideUserAccountDatabaseFilenameProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Wraps the open helper and uses the shared computation scheduler. Every Db*DataStore below
      // is built on this single cached BriteDatabase, so all of them use the same connection for
      // this account.
      this.provideBriteDatabaseProvider = DoubleCheck.provider(DatabaseAccountModule_ProvideBriteDatabaseFactory.create(databaseAccountModule, this.provideDatabaseOpenHelperProvider, DaggerBaseComponent.this.provideComputationSchedulerProvider));
      this.dbWorkspaceEntityAccountDataStoreProvider = DoubleCheck.provider(DbWorkspaceEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.netAccountModule = Preconditions.checkNotNull(netAccountModule);
      // The interceptor is built from the account manager and account, so requests through the
      // client below are tied to this account.
      this.accountAuthInterceptorProvider = DoubleCheck.provider(NetAccountModule_AccountAuthInterceptorFactory.create(netAccountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Starts from the application's main OkHttpClient and adds the account interceptor. Calls
      // made with the main client alone do not pass through this interceptor.
      this.provideOkHttpAccountAuthClientProvider = DoubleCheck.provider(NetAccountModule_ProvideOkHttpAccountAuthClientFactory.create(netAccountModule, DaggerBaseComponent.this.provideOkHttpClientMainProvider, accountAuthInterceptorProvider));
      // The API is built on the account-auth client, not the main client, so every Net*DataStore
      // using this API sends account-bound requests. It also uses the shared Gson converter and Rx
      // error-handling adapter.
      this.provideAsperaFilesApiProvider = DoubleCheck.provider(NetAccountModule_ProvideAsperaFilesApiFactory.create(netAccountModule, provideOkHttpAccountAuthClientProvider, DaggerBaseComponent.this.provideGsonConverterFactoryProvider, DaggerBaseComponent.this.provideRxErrorHandlingCallAdapterFactoryProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.netWorkspaceEntityAccountDataStoreProvider = DoubleCheck.provider(NetWorkspaceEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.preferencesAccountModule = Preconditions.checkNotNull(preferencesAccountModule);
      // The shared-preferences file name is derived per account, like the database name, so
      // settings for two accounts stay in separate files.
      this.provideUserAccountSharedPreferencesFilenameProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory.create(preferencesAccountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.provideUserAccountSharedPreferencesModeProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory.create(preferencesAccountModule));
      // Needs both the file-name and the mode providers from the two lines above.
      this.provideUserAccountSharedPreferencesProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory.create(preferencesAccountModule, DaggerBaseComponent.this.getApplicationContextProvider, provideUserAccountSharedPreferencesFilenameProvider, provideUserAccountSharedPreferencesModeProvider));
      this.accountPreferencesManagerProvider = DoubleCheck.provider(AccountPreferencesManager_Factory.create(provideUserAccountSharedPreferencesProvider));
      // This repository factory is not wrapped, so each get() builds a new instance. It is read
      // only through the DoubleCheck provider on the next line, so in practice the account gets
      // one workspace repository. The same pattern applies to the other *EntityAccountRepository
      // factories below.
      this.workspaceEntityAccountRepositoryProvider = WorkspaceEntityAccountRepository_Factory.create(dbWorkspaceEntityAccountDataStoreProvider, netWorkspaceEntityAccountDataStoreProvider, accountPreferencesManagerProvider);
      this.provideWorkspaceRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideWorkspaceRepositoryFactory.create(repositoryAccountModule, workspaceEntityAccountRepositoryProvider));
      // Built on the account-auth client, so URLs it produces are loaded through the same
      // authenticated client as API calls.
      this.provideFilesWorkspaceUrlFactoryProvider = DoubleCheck.provider(NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory.create(netAccountModule, provideOkHttpAccountAuthClientProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.dbInboxEntityAccountDataStoreProvider = DoubleCheck.provider(DbInboxEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.netInboxEntityAccountDataStoreProvider = DoubleCheck.provider(NetInboxEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.inboxEntityAccountRepositoryProvider = InboxEntityAccountRepository_Factory.create(dbInboxEntityAccountDataStoreProvider, netInboxEntityAccountDataStoreProvider);
      this.provideInboxRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideInboxRepositoryFactory.create(repositoryAccountModule, inboxEntityAccountRepositoryProvider));
      this.netDropboxEntityAccountDataStoreProvider = DoubleCheck.provider(NetDropboxEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider, provideAccountProvider, DaggerBaseComponent.this.provideAccountManagerProvider));
      this.dbDropboxEntityAccountDataStoreProvider = DoubleCheck.provider(DbDropboxEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      // Mixes sources of different scope. The net and db stores are per account, the workspace db
      // store is reused from above, and the preferences dropbox store comes from the enclosing
      // application component.
      this.dropboxEntityAccountRepositoryProvider = DropboxEntityAccountRepository_Factory.create(netDropboxEntityAccountDataStoreProvider, dbDropboxEntityAccountDataStoreProvider, dbWorkspaceEntityAccountDataStoreProvider, DaggerBaseComponent.this.preferencesDropboxEntityDataStoreProvider);
      this.provideDropboxRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideDropboxRepositoryFactory.create(repositoryAccountModule, dropboxEntityAccountRepositoryProvider));
      this.dbPackageEntityAccountDataStoreProvider = DoubleCheck.provider(DbPackageEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.dbContactRecentAccountDataStoreProvider = DoubleCheck.provider(DbContactRecentAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.netPackageEntityAccountDataStoreProvider = DoubleCheck.provider(NetPackageEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      // Reuses the inbox and workspace db stores created earlier, so those two must be assigned
      // before this line.
      this.packageEntityAccountRepositoryProvider = PackageEntityAccountRepository_Factory.create(dbPackageEntityAccountDataStoreProvider, dbContactRecentAccountDataStoreProvider, dbInboxEntityAccountDataStoreProvider, netPackageEntityAccountDataStoreProvider, dbWorkspaceEntityAccountDataStoreProvider);
      this.providePackageRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvidePackageRepositoryFactory.create(repositoryAccountModule, packageEntityAccountRepositoryProvider));
      // Credentials are derived from the cached account provider, so they always match the Account
      // resolved by this graph.
      this.provideCredentialsProvider = DoubleCheck.provider(AccountModule_ProvideCredentialsFactory.create(this.accountModule, provideAccountProvider));
      this.netOrganizationEntityAccountDataStoreProvider = DoubleCheck.provider(NetOrganizationEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbOrganizationEntityAccountDataStoreProvider = DoubleCheck.provider(DbOrganizationEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.organizationEntityAccountRepositoryProvider = OrganizationEntityAccountRepository_Factory.create(netOrganizationEntityAccountDataStoreProvider, dbOrganizationEntityAccountDataStoreProvider);
      this.provideOrganizationRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideOrganizationRepositoryFactory.create(repositoryAccountModule, organizationEntityAccountRepositoryProvider));
      // Also takes the application context from the enclosing component, not any account-specific
      // context.
      this.netUserEntityAccountDataStoreProvider = DoubleCheck.provider(NetUserEntityAccountDataStore_Factory.create(DaggerBaseComponent.this.getApplicationContextProvider, provideAsperaFilesApiProvider));
      this.dbUserEntityAccountDataStoreProvider = DoubleCheck.provider(DbUserEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.userEntityAccountRepositoryProvider = UserEntityAccountRepository_Factory.create(netUserEntityAccountDataStoreProvider, dbUserEntityAccountDataStoreProvider);
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideUserRepositoryFactory.create(repositoryAccountModule, userEntityAccountRepositoryProvider));
      this.netNodeEntityAccountDataStoreProvider = DoubleCheck.provider(NetNodeEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.dbNodeEntityAccountDataStoreProvider = DoubleCheck.provider(DbNodeEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.nodeEntityAccountRepositoryProvider = NodeEntityAccountRepository_Factory.create(netNodeEntityAccountDataStoreProvider, dbNodeEntityAccountDataStoreProvider);
      this.provideNodeRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideNodeRepositoryFactory.create(repositoryAccountModule, nodeEntityAccountRepositoryProvider));
      this.netContactEntityAccountDataStoreProvider = DoubleCheck.provider(NetContactEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      // Shares the recent-contacts db store with the package repository, so both write to the same
      // cached store.
      this.contactEntityAccountRepositoryProvider = ContactEntityAccountRepository_Factory.create(netContactEntityAccountDataStoreProvider, dbContactRecentAccountDataStoreProvider);
      this.provideContactRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideContactRepositoryFactory.create(repositoryAccountModule, contactEntityAccountRepositoryProvider));
      // Reads the same account shared-preferences instance as AccountPreferencesManager, so node
      // preferences and account preferences live in one file.
      this.accountNodePreferencesManagerProvider = AccountNodePreferencesManager_Factory.create(provideUserAccountSharedPreferencesProvider);
      this.provideNodePreferencesManagerProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideNodePreferencesManagerFactory.create(preferencesAccountModule, accountNodePreferencesManagerProvider));
      // The organization binding comes from the account manager data for this account.
      this.provideOrganizationProvider = DoubleCheck.provider(AccountModule_ProvideOrganizationFactory.create(this.accountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Not wrapped in DoubleCheck. It still returns whatever the cached BriteDatabase provider
      // holds, so the underlying database stays one per account.
      this.provideScopedDatabaseProvider = DatabaseAccountModule_ProvideScopedDatabaseFactory.create(databaseAccountModule, this.provideBriteDatabaseProvider);
      provideUrlTokenRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideUrlTokenRepositoryFactory.create(repositoryAccountModule, UrlTokenEntityAccountRepository_Factory.create()));
      this.netGroupEntityAccountDataStoreProvider = DoubleCheck.provider(NetGroupEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      // The group repository has only a network store and no database store, so group data is not
      // backed by this account's database.
      this.groupEntityAccountRepositoryProvider = GroupEntityAccountRepository_Factory.create(netGroupEntityAccountDataStoreProvider);
      this.provideGroupRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideGroupRepositoryFactory.create(repositoryAccountModule, groupEntityAccountRepositoryProvider));
    }
  }
}
