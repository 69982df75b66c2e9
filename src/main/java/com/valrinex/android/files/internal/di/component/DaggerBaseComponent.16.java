package com.valrinex.android.files.internal.di.component;
import android.accounts.AccountManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsByOrganizationUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadNoticesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ResolveShortAsperaUriUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CancelTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteCompletedTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.PauseTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ResumeTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.ChooseAccountPresenter;
import com.valrinex.android.files.presentation.presenter.LinkDispatcherPresenter;
import com.valrinex.android.files.presentation.presenter.NoticesPresenter;
import com.valrinex.android.files.presentation.presenter.OnBoardingPresenter;
import com.valrinex.android.files.presentation.presenter.SendToExternalPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsGeneralPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsPresenter;
import com.valrinex.android.files.presentation.presenter.SignInPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListBottomPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListPresenter;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.DownloadListFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.NoticesFragment;
import com.valrinex.android.files.presentation.ui.fragment.OnBoardingFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.SendToExternalFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountEditFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsGeneralFragment;
import com.valrinex.android.files.presentation.ui.fragment.ShareFolderFragment;
import com.valrinex.android.files.presentation.ui.fragment.ShareInboxFragment;
import com.valrinex.android.files.presentation.ui.fragment.SignInFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.TransferListFragment;
import com.valrinex.android.files.presentation.ui.fragment.TriggerFileDecryptionFragment;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component holding the account and activity component implementations that wire
 * presenters, use cases and fragment injectors.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * Source of the application context, which is fetched from it and null-checked at every use case
   * construction rather than cached.
   */
  private ApplicationComponent applicationComponent;

  /**
   * These providers are read through DaggerBaseComponent.this by the nested components, so they
   * must be assigned before any inject method or getter below runs.
   */
  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  private Provider<TransferRepository> provideTransferRepositoryProvider;

  private Provider<NotificationsHelper> notificationHelperProvider;

  private Provider<TransferQueueManager> transferQueue2ManagerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<Navigator> provideNavigatorProvider;

  /**
   * Nested inside the outer component so its inner classes can reach the outer providers without
   * copying them.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private final class SimpleActivityComponentImpl implements SimpleActivityComponent {
      /**
       * The modules passed in are not kept; every binding this component hands out comes from the
       * enclosing component's providers and applicationComponent, reached through
       * DaggerBaseComponent.this.
       */
      private SimpleActivityComponentImpl(ActivityModule module, SimpleActivityModule module1) {}

      /**
       * Every getter in this class builds a new presenter or use case on each call, so two
       * injections of the same fragment type never share a presenter or use case object.
       */
      private ChooseAccountPresenter getChooseAccountPresenter() {
        return new ChooseAccountPresenter(getGetAsperaAccountsByOrganizationUseCase());
      }

      private NoticesPresenter getNoticesPresenter() {
        return new NoticesPresenter(getLoadNoticesUseCase());
      }

      private SettingsPresenter getSettingsPresenter() {
        // Builds its use case through the outer component, unlike the other presenters here, which
        // use getters of this class.
        return new SettingsPresenter(DaggerBaseComponent.this.getGetAsperaAccountsUseCase());
      }

      private SettingsGeneralPresenter getSettingsGeneralPresenter() {
        return new SettingsGeneralPresenter(DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private SendToExternalPresenter getSendToExternalPresenter() {
        return new SendToExternalPresenter(getGetExternalDestinationListUseCase());
      }

      private LinkDispatcherPresenter getLinkDispatcherPresenter() {
        // Argument order follows the presenter constructor: URI resolver, startup loader, inbox id
        // lookup, then analytics. The startup use case comes from the outer component.
        return new LinkDispatcherPresenter(getResolveShortAsperaUriUseCase(), DaggerBaseComponent.this.getLoadStartupUseCase(), getGetInboxIdUseCase(), DaggerBaseComponent.this.provideAnalyticsProvider.get());
      }

      private TransferListPresenter getTransferListPresenter() {
        // Receives three separately built use cases; each one brings its own pair of scheduler
        // lookups.
        return new TransferListPresenter(getGetTransfersUseCase(), getDeleteCompletedTransferUseCase(), getDeleteTransferUseCase());
      }

      private TransferListBottomPresenter getTransferListBottomPresenter() {
        // transferQueue2ManagerProvider.get() is called here and again inside four of the five use
        // case getters, six calls in all. Whether these return one shared manager or six depends
        // on how the provider is scoped, not on this code.
        return new TransferListBottomPresenter(DaggerBaseComponent.this.transferQueue2ManagerProvider.get(), getCancelTransferQueueUseCase(), getRetryTransferQueueUseCase(), getResumeTransferUseCase(), getPauseTransferUseCase(), getRetryTransferUseCase());
      }

      private LoadNoticesUseCase getLoadNoticesUseCase() {
        // Every use case here takes two Scheduler arguments of the same type, computation first
        // and main thread second. Swapping them still compiles but moves the work onto the main
        // thread and the results off it, so keep this order in every constructor call below.
        return new LoadNoticesUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.getAssetManager());
      }

      private ResolveShortAsperaUriUseCase getResolveShortAsperaUriUseCase() {
        return new ResolveShortAsperaUriUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get());
      }

      private GetInboxIdUseCase getGetInboxIdUseCase() {
        // The check runs each time the use case is built. If applicationComponent returns a null
        // context, construction fails at once with a NullPointerException carrying this message,
        // rather than inside the use case later.
        return new GetInboxIdUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), DaggerBaseComponent.this.provideAccountRepositoryProvider.get());
      }

      private GetAsperaAccountsByOrganizationUseCase getGetAsperaAccountsByOrganizationUseCase() {
        // Takes both the account manager and the account repository.
        // GetExternalDestinationListUseCase below takes the same two in reverse order, so copy
        // with care.
        return new GetAsperaAccountsByOrganizationUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), DaggerBaseComponent.this.provideAccountManagerProvider.get(), DaggerBaseComponent.this.provideAccountRepositoryProvider.get());
      }

      private GetTransfersUseCase getGetTransfersUseCase() {
        return new GetTransfersUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), DaggerBaseComponent.this.provideTransferRepositoryProvider.get(), DaggerBaseComponent.this.provideAccountRepositoryProvider.get());
      }

      private DeleteCompletedTransferUseCase getDeleteCompletedTransferUseCase() {
        // The only transfer use case here that gets the notifications helper, and the only one
        // built on the transfer repository instead of the queue manager.
        return new DeleteCompletedTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.provideTransferRepositoryProvider.get(), DaggerBaseComponent.this.notificationHelperProvider.get());
      }

      private DeleteTransferUseCase getDeleteTransferUseCase() {
        // Pause, resume, retry, cancel and delete all reach the transfer queue manager, so they
        // depend on what that provider returns.
        return new DeleteTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private GetExternalDestinationListUseCase getGetExternalDestinationListUseCase() {
        return new GetExternalDestinationListUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), DaggerBaseComponent.this.provideAccountRepositoryProvider.get(), DaggerBaseComponent.this.provideAccountManagerProvider.get());
      }

      private CancelTransferQueueUseCase getCancelTransferQueueUseCase() {
        return new CancelTransferQueueUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private RetryTransferQueueUseCase getRetryTransferQueueUseCase() {
        return new RetryTransferQueueUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private ResumeTransferUseCase getResumeTransferUseCase() {
        return new ResumeTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private PauseTransferUseCase getPauseTransferUseCase() {
        return new PauseTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      private RetryTransferUseCase getRetryTransferUseCase() {
        return new RetryTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueue2ManagerProvider.get());
      }

      /**
       * Each inject override only delegates to a private injector and drops the returned instance;
       * callers get nothing back and rely on the fragment being filled in place.
       */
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
       * The presenter is created with new and no arguments on every injection, so it carries no
       * shared state between fragments.
       */
      private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
        // The fields are set in a fixed order: presenter, analytics, Firebase tracker, then any
        // setter specific to the fragment subclass. Keep that order when adding a fragment so base
        // fields are set before subclass ones.
        BaseFragment_MembersInjector.injectPresenter(instance, new OnBoardingPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private SignInFragment injectSignInFragment(SignInFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, new SignInPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      /**
       * This fragment also gets an AccountManager on top of the three base fields, set last.
       */
      private LinkDispatcherFragment injectLinkDispatcherFragment(LinkDispatcherFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getLinkDispatcherPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        // Only this fragment in this component takes the account manager directly. It is the same
        // provider the account use cases read, but it is fetched with its own get() call.
        LinkDispatcherFragment_MembersInjector.injectAccountManager(instance, DaggerBaseComponent.this.provideAccountManagerProvider.get());
        return instance;
      }
    }

    /**
     * Same pattern as SimpleActivityComponentImpl for screens within an account: each injector
     * sets presenter, analytics and tracker in that order, and only some fragments get extra
     * setters.
     */
    private final class SimpleActivityAccountComponentImpl implements SimpleActivityAccountComponent {
      private PackageComposeAccountFragment injectPackageComposeAccountFragment(
          PackageComposeAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getPackageComposeAccountPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private DownloadListFragment injectDownloadListFragment(DownloadListFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getDownloadListPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private FilePreviewAccountFragment injectFilePreviewAccountFragment(
          FilePreviewAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFilePreviewPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private FileInfoAccountFragment injectFileInfoAccountFragment(
          FileInfoAccountFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getFileInfoPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      /**
       * Beyond the base fields, this fragment needs a Navigator, which is set last.
       */
      private TransferListBottomFragment injectTransferListBottomFragment(
          TransferListBottomFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getTransferListBottomPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        // The navigator comes from the outer component's provider, not from the presenter, so the
        // fragment and presenter get it independently.
        TransferListBottomFragment_MembersInjector.injectNavigator(instance, DaggerBaseComponent.this.provideNavigatorProvider.get());
        return instance;
      }

      private ShareFolderFragment injectShareFolderFragment(ShareFolderFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getShareFolderPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private ShareInboxFragment injectShareInboxFragment(ShareInboxFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getShareInboxPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }

      private SettingsAccountEditFragment injectSettingsAccountEditFragment(
          SettingsAccountEditFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, getSettingsAccountEditPresenter());
        BaseFragment_MembersInjector.injectAnalytics(instance, DaggerBaseComponent.this.provideAnalyticsProvider.get());
        BaseFragment_MembersInjector.injectFirebaseTracker(instance, DaggerBaseComponent.this.provideTrackerProvider.get());
        return instance;
      }
    }
  }
}
