package com.valrinex.android.files.internal.di.component;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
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
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.internal.di.module.AnalyticsModule;
import com.valrinex.android.files.internal.di.module.BaseModule;
import com.valrinex.android.files.internal.di.module.DatabaseModule;
import com.valrinex.android.files.internal.di.module.FsModule;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.PerformanceModule;
import com.valrinex.android.files.internal.di.module.PreferencesModule;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule;
import com.valrinex.android.files.internal.di.module.RepositoryModule;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.presentation.ui.view.FileInfoView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.view.FileListView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.google.android.exoplayer2.upstream.DataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the application component and the modules picked by the builder, so the bindings of this
 * component and its nested account and node components can draw on them.
 */
public final class DaggerBaseComponent implements BaseComponent {
  private ApplicationComponent applicationComponent;

  private BaseModule baseModule;

  private NetModule netModule;

  private FsModule fsModule;

  private final class AccountComponentImpl implements AccountComponent {

    /**
     * Holds the per-node providers that the inject methods read. Every injected node, repository,
     * URL factory and data source factory for this component comes from these four fields.
     */
    private final class NodeComponentImpl implements NodeComponent {

      private Provider<Node> provideNodeProvider;

      private Provider<FileRepository> provideFileRepositoryProvider;

      private Provider<NodeUrl.Factory> provideNodeUrlFactoryProvider;

      private Provider<DataSource.Factory> provideDataSourceFactoryProvider;

      /**
       * Fills a FilePreviewView.NodeDependencies in place and returns the same instance. The node
       * and data source factory come from providers, while the use cases come from getter methods,
       * so each call gets whatever those getters hand out.
       */
      private FilePreviewView.NodeDependencies injectNodeDependencies2(FilePreviewView.NodeDependencies instance) {
        FilePreviewView_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        FilePreviewView_NodeDependencies_MembersInjector.injectGetFilesAndSelectIndexUseCase(instance, getGetFilesAndSelectIndexUseCase());
        FilePreviewView_NodeDependencies_MembersInjector.injectGetFileUseCase(instance, getGetFileUseCase());
        FilePreviewView_NodeDependencies_MembersInjector.injectDeleteFilesUseCase(instance, getDeleteFilesUseCase());
        FilePreviewView_NodeDependencies_MembersInjector.injectRenameFileUseCase(instance, getRenameFileUseCase());
        FilePreviewView_NodeDependencies_MembersInjector.injectDataSourceFactory(instance, provideDataSourceFactoryProvider.get());
        return instance;
      }

      /**
       * Unlike the preview and info views, the file list dependencies receive no node and no data
       * source factory here, only the three use cases.
       */
      private FileListView.NodeDependencies injectNodeDependencies3(FileListView.NodeDependencies instance) {
        FileListView_NodeDependencies_MembersInjector.injectCreateFolderUseCase(instance, getCreateFolderUseCase());
        FileListView_NodeDependencies_MembersInjector.injectDeleteFilesUseCase(instance, getDeleteFilesUseCase());
        FileListView_NodeDependencies_MembersInjector.injectRenameFileUseCase(instance, getRenameFileUseCase());
        return instance;
      }

      /**
       * Fills a FileInfoView.NodeDependencies in place; the node and data source factory come from
       * the same providers as the preview view.
       */
      private FileInfoView.NodeDependencies injectNodeDependencies4(FileInfoView.NodeDependencies instance) {
        FileInfoView_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        FileInfoView_NodeDependencies_MembersInjector.injectGetFileUseCase(instance, getGetFileUseCase());
        FileInfoView_NodeDependencies_MembersInjector.injectDataSourceFactory(instance, provideDataSourceFactoryProvider.get());
        return instance;
      }

