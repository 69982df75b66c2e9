package com.valrinex.android.files.internal.di.component;

import android.accounts.Account;
import android.content.SharedPreferences;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetWorkspaceUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToNotificationsUpdateAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToSyncPackagesEventsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityAccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerBaseComponent implements BaseComponent {
    private ApplicationComponent applicationComponent;
    private Provider<NotificationsHelper> notificationHelperProvider;
    private Provider<Scheduler> provideComputationSchedulerProvider;
    private Provider<Scheduler> provideMainThreadSchedulerProvider;
    private Provider<TransferRepository> provideTransferRepositoryProvider;

    /**
     * This is a non-static inner class, so every method can read the outer component's schedulers,
     * notification helper and transfer repository. Those are shared by all accounts, while the
     * providers declared here belong to this one account.
     */
    private final class AccountComponentImpl implements AccountComponent {
        /**
         * These providers hold account-scoped bindings such as the Account, Credentials,
         * repositories and per-account SharedPreferences. Each get() call goes through the
         * provider, so whether two calls return the same object depends on how the provider was
         * built.
         */
        private Provider<AccountPreferencesManager> accountPreferencesManagerProvider;
        private Provider<Account> provideAccountProvider;
        private Provider<ContactRepository> provideContactRepositoryProvider;
        private Provider<Credentials> provideCredentialsProvider;
        private Provider<DropboxRepository> provideDropboxRepositoryProvider;
        private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;
        private Provider<InboxRepository> provideInboxRepositoryProvider;
        private Provider<NodeRepository> provideNodeRepositoryProvider;
        private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;
        private Provider<PackageRepository> providePackageRepositoryProvider;
        private Provider<String> provideUserAccountDatabaseFilenameProvider;
        private Provider<SharedPreferences> provideUserAccountSharedPreferencesProvider;
        private Provider<UserRepository> provideUserRepositoryProvider;
        private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

        @Override
        public LoadWorkspacesUseCase loadWorkspacesForAccountUseCase() {
            // A new LoadWorkspacesUseCase is constructed on every call. Callers that need one
            // shared instance must hold on to the result.
            return new LoadWorkspacesUseCase(
                    DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
                    DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
                    this.provideWorkspaceRepositoryProvider.get(),
                    this.accountPreferencesManagerProvider.get(),
                    this.provideFilesWorkspaceUrlFactoryProvider.get());
        }

        @Override
        public GetInboxesUseCase getInboxesUseCase() {
            // The argument order must match the GetInboxesUseCase constructor: computation
            // scheduler, main-thread scheduler, then the account's repositories, preferences and
            // URL factory.
            return new GetInboxesUseCase(
                    DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
                    DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
                    this.provideInboxRepositoryProvider.get(),
                    this.provideWorkspaceRepositoryProvider.get(),
                    this.provideDropboxRepositoryProvider.get(),
                    this.accountPreferencesManagerProvider.get(),
                    this.provideFilesWorkspaceUrlFactoryProvider.get());
        }

        @Override
        public FilesUrl.Factory getFilesUrlFactory() {
            // This returns whatever the account-scoped URL factory provider yields on each call.
            // It is the same factory the workspace and inbox use cases receive.
            return this.provideFilesWorkspaceUrlFactoryProvider.get();
        }

        /**
         * Activity-level subcomponent nested under an account. It reaches account bindings through
         * AccountComponentImpl.this and global bindings through DaggerBaseComponent.this.
         */
        private final class SimpleActivityAccountComponentImpl implements SimpleActivityAccountComponent {
            /**
             * Both modules are accepted but not stored, so nothing in them affects the objects
             * built by this subcomponent.
             */
            private SimpleActivityAccountComponentImpl(ActivityModule activityModule, SimpleActivityAccountModule simpleActivityAccountModule) {

            }

            /**
             * Builds a new GetWorkspaceUseCase on each call, with schedulers from the base
             * component and workspace bindings from the enclosing account.
             */
            private GetWorkspaceUseCase getGetWorkspaceUseCase() {
                return new GetWorkspaceUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), AccountComponentImpl.this.provideWorkspaceRepositoryProvider.get(), AccountComponentImpl.this.provideFilesWorkspaceUrlFactoryProvider.get());
            }

            private ListenToNotificationsUpdateAndInterceptUseCase getListenToNotificationsUpdateAndInterceptUseCase() {
                // Preconditions.checkNotNull throws a NullPointerException with this message if
                // the application component returns a null context. The failure happens while the
                // use case is being built, not later when it runs.
                return new ListenToNotificationsUpdateAndInterceptUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), AccountComponentImpl.this.provideInboxRepositoryProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), AccountComponentImpl.this.provideAccountProvider.get());
            }

            private ListenToSyncPackagesEventsUseCase getListenToSyncPackagesEventsUseCase() {
                // The sync use case comes from the outer component's getter rather than from an
                // account-scoped provider. A fresh instance is built for each listener created
                // here.
                return new ListenToSyncPackagesEventsUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), AccountComponentImpl.this.provideAccountProvider.get(), DaggerBaseComponent.this.getSyncPackagesUseCase());
            }

            private SetPackageAsArchivedUseCase getSetPackageAsArchivedUseCase() {
                // The same null check on the application context is repeated in each getter. No
                // context value is cached between calls, so each use case reads it fresh from the
                // application component.
                return new SetPackageAsArchivedUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), AccountComponentImpl.this.provideCredentialsProvider.get(), AccountComponentImpl.this.providePackageRepositoryProvider.get());
            }

            private SetPackageAsDeletedUseCase getSetPackageAsDeletedUseCase() {
                // Takes the same inputs as the archive use case, in the same order, including the
                // account's Credentials.
                return new SetPackageAsDeletedUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), AccountComponentImpl.this.provideCredentialsProvider.get(), AccountComponentImpl.this.providePackageRepositoryProvider.get());
            }
        }

        @Override
        public NodeComponent plus(NodeModule module) {
            // Each call creates a separate NodeComponentImpl for the given module. No instance is
            // reused between calls.
            return new NodeComponentImpl(module);
        }

        @Override
        public com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent plus(ActivityModule activityModule, SimpleActivityModule simpleActivityModule) {
            // Creates an activity component that hangs off this account, distinct from the
            // account-aware variant below.
            return new SimpleActivityComponentImpl(activityModule, simpleActivityModule);
        }

        @Override
        public SimpleActivityAccountComponent plus(ActivityModule activityModule, SimpleActivityAccountModule simpleActivityAccountModule) {
            // Each call returns a new subcomponent bound to this account.
            return new SimpleActivityAccountComponentImpl(activityModule, simpleActivityAccountModule);
        }

        @Override
        public void inject(NotificationPackagesBroadcastReceiver notificationPackagesBroadcastReceiver) {
            // Members are set on the receiver passed in. The returned copy of the reference is
            // discarded.
            injectNotificationPackagesBroadcastReceiver(notificationPackagesBroadcastReceiver);
        }

        @Override
        public void inject(GetTransfersUseCase.AccountDependencies accountDependencies) {
            injectAccountDependencies(accountDependencies);
        }

        @Override
        public void inject(GetExternalDestinationListUseCase.Dependencies dependencies) {
            injectDependencies(dependencies);
        }

        @Override
        public void inject(CleanupDeletedAccountsUseCase.AccountDependencies accountDependencies) {
            injectAccountDependencies2(accountDependencies);
        }

        @Override
        public void inject(SyncPackagesUseCase.AccountDependencies accountDependencies) {
            injectAccountDependencies3(accountDependencies);
        }

        @Override
        public void inject(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies accountDependencies) {
            injectAccountDependencies4(accountDependencies);
        }

        @Override
        public void inject(GetInboxIdUseCase.AccountDependencies accountDependencies) {
            injectAccountDependencies5(accountDependencies);
        }

        @Override
        public void inject(TransferQueueManagerImpl.Dependencies dependencies) {
            injectDependencies2(dependencies);
        }

        @Override
        public void inject(SyncAccountsUseCase.AccountDependencies accountDependencies) {
            injectAccountDependencies6(accountDependencies);
        }

        @Override
        public void inject(SyncFilesUseCase.Dependencies dependencies) {
            injectDependencies3(dependencies);
        }

        @Override
        public AccountPreferencesManager getAccountPreferencesManager() {
            return this.accountPreferencesManagerProvider.get();
        }

        @Override
        public void inject(ProcessTransferQueueUseCase.AccountDependencies dependencies) {
            injectAccountDependencies7(dependencies);
        }

        /**
         * The helper comes from the base component, and every other member comes from this
         * account. The receiver is returned unchanged in identity, so callers may chain.
         */
        private NotificationPackagesBroadcastReceiver injectNotificationPackagesBroadcastReceiver(NotificationPackagesBroadcastReceiver receiver) {
            NotificationPackagesBroadcastReceiver_MembersInjector.injectNotificationsHelper(receiver, DaggerBaseComponent.this.notificationHelperProvider.get());
            NotificationPackagesBroadcastReceiver_MembersInjector.injectPackageRepository(receiver, this.providePackageRepositoryProvider.get());
            // Each package use case is built fresh for this injection, so two receivers never
            // share one.
            NotificationPackagesBroadcastReceiver_MembersInjector.injectGetPackagesMarkedAsNewUseCase(receiver, getGetPackagesMarkedAsNewUseCase());
            NotificationPackagesBroadcastReceiver_MembersInjector.injectSetPackageAsReadUseCase(receiver, getSetPackageAsReadUseCase());
            NotificationPackagesBroadcastReceiver_MembersInjector.injectSetPackageAsNotNewUseCase(receiver, getSetPackageAsNotNewUseCase());
            NotificationPackagesBroadcastReceiver_MembersInjector.injectSetPackagesInInboxAsNotNewUseCase(receiver, getSetPackagesInInboxAsNotNewUseCase());
            NotificationPackagesBroadcastReceiver_MembersInjector.injectAccountPreferencesManager(receiver, this.accountPreferencesManagerProvider.get());
            return receiver;
        }

        /**
         * Each injectAccountDependencies method sets fields on the given object and returns that
         * same object. The numeric suffixes only separate overloads and carry no ordering.
         */
        private GetTransfersUseCase.AccountDependencies injectAccountDependencies(GetTransfersUseCase.AccountDependencies dependencies) {
            GetTransfersUseCase_AccountDependencies_MembersInjector.injectPackageRepository(dependencies, this.providePackageRepositoryProvider.get());
            return dependencies;
        }

        private GetExternalDestinationListUseCase.Dependencies injectDependencies(GetExternalDestinationListUseCase.Dependencies dependencies) {
            GetExternalDestinationListUseCase_Dependencies_MembersInjector.injectWorkspaceRepository(dependencies, this.provideWorkspaceRepositoryProvider.get());
            GetExternalDestinationListUseCase_Dependencies_MembersInjector.injectFilesUrlFactory(dependencies, this.provideFilesWorkspaceUrlFactoryProvider.get());
            return dependencies;
        }

        private CleanupDeletedAccountsUseCase.AccountDependencies injectAccountDependencies2(CleanupDeletedAccountsUseCase.AccountDependencies dependencies) {
            // The database file name and SharedPreferences are the ones bound to this account, so
            // cleanup acts on this account's storage.
            CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector.injectDatabaseAccountName(dependencies, this.provideUserAccountDatabaseFilenameProvider.get());
            CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector.injectAccountSharedPreferences(dependencies, this.provideUserAccountSharedPreferencesProvider.get());
            // The transfer repository and the external packages directory come from the base
            // component, so they are shared across accounts rather than scoped to this one.
            CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector.injectTransferRepository(dependencies, DaggerBaseComponent.this.provideTransferRepositoryProvider.get());
            CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector.injectExternalFilesPackagesDir(dependencies, DaggerBaseComponent.this.getNamedExternalStorageFile());
            return dependencies;
        }

        private SyncPackagesUseCase.AccountDependencies injectAccountDependencies3(SyncPackagesUseCase.AccountDependencies dependencies) {
            SyncPackagesUseCase_AccountDependencies_MembersInjector.injectPackageRepository(dependencies, this.providePackageRepositoryProvider.get());
            SyncPackagesUseCase_AccountDependencies_MembersInjector.injectInboxRepository(dependencies, this.provideInboxRepositoryProvider.get());
            SyncPackagesUseCase_AccountDependencies_MembersInjector.injectAccountPreferencesManager(dependencies, this.accountPreferencesManagerProvider.get());
            SyncPackagesUseCase_AccountDependencies_MembersInjector.injectWorkspaceRepository(dependencies, this.provideWorkspaceRepositoryProvider.get());
            // The account is injected last, after the repositories and preferences it is used
            // with.
            SyncPackagesUseCase_AccountDependencies_MembersInjector.injectAccount(dependencies, this.provideAccountProvider.get());
            return dependencies;
        }

        private CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies injectAccountDependencies4(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies dependencies) {
            CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector.injectWorkspaceRepository(dependencies, this.provideWorkspaceRepositoryProvider.get());
            CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector.injectAccountPreferencesManager(dependencies, this.accountPreferencesManagerProvider.get());
            CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector.injectAccount(dependencies, this.provideAccountProvider.get());
            return dependencies;
        }

        private GetInboxIdUseCase.AccountDependencies injectAccountDependencies5(GetInboxIdUseCase.AccountDependencies dependencies) {
            GetInboxIdUseCase_AccountDependencies_MembersInjector.injectInboxRepository(dependencies, this.provideInboxRepositoryProvider.get());
            return dependencies;
        }

        private TransferQueueManagerImpl.Dependencies injectDependencies2(TransferQueueManagerImpl.Dependencies dependencies) {
            TransferQueueManagerImpl_Dependencies_MembersInjector.injectPackageRepository(dependencies, this.providePackageRepositoryProvider.get());
            return dependencies;
        }

        private SyncAccountsUseCase.AccountDependencies injectAccountDependencies6(SyncAccountsUseCase.AccountDependencies dependencies) {
            SyncAccountsUseCase_AccountDependencies_MembersInjector.injectOrganizationRepository(dependencies, this.provideOrganizationRepositoryProvider.get());
            SyncAccountsUseCase_AccountDependencies_MembersInjector.injectUserRepository(dependencies, this.provideUserRepositoryProvider.get());
            SyncAccountsUseCase_AccountDependencies_MembersInjector.injectWorkspaceRepository(dependencies, this.provideWorkspaceRepositoryProvider.get());
            SyncAccountsUseCase_AccountDependencies_MembersInjector.injectAccountPreferencesManager(dependencies, this.accountPreferencesManagerProvider.get());
            SyncAccountsUseCase_AccountDependencies_MembersInjector.injectAccount(dependencies, this.provideAccountProvider.get());
            return dependencies;
        }

        private SyncFilesUseCase.Dependencies injectDependencies3(SyncFilesUseCase.Dependencies dependencies) {
            SyncFilesUseCase_Dependencies_MembersInjector.injectNodeRepository(dependencies, this.provideNodeRepositoryProvider.get());
            // The node repository and credentials both come from this account's providers.
            SyncFilesUseCase_Dependencies_MembersInjector.injectCredentials(dependencies, this.provideCredentialsProvider.get());
            return dependencies;
        }

        private ProcessTransferQueueUseCase.AccountDependencies injectAccountDependencies7(ProcessTransferQueueUseCase.AccountDependencies dependencies) {
            // ProcessTransferQueueUseCase.AccountDependencies is filled by both the Dependencies
            // injector and the AccountDependencies injector, so it must stay a subtype of
            // ProcessTransferQueueUseCase.Dependencies. The inherited node, package and
            // credentials fields are set first, then the account-only fields.
            ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectNodeRepository(dependencies, this.provideNodeRepositoryProvider.get());
            ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectPackageRepository(dependencies, this.providePackageRepositoryProvider.get());
            ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectCredentials(dependencies, this.provideCredentialsProvider.get());
            // The account and contact repository are the only members that come from the
            // AccountDependencies injector. Adding an account-level field to the use case needs a
            // matching call here, or that field stays unset.
            ProcessTransferQueueUseCase_AccountDependencies_MembersInjector.injectAccount(dependencies, this.provideAccountProvider.get());
            ProcessTransferQueueUseCase_AccountDependencies_MembersInjector.injectContactRepository(dependencies, this.provideContactRepositoryProvider.get());
            return dependencies;
        }
    }
}
