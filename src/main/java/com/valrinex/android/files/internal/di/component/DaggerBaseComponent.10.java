package com.valrinex.android.files.internal.di.component;
import com.valrinex.android.files.data.repository.ContactEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.DropboxEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.GroupEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.InboxEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityRegistrationRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityRegistrationRepository_Factory;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.interceptor.AccountAuthInterceptor;
import com.valrinex.android.files.data.repository.net.interceptor.RegistrationAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityRegistrationDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityRegistrationDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityRegistrationDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityRegistrationDataStore_Factory;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideAsperaFilesApiFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideRegistrationAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideUserRepositoryFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideWorkspaceRepositoryFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProviderEnvironmentFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProviderOauthTokenApiEntityFactory;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.presentation.ui.view.FileInfoView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.view.FileListView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.files.util.preferences.AccountNodePreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root implementation of BaseComponent. The nested components read this class's providers, such as
 * the schedulers, the main OkHttp client and the account repository, straight from its fields.
 * Those fields must therefore be assigned before any nested component is built, or the nested
 * factories capture null.
 */
public final class DaggerBaseComponent implements BaseComponent {

  private Provider<Scheduler> provideComputationSchedulerProvider;
  private Provider<Scheduler> provideMainThreadSchedulerProvider;
  private Provider<NotificationsHelper> notificationHelperProvider;
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;
  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;
  /**
   * Kept so nested components can pull objects that only the application component exposes, such
   * as the application context.
   */
  private ApplicationComponent applicationComponent;
  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  /**
   * Component tied to a URL token. It exists only to host NodeComponentImpl, which reads this
   * component's and the root's providers.
   */
  private final class UrlTokenComponentImpl implements UrlTokenComponent {

    /**
     * Per-node component. Each inject method fills the members of one NodeDependencies holder,
     * calling get() on its own providers at the moment of injection. A holder sees whatever those
     * providers return then, and is not updated later.
     */
    private final class NodeComponentImpl implements NodeComponent {

      private Provider<FileRepository> provideFileRepositoryProvider;
      private Provider<Node> provideNodeProvider;
      private Provider<NodeUrl.Factory> provideNodeUrlFactoryProvider;
      private Provider<DataSource.Factory> provideDataSourceFactoryProvider;

      /**
       * The only public entry point here. It delegates to injectNodeDependencies11, so a new
       * GetUrlTokenInviteForFileListViewUseCase dependency needs a matching numbered helper.
       */
      @Override
      public void inject(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies
                                 nodeDependencies) {
        injectNodeDependencies11(nodeDependencies);
      }

      /**
       * Package detail injection mixes sources. The decrypt use case comes from the root component
       * through DaggerBaseComponent.this, while the file-loading use case comes from this node
       * component.
       */
      private PackageDetailView.NodeDependencies
              injectNodeDependencies(PackageDetailView.NodeDependencies instance) {
        PackageDetailView_NodeDependencies_MembersInjector
                .injectLoadPackageFilesUseCase(instance, getLoadPackageFilesUseCase());
        PackageDetailView_NodeDependencies_MembersInjector
                .injectDecryptFileUseCase(instance, DaggerBaseComponent.this.getDecryptFileUseCase());
        return instance;
      }

      /**
       * Preview needs the current Node, the file and navigation use cases, and a
       * DataSource.Factory for media playback. Every member is set from a provider call made
       * during this method.
       */
      private FilePreviewView.NodeDependencies
              injectNodeDependencies2(FilePreviewView.NodeDependencies instance) {
        FilePreviewView_NodeDependencies_MembersInjector
                .injectNode(instance, provideNodeProvider.get());
        FilePreviewView_NodeDependencies_MembersInjector
                .injectGetFilesAndSelectIndexUseCase(instance, getGetFilesAndSelectIndexUseCase());
        FilePreviewView_NodeDependencies_MembersInjector.injectGetFileUseCase(instance, getGetFileUseCase());
        FilePreviewView_NodeDependencies_MembersInjector
                .injectDeleteFilesUseCase(instance, getDeleteFilesUseCase());
        FilePreviewView_NodeDependencies_MembersInjector
                .injectRenameFileUseCase(instance, getRenameFileUseCase());
        // Both FilePreviewView and FileInfoView take their DataSource.Factory from
        // provideDataSourceFactoryProvider. Changing how that provider is built affects both
        // views.
        FilePreviewView_NodeDependencies_MembersInjector
                .injectDataSourceFactory(instance, provideDataSourceFactoryProvider.get());
        return instance;
      }

