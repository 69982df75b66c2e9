package com.valrinex.android.files.internal.di.component;
import android.accounts.AccountManager;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.FileEntityNodeRepository_Factory;
import com.valrinex.android.files.data.repository.db.store.DbFileEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbFileEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.AsperafilesNodeApi;
import com.valrinex.android.files.data.repository.net.interceptor.NodeAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetFileEntityNodeDataStore;
import com.valrinex.android.files.data.repository.net.store.NetFileEntityNodeDataStore_Factory;
import com.valrinex.android.files.domain.interactor.usecase.CreateFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFilesAndSelectIndexUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.internal.di.module.node.NodeModule_BuildHttpDataSourceFactoryFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideAsperaNodeApiFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideDataSourceFactoryFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideDefaultBandwidthMeterFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideNodeAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideNodeFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideNodeUrlFactoryFactory;
import com.valrinex.android.files.internal.di.module.node.NodeModule_ProvideOkHttpNodeAuthClientFactory;
import com.valrinex.android.files.internal.di.module.node.RepositoryNodeModule;
import com.valrinex.android.files.internal.di.module.node.RepositoryNodeModule_ProvideFileRepositoryFactory;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.TriggerFileDecryptionPresenter;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.BasePreferenceFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.NoticesFragment;
import com.valrinex.android.files.presentation.ui.fragment.SendToExternalFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsGeneralFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.TransferListFragment;
import com.valrinex.android.files.presentation.ui.fragment.TriggerFileDecryptionFragment;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger component for one application scope. Account-scoped objects live in AccountComponentImpl
 * and node-scoped objects live in NodeComponentImpl. Inner classes read the outer providers
 * directly, so a node graph shares the outer OkHttp client, schedulers and file stores instead of
 * building its own.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<FsFilesFileStore> fsFilesFileStoreProvider;

  private Provider<FsPackageFileStore> fsPackageFileStoreProvider;

  private Provider<FsTransferFileStore> fsTransferFileStoreProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private ApplicationComponent applicationComponent;

  private Provider<AccountManager> provideAccountManagerProvider;

  /**
   * This provider pulls the Context out of applicationComponent on each get(). Node-scoped
   * factories receive it as a Provider so the lookup is deferred until they are first resolved.
   */
  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;

  /**
   * Holds providers scoped to one account: preferences, API, organization, credentials, database
   * and package repository. Both nested components read these fields, so they must be set before
   * either nested component is created.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    private Provider<Credentials> provideCredentialsProvider;

    /**
     * This field is stored as the raw factory, not wrapped in DoubleCheck. Each get() therefore
     * goes through the module method, and whether the database instance is shared depends on that
     * method. DbFileEntityDataStore is wrapped in DoubleCheck, so within one node graph the store,
     * and the database it captured, is created only once.
     */
    private DatabaseAccountModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    /**
     * Fragment injection for simple activities. Each injector sets the presenter first, then the
     * shared Analytics and tracker, then any fragment-specific members. Fragments built on
     * BasePreferenceFragment receive no tracker.
     */
    private final class SimpleActivityComponentImpl implements SimpleActivityComponent {

      /**
       * A new presenter is built for each injected fragment, while Analytics, tracker and
       * AccountManager come from the outer providers.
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

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        BasePreferenceFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
        BasePreferenceFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
      }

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

      /**
       * The presenter is constructed directly with no dependencies, so it is never shared between
       * fragments.
       */
      private TriggerFileDecryptionFragment injectTriggerFileDecryptionFragment(TriggerFileDecryptionFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, new TriggerFileDecryptionPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
        return instance;
      }
    }

    /**
     * Object graph for one node. Every provider here except fileEntityNodeRepositoryProvider is
     * wrapped in DoubleCheck, so each resolves once per NodeComponentImpl. Two NodeComponentImpl
     * instances get separate Node, auth client and repository objects.
     */
    private final class NodeComponentImpl implements NodeComponent {
      private NodeModule nodeModule;

      private RepositoryNodeModule repositoryNodeModule;

      private Provider<Node> provideNodeProvider;

      private Provider<FileRepository> provideFileRepositoryProvider;

      private FileEntityNodeRepository_Factory fileEntityNodeRepositoryProvider;

      private Provider<NodeUrl.Factory> provideNodeUrlFactoryProvider;

      private Provider<NetFileEntityNodeDataStore> netFileEntityNodeDataStoreProvider;

      private Provider<AsperafilesNodeApi> provideAsperaNodeApiProvider;

      private Provider<NodeAuthInterceptor> provideNodeAuthInterceptorProvider;

      private Provider<OkHttpClient> provideOkHttpNodeAuthClientProvider;

      private Provider<DbFileEntityDataStore> dbFileEntityDataStoreProvider;

      private Provider<DefaultBandwidthMeter> provideDefaultBandwidthMeterProvider;

      private Provider<HttpDataSource.Factory> buildHttpDataSourceFactoryProvider;

      private Provider<DataSource.Factory> provideDataSourceFactoryProvider;

      /**
       * A null module fails immediately in Preconditions.checkNotNull inside initialize, before
       * any provider is built.
       */
      private NodeComponentImpl(NodeModule module) {
        initialize(module);
      }

      /**
       * Use-case getters return a new instance on every call. Only their arguments come from
       * scoped providers, so these objects hold no state across injections.
       */
      private LoadPackageFilesUseCase getLoadPackageFilesUseCase() {
        // getApplicationContext() is checked for null on each call. A null context throws
        // NullPointerException with the given message instead of reaching the constructor.
        return new LoadPackageFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideFileRepositoryProvider.get(), provideNodeUrlFactoryProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), providePackageRepositoryProvider.get());
      }

      private GetFilesAndSelectIndexUseCase getGetFilesAndSelectIndexUseCase() {
        return new GetFilesAndSelectIndexUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideFileRepositoryProvider.get(), provideNodeUrlFactoryProvider.get());
      }

      private GetFileUseCase getGetFileUseCase() {
        return new GetFileUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideFileRepositoryProvider.get(), provideNodeUrlFactoryProvider.get());
      }

      private DeleteFilesUseCase getDeleteFilesUseCase() {
        return new DeleteFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideFileRepositoryProvider.get(), provideNodeProvider.get(), provideCredentialsProvider.get());
      }

      private RenameFileUseCase getRenameFileUseCase() {
        return new RenameFileUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideFileRepositoryProvider.get(), provideCredentialsProvider.get(), provideNodeProvider.get());
      }

      private CreateFolderUseCase getCreateFolderUseCase() {
        return new CreateFolderUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideFileRepositoryProvider.get());
      }

      /**
       * Fields are assigned in dependency order. Each factory captures the Provider reference it
       * is passed at construction time, so building a provider before the fields it reads would
       * capture null. For example, the auth interceptor must come after provideNodeProvider, and
       * the client after the interceptor. The account-level fields read here must already be set
       * on the enclosing instance.
       */
      private void initialize(final NodeModule nodeModuleParam) {
        this.repositoryNodeModule = new RepositoryNodeModule();
        this.nodeModule = Preconditions.checkNotNull(nodeModuleParam);
        // Everything below depends on this single Node instance, so the interceptor, the API and
        // URL building all target the same node.
        this.provideNodeProvider = DoubleCheck.provider(NodeModule_ProvideNodeFactory.create(nodeModuleParam));
        this.provideNodeAuthInterceptorProvider = DoubleCheck.provider(NodeModule_ProvideNodeAuthInterceptorFactory.create(nodeModuleParam, provideNodeProvider, provideNodePreferencesManagerProvider, provideAsperaFilesApiProvider, provideOrganizationProvider));
        // The node client is derived from the shared main OkHttp client plus this node's auth
        // interceptor. The API, the NodeUrl factory and the HTTP data source all reuse this one
        // authenticated client.
        this.provideOkHttpNodeAuthClientProvider = DoubleCheck.provider(NodeModule_ProvideOkHttpNodeAuthClientFactory.create(nodeModuleParam, provideOkHttpClientMainProvider, provideNodeAuthInterceptorProvider));
        this.provideAsperaNodeApiProvider = DoubleCheck.provider(NodeModule_ProvideAsperaNodeApiFactory.create(nodeModuleParam, provideOkHttpNodeAuthClientProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider, provideNodeProvider));
        this.netFileEntityNodeDataStoreProvider = DoubleCheck.provider(NetFileEntityNodeDataStore_Factory.create(provideAsperaNodeApiProvider));
        this.dbFileEntityDataStoreProvider = DoubleCheck.provider(DbFileEntityDataStore_Factory.create(provideScopedDatabaseProvider));
        // This factory is not wrapped in DoubleCheck. Instead, provideFileRepositoryProvider wraps
        // it on the next line, so a FileRepository is still created only once per node graph.
        this.fileEntityNodeRepositoryProvider = FileEntityNodeRepository_Factory.create(provideNodeProvider, netFileEntityNodeDataStoreProvider, dbFileEntityDataStoreProvider, fsPackageFileStoreProvider, fsTransferFileStoreProvider, fsFilesFileStoreProvider);
        this.provideFileRepositoryProvider = DoubleCheck.provider(RepositoryNodeModule_ProvideFileRepositoryFactory.create(repositoryNodeModule, fileEntityNodeRepositoryProvider));
        this.provideNodeUrlFactoryProvider = DoubleCheck.provider(NodeModule_ProvideNodeUrlFactoryFactory.create(nodeModuleParam, provideNodeProvider, provideOkHttpNodeAuthClientProvider));
        this.provideDefaultBandwidthMeterProvider = DoubleCheck.provider(NodeModule_ProvideDefaultBandwidthMeterFactory.create(nodeModuleParam));
        // The bandwidth meter is scoped, and the same instance is handed to both data-source
        // factories, so playback bandwidth is measured once per node.
        this.buildHttpDataSourceFactoryProvider = DoubleCheck.provider(NodeModule_BuildHttpDataSourceFactoryFactory.create(nodeModuleParam, getApplicationContextProvider, provideOkHttpNodeAuthClientProvider, provideDefaultBandwidthMeterProvider));
        this.provideDataSourceFactoryProvider = DoubleCheck.provider(NodeModule_ProvideDataSourceFactoryFactory.create(nodeModuleParam, getApplicationContextProvider, provideDefaultBandwidthMeterProvider, buildHttpDataSourceFactoryProvider));
      }

      /**
       * Every inject overload delegates to a numbered private injector named after its target
       * type. Only the first of these injectors is defined in this class.
       */
      @Override
      public void inject(PackageDetailView.NodeDependencies target) {
        injectNodeDependencies(target);
      }

      @Override
      public void inject(FilePreviewView.NodeDependencies target) {
        injectNodeDependencies2(target);
      }

      @Override
      public void inject(FileListView.NodeDependencies target) {
        injectNodeDependencies3(target);
      }

      @Override
      public void inject(FileInfoView.NodeDependencies target) {
        injectNodeDependencies4(target);
      }

      @Override
      public void inject(ProcessTransferQueueUseCase.NodeDependencies target) {
        injectNodeDependencies5(target);
      }

      @Override
      public void inject(LoadFileListUseCase.NodeDependencies target) {
        injectNodeDependencies6(target);
      }

      @Override
      public void inject(LoadFileInfoUseCase.NodeDependencies target) {
        injectNodeDependencies7(target);
      }

      @Override
      public void inject(SyncFilesUseCase.NodeDependencies target) {
        injectNodeDependencies8(target);
      }

      @Override
      public void inject(LoadShareFolderUseCase.NodeDependencies target) {
        injectNodeDependencies9(target);
      }

      @Override
      public void inject(SaveFolderPermissionsUseCase.NodeDependencies target) {
        injectNodeDependencies10(target);
      }

      @Override
      public void inject(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies target) {
        injectNodeDependencies11(target);
      }

      /**
       * A fresh LoadPackageFilesUseCase is built for each injection. The decrypt use case is
       * obtained from the outer component rather than from this node graph.
       */
      private PackageDetailView.NodeDependencies injectNodeDependencies(
          PackageDetailView.NodeDependencies instance) {
        PackageDetailView_NodeDependencies_MembersInjector.injectLoadPackageFilesUseCase(instance, getLoadPackageFilesUseCase());
        PackageDetailView_NodeDependencies_MembersInjector.injectDecryptFileUseCase(instance, DaggerBaseComponent.this.getDecryptFileUseCase());
        return instance;
      }
    }
  }
}
