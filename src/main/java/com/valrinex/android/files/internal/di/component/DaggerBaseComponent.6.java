package com.valrinex.android.files.internal.di.component;

import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.DropboxEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.NodeEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.OrganizationEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.PackageEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.interceptor.UrlTokenAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteTransferUseCase;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.OnBoardingPresenter;
import com.valrinex.android.files.presentation.presenter.SignInPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListPresenter;
import com.valrinex.android.files.presentation.presenter.TriggerFileDecryptionPresenter;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.BasePreferenceFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.NoticesFragment;
import com.valrinex.android.files.presentation.ui.fragment.OnBoardingFragment;
import com.valrinex.android.files.presentation.ui.fragment.SendToExternalFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsGeneralFragment;
import com.valrinex.android.files.presentation.ui.fragment.SignInFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.TransferListFragment;
import com.valrinex.android.files.presentation.ui.fragment.TriggerFileDecryptionFragment;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root Dagger component. Its fields hold providers for app-wide dependencies, and the nested
 * component classes read them directly. So every subcomponent sees the same provider instances as
 * the root.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  /**
   * Root-level credentials repository provider. UrlTokenComponentImpl declares its own field with
   * the same name, so inside that class the name refers to the inner UrlTokenRepository provider,
   * not this one.
   */
  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  /**
   * Shared by every DeleteTransferUseCase this component builds. Whether each get() returns the
   * same queue manager depends on the binding's scope.
   */
  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  /**
   * Subcomponent for fragments hosted by simple activities. It has no fields of its own: every
   * binding comes from the enclosing component's providers or from the private factory methods
   * below. Each inject call builds fresh presenters, so two injections of the same fragment type
   * never share a presenter.
   */
  private final class SimpleActivityComponentImpl implements SimpleActivityComponent {
    @Override
    public void inject(OnBoardingFragment fragment) {
      injectOnBoardingFragment(fragment);
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    @Override
    public void inject(LinkDispatcherFragment fragment) {
      injectLinkDispatcherFragment(fragment);
    }

    @Override
    public void inject(ChooseAccountFragment fragment) {
      injectChooseAccountFragment(fragment);
    }

    @Override
    public void inject(NoticesFragment fragment) {
      injectNoticesFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(SettingsGeneralFragment fragment) {
      injectSettingsGeneralFragment(fragment);
    }

    @Override
    public void inject(SendToExternalFragment fragment) {
      injectSendToExternalFragment(fragment);
    }

    @Override
    public void inject(TransferListBottomFragment fragment) {
      injectTransferListBottomFragment(fragment);
    }

    @Override
    public void inject(TransferListFragment fragment) {
      injectTransferListFragment(fragment);
    }

    @Override
    public void inject(TriggerFileDecryptionFragment fragment) {
      injectTriggerFileDecryptionFragment(fragment);
    }

    /**
     * The OnBoarding, SignIn and TriggerFileDecryption presenters are created with no-argument
     * constructors, so they get no dependencies from the graph. Adding a constructor parameter to
     * one of them means this call has to change too.
     */
    private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new OnBoardingPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment(SignInFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new SignInPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Besides the base-fragment members, this fragment also receives the AccountManager. Calling
     * only the BaseFragment injector would leave that field unset.
     */
    private LinkDispatcherFragment injectLinkDispatcherFragment(LinkDispatcherFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getLinkDispatcherPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      LinkDispatcherFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
      return instance;
    }

    /**
     * Same shape as the link dispatcher injection: base members first, then the AccountManager
     * that only this fragment type declares.
     */
    private ChooseAccountFragment injectChooseAccountFragment(ChooseAccountFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getChooseAccountPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      ChooseAccountFragment_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
      return instance;
    }

    private NoticesFragment injectNoticesFragment(NoticesFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getNoticesPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Preference fragments go through BasePreferenceFragment_MembersInjector, which takes a
     * presenter and Analytics but no FirebaseTracker. These fragments therefore never get a
     * tracker injected here.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BasePreferenceFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
      BasePreferenceFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Same injector and members as SettingsFragment, paired with the general-settings presenter.
     */
    private SettingsGeneralFragment injectSettingsGeneralFragment(SettingsGeneralFragment instance) {
      BasePreferenceFragment_MembersInjector.injectPresenter(instance, getSettingsGeneralPresenter());
      BasePreferenceFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      return instance;
    }

    private SendToExternalFragment injectSendToExternalFragment(SendToExternalFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getSendToExternalPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Adds a Navigator after the base members. Only this fragment type in the component receives
     * one.
     */
    private TransferListBottomFragment injectTransferListBottomFragment(TransferListBottomFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getTransferListBottomPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      TransferListBottomFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      return instance;
    }

    private TransferListFragment injectTransferListFragment(TransferListFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getTransferListPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private TriggerFileDecryptionFragment injectTriggerFileDecryptionFragment(TriggerFileDecryptionFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, new TriggerFileDecryptionPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Each call builds three new use cases. Only the delete-transfer use case draws on shared
     * providers here, namely the schedulers and the queue manager.
     */
    private TransferListPresenter getTransferListPresenter() {
      return new TransferListPresenter(
          getGetTransfersUseCase(),
          getDeleteCompletedTransferUseCase(),
          getDeleteTransferUseCase());
    }

    /**
     * Constructor order matters: computation scheduler first, then main-thread scheduler, then the
     * queue manager. Both schedulers have type Scheduler, so swapping them would still compile but
     * would run the work on the wrong threads.
     */
    private DeleteTransferUseCase getDeleteTransferUseCase() {
      return new DeleteTransferUseCase(
          provideComputationSchedulerProvider.get(),
          provideMainThreadSchedulerProvider.get(),
          transferQueue2ManagerProvider.get());
    }
  }

  /**
   * Subcomponent for access through a URL token. It keeps its own database, API, HTTP client and
   * repository providers. Fields whose names match root fields, such as
   * provideBriteDatabaseProvider, provideDatabaseOpenHelperProvider and
   * provideUrlTokenRepositoryProvider, shadow the root ones, so code in this class uses the
   * token-scoped bindings.
   */
  private final class UrlTokenComponentImpl implements UrlTokenComponent {
    private UrlTokenModule urlTokenModule;

    private Provider<DbDropboxEntityUrlTokenDataStore> dbDropboxEntityUrlTokenDataStoreProvider;

    private Provider<DbNodeEntityUrlTokenDataStore> dbNodeEntityUrlTokenDataStoreProvider;

    private Provider<DbOrganizationEntityUrlTokenDataStore> dbOrganizationEntityUrlTokenDataStoreProvider;

    private Provider<DbPackageEntityUrlTokenDataStore> dbPackageEntityUrlTokenDataStoreProvider;

    private Provider<DbUrlTokenEntityUrlTokenDataStore> dbUrlTokenEntityUrlTokenDataStoreProvider;

    private Provider<DbUserEntityUrlTokenDataStore> dbUserEntityUrlTokenDataStoreProvider;

    private Provider<DbWorkspaceEntityUrlTokenDataStore> dbWorkspaceEntityUrlTokenDataStoreProvider;

    /**
     * Stored as the concrete generated factory rather than a Provider. The repository binding that
     * wraps it reads it during initialization.
     */
    private DropboxEntityUrlTokenRepository_Factory dropboxEntityUrlTokenRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<NetDropboxEntityUrlTokenDataStore> netDropboxEntityUrlTokenDataStoreProvider;

    private Provider<NetNodeEntityUrlTokenDataStore> netNodeEntityUrlTokenDataStoreProvider;

    private Provider<NetOrganizationEntityUrlTokenDataStore> netOrganizationEntityUrlTokenDataStoreProvider;

    private Provider<NetPackageEntityUrlTokenDataStore> netPackageEntityUrlTokenDataStoreProvider;

    private Provider<NetUrlTokenEntityUrlTokenDataStore> netUrlTokenEntityUrlTokenDataStoreProvider;

    private Provider<NetUserEntityUrlTokenDataStore> netUserEntityUrlTokenDataStoreProvider;

    private Provider<NetWorkspaceEntityUrlTokenDataStore> netWorkspaceEntityUrlTokenDataStoreProvider;

    private NodeEntityUrlTokenRepository_Factory nodeEntityUrlTokenRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private OrganizationEntityUrlTokenRepository_Factory organizationEntityUrlTokenRepositoryProvider;

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private PackageEntityUrlTokenRepository_Factory packageEntityUrlTokenRepositoryProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    private UrlTokenEntityUrlTokenRepository_Factory urlTokenEntityUrlTokenRepositoryProvider;

    /**
     * Shadows the root field of the same name and has a different type: a UrlTokenRepository here,
     * versus a UrlTokenCredentialsRepository in the root.
     */
    private Provider<UrlTokenRepository> provideUrlTokenRepositoryProvider;

    private UserEntityUrlTokenRepository_Factory userEntityUrlTokenRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<WorkspaceEntityUrlTokenRepository> workspaceEntityUrlTokenRepositoryProvider;

    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    private DatabaseUrlTokenModule databaseUrlTokenModule;

    /**
     * Scoped database factory for this component. Together with the filename provider below it
     * keeps this component's database bindings separate from the root database.
     */
    private DatabaseUrlTokenModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    /**
     * The file name of the token-scoped database is itself a binding, so each token component can
     * open its own file.
     */
    private Provider<String> provideUrlTokenDatabaseFilenameProvider;

    /**
     * Shadows the root BriteDatabase provider. Repositories built in this class read this one, not
     * the app-wide one.
     */
    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<Credentials> provideCredentialsProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private NetUrlTokenModule netUrlTokenModule;

    private Provider<UrlTokenAuthInterceptor> provideUrlTokenAuthInterceptorProvider;

    /**
     * OkHttp client built with the URL-token auth interceptor above. Network stores created here
     * go through this client, not the root one.
     */
    private Provider<OkHttpClient> provideOkHttpUrlTokenAuthClientProvider;

    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private RepositoryUrlTokenModule repositoryUrlTokenModule;

    private Provider<UrlTokenCredentials> providerUrlTokenCredentialsProvider;

    /**
     * Constructed only through the enclosing component, so the root providers it reads already
     * exist. The module passed in is the one stored in urlTokenModule, and initialize wires all of
     * the providers above.
     */
    private UrlTokenComponentImpl(UrlTokenModule urlTokenModuleParam) {

      initialize(urlTokenModuleParam);
    }
  }
}