      /**
       * Only the file repository is injected; this use case's dependencies take no node.
       */
      private ProcessTransferQueueUseCase.NodeDependencies injectNodeDependencies5(ProcessTransferQueueUseCase.NodeDependencies instance) {
        ProcessTransferQueueUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      /**
       * Gets the node, the repository and the NodeUrl factory, the last one through a setter named
       * injectNodeFactory.
       */
      private LoadFileListUseCase.NodeDependencies injectNodeDependencies6(LoadFileListUseCase.NodeDependencies instance) {
        LoadFileListUseCase_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        LoadFileListUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        LoadFileListUseCase_NodeDependencies_MembersInjector.injectNodeFactory(instance, provideNodeUrlFactoryProvider.get());
        return instance;
      }

      /**
       * Same three inputs as the file list use case, set in a different order; the order has no
       * effect as each setter stores a separate field.
       */
      private LoadFileInfoUseCase.NodeDependencies injectNodeDependencies7(LoadFileInfoUseCase.NodeDependencies instance) {
        LoadFileInfoUseCase_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        LoadFileInfoUseCase_NodeDependencies_MembersInjector.injectNodeUrlFactory(instance, provideNodeUrlFactoryProvider.get());
        LoadFileInfoUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      private SyncFilesUseCase.NodeDependencies injectNodeDependencies8(SyncFilesUseCase.NodeDependencies instance) {
        SyncFilesUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        SyncFilesUseCase_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        return instance;
      }

      private LoadShareFolderUseCase.NodeDependencies injectNodeDependencies9(LoadShareFolderUseCase.NodeDependencies instance) {
        LoadShareFolderUseCase_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        LoadShareFolderUseCase_NodeDependencies_MembersInjector.injectNodeUrlFactory(instance, provideNodeUrlFactoryProvider.get());
        LoadShareFolderUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      private SaveFolderPermissionsUseCase.NodeDependencies injectNodeDependencies10(SaveFolderPermissionsUseCase.NodeDependencies instance) {
        SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector.injectNode(instance, provideNodeProvider.get());
        SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }

      /**
       * Only the file repository is injected here.
       */
      private GetUrlTokenInviteForFileListViewUseCase.NodeDependencies injectNodeDependencies11(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies instance) {
        GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector.injectFileRepository(instance, provideFileRepositoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Adapts the parent application component to a Provider, so bindings in this component can ask
   * for the application Context lazily. Each get() calls through to the parent again; nothing is
   * cached here.
   */
  private static class com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // A null Context from the parent is turned into an immediate exception with this message,
      // instead of being passed on to whatever depends on it.
      return Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as the Context one, for the application object; each get() asks the parent anew.
   */
  private static class com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication
      implements Provider<AsperaApplication> {
    private final ApplicationComponent applicationComponent;

    com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AsperaApplication get() {
      // A null application from the parent fails here with the same message rather than reaching a
      // dependent.
      return Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private BaseModule baseModule;

    private PreferencesModule preferencesModule;

    private NetModule netModule;

    private DatabaseModule databaseModule;

    private RepositoryModule repositoryModule;

    private FsModule fsModule;

    private AnalyticsModule analyticsModule;

    private RemoteConfigModule remoteConfigModule;

    private PerformanceModule performanceModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so a builder can only be obtained from inside this class.
     */
    private Builder() {
    }

    /**
     * Modules left unset get a default instance built here with no arguments, so a caller only
     * sets the ones it needs to replace. The application component has no default: build() throws
     * IllegalStateException naming it when it was never set.
     */
    public BaseComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (fsModule == null) {
        this.fsModule = new FsModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (performanceModule == null) {
        this.performanceModule = new PerformanceModule();
      }
      // This check runs after all module defaults are filled in, so a missing application
      // component is only reported once the other modules are settled; nothing is constructed from
      // the builder until it passes.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseComponent(this);
    }

    /**
     * Every setter rejects null at once through checkNotNull instead of storing it. A null passed
     * here therefore fails at the call site and never falls back to the default that build() would
     * create.
     */
    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder fsModule(FsModule fsModule) {
      this.fsModule = Preconditions.checkNotNull(fsModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder performanceModule(PerformanceModule performanceModule) {
      this.performanceModule = Preconditions.checkNotNull(performanceModule);
      return this;
    }

    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      this.remoteConfigModule = Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    /**
     * The one required input of the builder; build() fails unless this has been called with a
     * non-null value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
