package com.valrinex.android.files.internal.di.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsAllUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadInboxMembershipsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveInboxMembershipsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.UpdateUserUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CancelTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.PauseTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ResumeTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.presenter.DownloadListPresenter;
import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.presentation.presenter.FileListNoAccountPresenter;
import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.presentation.presenter.PackageListNoAccountPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsAccountEditPresenter;
import com.valrinex.android.files.presentation.presenter.ShareFolderPresenter;
import com.valrinex.android.files.presentation.presenter.ShareInboxPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListBottomPresenter;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.BasePreferenceFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.DownloadListFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListNoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageListFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageListNoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.RequestListFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountEditFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.ShareFolderFragment;
import com.valrinex.android.files.presentation.ui.fragment.ShareInboxFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Root Dagger component for app-wide bindings. Every Provider field here is shared by the nested
 * account components, which reach them through DaggerBaseComponent.this, so a nested graph always
 * resolves these bindings from the same root instance.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Parent component used for bindings this graph does not declare itself. Its
   * getApplicationContext is wrapped in Preconditions.checkNotNull at each use, so a null context
   * fails when a use case is built, not later inside it.
   */
  private ApplicationComponent applicationComponent;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Two Scheduler providers share one type, so they are told apart only by field. Every use case
   * below takes the computation scheduler first and the main thread scheduler second; swapping the
   * arguments still compiles, but work and callbacks would then run on the wrong threads.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<DownloadRepository> provideDownloadRepositoryProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  /**
   * One manager serves all five transfer use cases and the bottom sheet presenter. Cancel, retry,
   * pause and resume only affect what the presenter shows if they all get the same instance from
   * this provider, so any scoping on this binding is what ties them together.
   */
  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  /**
   * Subcomponent bound to one signed-in account. Its Provider fields hold per-account state such
   * as the Account, its Credentials and the user's shared preferences filename. Fragments injected
   * here see the repositories of whichever account this instance was built for.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private Provider<Account> provideAccountProvider;

    private Provider<Credentials> provideCredentialsProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<GroupRepository> provideGroupRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    private Provider<ContactRepository> provideContactRepositoryProvider;

    /**
     * Plain String binding. It is told apart from other String bindings only by its provider, so a
     * second unqualified String binding in this graph would clash with it.
     */
    private Provider<String> provideUserAccountSharedPreferencesFilenameProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    /**
     * Activity-level subcomponent nested inside the account component. It holds no state of its
     * own; every object it builds comes from the outer account and root providers at call time.
     */
    private final class SimpleActivityAccountComponentImpl implements SimpleActivityAccountComponent {
      @Override
      public void inject(PackageListFragment fragment) {
        injectPackageListFragment(fragment);
      }

      @Override
      public void inject(PackageListNoAccountFragment fragment) {
        injectPackageListNoAccountFragment(fragment);
      }

      @Override
      public void inject(RequestListFragment fragment) {
        injectRequestListFragment(fragment);
      }

      @Override
      public void inject(FileListAccountFragment fragment) {
        injectFileListAccountFragment(fragment);
      }

      @Override
      public void inject(FileListNoAccountFragment fragment) {
        injectFileListNoAccountFragment(fragment);
      }

      @Override
      public void inject(PackageDetailAccountFragment fragment) {
        injectPackageDetailAccountFragment(fragment);
      }

      @Override
      public void inject(SettingsAccountFragment fragment) {
        injectSettingsAccountFragment(fragment);
      }

      @Override
      public void inject(PackageComposeAccountFragment fragment) {
        injectPackageComposeAccountFragment(fragment);
      }

      @Override
      public void inject(DownloadListFragment fragment) {
        injectDownloadListFragment(fragment);
      }

      @Override
      public void inject(FilePreviewAccountFragment fragment) {
        injectFilePreviewAccountFragment(fragment);
      }

      @Override
      public void inject(FileInfoAccountFragment fragment) {
        injectFileInfoAccountFragment(fragment);
      }

      @Override
      public void inject(TransferListBottomFragment fragment) {
        injectTransferListBottomFragment(fragment);
      }

      @Override
      public void inject(ShareFolderFragment fragment) {
        injectShareFolderFragment(fragment);
      }

      @Override
      public void inject(ShareInboxFragment fragment) {
        injectShareInboxFragment(fragment);
      }

      @Override
      public void inject(SettingsAccountEditFragment fragment) {
        injectSettingsAccountEditFragment(fragment);
      }

      /**
       * Builds a new presenter on each call. The Credentials come from the account provider, so
       * the preview always works against the account this component was made for.
       */
      private FilePreviewPresenter getFilePreviewPresenter() {
            return new FilePreviewPresenter(
                AccountComponentImpl.this.provideCredentialsProvider.get(), 
                getCreateTransferDownloadForFilesUseCase(), 
                getCreateTransferDownloadForPackageFilesUseCase(), 
                getGetNodeUseCase());
          }

      /**
       * Each getter here returns a new use case on every call, even when two presenters ask for
       * the same kind. Only the providers' own scoping decides whether the repositories, managers
       * and schedulers behind them are shared.
       */
      private DeleteDownloadsUseCase getDeleteDownloadsUseCase() {
            return new DeleteDownloadsUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideDownloadRepositoryProvider.get());
          }

      private DeleteDownloadsAllUseCase getDeleteDownloadsAllUseCase() {
            return new DeleteDownloadsAllUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideDownloadRepositoryProvider.get());
          }

      /**
       * Needs the application context as well as the account credentials and node repository. A
       * null context from the parent component throws here, with the message given, before the use
       * case exists.
       */
      private LoadFileInfoUseCase getLoadFileInfoUseCase() {
            return new LoadFileInfoUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), 
                AccountComponentImpl.this.provideCredentialsProvider.get(), 
                AccountComponentImpl.this.provideNodeRepositoryProvider.get());
          }

      /**
       * The delete-one and delete-all use cases are built separately but draw the same
       * DownloadRepository from the root provider, so both delete from the same store.
       */
      private DownloadListPresenter getDownloadListPresenter() {
            return new DownloadListPresenter(
                getGetDownloadsAndFilesUseCase(), 
                getDeleteDownloadsUseCase(), 
                getDeleteDownloadsAllUseCase(), 
                getListenToFileDecryptionAndInterceptUseCase());
          }

      private FileInfoPresenter getFileInfoPresenter() {
            return new FileInfoPresenter(
                getLoadFileInfoUseCase());
          }

      private CancelTransferQueueUseCase getCancelTransferQueueUseCase() {
            return new CancelTransferQueueUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
          }

      private RetryTransferQueueUseCase getRetryTransferQueueUseCase() {
            return new RetryTransferQueueUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
          }

      private ResumeTransferUseCase getResumeTransferUseCase() {
            return new ResumeTransferUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
          }

      private PauseTransferUseCase getPauseTransferUseCase() {
            return new PauseTransferUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
          }

      private RetryTransferUseCase getRetryTransferUseCase() {
            return new RetryTransferUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
          }

      /**
       * The manager is passed in directly and also inside each of the five use cases. The
       * presenter can observe the queue only because it sees the same manager the actions change.
       */
      private TransferListBottomPresenter getTransferListBottomPresenter() {
            return new TransferListBottomPresenter(
                DaggerBaseComponent.this.transferQueue2ManagerProvider.get(), 
                getCancelTransferQueueUseCase(), 
                getRetryTransferQueueUseCase(), 
                getResumeTransferUseCase(), 
                getPauseTransferUseCase(), 
                getRetryTransferUseCase());
          }

      /**
       * Mixes root bindings (AccountManager, schedulers) with account bindings (Account and the
       * workspace, user, group and node repositories). The order of the arguments must match the
       * constructor, since several share interface families and cannot be checked by name.
       */
      private LoadShareFolderUseCase getLoadShareFolderUseCase() {
            return new LoadShareFolderUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), 
                AccountComponentImpl.this.provideAccountProvider.get(), 
                DaggerBaseComponent.this.provideAccountManagerProvider.get(), 
                AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(), 
                AccountComponentImpl.this.provideUserRepositoryProvider.get(), 
                AccountComponentImpl.this.provideGroupRepositoryProvider.get(), 
                AccountComponentImpl.this.provideNodeRepositoryProvider.get());
          }

      /**
       * Built with the same account and workspace as the load use case, so folder permissions are
       * saved against the same workspace they were loaded from.
       */
      private SaveFolderPermissionsUseCase getSaveFolderPermissionsUseCase() {
            return new SaveFolderPermissionsUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), 
                AccountComponentImpl.this.provideAccountProvider.get(), 
                DaggerBaseComponent.this.provideAccountManagerProvider.get(), 
                AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(), 
                AccountComponentImpl.this.provideNodeRepositoryProvider.get(), 
                AccountComponentImpl.this.provideContactRepositoryProvider.get());
          }

      /**
       * Separate instances of the load and save use cases for each presenter. Any state those use
       * cases hold is never shared across fragments.
       */
      private ShareFolderPresenter getShareFolderPresenter() {
            return new ShareFolderPresenter(
                getGetContactAutoCompleteUseCase(), 
                getLoadShareFolderUseCase(), 
                getSaveFolderPermissionsUseCase(), 
                DaggerBaseComponent.this.applicationPreferencesManagerProvider.get());
          }

      /**
       * Uses the files workspace URL factory from the account component, so the URLs it builds
       * belong to the current account's workspace.
       */
      private LoadInboxMembershipsUseCase getLoadInboxMembershipsUseCase() {
            return new LoadInboxMembershipsUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideAccountManagerProvider.get(), 
                AccountComponentImpl.this.provideAccountProvider.get(), 
                AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get(), 
                AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(), 
                AccountComponentImpl.this.provideInboxRepositoryProvider.get(), 
                AccountComponentImpl.this.provideDropboxRepositoryProvider.get());
          }

      /**
       * Needs only the dropbox repository besides the schedulers, unlike the load use case, which
       * also takes the account and the workspace.
       */
      private SaveInboxMembershipsUseCase getSaveInboxMembershipsUseCase() {
            return new SaveInboxMembershipsUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                AccountComponentImpl.this.provideDropboxRepositoryProvider.get());
          }

      private ShareInboxPresenter getShareInboxPresenter() {
            return new ShareInboxPresenter(
                getLoadInboxMembershipsUseCase(), 
                getSaveInboxMembershipsUseCase(), 
                getGetContactAutoCompleteUseCase());
          }

      /**
       * Takes the account repository from the root and the user repository from the account scope.
       * The update can therefore reach both the app-wide account store and the per-account user
       * data.
       */
      private UpdateUserUseCase getUpdateUserUseCase() {
            return new UpdateUserUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), 
                AccountComponentImpl.this.provideAccountProvider.get(), 
                DaggerBaseComponent.this.provideAccountManagerProvider.get(), 
                DaggerBaseComponent.this.provideAccountRepositoryProvider.get(), 
                AccountComponentImpl.this.provideUserRepositoryProvider.get());
          }

      private SettingsAccountEditPresenter getSettingsAccountEditPresenter() {
            return new SettingsAccountEditPresenter(
                getGetAsperaAccountUseCase(), 
                getUpdateUserUseCase());
          }

      /**
       * Fills in the members of a BaseFragment: presenter, analytics and tracker. These inject
       * methods are the only place the fields get set, so a fragment that skips inject() keeps
       * them null.
       */
      private PackageListFragment injectPackageListFragment(PackageListFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getPackageListPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      /**
       * Variants without an account get a new presenter with no dependencies but still need this
       * account-scoped component to be injected.
       */
      private PackageListNoAccountFragment injectPackageListNoAccountFragment(PackageListNoAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, new PackageListNoAccountPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private RequestListFragment injectRequestListFragment(RequestListFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getRequestListPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private FileListAccountFragment injectFileListAccountFragment(FileListAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFileListPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private FileListNoAccountFragment injectFileListNoAccountFragment(FileListNoAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, new FileListNoAccountPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private PackageDetailAccountFragment injectPackageDetailAccountFragment(PackageDetailAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getPackageDetailPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      /**
       * This settings screen extends the preference base fragment, which takes only a presenter
       * and analytics and no tracker. It also gets the account's shared preferences filename, so
       * it reads and writes that account's own preference file.
       */
      private SettingsAccountFragment injectSettingsAccountFragment(SettingsAccountFragment instance) {
        BasePreferenceFragment_MembersInjector.injectPresenter(instance, getSettingsAccountPresenter());
        BasePreferenceFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        SettingsAccountFragment_MembersInjector.injectSharedPreferencesUserAccountFilename(instance, AccountComponentImpl.this.provideUserAccountSharedPreferencesFilenameProvider.get());
        return instance;
      }
    }
  }
}
