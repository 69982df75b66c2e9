package com.valrinex.android.files.internal.di.component;

import android.accounts.AccountManager;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase_UrlTokenDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.DownloadUriListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageSubmissionUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase_PublicDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_UrlTokenDependencies_MembersInjector;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.presentation.presenter.PackageComposeUrlTokenPresenter;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component that builds the app's object graph; every provider field here is read at call
 * time, so each must be assigned before any inject, plus or getter below runs, or the call fails
 * with a NullPointerException.
 */
public final class DaggerBaseComponent implements BaseComponent {

  /**
   * Parent graph supplying the application context. The getters below re-check its result on every
   * call, so a null from getApplicationContext fails fast with a NullPointerException at
   * construction of the use case.
   */
  private ApplicationComponent applicationComponent;

  private Provider<NotificationsHelper> notificationHelperProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<FirebasePerformance> providePerformanceProvider;

  /**
   * Typed as UrlTokenCredentialsRepository; the inner component declares a field with the same
   * name but type UrlTokenRepository, which hides this one inside UrlTokenComponentImpl. Renaming
   * either field changes which repository the inner code receives.
   */
  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  /**
   * Shared by every transfer upload and download use case built below, so all of them feed the
   * same TransferQueueManager instance only if this provider returns one; a non-scoped provider
   * would give each use case its own queue.
   */
  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  /**
   * Subcomponent for url-token sessions. Its providers add token-specific repositories and
   * credentials on top of the outer component's schedulers, account manager and transfer queue.
   */
  private final class UrlTokenComponentImpl implements UrlTokenComponent {

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    /**
     * Hides the outer field of the same name; every provideUrlTokenRepositoryProvider reference
     * inside this class resolves here, to a UrlTokenRepository.
     */
    private Provider<UrlTokenRepository> provideUrlTokenRepositoryProvider;

    /**
     * Credentials are passed to almost every use case and presenter built below, so the token
     * identity they carry decides which account all of them act for.
     */
    private Provider<Credentials> provideCredentialsProvider;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private Provider<String> provideUrlTokenDatabaseFilenameProvider;

    /**
     * Field injection into an object created elsewhere; the target's fields are set in place and
     * the same instance is the one the caller keeps using.
     */
    @Override
    public void inject(GetTransfersUseCase.PublicDependencies target) {
      injectPublicDependencies(target);
    }

    @Override
    public void inject(CleanupExpiredUrlTokensUseCase.UrlTokenDependencies target) {
      injectUrlTokenDependencies(target);
    }

    @Override
    public void inject(SyncFilesUseCase.Dependencies target) {
      injectDependencies(target);
    }

    @Override
    public void inject(ProcessTransferQueueUseCase.UrlTokenDependencies target) {
      injectUrlTokenDependencies2(target);
    }

    @Override
    public NodeComponent plus(NodeModule nodeModule) {
      return new NodeComponentImpl(nodeModule);
    }

    @Override
    public SimpleActivityUrlTokenComponent plus(ActivityModule activityModule,
        SimpleActivityUrlTokenModule simpleActivityUrlTokenModule) {
      return new SimpleActivityUrlTokenComponentImpl(activityModule, simpleActivityUrlTokenModule);
    }

    /**
     * Reads providePackageRepositoryProvider at call time, so injecting twice may hand the target
     * a different repository instance unless that provider is scoped.
     */
    private GetTransfersUseCase.PublicDependencies injectPublicDependencies(GetTransfersUseCase.PublicDependencies instance) {
      GetTransfersUseCase_PublicDependencies_MembersInjector.injectPackageRepository(instance, providePackageRepositoryProvider.get());
      return instance;
    }

    private CleanupExpiredUrlTokensUseCase.UrlTokenDependencies injectUrlTokenDependencies(CleanupExpiredUrlTokensUseCase.UrlTokenDependencies instance) {
      CleanupExpiredUrlTokensUseCase_UrlTokenDependencies_MembersInjector.injectDatabaseName(instance, provideUrlTokenDatabaseFilenameProvider.get());
      return instance;
    }

