package com.valrinex.android.files.internal.di.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.DeleteAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DownloadUriListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetDownloadsAndFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesNextUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesNextUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageComposeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.presentation.presenter.PackageComposeAccountPresenter;
import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.presentation.presenter.PackageListPresenter;
import com.valrinex.android.files.presentation.presenter.RequestListPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsAccountPresenter;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.google.firebase.perf.FirebasePerformance;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component for BaseComponent. It holds the app-wide providers and nests an account scope
 * and an activity scope. Every object graph below is built from these providers, so a provider
 * field left unset before a getter runs fails with a NullPointerException on first use.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Parent dependency. The application Context is read through it each time it is needed, not
   * cached, so every getter that needs a Context calls back into this component.
   */
  private ApplicationComponent applicationComponent;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<DownloadRepository> provideDownloadRepositoryProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  /**
   * Shared upload and download queue. Every transfer use case below takes it from this provider,
   * so package and file transfers all go through the same TransferQueueManager instance only if
   * the provider is scoped.
   */
  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<FirebasePerformance> providePerformanceProvider;

  /**
   * Holds UrlTokenCredentialsRepository. This is a different type from the account-level
   * provideUrlTokenRepositoryProvider of the same name, which yields UrlTokenRepository. Qualify
   * with DaggerBaseComponent.this or AccountComponentImpl.this to reach the right one.
   */
  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  /**
   * Account-scoped child component. Its providers yield objects tied to one signed-in Account and
   * its Credentials. It can read the parent's fields directly because it is an inner class.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<ContactRepository> provideContactRepositoryProvider;

    /**
     * Credentials for this account. They are passed into most transfer and listing use cases, so
     * they must exist before any of those getters run.
     */
    private Provider<Credentials> provideCredentialsProvider;

    private Provider<UrlTokenRepository> provideUrlTokenRepositoryProvider;

    /**
     * The Account this child component was built for. Presenters and use cases that take it all
     * work against this one account.
     */
    private Provider<Account> provideAccountProvider;

    /**
     * Activity-level component under the account scope. Each getter here builds a new use case or
     * presenter on every call, so two presenters never share a use case instance.
     */
    private final class SimpleActivityAccountComponentImpl
        implements
            SimpleActivityAccountComponent {

      /**
       * Mixes app-wide dependencies (schedulers, Context, AccountManager) with account-scoped
       * repositories. Argument order must match the LoadPackageListUseCase constructor, because
       * several arguments share a type.
       */
      private LoadPackageListUseCase getLoadPackageListUseCase() {
        return new LoadPackageListUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"),
            AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(),
            AccountComponentImpl.this.provideInboxRepositoryProvider.get(),
            AccountComponentImpl.this.providePackageRepositoryProvider.get(),
            DaggerBaseComponent.this.provideAccountManagerProvider.get(),
            AccountComponentImpl.this.provideAccountProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get()
        );
      }

      private GetPackagesNextUseCase getGetPackagesNextUseCase() {
        // Built through the generated factory method rather than the constructor. This is usually
        // because the constructor is not visible from this package.
        return GetPackagesNextUseCase_Factory.newGetPackagesNextUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideInboxRepositoryProvider.get(),
            AccountComponentImpl.this.providePackageRepositoryProvider.get());
      }

      /**
       * The package inbox screen. Some use cases come from the account component (marking packages
       * as not new, loading workspaces) and others are built fresh here. The ten arguments must
       * stay in constructor order.
       */
      private PackageListPresenter getPackageListPresenter() {
        return new PackageListPresenter(
            AccountComponentImpl.this.provideAccountProvider.get(),
            getGetWorkspaceUseCase(),
            getListenToNotificationsUpdateAndInterceptUseCase(),
            AccountComponentImpl.this.getSetPackagesInInboxAsNotNewUseCase(),
            getListenToSyncPackagesEventsUseCase(),
            getSetPackageAsArchivedUseCase(),
            getSetPackageAsDeletedUseCase(),
            getLoadPackageListUseCase(),
            getGetPackagesNextUseCase(),
            AccountComponentImpl.this.loadWorkspacesForAccountUseCase());
      }

      private RequestListPresenter getRequestListPresenter() {
        return new RequestListPresenter(
            AccountComponentImpl.this.provideAccountProvider.get(),
            getGetWorkspaceUseCase());
      }

      /**
       * Upload and download use cases for files receive the same four kinds of dependency. The
       * first Scheduler argument is the computation one and the second is the main-thread one.
       * Swapping them compiles, because the types match, but it would run work on the wrong
       * threads.
       */
      private CreateTransferUploadForFilesUseCase getCreateTransferUploadForFilesUseCase() {
        return new CreateTransferUploadForFilesUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private DownloadUriListUseCase getDownloadUriListUseCase() {
        return new DownloadUriListUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            DaggerBaseComponent.this.provideAttachmentRepositoryProvider.get());
      }

      private CreateTransferDownloadForFilesUseCase getCreateTransferDownloadForFilesUseCase() {
        return new CreateTransferDownloadForFilesUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private LoadFileListUseCase getLoadFileListUseCase() {
        return new LoadFileListUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"),
            AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(),
            AccountComponentImpl.this.provideNodeRepositoryProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      private GetUrlTokenInviteForFileListViewUseCase getGetUrlTokenInviteForFileListViewUseCase() {
        return new GetUrlTokenInviteForFileListViewUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            AccountComponentImpl.this.provideUrlTokenRepositoryProvider.get(),
            AccountComponentImpl.this.provideOrganizationRepositoryProvider.get(),
            AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(),
            AccountComponentImpl.this.provideNodeRepositoryProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      /**
       * The file browser. It gets the account Credentials directly as well as through each use
       * case it is given.
       */
      private FileListPresenter getFileListPresenter() {
        return new FileListPresenter(
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            getCreateTransferUploadForFilesUseCase(),
            getDownloadUriListUseCase(),
            getCreateTransferDownloadForFilesUseCase(),
            getLoadFileListUseCase(),
            getGetUrlTokenInviteForFileListViewUseCase());
      }

      /**
       * Like the other _Factory call, this goes through the generated factory method rather than
       * calling the constructor.
       */
      private GetPackageUseCase getGetPackageUseCase() {
        return GetPackageUseCase_Factory.newGetPackageUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.providePackageRepositoryProvider.get(),
            AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            DaggerBaseComponent.this.provideAccountManagerProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      /**
       * Unlike the file-list variant, this does not take an application Context. It reads
       * PackageRepository in place of NodeRepository.
       */
      private GetUrlTokenInviteForPackageViewUseCase getGetUrlTokenInviteForPackageViewUseCase() {
        return new GetUrlTokenInviteForPackageViewUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            AccountComponentImpl.this.provideUrlTokenRepositoryProvider.get(),
            AccountComponentImpl.this.provideOrganizationRepositoryProvider.get(),
            AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(),
            AccountComponentImpl.this.providePackageRepositoryProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      private ListenToFileDecryptionAndInterceptUseCase
          getListenToFileDecryptionAndInterceptUseCase() {
        return new ListenToFileDecryptionAndInterceptUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"));
      }

      private CreateTransferDownloadForPackageFilesUseCase
          getCreateTransferDownloadForPackageFilesUseCase() {
        return new CreateTransferDownloadForPackageFilesUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private GetNodeUseCase getGetNodeUseCase() {
        return new GetNodeUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideNodeRepositoryProvider.get());
      }

      /**
       * The package detail screen. Marking a package as read comes from the account component,
       * while the delete and archive use cases are shared in kind with the list presenter.
       * FirebasePerformance comes from the app scope.
       */
      private PackageDetailPresenter getPackageDetailPresenter() {
        return new PackageDetailPresenter(
            getGetPackageUseCase(),
            getGetUrlTokenInviteForPackageViewUseCase(),
            getListenToFileDecryptionAndInterceptUseCase(),
            getCreateTransferDownloadForPackageFilesUseCase(),
            AccountComponentImpl.this.getSetPackageAsReadUseCase(),
            getSetPackageAsDeletedUseCase(),
            getSetPackageAsArchivedUseCase(),
            getGetNodeUseCase(),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            DaggerBaseComponent.this.providePerformanceProvider.get());
      }

      /**
       * Needs both AccountManager and the scoped Account, so it reads data for the current account
       * only.
       */
      private GetAsperaAccountUseCase getGetAsperaAccountUseCase() {
        return new GetAsperaAccountUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"),
            DaggerBaseComponent.this.provideAccountManagerProvider.get(),
            AccountComponentImpl.this.provideAccountProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      /**
       * Uses the app-wide AccountRepository, not an account-scoped one, so deletion does not
       * depend on this account component's repositories.
       */
      private DeleteAccountUseCase getDeleteAccountUseCase() {
        return new DeleteAccountUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            DaggerBaseComponent.this.provideAccountRepositoryProvider.get());
      }

      private SettingsAccountPresenter getSettingsAccountPresenter() {
        return new SettingsAccountPresenter(
            getGetAsperaAccountUseCase(),
            getDeleteAccountUseCase());
      }

      private GetContactAutoCompleteUseCase getGetContactAutoCompleteUseCase() {
        return new GetContactAutoCompleteUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"),
            AccountComponentImpl.this.provideContactRepositoryProvider.get(),
            DaggerBaseComponent.this.providePerformanceProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      private CreateTransferUploadForPackageFilesUseCase
          getCreateTransferUploadForPackageFilesUseCase() {
        return new CreateTransferUploadForPackageFilesUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            Preconditions.checkNotNull(
                DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
                "Cannot return null from a non-@Nullable component method"),
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            AccountComponentImpl.this.providePackageRepositoryProvider.get(),
            AccountComponentImpl.this.provideUserRepositoryProvider.get(),
            DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      /**
       * Not a scoped singleton. Each compose presenter gets its own
       * DownloadAttachmentQueueManager, all backed by the app-wide AttachmentRepository. It takes
       * only the computation scheduler and no main-thread scheduler.
       */
      private DownloadAttachmentQueueManager getDownloadAttachmentQueueManager() {
        return new DownloadAttachmentQueueManager(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideAttachmentRepositoryProvider.get());
      }

      private LoadPackageComposeUseCase getLoadPackageComposeUseCase() {
        return new LoadPackageComposeUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(),
            AccountComponentImpl.this.provideDropboxRepositoryProvider.get(),
            AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
      }

      /**
       * The compose screen. It takes seven dependencies in constructor order, including the
       * app-wide preferences manager and the performance tracker.
       */
      private PackageComposeAccountPresenter getPackageComposeAccountPresenter() {
        return new PackageComposeAccountPresenter(
            AccountComponentImpl.this.provideCredentialsProvider.get(),
            getGetContactAutoCompleteUseCase(),
            getCreateTransferUploadForPackageFilesUseCase(),
            getDownloadAttachmentQueueManager(),
            DaggerBaseComponent.this.providePerformanceProvider.get(),
            getLoadPackageComposeUseCase(),
            DaggerBaseComponent.this.applicationPreferencesManagerProvider.get());
      }

      /**
       * Depends only on app-wide providers, with nothing account-specific, even though it is built
       * inside the account scope.
       */
      private GetDownloadsAndFilesUseCase getGetDownloadsAndFilesUseCase() {
        return new GetDownloadsAndFilesUseCase(
            DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
            DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
            DaggerBaseComponent.this.provideDownloadRepositoryProvider.get());
      }

    }
  }
}