      /**
       * The list view receives only the mutating use cases: create, delete and rename. It gets no
       * Node from this method.
       */
      private FileListView.NodeDependencies
              injectNodeDependencies3(FileListView.NodeDependencies instance) {
        FileListView_NodeDependencies_MembersInjector
                .injectCreateFolderUseCase(instance, getCreateFolderUseCase());
        FileListView_NodeDependencies_MembersInjector
                .injectDeleteFilesUseCase(instance, getDeleteFilesUseCase());
        FileListView_NodeDependencies_MembersInjector
                .injectRenameFileUseCase(instance, getRenameFileUseCase());
        return instance;
      }

      /**
       * Info view injection shares getGetFileUseCase and the data source factory with the preview
       * view.
       */
      private FileInfoView.NodeDependencies
              injectNodeDependencies4(FileInfoView.NodeDependencies instance) {
        FileInfoView_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        FileInfoView_NodeDependencies_MembersInjector.injectGetFileUseCase(instance, getGetFileUseCase());
        FileInfoView_NodeDependencies_MembersInjector
                .injectDataSourceFactory(instance, provideDataSourceFactoryProvider.get());
        return instance;
      }

      /**
       * The transfer queue use case gets only the file repository. It is the one use case in this
       * component injected with no Node.
       */
      private ProcessTransferQueueUseCase.NodeDependencies
              injectNodeDependencies5(ProcessTransferQueueUseCase.NodeDependencies instance) {
        ProcessTransferQueueUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      /**
       * File list loading needs the node, the repository and the NodeUrl factory. The factory is
       * injected through a member named nodeFactory, unlike injectNodeUrlFactory in the other use
       * cases.
       */
      private LoadFileListUseCase.NodeDependencies
              injectNodeDependencies6(LoadFileListUseCase.NodeDependencies instance) {
        LoadFileListUseCase_NodeDependencies_MembersInjector
                .injectNode(instance, provideNodeProvider.get());
        LoadFileListUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        LoadFileListUseCase_NodeDependencies_MembersInjector
                .injectNodeFactory(instance, provideNodeUrlFactoryProvider.get());
        return instance;
      }

      private LoadFileInfoUseCase.NodeDependencies
              injectNodeDependencies7(LoadFileInfoUseCase.NodeDependencies instance) {
        LoadFileInfoUseCase_NodeDependencies_MembersInjector
                .injectNode(instance, provideNodeProvider.get());
        LoadFileInfoUseCase_NodeDependencies_MembersInjector
                .injectNodeUrlFactory(instance, provideNodeUrlFactoryProvider.get());
        LoadFileInfoUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      private SyncFilesUseCase.NodeDependencies
              injectNodeDependencies8(SyncFilesUseCase.NodeDependencies instance) {
        SyncFilesUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        SyncFilesUseCase_NodeDependencies_MembersInjector
                .injectNode(instance, provideNodeProvider.get());
        return instance;
      }

      private LoadShareFolderUseCase.NodeDependencies
              injectNodeDependencies9(LoadShareFolderUseCase.NodeDependencies instance) {
        LoadShareFolderUseCase_NodeDependencies_MembersInjector
                .injectNode(instance, provideNodeProvider.get());
        LoadShareFolderUseCase_NodeDependencies_MembersInjector
                .injectNodeUrlFactory(instance, provideNodeUrlFactoryProvider.get());
        LoadShareFolderUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      private SaveFolderPermissionsUseCase.NodeDependencies
              injectNodeDependencies10(SaveFolderPermissionsUseCase.NodeDependencies instance) {
        SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector
                .injectNode(instance, provideNodeProvider.get());
        SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      /**
       * Returns the instance so the caller can chain calls. The public inject method ignores the
       * returned value.
       */
      private GetUrlTokenInviteForFileListViewUseCase.NodeDependencies
              injectNodeDependencies11(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies instance) {
        GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector
                .injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

    }
  }

  /**
   * Component for sign-up and credential flows. It has its own OkHttp client, which adds the
   * registration auth interceptor, and its own API instance built on that client. Registration
   * calls therefore never go through the account-scoped interceptor.
   */
  private final class RegistrationComponentImpl implements RegistrationComponent {
    /**
     * Held as a concrete factory, not a memoizing provider. Each get() on it builds a new
     * repository, but provideUserRepositoryProvider wraps it in DoubleCheck, so this component
     * keeps only one.
     */
    private UserEntityRegistrationRepository_Factory userEntityRegistrationRepositoryProvider;
    private Provider<OAuthTokenApiEntity> providerOauthTokenApiEntityProvider;
    private Provider<OkHttpClient> provideOkHttpRegistrationAuthClientProvider;
    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;
    private Provider<NetUserEntityRegistrationDataStore> netUserEntityRegistrationDataStoreProvider;
    private WorkspaceEntityRegistrationRepository_Factory workspaceEntityRegistrationRepositoryProvider;
    private Provider<NetWorkspaceEntityRegistrationDataStore> netWorkspaceEntityRegistrationDataStoreProvider;
    private Provider<RegistrationAuthInterceptor> provideRegistrationAuthInterceptorProvider;
    private Provider<NetModule.Environment> providerEnvironmentProvider;
    private RegistrationModule registrationModule;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    /**
     * The module argument must not be null. initialize rejects null with
     * Preconditions.checkNotNull before any provider is built.
     */
    private RegistrationComponentImpl(RegistrationModule registrationModuleParam) {
      initialize(registrationModuleParam);
    }

    /**
     * Order matters here. Each factory is handed the provider fields assigned above it, and a
     * field read before assignment would be captured as null. Example chain: the OAuth token
     * entity feeds the interceptor, the interceptor feeds the client, the client and environment
     * feed the API, and the API feeds both net data stores.
     */
    private void initialize(final RegistrationModule registrationModuleParam) {
      this.registrationModule = Preconditions.checkNotNull(registrationModuleParam);
      // DoubleCheck makes each wrapped provider return one shared instance for the life of this
      // component. The token entity built here is the same object the interceptor uses and the one
      // passed to the use case below.
      this.providerOauthTokenApiEntityProvider = DoubleCheck.provider(RegistrationModule_ProviderOauthTokenApiEntityFactory
              .create(registrationModuleParam));
      this.provideRegistrationAuthInterceptorProvider = DoubleCheck.provider(RegistrationModule_ProvideRegistrationAuthInterceptorFactory
              .create(registrationModuleParam, providerOauthTokenApiEntityProvider));
      // The main client from the root component is the base, and the registration interceptor is
      // added to it. provideOkHttpClientMainProvider must already be set on the root when this
      // component is created.
      this.provideOkHttpRegistrationAuthClientProvider = DoubleCheck.provider(RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory
              .create(registrationModuleParam, provideOkHttpClientMainProvider, provideRegistrationAuthInterceptorProvider));
      this.providerEnvironmentProvider = DoubleCheck.provider(RegistrationModule_ProviderEnvironmentFactory
              .create(registrationModuleParam));
      // The API takes the converter and the error-handling call adapter from the root component.
      // It takes its client and environment from this component.
      this.provideAsperaFilesApiProvider = DoubleCheck.provider(RegistrationModule_ProvideAsperaFilesApiFactory
              .create(registrationModuleParam, provideOkHttpRegistrationAuthClientProvider,
                      provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider, providerEnvironmentProvider));
      this.netUserEntityRegistrationDataStoreProvider = DoubleCheck.provider(NetUserEntityRegistrationDataStore_Factory
              .create(provideAsperaFilesApiProvider));
      // Not wrapped in DoubleCheck. The memoizing happens one step later in
      // provideUserRepositoryProvider.
      this.userEntityRegistrationRepositoryProvider = UserEntityRegistrationRepository_Factory
              .create(netUserEntityRegistrationDataStoreProvider);
      this.provideUserRepositoryProvider = DoubleCheck.provider(RegistrationModule_ProvideUserRepositoryFactory
              .create(registrationModuleParam, userEntityRegistrationRepositoryProvider));
      this.netWorkspaceEntityRegistrationDataStoreProvider = DoubleCheck.provider(NetWorkspaceEntityRegistrationDataStore_Factory
              .create(provideAsperaFilesApiProvider));
      // Same pattern as the user repository. There is a new repository per get() on the factory,
      // but one per component after the DoubleCheck wrap below.
      this.workspaceEntityRegistrationRepositoryProvider = WorkspaceEntityRegistrationRepository_Factory
              .create(netWorkspaceEntityRegistrationDataStoreProvider);
      this.provideWorkspaceRepositoryProvider = DoubleCheck.provider(RegistrationModule_ProvideWorkspaceRepositoryFactory
              .create(registrationModuleParam, workspaceEntityRegistrationRepositoryProvider));
    }

    /**
     * Builds a new use case on every call, while most of its arguments are shared instances. The
     * account repository, schedulers and notification helper come from the root component. The
     * user and workspace repositories and the token entity come from this registration component.
     */
    @Override
    public CreateOrUpdateAccountWithCredentialsUseCase getCreateOrUpdateAccountWithCredentialsUseCase() {
      // The application context must not be null. Preconditions.checkNotNull throws with the given
      // message if the application component returns null, so the failure shows up here and not
      // inside the use case.
      return new CreateOrUpdateAccountWithCredentialsUseCase(provideComputationSchedulerProvider.get(),
              provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext()
              , "Cannot return null from a non-@Nullable component method"),
              provideAccountRepositoryProvider.get(), provideUserRepositoryProvider.get(),
              providerOauthTokenApiEntityProvider.get(),provideWorkspaceRepositoryProvider.get(),notificationHelperProvider.get());
    }
  }

  /**
   * Account-scoped component. It holds the network and database data stores for each entity kind,
   * with network access going through AccountAuthInterceptor.
   */
  private final class AccountComponentImpl implements AccountComponent {

    private DatabaseAccountModule databaseAccountModule;

    /**
     * Held as concrete factories, not DoubleCheck providers. A get() on these factories builds a
     * new repository each time unless it is wrapped where it is used.
     */
    private ContactEntityAccountRepository_Factory contactEntityAccountRepositoryProvider;
    private NetAccountModule netAccountModule;

    private Provider<NetContactEntityAccountDataStore> netContactEntityAccountDataStoreProvider;

    private InboxEntityAccountRepository_Factory inboxEntityAccountRepositoryProvider;

    /**
     * This interceptor belongs to account network stores. The registration flow uses
     * RegistrationAuthInterceptor, kept in RegistrationComponentImpl.
     */
    private Provider<AccountAuthInterceptor> accountAuthInterceptorProvider;

    private Provider<NetInboxEntityAccountDataStore> netInboxEntityAccountDataStoreProvider;

    private DropboxEntityAccountRepository_Factory dropboxEntityAccountRepositoryProvider;

    private Provider<NetDropboxEntityAccountDataStore> netDropboxEntityAccountDataStoreProvider;

    private GroupEntityAccountRepository_Factory groupEntityAccountRepositoryProvider;

    private Provider<NetGroupEntityAccountDataStore> netGroupEntityAccountDataStoreProvider;

    private AccountModule accountModule;

    private Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

    private Provider<NetNodeEntityAccountDataStore> netNodeEntityAccountDataStoreProvider;

    private Provider<NetOrganizationEntityAccountDataStore> netOrganizationEntityAccountDataStoreProvider;

    private Provider<NetPackageEntityAccountDataStore> netPackageEntityAccountDataStoreProvider;

    private Provider<NetUserEntityAccountDataStore> netUserEntityAccountDataStoreProvider;

    private Provider<NetWorkspaceEntityAccountDataStore> netWorkspaceEntityAccountDataStoreProvider;

    private Provider<DbDropboxEntityAccountDataStore> dbDropboxEntityAccountDataStoreProvider;

    private Provider<DbContactRecentAccountDataStore> dbContactRecentAccountDataStoreProvider;

    private Provider<DbUserEntityAccountDataStore> dbUserEntityAccountDataStoreProvider;

    private Provider<DbInboxEntityAccountDataStore> dbInboxEntityAccountDataStoreProvider;

    private Provider<DbWorkspaceEntityAccountDataStore> dbWorkspaceEntityAccountDataStoreProvider;

    private Provider<DbNodeEntityAccountDataStore> dbNodeEntityAccountDataStoreProvider;

    private Provider<DbOrganizationEntityAccountDataStore> dbOrganizationEntityAccountDataStoreProvider;

    private Provider<DbPackageEntityAccountDataStore> dbPackageEntityAccountDataStoreProvider;

    /**
     * Held as a concrete factory, not a DoubleCheck provider, so each get() builds a new
     * preferences manager.
     */
    private AccountNodePreferencesManager_Factory accountNodePreferencesManagerProvider;

  }
}