    private SyncFilesUseCase.Dependencies injectDependencies(SyncFilesUseCase.Dependencies instance) {
      SyncFilesUseCase_Dependencies_MembersInjector.injectNodeRepository(instance, provideNodeRepositoryProvider.get());
      SyncFilesUseCase_Dependencies_MembersInjector.injectCredentials(instance, provideCredentialsProvider.get());
      return instance;
    }

    /**
     * Uses the injector of the base Dependencies class for node, package and credential fields,
     * then the UrlTokenDependencies injector for the token repository. The base fields are set
     * first, but none depends on another, so the order carries no effect.
     */
    private ProcessTransferQueueUseCase.UrlTokenDependencies injectUrlTokenDependencies2(ProcessTransferQueueUseCase.UrlTokenDependencies instance) {
      ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectNodeRepository(instance, provideNodeRepositoryProvider.get());
      ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectPackageRepository(instance, providePackageRepositoryProvider.get());
      ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectCredentials(instance, provideCredentialsProvider.get());
      ProcessTransferQueueUseCase_UrlTokenDependencies_MembersInjector.injectUrlTokenRepository(instance, provideUrlTokenRepositoryProvider.get());
      return instance;
    }

    /**
     * The constructor ignores both modules; nothing in this class reads them, and every dependency
     * comes from the enclosing components' providers.
     */
    private final class SimpleActivityUrlTokenComponentImpl implements SimpleActivityUrlTokenComponent {

      private SimpleActivityUrlTokenComponentImpl(ActivityModule activityModuleParam, SimpleActivityUrlTokenModule simpleActivityUrlTokenModuleParam) {

      }

      /**
       * Each getter builds a fresh use case on every call. Only objects returned by a provider may
       * be shared, so two presenters never share a use case instance.
       */
      private CreateTransferUploadForFilesUseCase getCreateTransferUploadForFilesUseCase() {
        return new CreateTransferUploadForFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), transferQueue2ManagerProvider.get());
      }

