package com.valrinex.android.files.internal.di.component;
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
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;
import com.valrinex.android.files.internal.di.module.NetModule;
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
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The root component. It holds providers taken from ApplicationComponent, and its inner classes
 * read these fields directly.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private ApplicationComponent applicationComponent;

  private Provider<FsFilesFileStore> fsFilesFileStoreProvider;

  private Provider<FsPackageFileStore> fsPackageFileStoreProvider;

  private Provider<FsTransferFileStore> fsTransferFileStoreProvider;

  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<FirebasePerformance> providePerformanceProvider;

  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  /**
   * Holds the url-token-scoped providers. Its node and activity subcomponents read these fields
   * directly, so they must be set before either inner class is built.
   */
  private final class UrlTokenComponentImpl implements UrlTokenComponent {
    private DatabaseUrlTokenModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    private Provider<Credentials> provideCredentialsProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    /**
     * Injects url-token fragments. It has no fields of its own, and every dependency comes from
     * the enclosing url-token and base components.
     */
    private final class SimpleActivityUrlTokenComponentImpl implements SimpleActivityUrlTokenComponent {
      @Override
      public void inject(FileListUrlTokenFragment target) {
        injectFileListUrlTokenFragment(target);
      }

      @Override
      public void inject(PackageComposeUrlTokenFragment target) {
        injectPackageComposeUrlTokenFragment(target);
      }

      @Override
      public void inject(PackageDetailUrlTokenFragment target) {
        injectPackageDetailUrlTokenFragment(target);
      }

      @Override
      public void inject(FilePreviewUrlTokenFragment target) {
        injectFilePreviewUrlTokenFragment(target);
      }

      @Override
      public void inject(FileInfoUrlTokenFragment target) {
        injectFileInfoUrlTokenFragment(target);
      }

      /**
       * Sets the presenter, analytics and tracker through BaseFragment's injector, in the same
       * order for every fragment type. A presenter is built new for each injection.
       */
      private FileListUrlTokenFragment injectFileListUrlTokenFragment(
          FileListUrlTokenFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFileListPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
        return instance;
      }

      private PackageComposeUrlTokenFragment injectPackageComposeUrlTokenFragment(
          PackageComposeUrlTokenFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getPackageComposeUrlTokenPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
        return instance;
      }

      private PackageDetailUrlTokenFragment injectPackageDetailUrlTokenFragment(
          PackageDetailUrlTokenFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getPackageDetailPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
        return instance;
      }

      private FilePreviewUrlTokenFragment injectFilePreviewUrlTokenFragment(
          FilePreviewUrlTokenFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFilePreviewPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
        return instance;
      }

      private FileInfoUrlTokenFragment injectFileInfoUrlTokenFragment(
          FileInfoUrlTokenFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFileInfoPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
        return instance;
      }

      /**
       * Builds a new presenter on each call. Its use cases are also new each time, while
       * credentials and performance come from shared providers.
       */
      private PackageDetailPresenter getPackageDetailPresenter() {
        return new PackageDetailPresenter(
            getGetPackageUseCase(),
            getGetUrlTokenInviteForPackageViewUseCase(),
            getListenToFileDecryptionAndInterceptUseCase(),
            getCreateTransferDownloadForPackageFilesUseCase(),
            getSetPackageAsReadUseCase(),
            getSetPackageAsDeletedUseCase(),
            getSetPackageAsArchivedUseCase(),
            getGetNodeUseCase(),
            provideCredentialsProvider.get(),
            providePerformanceProvider.get());
      }

      private FilePreviewPresenter getFilePreviewPresenter() {
        return new FilePreviewPresenter(
            provideCredentialsProvider.get(),
            getCreateTransferDownloadForFilesUseCase(),
            getCreateTransferDownloadForPackageFilesUseCase(),
            getGetNodeUseCase());
      }

      /**
       * Each call builds a new use case too, so two injected fragments never share one presenter.
       */
      private FileInfoPresenter getFileInfoPresenter() {
        return new FileInfoPresenter(getLoadFileInfoUseCase());
      }

      /**
       * Reads the node repository from the url-token scope, not from a NodeComponentImpl.
       */
      private LoadFileInfoUseCase getLoadFileInfoUseCase() {
        return new LoadFileInfoUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"),
            provideCredentialsProvider.get(),
            provideNodeRepositoryProvider.get());
      }
    }

    /**
     * Dependencies for one node. Scoped objects live as long as this instance, and use cases from
     * the getters below are built new on each call.
     */
    private final class NodeComponentImpl implements NodeComponent {
      private NodeModule nodeModule;

      private RepositoryNodeModule repositoryNodeModule;

      private Provider<Node> provideNodeProvider;

      private Provider<DefaultBandwidthMeter> provideDefaultBandwidthMeterProvider;

      private Provider<HttpDataSource.Factory> buildHttpDataSourceFactoryProvider;

      private Provider<DataSource.Factory> provideDataSourceFactoryProvider;

      private Provider<AsperafilesNodeApi> provideAsperaNodeApiProvider;

      private Provider<NetFileEntityNodeDataStore> netFileEntityNodeDataStoreProvider;

      private Provider<DbFileEntityDataStore> dbFileEntityDataStoreProvider;

      private FileEntityNodeRepository_Factory fileEntityNodeRepositoryProvider;

      private Provider<FileRepository> provideFileRepositoryProvider;

      private Provider<NodeUrl.Factory> provideNodeUrlFactoryProvider;

      private Provider<NodeAuthInterceptor> provideNodeAuthInterceptorProvider;

      private Provider<OkHttpClient> provideOkHttpNodeAuthClientProvider;

      /**
       * Needs a non-null NodeModule. All providers are set up here once and are never reassigned.
       */
      private NodeComponentImpl(NodeModule nodeModuleParam) {
        initialize(nodeModuleParam);
      }

      /**
       * Order matters here: each factory keeps the provider objects it is given, not their values,
       * so every provider must already be assigned before it is passed on. Moving a line above the
       * one that assigns its input would capture a null field and fail only on first use.
       */
      private void initialize(final NodeModule nodeModuleParam) {
        // A new module instance per node component. Unlike NodeModule it takes no caller state.
        this.repositoryNodeModule = new RepositoryNodeModule();
        // Rejects a null module at construction time rather than on the first provider get().
        this.nodeModule = Preconditions.checkNotNull(nodeModuleParam);
        // Every Node-dependent provider below reads this one scoped provider, so all of them see
        // the same Node.
        this.provideNodeProvider = DoubleCheck.provider(NodeModule_ProvideNodeFactory.create(nodeModuleParam));
        // The interceptor also reads providers owned by the enclosing UrlTokenComponentImpl
        // (preferences, API, organization). These must be assigned before a NodeComponentImpl is
        // built, or this captures nulls.
        this.provideNodeAuthInterceptorProvider = DoubleCheck.provider(NodeModule_ProvideNodeAuthInterceptorFactory.create(nodeModuleParam, provideNodeProvider, provideNodePreferencesManagerProvider, provideAsperaFilesApiProvider, provideOrganizationProvider));
        // The node client is built from the main OkHttpClient plus the node auth interceptor. The
        // API, the NodeUrl factory and the media data sources below all take this client, so they
        // send the same auth.
        this.provideOkHttpNodeAuthClientProvider = DoubleCheck.provider(NodeModule_ProvideOkHttpNodeAuthClientFactory.create(nodeModuleParam, provideOkHttpClientMainProvider, provideNodeAuthInterceptorProvider));
        this.provideAsperaNodeApiProvider = DoubleCheck.provider(NodeModule_ProvideAsperaNodeApiFactory.create(nodeModuleParam, provideOkHttpNodeAuthClientProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider, provideNodeProvider));
        this.netFileEntityNodeDataStoreProvider = DoubleCheck.provider(NetFileEntityNodeDataStore_Factory.create(provideAsperaNodeApiProvider));
        // The database provider comes from the enclosing url-token scope, so the DB store of every
        // node component in that scope uses the same scoped database source.
        this.dbFileEntityDataStoreProvider = DoubleCheck.provider(DbFileEntityDataStore_Factory.create(provideScopedDatabaseProvider));
        // This factory is not wrapped in DoubleCheck, so each get() on it would build a new
        // repository. Only the scoped provider below reads it, which limits this component to one
        // repository.
        this.fileEntityNodeRepositoryProvider = FileEntityNodeRepository_Factory.create(provideNodeProvider, netFileEntityNodeDataStoreProvider, dbFileEntityDataStoreProvider, fsPackageFileStoreProvider, fsTransferFileStoreProvider, fsFilesFileStoreProvider);
        // DoubleCheck keeps the first instance for the life of this NodeComponentImpl. The node,
        // API, client and stores are all shared within it the same way, and a new
        // NodeComponentImpl starts with fresh ones.
        this.provideFileRepositoryProvider = DoubleCheck.provider(RepositoryNodeModule_ProvideFileRepositoryFactory.create(repositoryNodeModule, fileEntityNodeRepositoryProvider));
        this.provideNodeUrlFactoryProvider = DoubleCheck.provider(NodeModule_ProvideNodeUrlFactoryFactory.create(nodeModuleParam, provideNodeProvider, provideOkHttpNodeAuthClientProvider));
        this.provideDefaultBandwidthMeterProvider = DoubleCheck.provider(NodeModule_ProvideDefaultBandwidthMeterFactory.create(nodeModuleParam));
        // The bandwidth meter is scoped, so the HTTP source and the upper data source factory
        // share one meter for this node.
        this.buildHttpDataSourceFactoryProvider = DoubleCheck.provider(NodeModule_BuildHttpDataSourceFactoryFactory.create(nodeModuleParam, getApplicationContextProvider, provideOkHttpNodeAuthClientProvider, provideDefaultBandwidthMeterProvider));
        this.provideDataSourceFactoryProvider = DoubleCheck.provider(NodeModule_ProvideDataSourceFactoryFactory.create(nodeModuleParam, getApplicationContextProvider, provideDefaultBandwidthMeterProvider, buildHttpDataSourceFactoryProvider));
      }

      /**
       * Each inject overload forwards to its own member-injection helper. The numeric suffixes
       * only keep the overloads' names distinct.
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

      /**
       * Builds a new use case on every call. Schedulers, repository and URL factory come from
       * providers, so scoped ones are shared across calls.
       */
      private LoadPackageFilesUseCase getLoadPackageFilesUseCase() {
        return new LoadPackageFilesUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            provideFileRepositoryProvider.get(),
            provideNodeUrlFactoryProvider.get(),
            Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"),
            providePackageRepositoryProvider.get());
      }

      private GetFilesAndSelectIndexUseCase getGetFilesAndSelectIndexUseCase() {
        return new GetFilesAndSelectIndexUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            provideFileRepositoryProvider.get(),
            provideNodeUrlFactoryProvider.get());
      }

      private GetFileUseCase getGetFileUseCase() {
        return new GetFileUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            provideFileRepositoryProvider.get(),
            provideNodeUrlFactoryProvider.get());
      }

      /**
       * Throws NullPointerException with the given message if the application component returns a
       * null context. The same check guards every getApplicationContext() use here.
       */
      private DeleteFilesUseCase getDeleteFilesUseCase() {
        return new DeleteFilesUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"),
            provideFileRepositoryProvider.get(),
            provideNodeProvider.get(),
            provideCredentialsProvider.get());
      }

      private RenameFileUseCase getRenameFileUseCase() {
        return new RenameFileUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"),
            provideFileRepositoryProvider.get(),
            provideCredentialsProvider.get(),
            provideNodeProvider.get());
      }

      private CreateFolderUseCase getCreateFolderUseCase() {
        return new CreateFolderUseCase(
            provideComputationSchedulerProvider.get(),
            provideMainThreadSchedulerProvider.get(),
            provideFileRepositoryProvider.get());
      }
    }
  }
}
