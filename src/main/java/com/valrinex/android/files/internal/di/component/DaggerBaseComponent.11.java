package com.valrinex.android.files.internal.di.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.SharedPreferences;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.NodeEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.OrganizationEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.PackageEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesMarkedAsNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesMarkedAsNewUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsNotNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackagesInInboxAsNotNewUseCase;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.squareup.sqlbrite3.BriteDatabase;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the application-wide providers; each account graph is created as an inner instance so it
 * can reach them through DaggerBaseComponent.this.
 */
public final class DaggerBaseComponent implements BaseComponent {

  /**
   * An account graph declares fields with this same name and type, so from inside it this outer
   * field is only reachable as DaggerBaseComponent.this.provideBriteDatabaseProvider.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;
  private Provider<NotificationsHelper> notificationHelperProvider;
  private Provider<Scheduler> provideComputationSchedulerProvider;
  private Provider<Scheduler> provideMainThreadSchedulerProvider;
  /**
   * Used directly rather than through a Provider, so every call to getApplicationContext() goes
   * back to this component.
   */
  private ApplicationComponent applicationComponent;
  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;
  private Provider<AccountManager> provideAccountManagerProvider;
  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  /**
   * Per-account graph whose providers are built from the five account modules; it combines them
   * with the outer application-wide providers when creating use cases.
   */
  private final class AccountComponentImpl implements AccountComponent {

    private Provider<Credentials> provideCredentialsProvider;

    private PackageEntityAccountRepository_Factory packageEntityAccountRepositoryProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    private Provider<Account> provideAccountProvider;

    private WorkspaceEntityAccountRepository_Factory workspaceEntityAccountRepositoryProvider;

    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private NodeEntityAccountRepository_Factory nodeEntityAccountRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    /**
     * Shadows the outer provider of the same name; unqualified uses inside this class mean the
     * account-scoped database, not the application one.
     */
    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    private DatabaseAccountModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

    private Provider<String> provideUserAccountDatabaseFilenameProvider;

    private Provider<GroupRepository> provideGroupRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private UserEntityAccountRepository_Factory userEntityAccountRepositoryProvider;

    private Provider<ContactRepository> provideContactRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpAccountAuthClientProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private OrganizationEntityAccountRepository_Factory organizationEntityAccountRepositoryProvider;

    private Provider<SharedPreferences> provideUserAccountSharedPreferencesProvider;

    private Provider<String> provideUserAccountSharedPreferencesFilenameProvider;

    private Provider<Integer> provideUserAccountSharedPreferencesModeProvider;

    private RepositoryAccountModule repositoryAccountModule;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<UrlTokenRepository> provideUrlTokenRepositoryProvider;

    private PreferencesAccountModule preferencesAccountModule;

    /**
     * All providers stay null until initialize() assigns them, so no getter may be called before
     * this constructor returns.
     */
    private AccountComponentImpl(AccountModule accountModuleParam,
      DatabaseAccountModule databaseAccountModuleParam,
      NetAccountModule netAccountModuleParam,
      RepositoryAccountModule repositoryAccountModuleParam,
      PreferencesAccountModule preferencesAccountModuleParam) {

      // Every module must be passed in; initialize() takes them in this exact order.
      initialize(accountModuleParam, databaseAccountModuleParam, netAccountModuleParam,
          repositoryAccountModuleParam, preferencesAccountModuleParam);

    }

    /**
     * Builds a new use case on every call; whether the dependencies are shared between calls
     * depends on each Provider, not on this method.
     */
    private GetPackagesMarkedAsNewUseCase getGetPackagesMarkedAsNewUseCase() {
      // Arguments are positional and two of them are Scheduler, so swapping computation and
      // main-thread would still compile but run work on the wrong thread; keep the order in step
      // with the factory's parameters.
      return GetPackagesMarkedAsNewUseCase_Factory.newGetPackagesMarkedAsNewUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          providePackageRepositoryProvider.get(), 
          provideInboxRepositoryProvider.get(), 
          provideWorkspaceRepositoryProvider.get(), 
          provideAccountProvider.get(),
          DaggerBaseComponent.this.provideAccountManagerProvider.get(),
          provideFilesWorkspaceUrlFactoryProvider.get());
    }

    /**
     * Unlike the other two setters, this use case receives Credentials instead of the Account and
     * also needs the inbox repository.
     */
    private SetPackageAsReadUseCase getSetPackageAsReadUseCase() {
      return new SetPackageAsReadUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          Preconditions.checkNotNull(
              DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
              "Cannot return null from a non-@Nullable component method"),
          provideCredentialsProvider.get(), 
          providePackageRepositoryProvider.get(), 
          provideInboxRepositoryProvider.get(), 
          DaggerBaseComponent.this.notificationHelperProvider.get());
    }

    /**
     * Needs the Account and the notification helper, but not the inbox repository.
     */
    private SetPackageAsNotNewUseCase getSetPackageAsNotNewUseCase() {
      return new SetPackageAsNotNewUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          Preconditions.checkNotNull(
              DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
              "Cannot return null from a non-@Nullable component method"),
          provideAccountProvider.get(), 
          providePackageRepositoryProvider.get(), 
          DaggerBaseComponent.this.notificationHelperProvider.get());
    }

    /**
     * Takes the package repository before the Account, the reverse of SetPackageAsNotNewUseCase,
     * so copying argument lists between the two would not compile.
     */
    private SetPackagesInInboxAsNotNewUseCase getSetPackagesInInboxAsNotNewUseCase() {
      return new SetPackagesInInboxAsNotNewUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          Preconditions.checkNotNull(
              DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
              "Cannot return null from a non-@Nullable component method"),
          providePackageRepositoryProvider.get(), 
          provideAccountProvider.get());
    }
  }
}