      private DownloadUriListUseCase getDownloadUriListUseCase() {
        return new DownloadUriListUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideAttachmentRepositoryProvider.get());
      }

      private CreateTransferDownloadForFilesUseCase getCreateTransferDownloadForFilesUseCase() {
        return new CreateTransferDownloadForFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), transferQueue2ManagerProvider.get());
      }

      private LoadFileListUseCase getLoadFileListUseCase() {
        // The application context is fetched again on every call instead of being cached, so each
        // use case gets whatever the parent component returns at that moment.
        return new LoadFileListUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideWorkspaceRepositoryProvider.get(), provideNodeRepositoryProvider.get(), provideFilesWorkspaceUrlFactoryProvider.get());
      }

      private GetUrlTokenInviteForFileListViewUseCase getGetUrlTokenInviteForFileListViewUseCase() {
        return new GetUrlTokenInviteForFileListViewUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideCredentialsProvider.get(), provideUrlTokenRepositoryProvider.get(), provideOrganizationRepositoryProvider.get(), provideWorkspaceRepositoryProvider.get(), provideNodeRepositoryProvider.get(), provideFilesWorkspaceUrlFactoryProvider.get());
      }

      /**
       * Builds five new use cases per presenter. Argument order must match the FileListPresenter
       * constructor, and several arguments share a type, so swapping two use cases of compatible
       * types would still compile.
       */
      private FileListPresenter getFileListPresenter() {
        return new FileListPresenter(provideCredentialsProvider.get(), getCreateTransferUploadForFilesUseCase(), getDownloadUriListUseCase(), getCreateTransferDownloadForFilesUseCase(), getLoadFileListUseCase(), getGetUrlTokenInviteForFileListViewUseCase());
      }

      private CreateTransferUploadForPackageFilesUseCase getCreateTransferUploadForPackageFilesUseCase() {
        return new CreateTransferUploadForPackageFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideCredentialsProvider.get(), providePackageRepositoryProvider.get(), provideUserRepositoryProvider.get(), transferQueue2ManagerProvider.get());
      }

      /**
       * A new DownloadAttachmentQueueManager is made per call, unlike the transfer queue, which
       * comes from a provider, so attachment download queues are not shared between presenters.
       */
      private DownloadAttachmentQueueManager getDownloadAttachmentQueueManager() {
        return new DownloadAttachmentQueueManager(provideComputationSchedulerProvider.get(), provideAttachmentRepositoryProvider.get());
      }

      private GetUrlTokenInviteForPackageSubmissionUseCase getGetUrlTokenInviteForPackageSubmissionUseCase() {
        return new GetUrlTokenInviteForPackageSubmissionUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), provideUrlTokenRepositoryProvider.get(), provideOrganizationRepositoryProvider.get(), provideWorkspaceRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideDropboxRepositoryProvider.get(), provideFilesWorkspaceUrlFactoryProvider.get());
      }

      /**
       * Performance monitoring is taken from the outer component's provider along with the
       * credentials, so the presenter reports through the same FirebasePerformance the rest of the
       * app gets.
       */
      private PackageComposeUrlTokenPresenter getPackageComposeUrlTokenPresenter() {
        return new PackageComposeUrlTokenPresenter(provideCredentialsProvider.get(), getCreateTransferUploadForPackageFilesUseCase(), getDownloadAttachmentQueueManager(), getGetUrlTokenInviteForPackageSubmissionUseCase(), providePerformanceProvider.get());
      }

      private GetPackageUseCase getGetPackageUseCase() {
        // Built through the generated factory rather than a direct constructor; it needs the
        // AccountManager from the outer component as well as token-scoped repositories.
        return GetPackageUseCase_Factory.newGetPackageUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), providePackageRepositoryProvider.get(), provideWorkspaceRepositoryProvider.get(), provideCredentialsProvider.get(), provideAccountManagerProvider.get(), provideFilesWorkspaceUrlFactoryProvider.get());
      }

      private GetUrlTokenInviteForPackageViewUseCase getGetUrlTokenInviteForPackageViewUseCase() {
        return new GetUrlTokenInviteForPackageViewUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), provideUrlTokenRepositoryProvider.get(), provideOrganizationRepositoryProvider.get(), provideWorkspaceRepositoryProvider.get(), providePackageRepositoryProvider.get(), provideFilesWorkspaceUrlFactoryProvider.get());
      }

      private ListenToFileDecryptionAndInterceptUseCase getListenToFileDecryptionAndInterceptUseCase() {
        return new ListenToFileDecryptionAndInterceptUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"));
      }

      private CreateTransferDownloadForPackageFilesUseCase getCreateTransferDownloadForPackageFilesUseCase() {
        return new CreateTransferDownloadForPackageFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), transferQueue2ManagerProvider.get());
      }

      private SetPackageAsReadUseCase getSetPackageAsReadUseCase() {
        // Besides updating the package and inbox repositories, this use case takes the
        // NotificationsHelper, so marking a package read can also affect notifications.
        return new SetPackageAsReadUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideCredentialsProvider.get(), providePackageRepositoryProvider.get(), provideInboxRepositoryProvider.get(), notificationHelperProvider.get());
      }

      private SetPackageAsDeletedUseCase getSetPackageAsDeletedUseCase() {
        // Two arguments in a row have the same shape, computation then main-thread Scheduler; both
        // are typed Scheduler, so swapping them would compile but run work on the wrong thread.
        return new SetPackageAsDeletedUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideCredentialsProvider.get(), providePackageRepositoryProvider.get());
      }

      private SetPackageAsArchivedUseCase getSetPackageAsArchivedUseCase() {
        return new SetPackageAsArchivedUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideCredentialsProvider.get(), providePackageRepositoryProvider.get());
      }

      private GetNodeUseCase getGetNodeUseCase() {
        return new GetNodeUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideNodeRepositoryProvider.get());
      }
    }
  }
}
