package com.valrinex.android.files.internal.di.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.support.v4.app.NotificationManagerCompat;
import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.AsperaApplication_MembersInjector;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.repository.AccountSystemRepository_Factory;
import com.valrinex.android.files.data.repository.AttachmentEntityRepository_Factory;
import com.valrinex.android.files.data.repository.ContactEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.DownloadEntityPublicRepository_Factory;
import com.valrinex.android.files.data.repository.DropboxEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.DropboxEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.FileEntityNodeRepository_Factory;
import com.valrinex.android.files.data.repository.GroupEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.InboxEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.NodeEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.NodeEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.OrganizationEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.OrganizationEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.PackageEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.PackageEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.PrimaryEntityPublicRepository_Factory;
import com.valrinex.android.files.data.repository.TransferEntityRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenCredentialsEntityRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.UrlTokenEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityRegistrationRepository_Factory;
import com.valrinex.android.files.data.repository.UserEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityAccountRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityRegistrationRepository_Factory;
import com.valrinex.android.files.data.repository.WorkspaceEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.WorkspaceEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator;
import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator_MembersInjector;
import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore;
import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbContactRecentAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbDropboxEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbFileEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbFileEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbInboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbOrganizationEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbPackageEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbTransferEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenCredentialsEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUrlTokenEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbUserEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.db.store.DbWorkspaceEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore_Factory;
import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore;
import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore_Factory;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.AsperafilesNodeApi;
import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;
import com.valrinex.android.files.data.repository.net.RxErrorHandlingAdapter;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.interceptor.AccountAuthInterceptor;
import com.valrinex.android.files.data.repository.net.interceptor.BasicAuthInterceptor;
import com.valrinex.android.files.data.repository.net.interceptor.NodeAuthInterceptor;
import com.valrinex.android.files.data.repository.net.interceptor.RegistrationAuthInterceptor;
import com.valrinex.android.files.data.repository.net.interceptor.UrlTokenAuthInterceptor;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetContactEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetDropboxEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetFileEntityNodeDataStore;
import com.valrinex.android.files.data.repository.net.store.NetFileEntityNodeDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetInboxEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetOrganizationEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPackageEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore;
import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUrlTokenEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityRegistrationDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityRegistrationDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetUserEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityAccountDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityRegistrationDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityRegistrationDataStore_Factory;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityUrlTokenDataStore_Factory;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore_Factory;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore;
import com.valrinex.android.files.data.repository.preference.store.PreferencesDropboxEntityDataStore_Factory;
import com.valrinex.android.files.data.repository.provider.store.InboxEntityUrlTokenRepository_Factory;
import com.valrinex.android.files.data.repository.provider.store.ProviderAttachmentEntityDataStore;
import com.valrinex.android.files.data.repository.provider.store.ProviderAttachmentEntityDataStore_Factory;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl_Factory;
import com.valrinex.android.files.domain.interactor.usecase.CheckOrganizationValidityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase_UrlTokenDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.CreateFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.DecryptFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsAllUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DownloadUriListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsByOrganizationUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetDownloadsAndFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFilesAndSelectIndexUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2AuthorizationResponseUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2TokenResponseUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauthTokenApiEntityUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesMarkedAsNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesMarkedAsNewUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesNextUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesNextUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageSubmissionUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetWorkspaceUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAccountChangedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToAuthenticationRequiredAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToNotificationsUpdateAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToSyncPackagesEventsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.LoadInboxMembershipsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadNoticesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageComposeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.LoadStartupUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ResolveShortAsperaUriUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SaveInboxMembershipsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SendOrganizationRemindersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsNotNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackagesInInboxAsNotNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_Factory;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.UpdateUserUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CancelTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteCompletedTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase_PublicDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.PauseTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_AccountDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_Dependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_NodeDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase_UrlTokenDependencies_MembersInjector;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ResumeTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.StartTransfersUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.component.activity.AuthenticatorActivityComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.ActivityModule_ProvideActivityFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideAnalyticsFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideSegmentAnalyticsFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideSegmentTrackerFactory;
import com.valrinex.android.files.internal.di.module.AnalyticsModule_ProvideTrackerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule;
import com.valrinex.android.files.internal.di.module.BaseModule_NotificationHelperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_NotificationManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAccountCleanupJobWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAccountManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAndroidThreeTenWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideAssetManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideComputationSchedulerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideContentResolverFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideCrashReportingTreeFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideDebugTreeFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideFileLoggingTreeFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideFirebaseJobDispatcherFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideLeakCanaryRefWatcherFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideMainThreadSchedulerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideNavigatorFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideStethoWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideTransferQueueSchedulerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideUrlTokenCleanupJobWrapperFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_ProvideUrlTokensPreferencesManagerFactory;
import com.valrinex.android.files.internal.di.module.BaseModule_TransferQueueManagerFactory;
import com.valrinex.android.files.internal.di.module.DatabaseModule;
import com.valrinex.android.files.internal.di.module.DatabaseModule_ProvideApplicationDatabaseFilenameFactory;
import com.valrinex.android.files.internal.di.module.DatabaseModule_ProvideBriteDatabaseFactory;
import com.valrinex.android.files.internal.di.module.DatabaseModule_ProvideDatabaseOpenHelperFactory;
import com.valrinex.android.files.internal.di.module.FsModule;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalCacheAttachmentsDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalCacheDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesFilesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideExternalFilesPackagesDirFactory;
import com.valrinex.android.files.internal.di.module.FsModule_ProvideInternalCacheDirFactory;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesOauthApiProductionFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesOauthApiQAFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesPublicApiProductionFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAsperafilesPublicApiQAFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideAutoValueAdapterFactoryFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideBasicAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideConnectivityManagerFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideGlideWrapperFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideGsonConverterFactoryFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideGsonFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideHttpLoggingInterceptorFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideOkHttpBasicAuthClientFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideOkHttpClientBaseFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideOkHttpClientMainFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideRxErrorHandlerAdapterFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideStethoInterceptorFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideSyncAccountsJobFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideSyncFilesJobFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideSyncPackagesJobFactory;
import com.valrinex.android.files.internal.di.module.NetModule_ProvideTransferJobFactory;
import com.valrinex.android.files.internal.di.module.PerformanceModule;
import com.valrinex.android.files.internal.di.module.PerformanceModule_ProvidePerformanceFactory;
import com.valrinex.android.files.internal.di.module.PreferencesModule;
import com.valrinex.android.files.internal.di.module.PreferencesModule_ProvideApplicationSharedPreferencesFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideFirebaseRemoteConfigFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory;
import com.valrinex.android.files.internal.di.module.RemoteConfigModule_ProvideRemoteConfigFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideAccountRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideAttachmentRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideDownloadRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvidePrimaryRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideTransferRepositoryFactory;
import com.valrinex.android.files.internal.di.module.RepositoryModule_ProvideUrlTokenRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule_ProvideAccountFactory;
import com.valrinex.android.files.internal.di.module.account.AccountModule_ProvideCredentialsFactory;
import com.valrinex.android.files.internal.di.module.account.AccountModule_ProvideOrganizationFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideBriteDatabaseFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideDatabaseOpenHelperFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_AccountAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_ProvideAsperaFilesApiFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule_ProvideOkHttpAccountAuthClientFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideNodePreferencesManagerFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideContactRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideDropboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideGroupRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideInboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideNodeRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideOrganizationRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvidePackageRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideUrlTokenRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideUserRepositoryFactory;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule_ProvideWorkspaceRepositoryFactory;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule_ProvideAuthorizationServiceFactory;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityAccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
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
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideAsperaFilesApiFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideOkHttpRegistrationAuthClientFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideRegistrationAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideUserRepositoryFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProvideWorkspaceRepositoryFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProviderEnvironmentFactory;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule_ProviderOauthTokenApiEntityFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideBriteDatabaseFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideScopedDatabaseFactory;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideAsperaFilesApiFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideInboxRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideNodeRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvidePackageRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideUserRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProvideCredentialsFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProvideNodePreferencesManagerFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProvideOrganizationFactory;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule_ProviderUrlTokenCredentialsFactory;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.AuthenticatorAuthorizationResponsePresenter;
import com.valrinex.android.files.presentation.presenter.AuthenticatorPresenter;
import com.valrinex.android.files.presentation.presenter.ChooseAccountPresenter;
import com.valrinex.android.files.presentation.presenter.DownloadListPresenter;
import com.valrinex.android.files.presentation.presenter.FileInfoPresenter;
import com.valrinex.android.files.presentation.presenter.FileListNoAccountPresenter;
import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.presentation.presenter.FilePreviewPresenter;
import com.valrinex.android.files.presentation.presenter.LinkDispatcherPresenter;
import com.valrinex.android.files.presentation.presenter.NoticesPresenter;
import com.valrinex.android.files.presentation.presenter.OnBoardingPresenter;
import com.valrinex.android.files.presentation.presenter.PackageComposeAccountPresenter;
import com.valrinex.android.files.presentation.presenter.PackageComposeUrlTokenPresenter;
import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.presentation.presenter.PackageListNoAccountPresenter;
import com.valrinex.android.files.presentation.presenter.PackageListPresenter;
import com.valrinex.android.files.presentation.presenter.RequestListPresenter;
import com.valrinex.android.files.presentation.presenter.SendToExternalPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsAccountEditPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsAccountPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsGeneralPresenter;
import com.valrinex.android.files.presentation.presenter.SettingsPresenter;
import com.valrinex.android.files.presentation.presenter.ShareFolderPresenter;
import com.valrinex.android.files.presentation.presenter.ShareInboxPresenter;
import com.valrinex.android.files.presentation.presenter.SignInPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListBottomPresenter;
import com.valrinex.android.files.presentation.presenter.TransferListPresenter;
import com.valrinex.android.files.presentation.presenter.TriggerFileDecryptionPresenter;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.receiver.DecryptionBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.DecryptionBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver_MembersInjector;
import com.valrinex.android.files.presentation.service.AccountCleanupService;
import com.valrinex.android.files.presentation.service.AccountCleanupService_MembersInjector;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.service.DecryptionService_MembersInjector;
import com.valrinex.android.files.presentation.service.SyncFilesService;
import com.valrinex.android.files.presentation.service.SyncFilesService_MembersInjector;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.service.SyncPackagesService_MembersInjector;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.service.TransferService_MembersInjector;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.presentation.service.job.TransferJob_MembersInjector;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorActivity;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType1UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType1X0UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType2UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType3UserActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.BaseType4ExternalActivity;
import com.valrinex.android.files.presentation.ui.activity.ChooseAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity;
import com.valrinex.android.files.presentation.ui.activity.FileInfoActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListType1Activity;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.activity.FilePreviewActivity;
import com.valrinex.android.files.presentation.ui.activity.LinkDispatcherActivity;
import com.valrinex.android.files.presentation.ui.activity.NoticesActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageComposeActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageDetailActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageListActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.RequestListActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountEditActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.SettingsGeneralActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareFolderActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareInboxActivity;
import com.valrinex.android.files.presentation.ui.activity.SignInActivity;
import com.valrinex.android.files.presentation.ui.activity.SignInActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.SplashScreenActivity;
import com.valrinex.android.files.presentation.ui.activity.SplashScreenActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity_MembersInjector;
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorAuthorizationResponseFragment;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorFragment;
import com.valrinex.android.files.presentation.ui.fragment.BaseFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.BasePreferenceFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.DownloadListFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListNoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment_MembersInjector;
import com.valrinex.android.files.presentation.ui.fragment.NoticesFragment;
import com.valrinex.android.files.presentation.ui.fragment.OnBoardingFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageListFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageListNoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.RequestListFragment;
import com.valrinex.android.files.presentation.ui.fragment.SendToExternalFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountEditFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountFragment_MembersInjector;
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
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.presentation.ui.view.FileInfoView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.view.FileListView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView_NodeDependencies_MembersInjector;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.ExternalStorageFile;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.valrinex.android.files.util.StethoInterceptorWrapper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.valrinex.android.files.util.analytics.SegmentTracker;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.files.util.preferences.AccountNodePreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.DropboxPreferencesManager_Factory;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;
import com.valrinex.android.files.util.remote_config.RemoteConfig;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.sqlbrite3.BriteDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.io.File;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

// Private helpers that inject dependencies into activities, services, receivers and the
// account authenticator.
/**
 * Dependency graph for the base component. The helpers below build the use cases, jobs and
 * directories from the provider fields.
 *
 * Dagger component that builds the whole object graph once, in initialize, from the modules and
 * parent component held by the Builder. Fields typed as a concrete *_Factory are unscoped: every
 * get() builds a new instance. Fields wrapped in DoubleCheck hold one instance per component,
 * created lazily on first get().
 *
 * Component built on the application graph: every inject(...) method fills the fields of an
 * instance the framework created, and every plus(...) method opens a child component that shares
 * these providers. The Provider fields are assigned nowhere in this class, so calling any inject
 * or getter before they are set throws a NullPointerException.
 *
 * Dagger component that builds the app's background jobs, the services and the per-activity
 * subcomponents. It reads shared objects through the Provider fields, so every field must be
 * assigned before any inject or getter runs, or the first get() throws a NullPointerException.
 *
 * Root Dagger component. Its fields hold providers for app-wide dependencies, and the nested
 * component classes read them directly. So every subcomponent sees the same provider instances as
 * the root.
 *
 * Builds the object graph for BaseComponent. Each field holds a provider, and the outer providers
 * are shared with every UrlTokenComponentImpl created from this instance.
 *
 * Dagger component that builds the app's object graph; every provider field here is read at call
 * time, so each must be assigned before any inject, plus or getter below runs, or the call fails
 * with a NullPointerException.
 *
 * The root component. It holds providers taken from ApplicationComponent, and its inner classes
 * read these fields directly.
 *
 * Root implementation of BaseComponent. The nested components read this class's providers, such as
 * the schedulers, the main OkHttp client and the account repository, straight from its fields.
 * Those fields must therefore be assigned before any nested component is built, or the nested
 * factories capture null.
 *
 * Holds the application-wide providers; each account graph is created as an inner instance so it
 * can reach them through DaggerBaseComponent.this.
 *
 * Dagger component that holds the application-wide providers: account manager, HTTP client, JSON
 * converter, Rx call adapter, computation scheduler and the preferences dropbox store. Each
 * AccountComponentImpl reuses these providers, so one instance of each is shared by every account
 * graph built from this component.
 *
 * Dagger component for BaseComponent. It holds the app-wide providers and nests an account scope
 * and an activity scope. Every object graph below is built from these providers, so a provider
 * field left unset before a getter runs fails with a NullPointerException on first use.
 *
 * Root Dagger component for app-wide bindings. Every Provider field here is shared by the nested
 * account components, which reach them through DaggerBaseComponent.this, so a nested graph always
 * resolves these bindings from the same root instance.
 *
 * Dagger component holding the account and activity component implementations that wire
 * presenters, use cases and fragment injectors.
 *
 * Dagger component for one application scope. Account-scoped objects live in AccountComponentImpl
 * and node-scoped objects live in NodeComponentImpl. Inner classes read the outer providers
 * directly, so a node graph shares the outer OkHttp client, schedulers and file stores instead of
 * building its own.
 *
 * Keeps the application component and the modules picked by the builder, so the bindings of this
 * component and its nested account and node components can draw on them.
 */
public final class DaggerBaseComponent implements BaseComponent {
  /**
   * The parent component is the only source of the application context for the helpers below, so
   * it must be set before any of them is called.
   *
   * Parent component. It is read directly only for the application context, and each read is
   * wrapped in a non-null check.
   *
   * Parent graph supplying the application context. The getters below re-check its result on every
   * call, so a null from getApplicationContext fails fast with a NullPointerException at
   * construction of the use case.
   *
   * Kept so nested components can pull objects that only the application component exposes, such
   * as the application context.
   *
   * Used directly rather than through a Provider, so every call to getApplicationContext() goes
   * back to this component.
   *
   * Parent dependency. The application Context is read through it each time it is needed, not
   * cached, so every getter that needs a Context calls back into this component.
   *
   * Parent component used for bindings this graph does not declare itself. Its
   * getApplicationContext is wrapped in Preconditions.checkNotNull at each use, so a null context
   * fails when a use case is built, not later inside it.
   *
   * Source of the application context, which is fetched from it and null-checked at every use case
   * construction rather than cached.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Delegates to the parent ApplicationComponent on every get(). The context is never copied into
   * this component, so its lifetime follows the parent.
   *
   * Supplies the application context to the inner component. The inner component passes it to the
   * database open helper and the node preferences manager.
   *
   * This provider pulls the Context out of applicationComponent on each get(). Node-scoped
   * factories receive it as a Provider so the lookup is deferred until they are first resolved.
   */
  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext getApplicationContextProvider;

  private com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication getApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<TypeAdapterFactory> provideAutoValueAdapterFactoryProvider;

  private Provider<FirebaseTracker> provideTrackerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebasePerformance> providePerformanceProvider;

  private Provider<com.segment.analytics.Analytics> provideSegmentAnalyticsProvider;

  private Provider<SegmentTracker> provideSegmentTrackerProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * These providers are read through DaggerBaseComponent.this by the nested components, so they
   * must be assigned before any inject method or getter below runs.
   */
  private Provider<AccountRepository> provideAccountRepositoryProvider;

  private Provider<FsUriFileCacheStore> fsUriFileCacheStoreProvider;

  private Provider<UrlTokenPreferencesManager> provideUrlTokensPreferencesManagerProvider;

  private Provider<OkHttpClient> provideOkHttpClientMainProvider;

  private Provider<BasicAuthInterceptor> provideBasicAuthInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpBasicAuthClientProvider;

  /**
   * fsModule is kept because the directory helpers call its proxies directly instead of going
   * through a stored provider.
   */
  private FsModule fsModule;

  private FsModule_ProvideInternalCacheDirFactory provideInternalCacheDirProvider;

  private RemoteConfigModule_ProvideFirebaseRemoteConfigFactory provideFirebaseRemoteConfigProvider;

  private RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory provideFirebaseRemoteConfigSettingsProvider;

  private FsModule_ProvideExternalFilesDirFactory provideExternalFilesDirProvider;

  private FsModule_ProvideExternalFilesFilesDirFactory provideExternalFilesFilesDirProvider;

  private FsModule_ProvideExternalFilesPackagesDirFactory provideExternalFilesPackagesDirProvider;

  private FsModule_ProvideExternalCacheDirFactory provideExternalCacheDirProvider;

  private FsModule_ProvideExternalCacheAttachmentsDirFactory provideExternalCacheAttachmentsDirProvider;

  /**
   * Two Scheduler providers share one type, so they are told apart only by field. Every use case
   * below takes the computation scheduler first and the main thread scheduler second; swapping the
   * arguments still compiles, but work and callbacks would then run on the wrong threads.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  /**
   * This scheduler is passed only to ProcessTransferQueueUseCase among the helpers shown.
   */
  private Provider<Scheduler> provideTransferQueueSchedulerProvider;

  /**
   * netModule is kept for the job init helpers, which pass it to each proxy together with the
   * dispatcher.
   */
  private NetModule netModule;

  private Provider<FirebaseJobDispatcher> provideFirebaseJobDispatcherProvider;

  private NetModule_ProvideTransferJobFactory provideTransferJobProvider;

  private NetModule_ProvideConnectivityManagerFactory provideConnectivityManagerProvider;

  private Provider<AccountCleanupJob.JobInit> provideAccountCleanupJobWrapperProvider;

  private Provider<UrlTokenCleanupJob.JobInit> provideUrlTokenCleanupJobWrapperProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<NotificationManagerCompat> notificationManagerProvider;

  private Provider<NotificationsHelper> notificationHelperProvider;

  private Provider<TransferQueueManagerImpl> transferQueueManagerImplProvider;

  /**
   * This provider is read by both StartTransfersUseCase and ProcessTransferQueueUseCase.
   *
   * Every site that needs the transfer queue manager calls get() on this one provider. Whether
   * they share one instance depends on how the provider is built, and that is not decided by these
   * call sites.
   *
   * Shared by every DeleteTransferUseCase this component builds. Whether each get() returns the
   * same queue manager depends on the binding's scope.
   *
   * Shared by every transfer upload and download use case built below, so all of them feed the
   * same TransferQueueManager instance only if this provider returns one; a non-scoped provider
   * would give each use case its own queue.
   *
   * Shared upload and download queue. Every transfer use case below takes it from this provider,
   * so package and file transfers all go through the same TransferQueueManager instance only if
   * the provider is scoped.
   *
   * One manager serves all five transfer use cases and the bottom sheet presenter. Cancel, retry,
   * pause and resume only affect what the presenter shows if they all get the same instance from
   * this provider, so any scoping on this binding is what ties them together.
   */
  private Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * Both SyncFilesJob and SyncFilesService draw their SyncFilesUseCase from this provider, not
   * from a fresh constructor call.
   */
  private Provider<SyncFilesUseCase> syncFilesUseCaseProvider;

  private Provider<OkHttpClient> provideOkHttpClientBaseProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<StethoInterceptorWrapper> provideStethoInterceptorProvider;

  /**
   * Root-level credentials repository provider. UrlTokenComponentImpl declares its own field with
   * the same name, so inside that class the name refers to the inner UrlTokenRepository provider,
   * not this one.
   *
   * This outer field is assigned from inside UrlTokenComponentImpl.initialize, not in the outer
   * class. Each new inner component replaces it, and later readers see the repository from the
   * most recently initialized inner component.
   *
   * Typed as UrlTokenCredentialsRepository; the inner component declares a field with the same
   * name but type UrlTokenRepository, which hides this one inside UrlTokenComponentImpl. Renaming
   * either field changes which repository the inner code receives.
   *
   * Holds UrlTokenCredentialsRepository. This is a different type from the account-level
   * provideUrlTokenRepositoryProvider of the same name, which yields UrlTokenRepository. Qualify
   * with DaggerBaseComponent.this or AccountComponentImpl.this to reach the right one.
   */
  private Provider<UrlTokenCredentialsRepository> provideUrlTokenRepositoryProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<CallAdapter.Factory> provideRxErrorHandlingCallAdapterFactoryProvider;

  private Provider<String> provideApplicationDatabaseFilenameProvider;

  private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

  /**
   * This is the component-wide database. The inner component's open helper takes this provider as
   * an argument, so it has to be set before any UrlTokenComponentImpl is initialized.
   *
   * An account graph declares fields with this same name and type, so from inside it this outer
   * field is only reachable as DaggerBaseComponent.this.provideBriteDatabaseProvider.
   */
  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider<RxErrorHandlingAdapter> provideRxErrorHandlerAdapterProvider;

  private Provider<AsperafilesPublicApi> provideAsperafilesPublicApiQAProvider;

  private Provider<AsperafilesPublicApi> provideAsperafilesPublicApiProductionProvider;

  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiQAProvider;

  /**
   * The production and QA OAuth APIs are both handed to the url-token auth interceptor. That means
   * one interceptor has both endpoints available, and the choice between them is made inside the
   * interceptor.
   */
  private Provider<AsperafilesOauthApi> provideAsperafilesOauthApiProductionProvider;

  private Provider<NetPrimaryPublicDataStore> netPrimaryPublicDataStoreProvider;

  private PrimaryEntityPublicRepository_Factory primaryEntityPublicRepositoryProvider;

  private Provider<PrimaryRepository> providePrimaryRepositoryProvider;

  private DownloadEntityPublicRepository_Factory downloadEntityPublicRepositoryProvider;

  private Provider<DownloadRepository> provideDownloadRepositoryProvider;

  private Provider<FsTransferFileStore> fsTransferFileStoreProvider;

  private Provider<FsPackageFileStore> fsPackageFileStoreProvider;

  private Provider<FsFilesFileStore> fsFilesFileStoreProvider;

  private Provider<FsDownloadsFileStore> fsDownloadsFileStoreProvider;

  /**
   * baseModule is kept for getAssetManager, which calls the module proxy directly.
   */
  private BaseModule baseModule;

  private BaseModule_ProvideContentResolverFactory provideContentResolverProvider;

  private Provider<DbTransferEntityDataStore> dbTransferEntityDataStoreProvider;

  private Provider<DbUrlTokenCredentialsEntityDataStore> dbUrlTokenCredentialsEntityDataStoreProvider;

  private Provider<SharedPreferences> provideApplicationSharedPreferencesProvider;

  private Provider<PreferencesDropboxEntityDataStore> preferencesDropboxEntityDataStoreProvider;

  private DropboxPreferencesManager_Factory dropboxPreferencesManagerProvider;

  private TransferEntityRepository_Factory transferEntityRepositoryProvider;

  private Provider<TransferRepository> provideTransferRepositoryProvider;

  /**
   * Each provider below is read with get() at the moment a target is injected, never when this
   * component is built. Whether two targets share one object therefore depends on how each
   * provider is scoped, not on these methods.
   */
  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  private Provider<PreferencesAccountSystemDataStore> preferencesAccountSystemDataStoreProvider;

  private Provider<AccountManagerAccountSystemDataStore> accountManagerAccountSystemDataStoreProvider;

  /**
   * Unscoped: each get() makes a new AccountSystemRepository. Only the
   * provideAccountRepositoryProvider wrapper keeps a single instance.
   */
  private AccountSystemRepository_Factory accountSystemRepositoryProvider;

  private UrlTokenCredentialsEntityRepository_Factory urlTokenCredentialsEntityRepositoryProvider;

  private AttachmentEntityRepository_Factory attachmentEntityRepositoryProvider;

  private Provider<ProviderAttachmentEntityDataStore> providerAttachmentEntityDataStoreProvider;

  private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

  private Provider<RefWatcher> provideLeakCanaryRefWatcherProvider;

  private Provider<InitWrapper> provideGlideWrapperProvider;

  private Provider<InitWrapper> provideAndroidThreeTenWrapperProvider;

  private Provider<InitWrapper> provideStethoWrapperProvider;

  private Provider<RemoteConfig> provideRemoteConfigProvider;

  private Provider<DebugTree> provideDebugTreeProvider;

  private Provider<CrashReportingTree> provideCrashReportingTreeProvider;

  private Provider<FileLoggingTree> provideFileLoggingTreeProvider;

  /**
   * The constructor is private so a component can only be made through the Builder; initialize
   * must fill every provider field before any helper below runs, since the helpers dereference
   * those fields without null checks.
   */
  private DaggerBaseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder each call, so separate builds produce separate components with their
   * own provider fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SyncAccountsJob.JobInit on every call rather than caching one. The dispatcher is
   * read from its provider at call time, so the job init gets whatever instance that provider
   * hands out then.
   */
  private SyncAccountsJob.JobInit getJobInit() {
    return NetModule_ProvideSyncAccountsJobFactory.proxyProvideSyncAccountsJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Same pattern as getJobInit, but for the package sync job. It uses the same dispatcher provider
   * and netModule, so all job inits share their source of the dispatcher.
   */
  private SyncPackagesJob.JobInit getJobInit2() {
    return NetModule_ProvideSyncPackagesJobFactory.proxyProvideSyncPackagesJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Same pattern as getJobInit, but for the file sync job.
   */
  private SyncFilesJob.JobInit getJobInit3() {
    return NetModule_ProvideSyncFilesJobFactory.proxyProvideSyncFilesJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Builds the transfer job init directly through the module proxy. The stored
   * provideTransferJobProvider field is not consulted here.
   */
  private TransferJob.JobInit getJobInit4() {
    return NetModule_ProvideTransferJobFactory.proxyProvideTransferJob(
        netModule, provideFirebaseJobDispatcherProvider.get());
  }

  /**
   * Both this use case and ProcessTransferQueueUseCase take their queue manager from
   * transferQueueManagerProvider. Any change to how that provider is scoped changes whether the
   * two share queue state.
   */
  private StartTransfersUseCase getStartTransfersUseCase() {
    return new StartTransfersUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * The application context comes from the parent ApplicationComponent on every call. If that
   * method returns null, checkNotNull throws a NullPointerException with the given message, and
   * the use case is never constructed.
   */
  private CleanupDeletedAccountsUseCase getCleanupDeletedAccountsUseCase() {
    return new CleanupDeletedAccountsUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountRepositoryProvider.get(),
        notificationHelperProvider.get());
  }

  /**
   * Arguments are positional and must match the LoadStartupUseCase constructor order: computation
   * scheduler, main-thread scheduler, context, account repository, primary repository, then
   * preferences manager. Swapping two providers of the same type would still compile.
   */
  private LoadStartupUseCase getLoadStartupUseCase() {
    return new LoadStartupUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountRepositoryProvider.get(),
        providePrimaryRepositoryProvider.get(),
        applicationPreferencesManagerProvider.get());
  }

  /**
   * Needs no context, so this is one of the few helpers that cannot fail on a null application
   * context.
   */
  private ListenToAccountChangedUseCase getListenToAccountChangedUseCase() {
    return new ListenToAccountChangedUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        provideAccountRepositoryProvider.get());
  }

  /**
   * Takes only the two schedulers and the context. Like the other helpers, it builds a new
   * instance on each call.
   */
  private ListenToAuthenticationRequiredAndInterceptUseCase
      getListenToAuthenticationRequiredAndInterceptUseCase() {
    return new ListenToAuthenticationRequiredAndInterceptUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives both the raw AccountManager and the account repository. These come from separate
   * providers, so the AccountManager is not obtained through the repository here.
   */
  private GetAsperaAccountsUseCase getGetAsperaAccountsUseCase() {
    return new GetAsperaAccountsUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountManagerProvider.get(),
        provideAccountRepositoryProvider.get());
  }

  /**
   * Resolves the internal cache directory through fsModule each time it is called; the returned
   * File is not cached in this component. The null context check runs before the module is asked
   * for the directory.
   */
  private File getNamedFile() {
    return FsModule_ProvideInternalCacheDirFactory.proxyProvideInternalCacheDir(
        fsModule,
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The context sits fourth here, after the account repository, unlike most use cases, where it
   * comes third. Keep this order if the constructor changes.
   */
  private SyncPackagesUseCase getSyncPackagesUseCase() {
    return new SyncPackagesUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        provideAccountRepositoryProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        notificationHelperProvider.get());
  }

  /**
   * Unlike the other use cases, this one takes the main-thread scheduler first and the
   * transfer-queue scheduler second, with no computation scheduler. Passing
   * provideComputationSchedulerProvider here would still compile, because all three providers
   * supply a Scheduler.
   */
  private ProcessTransferQueueUseCase getProcessTransferQueueUseCase() {
    return new ProcessTransferQueueUseCase(
        provideMainThreadSchedulerProvider.get(),
        provideTransferQueueSchedulerProvider.get(),
        provideDownloadRepositoryProvider.get(),
        provideAccountRepositoryProvider.get(),
        provideUrlTokenRepositoryProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideGsonProvider.get(),
        provideAnalyticsProvider.get(),
        notificationHelperProvider.get(),
        providePerformanceProvider.get(),
        transferQueueManagerProvider.get());
  }

  /**
   * Needs only schedulers, so it has no dependency on the application context or any repository.
   */
  private DecryptFileUseCase getDecryptFileUseCase() {
    return new DecryptFileUseCase(
        provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
  }

  /**
   * Builds a new instance per call; the context check runs each time.
   */
  private SyncAccountsUseCase getSyncAccountsUseCase() {
    return new SyncAccountsUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideAccountRepositoryProvider.get());
  }

  /**
   * Uses the same url-token repository provider as ProcessTransferQueueUseCase.
   */
  private CleanupExpiredUrlTokensUseCase getCleanupExpiredUrlTokensUseCase() {
    return new CleanupExpiredUrlTokensUseCase(
        provideComputationSchedulerProvider.get(),
        provideMainThreadSchedulerProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"),
        provideUrlTokenRepositoryProvider.get());
  }

  /**
   * This is the root external files directory. getNamedExternalStorageFile builds the packages
   * directory from it, so changing what this returns also moves the packages directory.
   */
  private ExternalStorageFile getNamedExternalStorageFile2() {
    return FsModule_ProvideExternalFilesDirFactory.proxyProvideExternalFilesDir(
        fsModule,
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The packages directory is derived by passing the result of getNamedExternalStorageFile2 to the
   * module. Each call therefore resolves the external files directory again and runs its null
   * context check before the packages directory is built.
   */
  private ExternalStorageFile getNamedExternalStorageFile() {
    return FsModule_ProvideExternalFilesPackagesDirFactory.proxyProvideExternalFilesPackagesDir(
        fsModule, getNamedExternalStorageFile2());
  }

  /**
   * The AssetManager is obtained through baseModule from the application context on every call. A
   * null context fails here with the same NullPointerException as in the use-case helpers.
   */
  private AssetManager getAssetManager() {
    return BaseModule_ProvideAssetManagerFactory.proxyProvideAssetManager(
        baseModule,
        Preconditions.checkNotNull(
            applicationComponent.getApplicationContext(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The unchecked suppression covers the generic Provider assignments from factory create methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must come first, because the leak watcher below takes it as its only dependency.
    this.getApplicationProvider = new com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplication(builder.applicationComponent);

    this.provideLeakCanaryRefWatcherProvider = DoubleCheck.provider(BaseModule_ProvideLeakCanaryRefWatcherFactory.create(builder.baseModule, getApplicationProvider));

    // Nearly every later provider reads the application context through this one instance, so it
    // has to be set before any of them.
    this.getApplicationContextProvider = new com_valrinex_android_files_internal_di_component_ApplicationComponent_getApplicationContext(builder.applicationComponent);

    this.provideAndroidThreeTenWrapperProvider = DoubleCheck.provider(BaseModule_ProvideAndroidThreeTenWrapperFactory.create(builder.baseModule, getApplicationContextProvider));
    this.provideStethoWrapperProvider = DoubleCheck.provider(BaseModule_ProvideStethoWrapperFactory.create(builder.baseModule, getApplicationContextProvider));
    this.provideStethoInterceptorProvider = DoubleCheck.provider(NetModule_ProvideStethoInterceptorFactory.create(builder.netModule));
    // The base client gets the Stetho interceptor. The main client built later extends this base,
    // so both share it.
    this.provideOkHttpClientBaseProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientBaseFactory.create(builder.netModule, provideStethoInterceptorProvider));
    this.provideGlideWrapperProvider = DoubleCheck.provider(NetModule_ProvideGlideWrapperFactory.create(builder.netModule, getApplicationContextProvider, provideOkHttpClientBaseProvider));
    // The module is kept on the component itself, presumably for provision methods that call it
    // directly. The provider graph reads it from the builder.
    this.netModule = builder.netModule;
    this.provideFirebaseJobDispatcherProvider = DoubleCheck.provider(BaseModule_ProvideFirebaseJobDispatcherFactory.create(builder.baseModule, getApplicationContextProvider));
    // Both cleanup-job wrappers share one dispatcher instance, because the dispatcher provider is
    // scoped.
    this.provideAccountCleanupJobWrapperProvider = DoubleCheck.provider(BaseModule_ProvideAccountCleanupJobWrapperFactory.create(builder.baseModule, provideFirebaseJobDispatcherProvider));
    this.provideUrlTokenCleanupJobWrapperProvider = DoubleCheck.provider(BaseModule_ProvideUrlTokenCleanupJobWrapperFactory.create(builder.baseModule, provideFirebaseJobDispatcherProvider));
    this.provideComputationSchedulerProvider = DoubleCheck.provider(BaseModule_ProvideComputationSchedulerFactory.create(builder.baseModule));
    this.provideMainThreadSchedulerProvider = DoubleCheck.provider(BaseModule_ProvideMainThreadSchedulerFactory.create(builder.baseModule));
    this.provideAccountManagerProvider = DoubleCheck.provider(BaseModule_ProvideAccountManagerFactory.create(builder.baseModule, getApplicationContextProvider));
    this.accountManagerAccountSystemDataStoreProvider = DoubleCheck.provider(AccountManagerAccountSystemDataStore_Factory.create(provideAccountManagerProvider));
    this.provideApplicationSharedPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideApplicationSharedPreferencesFactory.create(builder.preferencesModule, getApplicationContextProvider));
    this.applicationPreferencesManagerProvider = DoubleCheck.provider(ApplicationPreferencesManager_Factory.create(provideApplicationSharedPreferencesProvider));
    this.preferencesAccountSystemDataStoreProvider = DoubleCheck.provider(PreferencesAccountSystemDataStore_Factory.create(applicationPreferencesManagerProvider));
    // The account repository reads from two stores: the AccountManager store and the preferences
    // store. Both stores are scoped, so every repository instance created by this factory sees the
    // same store objects.
    this.accountSystemRepositoryProvider = AccountSystemRepository_Factory.create(accountManagerAccountSystemDataStoreProvider, preferencesAccountSystemDataStoreProvider);
    // The scoped wrapper turns the unscoped factory above into a single shared AccountRepository.
    this.provideAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAccountRepositoryFactory.create(builder.repositoryModule, accountSystemRepositoryProvider));
    this.provideApplicationDatabaseFilenameProvider = DoubleCheck.provider(DatabaseModule_ProvideApplicationDatabaseFilenameFactory.create(builder.databaseModule));
    // The open helper needs the filename provider, so the filename line must stay above it.
    this.provideDatabaseOpenHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseOpenHelperFactory.create(builder.databaseModule, getApplicationContextProvider, provideApplicationDatabaseFilenameProvider));
    // The database runs its query notifications on the computation scheduler. That scheduler must
    // be assigned before this line, which is why it is set up among the earlier base providers
    // rather than next to the database.
    this.provideBriteDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideBriteDatabaseFactory.create(builder.databaseModule, provideDatabaseOpenHelperProvider, provideComputationSchedulerProvider));
    // The transfer store and, further down, the URL-token store share this one BriteDatabase, so
    // both sit on one open helper.
    this.dbTransferEntityDataStoreProvider = DoubleCheck.provider(DbTransferEntityDataStore_Factory.create(provideBriteDatabaseProvider));
    this.transferEntityRepositoryProvider = TransferEntityRepository_Factory.create(dbTransferEntityDataStoreProvider);
    this.provideTransferRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTransferRepositoryFactory.create(builder.repositoryModule, transferEntityRepositoryProvider));
    // Unscoped: each get() asks the module for a new transfer job built on the shared dispatcher.
    this.provideTransferJobProvider = NetModule_ProvideTransferJobFactory.create(builder.netModule, provideFirebaseJobDispatcherProvider);
    // Unscoped: the ConnectivityManager is looked up afresh on each get().
    this.provideConnectivityManagerProvider = NetModule_ProvideConnectivityManagerFactory.create(builder.netModule, getApplicationContextProvider);
    // The queue manager depends on the account and transfer repositories, preferences and
    // connectivity. All of them must be assigned above this line. The manager itself is scoped, so
    // there is one queue per component.
    this.transferQueueManagerImplProvider = DoubleCheck.provider(TransferQueueManagerImpl_Factory.create(provideAccountRepositoryProvider, provideTransferRepositoryProvider, getApplicationContextProvider, provideTransferJobProvider, applicationPreferencesManagerProvider, provideConnectivityManagerProvider));
    // The second queue-manager binding wraps the same scoped implementation instance. It does not
    // create a separate queue.
    this.transferQueueManagerProvider = DoubleCheck.provider(BaseModule_TransferQueueManagerFactory.create(builder.baseModule, transferQueueManagerImplProvider));
    this.provideDebugTreeProvider = DoubleCheck.provider(BaseModule_ProvideDebugTreeFactory.create(builder.baseModule));
    this.provideCrashReportingTreeProvider = DoubleCheck.provider(BaseModule_ProvideCrashReportingTreeFactory.create(builder.baseModule, getApplicationContextProvider));
    // Unscoped. It is used only by the file-logging tree, which is scoped, so in practice it is
    // resolved once.
    this.provideInternalCacheDirProvider = FsModule_ProvideInternalCacheDirFactory.create(builder.fsModule, getApplicationContextProvider);
    this.provideFileLoggingTreeProvider = DoubleCheck.provider(BaseModule_ProvideFileLoggingTreeFactory.create(builder.baseModule, provideInternalCacheDirProvider));
    // The parent component is stored for provision methods that delegate straight to it.
    this.applicationComponent = builder.applicationComponent;
    this.notificationManagerProvider = DoubleCheck.provider(BaseModule_NotificationManagerFactory.create(builder.baseModule, getApplicationContextProvider));
    // The helper and the primary repository below share the single NotificationManagerCompat.
    this.notificationHelperProvider = DoubleCheck.provider(BaseModule_NotificationHelperFactory.create(builder.baseModule, getApplicationContextProvider, notificationManagerProvider));
    this.provideNavigatorProvider = DoubleCheck.provider(BaseModule_ProvideNavigatorFactory.create(builder.baseModule));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.provideTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideTrackerFactory.create(builder.analyticsModule, provideFirebaseAnalyticsProvider));
    this.provideSegmentAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideSegmentAnalyticsFactory.create(builder.analyticsModule, getApplicationContextProvider));
    this.provideSegmentTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideSegmentTrackerFactory.create(builder.analyticsModule, provideSegmentAnalyticsProvider));
    // The combined analytics takes shared preferences plus both trackers. Each tracker wraps its
    // own scoped analytics client, so both clients are single instances.
    this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(builder.analyticsModule, provideApplicationSharedPreferencesProvider, provideTrackerProvider, provideSegmentTrackerProvider));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetModule_ProvideHttpLoggingInterceptorFactory.create(builder.netModule));
    // The main client is derived from the base client, adding HTTP logging on top of the Stetho
    // interceptor already in the base.
    this.provideOkHttpClientMainProvider = DoubleCheck.provider(NetModule_ProvideOkHttpClientMainFactory.create(builder.netModule, provideOkHttpClientBaseProvider, provideHttpLoggingInterceptorProvider));
    this.provideAutoValueAdapterFactoryProvider = DoubleCheck.provider(NetModule_ProvideAutoValueAdapterFactoryFactory.create(builder.netModule));
    // Gson gets the AutoValue adapter factory registered. Changing this order leaves the provider
    // field null at create time.
    this.provideGsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule, provideAutoValueAdapterFactoryProvider));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetModule_ProvideGsonConverterFactoryFactory.create(builder.netModule, provideGsonProvider));
    this.provideRxErrorHandlerAdapterProvider = DoubleCheck.provider(NetModule_ProvideRxErrorHandlerAdapterFactory.create(builder.netModule));
    this.provideRxErrorHandlingCallAdapterFactoryProvider = DoubleCheck.provider(NetModule_ProvideRxErrorHandlingCallAdapterFactoryFactory.create(builder.netModule, provideRxErrorHandlerAdapterProvider));
    // The production and QA public APIs share the same client, converter and call adapter. They
    // differ only in whatever the module configures for each.
    this.provideAsperafilesPublicApiProductionProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesPublicApiProductionFactory.create(builder.netModule, provideOkHttpClientMainProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider));
    this.provideAsperafilesPublicApiQAProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesPublicApiQAFactory.create(builder.netModule, provideOkHttpClientMainProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider));
    // The store receives both API variants and chooses between them itself. Both are scoped, so
    // each is built at most once, on first use.
    this.netPrimaryPublicDataStoreProvider = DoubleCheck.provider(NetPrimaryPublicDataStore_Factory.create(provideAsperafilesPublicApiProductionProvider, provideAsperafilesPublicApiQAProvider));
    // Unscoped repository with six dependencies. Every one of them must already be assigned above
    // this line.
    this.primaryEntityPublicRepositoryProvider = PrimaryEntityPublicRepository_Factory.create(netPrimaryPublicDataStoreProvider, provideAccountManagerProvider, provideAccountRepositoryProvider, provideTransferRepositoryProvider, getApplicationContextProvider, notificationHelperProvider);
    this.providePrimaryRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePrimaryRepositoryFactory.create(builder.repositoryModule, primaryEntityPublicRepositoryProvider));
    // Unscoped: each get() of the remote config provider builds fresh settings.
    this.provideFirebaseRemoteConfigSettingsProvider = RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory.create(builder.remoteConfigModule);
    // Unscoped. Only the RemoteConfig wrapper below caches the result.
    this.provideFirebaseRemoteConfigProvider = RemoteConfigModule_ProvideFirebaseRemoteConfigFactory.create(builder.remoteConfigModule, provideFirebaseRemoteConfigSettingsProvider);
    // Remote config is scoped and depends on analytics, so analytics has to be wired first.
    this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigFactory.create(builder.remoteConfigModule, provideFirebaseRemoteConfigProvider, provideAnalyticsProvider));
    // Kept on the component for direct module calls, as with netModule and baseModule.
    this.fsModule = builder.fsModule;
    this.provideBasicAuthInterceptorProvider = DoubleCheck.provider(NetModule_ProvideBasicAuthInterceptorFactory.create(builder.netModule));
    // The basic-auth client extends the main client, so it inherits the logging and Stetho
    // interceptors and adds the BasicAuthInterceptor.
    this.provideOkHttpBasicAuthClientProvider = DoubleCheck.provider(NetModule_ProvideOkHttpBasicAuthClientFactory.create(builder.netModule, provideOkHttpClientMainProvider, provideBasicAuthInterceptorProvider));
    // The OAuth APIs use the basic-auth client and the Gson converter but no Rx error-handling
    // call adapter. This differs from the public APIs above.
    this.provideAsperafilesOauthApiProductionProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesOauthApiProductionFactory.create(builder.netModule, provideOkHttpBasicAuthClientProvider, provideGsonConverterFactoryProvider));
    this.provideAsperafilesOauthApiQAProvider = DoubleCheck.provider(NetModule_ProvideAsperafilesOauthApiQAFactory.create(builder.netModule, provideOkHttpBasicAuthClientProvider, provideGsonConverterFactoryProvider));
    this.provideTransferQueueSchedulerProvider = DoubleCheck.provider(BaseModule_ProvideTransferQueueSchedulerFactory.create(builder.baseModule));
    // Directory providers are unscoped. Each get() re-asks the module for the path, so a scoped
    // store keeps the one it received first.
    this.provideExternalFilesDirProvider = FsModule_ProvideExternalFilesDirFactory.create(builder.fsModule, getApplicationContextProvider);
    // The files and packages subdirectories are derived from the external files directory, so that
    // provider must be assigned first.
    this.provideExternalFilesFilesDirProvider = FsModule_ProvideExternalFilesFilesDirFactory.create(builder.fsModule, provideExternalFilesDirProvider);
    this.provideExternalFilesPackagesDirProvider = FsModule_ProvideExternalFilesPackagesDirFactory.create(builder.fsModule, provideExternalFilesDirProvider);
    // The downloads store receives the root directory and both of its subdirectories.
    this.fsDownloadsFileStoreProvider = DoubleCheck.provider(FsDownloadsFileStore_Factory.create(provideExternalFilesDirProvider, provideExternalFilesFilesDirProvider, provideExternalFilesPackagesDirProvider));
    this.downloadEntityPublicRepositoryProvider = DownloadEntityPublicRepository_Factory.create(fsDownloadsFileStoreProvider);
    this.provideDownloadRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, downloadEntityPublicRepositoryProvider));
    // The second store on the same BriteDatabase as the transfer store.
    this.dbUrlTokenCredentialsEntityDataStoreProvider = DoubleCheck.provider(DbUrlTokenCredentialsEntityDataStore_Factory.create(provideBriteDatabaseProvider));
    this.urlTokenCredentialsEntityRepositoryProvider = UrlTokenCredentialsEntityRepository_Factory.create(dbUrlTokenCredentialsEntityDataStoreProvider);
    this.provideUrlTokenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUrlTokenRepositoryFactory.create(builder.repositoryModule, urlTokenCredentialsEntityRepositoryProvider));
    this.providePerformanceProvider = DoubleCheck.provider(PerformanceModule_ProvidePerformanceFactory.create(builder.performanceModule));
    // The sync use case takes both schedulers, which are assigned near the top, so its position at
    // the end is not constrained by them.
    this.syncFilesUseCaseProvider = DoubleCheck.provider(SyncFilesUseCase_Factory.create(provideComputationSchedulerProvider, provideMainThreadSchedulerProvider, provideAccountRepositoryProvider, provideUrlTokenRepositoryProvider, getApplicationContextProvider));
    // Unscoped: each get() builds a new DropboxPreferencesManager. The scoped data store below
    // holds the only one it ever receives.
    this.dropboxPreferencesManagerProvider = DropboxPreferencesManager_Factory.create(getApplicationContextProvider);
    this.preferencesDropboxEntityDataStoreProvider = DoubleCheck.provider(PreferencesDropboxEntityDataStore_Factory.create(dropboxPreferencesManagerProvider));
    this.fsPackageFileStoreProvider = DoubleCheck.provider(FsPackageFileStore_Factory.create(provideExternalFilesPackagesDirProvider));
    this.provideExternalCacheDirProvider = FsModule_ProvideExternalCacheDirFactory.create(builder.fsModule, getApplicationContextProvider);
    // The attachments cache directory hangs off the external cache directory. The transfer store
    // and the URI cache store both write under it.
    this.provideExternalCacheAttachmentsDirProvider = FsModule_ProvideExternalCacheAttachmentsDirFactory.create(builder.fsModule, provideExternalCacheDirProvider);
    this.fsTransferFileStoreProvider = DoubleCheck.provider(FsTransferFileStore_Factory.create(provideExternalCacheAttachmentsDirProvider));
    this.fsFilesFileStoreProvider = DoubleCheck.provider(FsFilesFileStore_Factory.create(provideExternalFilesFilesDirProvider));
    // Stored for direct module calls. The providers above read the module from the builder.
    this.baseModule = builder.baseModule;
    this.providerAttachmentEntityDataStoreProvider = DoubleCheck.provider(ProviderAttachmentEntityDataStore_Factory.create(getApplicationContextProvider));
    // Unscoped: the ContentResolver is fetched from the context on each get().
    this.provideContentResolverProvider = BaseModule_ProvideContentResolverFactory.create(builder.baseModule, getApplicationContextProvider);
    // The URI cache copies content through the resolver into the attachments cache directory
    // shared with the transfer store.
    this.fsUriFileCacheStoreProvider = DoubleCheck.provider(FsUriFileCacheStore_Factory.create(provideExternalCacheAttachmentsDirProvider, provideContentResolverProvider));
    // Unscoped. The attachment repository combines the content-provider store and the URI cache
    // store, and both are scoped singletons.
    this.attachmentEntityRepositoryProvider = AttachmentEntityRepository_Factory.create(providerAttachmentEntityDataStoreProvider, fsUriFileCacheStoreProvider);
    this.provideAttachmentRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAttachmentRepositoryFactory.create(builder.repositoryModule, attachmentEntityRepositoryProvider));
    this.provideUrlTokensPreferencesManagerProvider = DoubleCheck.provider(BaseModule_ProvideUrlTokensPreferencesManagerFactory.create(builder.baseModule, getApplicationContextProvider));
  }

  @Override
  public void inject(AsperaApplication app) {
    injectAsperaApplication(app);
  }

  @Override
  public void inject(AccountCleanupJob cleanupJob) {
    injectAccountCleanupJob(cleanupJob);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(SignInActivity signInActivity) {
    injectSignInActivity(signInActivity);
  }

  @Override
  public void inject(LinkDispatcherActivity linkDispatcherActivity) {
    injectLinkDispatcherActivity(linkDispatcherActivity);
  }

  @Override
  public void inject(ChooseAccountActivity chooseAccountActivity) {
    injectChooseAccountActivity(chooseAccountActivity);
  }

  @Override
  public void inject(PackageListActivity packageListActivity) {
    injectPackageListActivity(packageListActivity);
  }

  @Override
  public void inject(PackageListNoAccountActivity packageListNoAccountActivity) {
    injectPackageListNoAccountActivity(packageListNoAccountActivity);
  }

  @Override
  public void inject(RequestListActivity requestListActivity) {
    injectRequestListActivity(requestListActivity);
  }

  @Override
  public void inject(FileListType1Activity fileListType1Activity) {
    injectFileListType1Activity(fileListType1Activity);
  }

  @Override
  public void inject(FileListNoAccountActivity fileListNoAccountActivity) {
    injectFileListNoAccountActivity(fileListNoAccountActivity);
  }

  @Override
  public void inject(FileListType2Activity fileListType2Activity) {
    injectFileListType2Activity(fileListType2Activity);
  }

  @Override
  public void inject(ShareFolderActivity shareFolderActivity) {
    injectShareFolderActivity(shareFolderActivity);
  }

  @Override
  public void inject(ShareInboxActivity shareInboxActivity) {
    injectShareInboxActivity(shareInboxActivity);
  }

  @Override
  public void inject(TransferListActivity transferListActivity) {
    injectTransferListActivity(transferListActivity);
  }

  @Override
  public void inject(NoticesActivity noticesActivity) {
    injectNoticesActivity(noticesActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(SettingsGeneralActivity settingsGeneralActivity) {
    injectSettingsGeneralActivity(settingsGeneralActivity);
  }

  @Override
  public void inject(SettingsAccountActivity settingsAccountActivity) {
    injectSettingsAccountActivity(settingsAccountActivity);
  }

  @Override
  public void inject(AuthenticatorActivity authenticatorActivity) {
    injectAuthenticatorActivity(authenticatorActivity);
  }

  @Override
  public void inject(AccountAuthenticator accountAuthenticator) {
    injectAccountAuthenticator(accountAuthenticator);
  }

  @Override
  public void inject(NotificationCanceledBroadcastReceiver notificationCanceledBroadcastReceiver) {
    injectNotificationCanceledBroadcastReceiver(notificationCanceledBroadcastReceiver);
  }

  @Override
  public void inject(PackageDetailActivity packageDetailActivity) {
    injectPackageDetailActivity(packageDetailActivity);
  }

  @Override
  public GetAccountUseCase getAccountUseCase() {
    // A new GetAccountUseCase is built on every call, taking the computation scheduler as the
    // first argument and the main-thread scheduler as the second; swapping them would move the
    // work onto the UI thread. The result is never cached, so callers that need one shared
    // instance must keep it themselves.
    return new GetAccountUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideAccountRepositoryProvider.get());
  }

  @Override
  public AccountManager getAccountManager() {
    // Returns whatever the provider gives, with no copying or caching in this class.
    return provideAccountManagerProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    // Analytics is handed out as the provider supplies it; activities receive it through the same
    // provider during injection.
    return provideAnalyticsProvider.get();
  }

  @Override
  public void inject(PackageComposeActivity packageComposeActivity) {
    injectPackageComposeActivity(packageComposeActivity);
  }

  @Override
  public void inject(SyncPackagesService syncPackagesService) {
    injectSyncPackagesService(syncPackagesService);
  }

  @Override
  public void inject(DownloadListActivity downloadListActivity) {
    injectDownloadListActivity(downloadListActivity);
  }

  @Override
  public void inject(TransferService transferService) {
    injectTransferService(transferService);
  }

  @Override
  public void inject(BaseType4ExternalActivity baseType4ExternalActivity) {
    injectBaseType4ExternalActivity(baseType4ExternalActivity);
  }

  @Override
  public void inject(DecryptionService decryptionService) {
    injectDecryptionService(decryptionService);
  }

  @Override
  public void inject(DecryptionBroadcastReceiver decryptionBroadcastReceiver) {
    injectDecryptionBroadcastReceiver(decryptionBroadcastReceiver);
  }

  @Override
  public void inject(TriggerFileDecryptionActivity triggerFileDecryptionActivity) {
    injectTriggerFileDecryptionActivity(triggerFileDecryptionActivity);
  }

  @Override
  public void inject(AuthenticationRequiredBroadcastReceiver authenticationRequiredBroadcastReceiver) {
    injectAuthenticationRequiredBroadcastReceiver(authenticationRequiredBroadcastReceiver);
  }

  @Override
  public void inject(AuthenticatorAuthorizationResponseActivity authenticatorAuthorizationResponseActivity) {
    injectAuthenticatorAuthorizationResponseActivity(authenticatorAuthorizationResponseActivity);
  }

  @Override
  public void inject(AccountCleanupService accountCleanupService) {
    injectAccountCleanupService(accountCleanupService);
  }

  @Override
  public void inject(FilePreviewActivity filePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity);
  }

  @Override
  public void inject(FileInfoActivity fileInfoActivity) {
    injectFileInfoActivity(fileInfoActivity);
  }

  @Override
  public void inject(TransferJob transferJob) {
    injectTransferJob(transferJob);
  }

  @Override
  public void inject(SyncPackagesJob syncPackagesJob) {
    injectSyncPackagesJob(syncPackagesJob);
  }

  @Override
  public void inject(SettingsAccountEditActivity settingsAccountEditActivity) {
    injectSettingsAccountEditActivity(settingsAccountEditActivity);
  }

  @Override
  public void inject(SyncFilesJob syncFilesJob) {
    injectSyncFilesJob(syncFilesJob);
  }

  @Override
  public void inject(SyncAccountsJob syncAccountsJob) {
    injectSyncAccountsJob(syncAccountsJob);
  }

  @Override
  public void inject(UrlTokenCleanupJob urlTokenCleanupJob) {
    injectUrlTokenCleanupJob(urlTokenCleanupJob);
  }

  @Override
  public void inject(SyncFilesService syncFilesService) {
    injectSyncFilesService(syncFilesService);
  }

  @Override
  public AccountComponent plus(AccountModule accountModule,
      DatabaseAccountModule databaseAccountModule, NetAccountModule netAccountModule,
      RepositoryAccountModule repositoryAccountModule,
      PreferencesAccountModule preferencesAccountModule) {
    // Each call builds a new account subcomponent from the modules passed in, so two calls with
    // the same modules still yield two separate graphs. Keeping one per account is up to the
    // caller.
    return new AccountComponentImpl(accountModule, databaseAccountModule, netAccountModule, repositoryAccountModule, preferencesAccountModule);
  }

  @Override
  public RegistrationComponent plus(RegistrationModule registrationModule) {
    // A new registration subcomponent is created on each call; nothing here is kept between calls.
    return new RegistrationComponentImpl(registrationModule);
  }

  @Override
  public UrlTokenComponent plus(UrlTokenModule urlTokenModule) {
    // A new URL-token subcomponent is created on each call, built only from the given module.
    return new UrlTokenComponentImpl(urlTokenModule);
  }

  @Override
  public SimpleActivityComponent plus(ActivityModule activityModule,
      SimpleActivityModule simpleActivityModule) {
    // Simple and authenticator activity components both take an ActivityModule, each paired with
    // its own second module, and are created fresh each time.
    return new SimpleActivityComponentImpl(activityModule, simpleActivityModule);
  }

  @Override
  public AuthenticatorActivityComponent plus(ActivityModule activityModule,
      AuthenticatorActivityModule authenticatorActivityModule) {
    // Returns a new authenticator activity subcomponent for the given modules.
    return new AuthenticatorActivityComponentImpl(activityModule, authenticatorActivityModule);
  }

  private AsperaApplication injectAsperaApplication(AsperaApplication instance) {
    // Injection runs field by field in this order and only assigns values. Starting these
    // libraries, scheduling the jobs and planting the logging trees is left to the application,
    // which has to do it after inject returns, because the fields are null before then.
    AsperaApplication_MembersInjector.injectRefWatcher(instance, provideLeakCanaryRefWatcherProvider.get());
    AsperaApplication_MembersInjector.injectThreeTenWrapper(instance, provideAndroidThreeTenWrapperProvider.get());
    AsperaApplication_MembersInjector.injectStethoWrapper(instance, provideStethoWrapperProvider.get());
    AsperaApplication_MembersInjector.injectGlideWrapper(instance, provideGlideWrapperProvider.get());
    // The four job initialisers come from separate getJobInit methods rather than from providers,
    // so each injection may build a new object instead of reusing a held one.
    AsperaApplication_MembersInjector.injectSyncAccountsJobInit(instance, getJobInit());
    AsperaApplication_MembersInjector.injectSyncPackagesJobInit(instance, getJobInit2());
    AsperaApplication_MembersInjector.injectSyncFilesJobInit(instance, getJobInit3());
    AsperaApplication_MembersInjector.injectTransferJobInit(instance, getJobInit4());
    AsperaApplication_MembersInjector.injectAccountCleanupJob(instance, provideAccountCleanupJobWrapperProvider.get());
    AsperaApplication_MembersInjector.injectUrlTokenCleanupJob(instance, provideUrlTokenCleanupJobWrapperProvider.get());
    // The start-transfers use case is built through a factory method at injection time, so the
    // application gets its own instance.
    AsperaApplication_MembersInjector.injectStartTransfersUseCase(instance, getStartTransfersUseCase());
    AsperaApplication_MembersInjector.injectDebugTree(instance, provideDebugTreeProvider.get());
    AsperaApplication_MembersInjector.injectCrashReportingTree(instance, provideCrashReportingTreeProvider.get());
    AsperaApplication_MembersInjector.injectFileLoggingTree(instance, provideFileLoggingTreeProvider.get());
    return instance;
  }

  private AccountCleanupJob injectAccountCleanupJob(AccountCleanupJob instance) {
    // Only the cleanup use case is injected here; the job gets no account repository or schedulers
    // directly.
    AccountCleanupJob_MembersInjector.injectCleanupDeletedAccountsUseCase(instance, getCleanupDeletedAccountsUseCase());
    return instance;
  }

  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    // The three base-activity fields (navigator, analytics, preferences) are injected first for
    // every activity. Each subclass then adds its own fields after them.
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // SplashScreenActivity declares its own preferences field as well as the one inherited from
    // the base activity, so both are injected; removing either leaves that field null. Each call
    // asks the provider again, so the two fields hold the same object only if the provider returns
    // a shared instance.
    SplashScreenActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    SplashScreenActivity_MembersInjector.injectLoadStartupUseCase(instance, getLoadStartupUseCase());
    SplashScreenActivity_MembersInjector.injectRemoteConfig(instance, provideRemoteConfigProvider.get());
    return instance;
  }

  private SignInActivity injectSignInActivity(SignInActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // As with the splash screen, this subclass keeps its own preferences field beside the base
    // one, and both have to be filled.
    SignInActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    SignInActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  private LinkDispatcherActivity injectLinkDispatcherActivity(LinkDispatcherActivity instance) {
    // Link dispatching and account choice need only the base-activity fields.
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private ChooseAccountActivity injectChooseAccountActivity(ChooseAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private PackageListActivity injectPackageListActivity(PackageListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    // Type1 user activities also receive the account lookup, change listener, authentication
    // interceptor and AccountManager. The account lookup comes from getAccountUseCase(), so each
    // activity gets a new use case of its own.
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    // The X0 level adds the list of all accounts, so these activities can work with more than the
    // current one.
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  private PackageListNoAccountActivity injectPackageListNoAccountActivity(
      PackageListNoAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  private RequestListActivity injectRequestListActivity(RequestListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  private FileListType1Activity injectFileListType1Activity(FileListType1Activity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  /**
   * Fills the BaseActivity fields first, then the BaseType3UserActivity fields. Base-class members
   * go in before subclass members, so a subclass setter may rely on the base fields being set.
   * Returns the same instance it was given so calls can be chained.
   */
  private FileInfoActivity injectFileInfoActivity(FileInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    // Each use case comes from a fresh call to its getter, once per field. Two activities never
    // receive the same use case object through these lines unless the getter itself returns a
    // shared one.
    BaseType3UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    // The AccountManager is injected last, after the three account use cases.
    BaseType3UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Uses the same BaseType3UserActivity wiring as FileInfoActivity. If a field is added to that
   * base, both methods need the same new line.
   */
  private FilePreviewActivity injectFilePreviewActivity(FilePreviewActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType3UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType3UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType3UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the three BaseActivity fields, with no account use cases and no AccountManager,
   * unlike the user activities.
   */
  private AuthenticatorAuthorizationResponseActivity injectAuthenticatorAuthorizationResponseActivity(
      AuthenticatorAuthorizationResponseActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * A broadcast receiver is not a BaseActivity, so it gets no navigator, analytics or preferences.
   * It needs the account repository and the AccountManager together, and both are supplied here.
   */
  private AuthenticationRequiredBroadcastReceiver injectAuthenticationRequiredBroadcastReceiver(
      AuthenticationRequiredBroadcastReceiver instance) {
    AuthenticationRequiredBroadcastReceiver_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    AuthenticationRequiredBroadcastReceiver_MembersInjector.injectAccountRepository(
        instance, provideAccountRepositoryProvider.get());
    AuthenticationRequiredBroadcastReceiver_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Receives only the BaseActivity fields, with no account or decryption use case. The decryption
   * work is wired into DecryptionService and DecryptionBroadcastReceiver instead.
   */
  private TriggerFileDecryptionActivity injectTriggerFileDecryptionActivity(
      TriggerFileDecryptionActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Gets the notifications helper and an account use case, but no AccountManager.
   */
  private DecryptionBroadcastReceiver injectDecryptionBroadcastReceiver(
      DecryptionBroadcastReceiver instance) {
    DecryptionBroadcastReceiver_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    DecryptionBroadcastReceiver_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    return instance;
  }

  /**
   * Its only dependency is the decrypt use case. Nothing from the activity base is set here.
   */
  private DecryptionService injectDecryptionService(DecryptionService instance) {
    DecryptionService_MembersInjector.injectDecryptFileUseCase(instance, getDecryptFileUseCase());
    return instance;
  }

  /**
   * Gets only the three BaseActivity fields. It is injected as the base type itself, so subclasses
   * reached through this method receive nothing beyond these.
   */
  private BaseType4ExternalActivity injectBaseType4ExternalActivity(
      BaseType4ExternalActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private TransferService injectTransferService(TransferService instance) {
    // The member is called ProcessTransfersUseCase, but its value comes from
    // getProcessTransferQueueUseCase(). The two names differ, and a rename on either side must
    // keep this pairing.
    TransferService_MembersInjector.injectProcessTransfersUseCase(
        instance, getProcessTransferQueueUseCase());
    return instance;
  }

  /**
   * A BaseType1 activity gets the BaseType1UserActivity fields and then the
   * BaseType1X0UserActivity list of accounts. The X0 step comes last, after the single-account
   * fields. FileListNoAccountActivity is wired the same way.
   */
  private DownloadListActivity injectDownloadListActivity(DownloadListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    // The accounts use case is the only one that comes from getGetAsperaAccountsUseCase(). The
    // single-account getter is not used for this field.
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(
        instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  /**
   * The service's only dependency is the sync use case.
   */
  private SyncPackagesService injectSyncPackagesService(SyncPackagesService instance) {
    SyncPackagesService_MembersInjector.injectSyncPackagesUseCase(
        instance, getSyncPackagesUseCase());
    return instance;
  }

  /**
   * This is the BaseType2UserActivity pattern. It uses the same four account fields as BaseType1
   * and BaseType3 but through that class's own injector. PackageDetailActivity,
   * SettingsAccountActivity, ShareInboxActivity, ShareFolderActivity and FileListType2Activity
   * repeat it line for line.
   */
  private PackageComposeActivity injectPackageComposeActivity(PackageComposeActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private PackageDetailActivity injectPackageDetailActivity(PackageDetailActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Needs only the notifications helper.
   */
  private NotificationCanceledBroadcastReceiver injectNotificationCanceledBroadcastReceiver(
      NotificationCanceledBroadcastReceiver instance) {
    NotificationCanceledBroadcastReceiver_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    return instance;
  }

  /**
   * The authenticator is given both the production and the QA OAuth API at once, along with
   * RemoteConfig. Any choice between the two happens inside the authenticator, not here. Both
   * providers must therefore be able to supply a value even when only one is used.
   */
  private AccountAuthenticator injectAccountAuthenticator(AccountAuthenticator instance) {
    AccountAuthenticator_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    AccountAuthenticator_MembersInjector.injectRemoteConfig(instance, provideRemoteConfigProvider.get());
    AccountAuthenticator_MembersInjector.injectAsperafilesOauthApiProduction(
        instance, provideAsperafilesOauthApiProductionProvider.get());
    AccountAuthenticator_MembersInjector.injectAsperafilesOauthApiQA(
        instance, provideAsperafilesOauthApiQAProvider.get());
    return instance;
  }

  /**
   * Receives only the BaseActivity fields. Its account handling does not come through the
   * user-activity injectors.
   */
  private AuthenticatorActivity injectAuthenticatorActivity(AuthenticatorActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  private SettingsAccountActivity injectSettingsAccountActivity(SettingsAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private SettingsGeneralActivity injectSettingsGeneralActivity(SettingsGeneralActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Besides the base fields, gets the logs cache directory from getNamedFile(). This is the only
   * target here that is given a File.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    SettingsActivity_MembersInjector.injectLogsCacheDir(instance, getNamedFile());
    return instance;
  }

  private NoticesActivity injectNoticesActivity(NoticesActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    return instance;
  }

  /**
   * Adds the notifications helper on top of the base fields, but no account use cases.
   */
  private TransferListActivity injectTransferListActivity(TransferListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    TransferListActivity_MembersInjector.injectNotificationsHelper(
        instance, notificationHelperProvider.get());
    return instance;
  }

  private ShareInboxActivity injectShareInboxActivity(ShareInboxActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private ShareFolderActivity injectShareFolderActivity(ShareFolderActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  private FileListType2Activity injectFileListType2Activity(FileListType2Activity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    return instance;
  }

  /**
   * Despite "NoAccount" in its name, it receives the same account use cases and AccountManager as
   * DownloadListActivity.
   */
  private FileListNoAccountActivity injectFileListNoAccountActivity(
      FileListNoAccountActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(
        instance, applicationPreferencesManagerProvider.get());
    BaseType1UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAccountChangedUseCase(
        instance, getListenToAccountChangedUseCase());
    BaseType1UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(
        instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType1UserActivity_MembersInjector.injectAccountManager(
        instance, provideAccountManagerProvider.get());
    BaseType1X0UserActivity_MembersInjector.injectGetAccountsUseCase(
        instance, getGetAsperaAccountsUseCase());
    return instance;
  }

  /**
   * The service's only dependency is the cleanup use case for deleted accounts.
   */
  private AccountCleanupService injectAccountCleanupService(AccountCleanupService instance) {
    AccountCleanupService_MembersInjector.injectCleanupDeletedAccountsUseCase(
        instance, getCleanupDeletedAccountsUseCase());
    return instance;
  }

  /**
   * The job receives a newly built process-queue use case on each injection, while the queue
   * manager comes from the shared provider.
   */
  private TransferJob injectTransferJob(TransferJob instance) {
    TransferJob_MembersInjector.injectProcessTransferQueueUseCase(instance, getProcessTransferQueueUseCase());
    TransferJob_MembersInjector.injectTransferQueueManager(instance, transferQueueManagerProvider.get());
    return instance;
  }

  private SyncPackagesJob injectSyncPackagesJob(SyncPackagesJob instance) {
    SyncPackagesJob_MembersInjector.injectSyncPackagesUseCase(instance, getSyncPackagesUseCase());
    return instance;
  }

  /**
   * The BaseActivity fields are set before the BaseType2UserActivity fields. Each account use case
   * is built new for this activity, and the AccountManager comes from the shared provider.
   */
  private SettingsAccountEditActivity injectSettingsAccountEditActivity(
      SettingsAccountEditActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    BaseActivity_MembersInjector.injectApplicationPreferencesManager(instance, applicationPreferencesManagerProvider.get());
    BaseType2UserActivity_MembersInjector.injectGetAccountUseCase(instance, getAccountUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAccountChangedUseCase(instance, getListenToAccountChangedUseCase());
    BaseType2UserActivity_MembersInjector.injectListenToAuthenticationRequiredAndInterceptUseCase(instance, getListenToAuthenticationRequiredAndInterceptUseCase());
    BaseType2UserActivity_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
    return instance;
  }

  private SyncFilesJob injectSyncFilesJob(SyncFilesJob instance) {
    SyncFilesJob_MembersInjector.injectSyncFilesUseCase(instance, syncFilesUseCaseProvider.get());
    return instance;
  }

  private SyncAccountsJob injectSyncAccountsJob(SyncAccountsJob instance) {
    SyncAccountsJob_MembersInjector.injectSyncAccountsUseCase(instance, getSyncAccountsUseCase());
    return instance;
  }

  private UrlTokenCleanupJob injectUrlTokenCleanupJob(UrlTokenCleanupJob instance) {
    UrlTokenCleanupJob_MembersInjector.injectCleanupExpiredUrlTokensUseCase(instance, getCleanupExpiredUrlTokensUseCase());
    return instance;
  }

  private SyncFilesService injectSyncFilesService(SyncFilesService instance) {
    SyncFilesService_MembersInjector.injectSyncFilesUseCase(instance, syncFilesUseCaseProvider.get());
    return instance;
  }

  /**
   * Subcomponent for the authentication screens. It holds its own activity provider, so the
   * AuthorizationService is tied to the activity that made this subcomponent.
   */
  private final class AuthenticatorActivityComponentImpl implements AuthenticatorActivityComponent {
    private ActivityModule activityModule;

    private Provider<BaseActivity> provideActivityProvider;

    private AuthenticatorActivityModule authenticatorActivityModule;

    /**
     * Both modules must be non-null. initialize throws at construction if either is null, not
     * later at the first inject.
     */
    private AuthenticatorActivityComponentImpl(
        ActivityModule activityModuleParam, AuthenticatorActivityModule authenticatorActivityModuleParam) {
      initialize(activityModuleParam, authenticatorActivityModuleParam);
    }

    /**
     * A new AuthorizationService is created on every call, because only the activity provider is
     * wrapped. The two presenters therefore never share one service, even within a single
     * activity.
     */
    private AuthorizationService getAuthorizationService() {
      return AuthenticatorActivityModule_ProvideAuthorizationServiceFactory.proxyProvideAuthorizationService(authenticatorActivityModule, provideActivityProvider.get());
    }

    private CheckOrganizationValidityUseCase getCheckOrganizationValidityUseCase() {
      return new CheckOrganizationValidityUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), providePrimaryRepositoryProvider.get());
    }

    private GetOauthTokenApiEntityUseCase getGetOauthTokenApiEntityUseCase() {
      return new GetOauthTokenApiEntityUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    private SendOrganizationRemindersUseCase getSendOrganizationRemindersUseCase() {
      return new SendOrganizationRemindersUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), providePrimaryRepositoryProvider.get());
    }

    /**
     * The argument order must match the AuthenticatorPresenter constructor. The service comes
     * first, then the validity, token and reminder use cases, then analytics.
     */
    private AuthenticatorPresenter getAuthenticatorPresenter() {
      return new AuthenticatorPresenter(getAuthorizationService(), getCheckOrganizationValidityUseCase(), getGetOauthTokenApiEntityUseCase(), getSendOrganizationRemindersUseCase(), provideAnalyticsProvider.get());
    }

    private GetOauth2AuthorizationResponseUseCase getGetOauth2AuthorizationResponseUseCase() {
      return new GetOauth2AuthorizationResponseUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    private GetOauth2TokenResponseUseCase getGetOauth2TokenResponseUseCase() {
      return new GetOauth2TokenResponseUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    /**
     * Builds a separate AuthorizationService from the one the AuthenticatorPresenter gets, through
     * getAuthorizationService().
     */
    private AuthenticatorAuthorizationResponsePresenter getAuthenticatorAuthorizationResponsePresenter(
        ) {
      return new AuthenticatorAuthorizationResponsePresenter(getAuthorizationService(), getGetOauth2AuthorizationResponseUseCase(), getGetOauth2TokenResponseUseCase());
    }

    /**
     * The modules are checked before the provider is built, so a null ActivityModule fails here
     * with a clear precondition error. The activity provider is wrapped in DoubleCheck, which
     * makes every get() in this subcomponent return the same activity.
     */
    private void initialize(ActivityModule activityModuleParam,
        AuthenticatorActivityModule authenticatorActivityModuleParam) {
      this.authenticatorActivityModule = Preconditions.checkNotNull(authenticatorActivityModuleParam);
      // activityModule is stored but never read again in this class. The factory on the next line
      // receives the parameter directly.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    }

    @Override
    public void inject(AuthenticatorFragment fragment) {
      injectAuthenticatorFragment(fragment);
    }

    @Override
    public void inject(AuthenticatorAuthorizationResponseFragment fragment) {
      injectAuthenticatorAuthorizationResponseFragment(fragment);
    }

    /**
     * A new presenter is created per fragment injection, so the presenter's state does not survive
     * a new fragment instance. Analytics and the tracker come from the shared providers.
     */
    private AuthenticatorFragment injectAuthenticatorFragment(AuthenticatorFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticatorPresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private AuthenticatorAuthorizationResponseFragment injectAuthenticatorAuthorizationResponseFragment(
        AuthenticatorAuthorizationResponseFragment instance) {
      BaseFragment_MembersInjector.injectPresenter(instance, getAuthenticatorAuthorizationResponsePresenter());
      BaseFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
      BaseFragment_MembersInjector.injectFirebaseTracker(instance, provideTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the simpler activities. The constructor ignores both module arguments, so
   * everything here is built from the outer component's providers and per-call constructors.
   *
   * Subcomponent for fragments hosted by simple activities. It has no fields of its own: every
   * binding comes from the enclosing component's providers or from the private factory methods
   * below. Each inject call builds fresh presenters, so two injections of the same fragment type
   * never share a presenter.
   */
  private final class SimpleActivityComponentImpl implements SimpleActivityComponent {
    private SimpleActivityComponentImpl(ActivityModule activityModuleParam,
        SimpleActivityModule simpleActivityModuleParam) {
    }

    private ResolveShortAsperaUriUseCase getResolveShortAsperaUriUseCase() {
      return new ResolveShortAsperaUriUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get());
    }

    private GetInboxIdUseCase getGetInboxIdUseCase() {
      // The application context is read from the parent at each call. A null context throws with
      // the message shown, and a null is never passed into the use case.
      return new GetInboxIdUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideAccountRepositoryProvider.get());
    }

    private LinkDispatcherPresenter getLinkDispatcherPresenter() {
      // The startup use case comes from a getter on the outer component, not from this
      // subcomponent. Each call builds all three use cases new.
      return new LinkDispatcherPresenter(getResolveShortAsperaUriUseCase(), getLoadStartupUseCase(), getGetInboxIdUseCase(), provideAnalyticsProvider.get());
    }

    private GetAsperaAccountsByOrganizationUseCase getGetAsperaAccountsByOrganizationUseCase() {
      // The constructor order is schedulers, context, AccountManager, then AccountRepository. The
      // order differs from getGetExternalDestinationListUseCase, where the repository comes before
      // the manager.
      return new GetAsperaAccountsByOrganizationUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideAccountManagerProvider.get(), provideAccountRepositoryProvider.get());
    }

    private ChooseAccountPresenter getChooseAccountPresenter() {
      return new ChooseAccountPresenter(getGetAsperaAccountsByOrganizationUseCase());
    }

    private LoadNoticesUseCase getLoadNoticesUseCase() {
      // The assets come from the outer getAssetManager(), which is called once per use case built.
      return new LoadNoticesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), getAssetManager());
    }

    private NoticesPresenter getNoticesPresenter() {
      return new NoticesPresenter(getLoadNoticesUseCase());
    }

    private SettingsPresenter getSettingsPresenter() {
      return new SettingsPresenter(getGetAsperaAccountsUseCase());
    }

    private SettingsGeneralPresenter getSettingsGeneralPresenter() {
      // The only dependency is the shared queue manager, so settings and transfer screens act on
      // the queue through the same provider.
      return new SettingsGeneralPresenter(transferQueueManagerProvider.get());
    }

    private GetExternalDestinationListUseCase getGetExternalDestinationListUseCase() {
      // Here the repository comes before the AccountManager. Swapping them does not compile,
      // because the two types differ, but the order must still follow the constructor.
      return new GetExternalDestinationListUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideAccountRepositoryProvider.get(), provideAccountManagerProvider.get());
    }

    private SendToExternalPresenter getSendToExternalPresenter() {
      return new SendToExternalPresenter(getGetExternalDestinationListUseCase());
    }

    /**
     * The five transfer-control use cases differ only in type. Each one takes the computation and
     * main-thread schedulers and the shared queue manager.
     */
    private CancelTransferQueueUseCase getCancelTransferQueueUseCase() {
      return new CancelTransferQueueUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueueManagerProvider.get());
    }

    private RetryTransferQueueUseCase getRetryTransferQueueUseCase() {
      return new RetryTransferQueueUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueueManagerProvider.get());
    }

    private ResumeTransferUseCase getResumeTransferUseCase() {
      return new ResumeTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueueManagerProvider.get());
    }

    private PauseTransferUseCase getPauseTransferUseCase() {
      return new PauseTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueueManagerProvider.get());
    }

    private RetryTransferUseCase getRetryTransferUseCase() {
      return new RetryTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), transferQueueManagerProvider.get());
    }

    private TransferListBottomPresenter getTransferListBottomPresenter() {
      // The presenter receives the queue manager directly as well as through each use case. Both
      // paths call the same provider.
      return new TransferListBottomPresenter(transferQueueManagerProvider.get(), getCancelTransferQueueUseCase(), getRetryTransferQueueUseCase(), getResumeTransferUseCase(), getPauseTransferUseCase(), getRetryTransferUseCase());
    }

    private GetTransfersUseCase getGetTransfersUseCase() {
      // The context goes through the same null check as in the other getters, and then the
      // transfer and account repositories are passed.
      return new GetTransfersUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideTransferRepositoryProvider.get(), provideAccountRepositoryProvider.get());
    }

    private DeleteCompletedTransferUseCase getDeleteCompletedTransferUseCase() {
      // The notification helper is passed in because this use case can affect notifications as
      // well as the transfer repository.
      return new DeleteCompletedTransferUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideTransferRepositoryProvider.get(), notificationHelperProvider.get());
    }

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
          transferQueueManagerProvider.get());
    }
  }

  /**
   * Subcomponent for access through a URL token. It keeps its own database, API, HTTP client and
   * repository providers. Fields whose names match root fields, such as
   * provideBriteDatabaseProvider, provideDatabaseOpenHelperProvider and
   * provideUrlTokenRepositoryProvider, shadow the root ones, so code in this class uses the
   * token-scoped bindings.
   *
   * Subcomponent for one url token. Its database filename, open helper, BriteDatabase, HTTP client
   * and repositories all come from the credentials given by its UrlTokenModule. A second instance
   * built with different credentials gets its own singletons.
   *
   * Subcomponent for url-token sessions. Its providers add token-specific repositories and
   * credentials on top of the outer component's schedulers, account manager and transfer queue.
   *
   * Holds the url-token-scoped providers. Its node and activity subcomponents read these fields
   * directly, so they must be set before either inner class is built.
   *
   * Component tied to a URL token. It exists only to host NodeComponentImpl, which reads this
   * component's and the root's providers.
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
     *
     * Hides the outer field of the same name; every provideUrlTokenRepositoryProvider reference
     * inside this class resolves here, to a UrlTokenRepository.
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
     *
     * Not wrapped in DoubleCheck, so every get() asks the module for a scoped database again. It
     * is not cached for the lifetime of the component.
     */
    private DatabaseUrlTokenModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    /**
     * The file name of the token-scoped database is itself a binding, so each token component can
     * open its own file.
     *
     * The filename is derived from the url-token credentials. Because of that, each token's data
     * lives in a separate database file.
     */
    private Provider<String> provideUrlTokenDatabaseFilenameProvider;

    /**
     * Shadows the root BriteDatabase provider. Repositories built in this class read this one, not
     * the app-wide one.
     *
     * This field shadows the outer provideBriteDatabaseProvider. Unqualified uses inside this
     * class resolve to this one, so the outer one has to be reached through
     * DaggerBaseComponent.this.
     */
    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    /**
     * Credentials are passed to almost every use case and presenter built below, so the token
     * identity they carry decides which account all of them act for.
     */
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

    @SuppressWarnings("unchecked")
    private void initialize(final UrlTokenModule urlTokenModuleParam) {
      this.netUrlTokenModule = new NetUrlTokenModule();
      repositoryUrlTokenModule = new RepositoryUrlTokenModule();
      // Fails fast with a NullPointerException on a null module. Nearly every later provider
      // depends on the credentials the module supplies.
      urlTokenModule = Preconditions.checkNotNull(urlTokenModuleParam);
      this.databaseUrlTokenModule = new DatabaseUrlTokenModule();
      // Credentials are cached once per inner component. Every later provider that takes them sees
      // the same instance.
      providerUrlTokenCredentialsProvider =
          DoubleCheck.provider(UrlTokenModule_ProviderUrlTokenCredentialsFactory.create(urlTokenModule));
      // The filename depends on the credentials, so it must be built after the credentials
      // provider exists.
      this.provideUrlTokenDatabaseFilenameProvider = DoubleCheck.provider(DatabaseUrlTokenModule_ProvideUrlTokenDatabaseFilenameFactory.create(databaseUrlTokenModule, providerUrlTokenCredentialsProvider));
      // The open helper gets the component-wide database, not the one built just below.
      this.provideDatabaseOpenHelperProvider = DoubleCheck.provider(DatabaseUrlTokenModule_ProvideDatabaseOpenHelperFactory.create(databaseUrlTokenModule, getApplicationContextProvider, provideUrlTokenDatabaseFilenameProvider, providerUrlTokenCredentialsProvider, DaggerBaseComponent.this.provideBriteDatabaseProvider));
      // The Rx database wraps this component's open helper and emits on the computation scheduler.
      // All Db*DataStore providers below read it, so it must be assigned before any of them.
      this.provideBriteDatabaseProvider = DoubleCheck.provider(DatabaseUrlTokenModule_ProvideBriteDatabaseFactory.create(databaseUrlTokenModule, provideDatabaseOpenHelperProvider, provideComputationSchedulerProvider));
      this.dbPackageEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbPackageEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      // The interceptor combines the stored url-token preferences, the current credentials, and
      // both OAuth APIs. It is cached, so all requests through this component share one
      // interceptor.
      this.provideUrlTokenAuthInterceptorProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideUrlTokenAuthInterceptorFactory.create(netUrlTokenModule, provideUrlTokensPreferencesManagerProvider, providerUrlTokenCredentialsProvider, provideAsperafilesOauthApiProductionProvider, provideAsperafilesOauthApiQAProvider));
      // The authenticated client is derived from the main OkHttpClient plus the interceptor. The
      // interceptor has to exist before this line.
      this.provideOkHttpUrlTokenAuthClientProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideOkHttpUrlTokenAuthClientFactory.create(netUrlTokenModule, provideOkHttpClientMainProvider, provideUrlTokenAuthInterceptorProvider));
      // The Retrofit API also takes the credentials. The resulting API is scoped to this token and
      // reused by every Net*DataStore below.
      this.provideAsperaFilesApiProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideAsperaFilesApiFactory.create(netUrlTokenModule, provideOkHttpUrlTokenAuthClientProvider, provideGsonConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider, providerUrlTokenCredentialsProvider));
      this.netPackageEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetPackageEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      // The repository factory itself is not cached. Only the module-provided PackageRepository on
      // the next line is a singleton.
      this.packageEntityUrlTokenRepositoryProvider = PackageEntityUrlTokenRepository_Factory.create(dbPackageEntityUrlTokenDataStoreProvider, netPackageEntityUrlTokenDataStoreProvider);
      this.providePackageRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvidePackageRepositoryFactory.create(repositoryUrlTokenModule, packageEntityUrlTokenRepositoryProvider));
      // Only the node network store, the url-token repository and the files URL factory also
      // receive the credentials directly. The other net stores get them only through the API.
      this.netNodeEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetNodeEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider, providerUrlTokenCredentialsProvider));
      this.dbNodeEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbNodeEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      this.nodeEntityUrlTokenRepositoryProvider = NodeEntityUrlTokenRepository_Factory.create(netNodeEntityUrlTokenDataStoreProvider, dbNodeEntityUrlTokenDataStoreProvider);
      this.provideNodeRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideNodeRepositoryFactory.create(repositoryUrlTokenModule, nodeEntityUrlTokenRepositoryProvider));
      this.provideCredentialsProvider = DoubleCheck.provider(UrlTokenModule_ProvideCredentialsFactory.create(urlTokenModule, providerUrlTokenCredentialsProvider));
      this.netUrlTokenEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetUrlTokenEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbUrlTokenEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbUrlTokenEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      // The url-token repository is the only repository that also takes the outer
      // dbUrlTokenCredentialsEntityDataStoreProvider. That provider has to be initialized in the
      // outer component first.
      urlTokenEntityUrlTokenRepositoryProvider = UrlTokenEntityUrlTokenRepository_Factory.create(providerUrlTokenCredentialsProvider, netUrlTokenEntityUrlTokenDataStoreProvider, dbUrlTokenEntityUrlTokenDataStoreProvider, dbUrlTokenCredentialsEntityDataStoreProvider);
      provideUrlTokenRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideUrlTokenRepositoryFactory.create(repositoryUrlTokenModule, urlTokenEntityUrlTokenRepositoryProvider));
      this.provideNodePreferencesManagerProvider = DoubleCheck.provider(UrlTokenModule_ProvideNodePreferencesManagerFactory.create(urlTokenModule, getApplicationContextProvider, providerUrlTokenCredentialsProvider));
      this.provideOrganizationProvider = DoubleCheck.provider(UrlTokenModule_ProvideOrganizationFactory.create(urlTokenModule, providerUrlTokenCredentialsProvider));
      this.provideScopedDatabaseProvider = DatabaseUrlTokenModule_ProvideScopedDatabaseFactory.create(databaseUrlTokenModule, provideBriteDatabaseProvider);
      this.dbWorkspaceEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbWorkspaceEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      this.netWorkspaceEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetWorkspaceEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      // Unlike the other entity repositories, the workspace repository factory is itself wrapped
      // in DoubleCheck. The same instance is therefore reused beneath the cached module provider.
      workspaceEntityUrlTokenRepositoryProvider = DoubleCheck.provider(WorkspaceEntityUrlTokenRepository_Factory.create(dbWorkspaceEntityUrlTokenDataStoreProvider, netWorkspaceEntityUrlTokenDataStoreProvider));
      provideWorkspaceRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory.create(repositoryUrlTokenModule, workspaceEntityUrlTokenRepositoryProvider));
      // The files URL factory shares the authenticated OkHttp client with the API. Image and file
      // URLs go through the same interceptor.
      this.provideFilesWorkspaceUrlFactoryProvider = DoubleCheck.provider(NetUrlTokenModule_ProvideFilesWorkspaceUrlFactoryFactory.create(netUrlTokenModule, provideOkHttpUrlTokenAuthClientProvider, providerUrlTokenCredentialsProvider));
      this.netOrganizationEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetOrganizationEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbOrganizationEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbOrganizationEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      this.organizationEntityUrlTokenRepositoryProvider = OrganizationEntityUrlTokenRepository_Factory.create(netOrganizationEntityUrlTokenDataStoreProvider, dbOrganizationEntityUrlTokenDataStoreProvider);
      this.provideOrganizationRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory.create(repositoryUrlTokenModule, organizationEntityUrlTokenRepositoryProvider));
      this.netUserEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetUserEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbUserEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbUserEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      userEntityUrlTokenRepositoryProvider = UserEntityUrlTokenRepository_Factory.create(netUserEntityUrlTokenDataStoreProvider, dbUserEntityUrlTokenDataStoreProvider);
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideUserRepositoryFactory.create(repositoryUrlTokenModule, userEntityUrlTokenRepositoryProvider));
      this.netDropboxEntityUrlTokenDataStoreProvider = DoubleCheck.provider(NetDropboxEntityUrlTokenDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbDropboxEntityUrlTokenDataStoreProvider = DoubleCheck.provider(DbDropboxEntityUrlTokenDataStore_Factory.create(provideBriteDatabaseProvider));
      // The dropbox repository reads workspace data through the same cached workspace db store as
      // the workspace repository. It also reads the outer preferences-backed dropbox store.
      this.dropboxEntityUrlTokenRepositoryProvider = DropboxEntityUrlTokenRepository_Factory.create(netDropboxEntityUrlTokenDataStoreProvider, dbDropboxEntityUrlTokenDataStoreProvider, dbWorkspaceEntityUrlTokenDataStoreProvider, preferencesDropboxEntityDataStoreProvider);
      this.provideDropboxRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory.create(repositoryUrlTokenModule, dropboxEntityUrlTokenRepositoryProvider));
      // The inbox repository factory takes no dependencies. A new factory instance is created here
      // and cached only through the module provider.
      this.provideInboxRepositoryProvider = DoubleCheck.provider(RepositoryUrlTokenModule_ProvideInboxRepositoryFactory.create(repositoryUrlTokenModule, InboxEntityUrlTokenRepository_Factory.create()));
    }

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
     *
     * Injects url-token fragments. It has no fields of its own, and every dependency comes from
     * the enclosing url-token and base components.
     */
    private final class SimpleActivityUrlTokenComponentImpl implements SimpleActivityUrlTokenComponent {
      private SimpleActivityUrlTokenComponentImpl(ActivityModule activityModuleParam, SimpleActivityUrlTokenModule simpleActivityUrlTokenModuleParam) {

      }

      /**
       * Each getter builds a fresh use case on every call. Only objects returned by a provider may
       * be shared, so two presenters never share a use case instance.
       */
      private CreateTransferUploadForFilesUseCase getCreateTransferUploadForFilesUseCase() {
        return new CreateTransferUploadForFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), transferQueueManagerProvider.get());
      }

      private DownloadUriListUseCase getDownloadUriListUseCase() {
        return new DownloadUriListUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideAttachmentRepositoryProvider.get());
      }

      private CreateTransferDownloadForFilesUseCase getCreateTransferDownloadForFilesUseCase() {
        return new CreateTransferDownloadForFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), transferQueueManagerProvider.get());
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
        return new CreateTransferUploadForPackageFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), provideCredentialsProvider.get(), providePackageRepositoryProvider.get(), provideUserRepositoryProvider.get(), transferQueueManagerProvider.get());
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
        return new CreateTransferDownloadForPackageFilesUseCase(provideComputationSchedulerProvider.get(), provideMainThreadSchedulerProvider.get(), provideCredentialsProvider.get(), transferQueueManagerProvider.get());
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
     *
     * Per-node component. Each inject method fills the members of one NodeDependencies holder,
     * calling get() on its own providers at the moment of injection. A holder sees whatever those
     * providers return then, and is not updated later.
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
   *
   * Per-account graph whose providers are built from the five account modules; it combines them
   * with the outer application-wide providers when creating use cases.
   *
   * Graph for a single account. Every DoubleCheck-wrapped provider here caches its first result
   * for the life of this object, so one instance gets one database, one shared-preferences file,
   * one authenticated HTTP client and one of each repository. Nothing is shared between two
   * instances.
   *
   * This is a non-static inner class, so every method can read the outer component's schedulers,
   * notification helper and transfer repository. Those are shared by all accounts, while the
   * providers declared here belong to this one account.
   *
   * Account-scoped child component. Its providers yield objects tied to one signed-in Account and
   * its Credentials. It can read the parent's fields directly because it is an inner class.
   *
   * Subcomponent bound to one signed-in account. Its Provider fields hold per-account state such
   * as the Account, its Credentials and the user's shared preferences filename. Fragments injected
   * here see the repositories of whichever account this instance was built for.
   *
   * Nested inside the outer component so its inner classes can reach the outer providers without
   * copying them.
   *
   * Holds providers scoped to one account: preferences, API, organization, credentials, database
   * and package repository. Both nested components read these fields, so they must be set before
   * either nested component is created.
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

    /**
     * These providers hold account-scoped bindings such as the Account, Credentials,
     * repositories and per-account SharedPreferences. Each get() call goes through the
     * provider, so whether two calls return the same object depends on how the provider was
     * built.
     */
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

    /**
     * Credentials for this account. They are passed into most transfer and listing use cases, so
     * they must exist before any of those getters run.
     */
    private Provider<Credentials> provideCredentialsProvider;

    private PackageEntityAccountRepository_Factory packageEntityAccountRepositoryProvider;

    private Provider<PackageRepository> providePackageRepositoryProvider;

    /**
     * The Account this child component was built for. Presenters and use cases that take it all
     * work against this one account.
     */
    private Provider<Account> provideAccountProvider;

    private WorkspaceEntityAccountRepository_Factory workspaceEntityAccountRepositoryProvider;

    private Provider<WorkspaceRepository> provideWorkspaceRepositoryProvider;

    private Provider<FilesUrl.Factory> provideFilesWorkspaceUrlFactoryProvider;

    private Provider<NetModule.Organization> provideOrganizationProvider;

    private Provider<NodePreferencesManager> provideNodePreferencesManagerProvider;

    private NodeEntityAccountRepository_Factory nodeEntityAccountRepositoryProvider;

    private Provider<NodeRepository> provideNodeRepositoryProvider;

    /**
     * Shadows the outer provider of the same name; unqualified uses inside this class mean the
     * account-scoped database, not the application one.
     */
    private Provider<BriteDatabase> provideBriteDatabaseProvider;

    /**
     * This field is stored as the raw factory, not wrapped in DoubleCheck. Each get() therefore
     * goes through the module method, and whether the database instance is shared depends on that
     * method. DbFileEntityDataStore is wrapped in DoubleCheck, so within one node graph the store,
     * and the database it captured, is created only once.
     */
    private DatabaseAccountModule_ProvideScopedDatabaseFactory provideScopedDatabaseProvider;

    private Provider<SupportSQLiteOpenHelper> provideDatabaseOpenHelperProvider;

    private Provider<String> provideUserAccountDatabaseFilenameProvider;

    private Provider<GroupRepository> provideGroupRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private UserEntityAccountRepository_Factory userEntityAccountRepositoryProvider;

    private Provider<ContactRepository> provideContactRepositoryProvider;

    private Provider<OkHttpClient> provideOkHttpAccountAuthClientProvider;

    private Provider<AsperafilesApi> provideAsperaFilesApiProvider;

    private Provider<OrganizationRepository> provideOrganizationRepositoryProvider;

    private OrganizationEntityAccountRepository_Factory organizationEntityAccountRepositoryProvider;

    private Provider<SharedPreferences> provideUserAccountSharedPreferencesProvider;

    /**
     * Plain String binding. It is told apart from other String bindings only by its provider, so a
     * second unqualified String binding in this graph would clash with it.
     */
    private Provider<String> provideUserAccountSharedPreferencesFilenameProvider;

    private Provider<Integer> provideUserAccountSharedPreferencesModeProvider;

    private RepositoryAccountModule repositoryAccountModule;

    private Provider<InboxRepository> provideInboxRepositoryProvider;

    private Provider<DropboxRepository> provideDropboxRepositoryProvider;

    private Provider<UrlTokenRepository> provideUrlTokenRepositoryProvider;

    private PreferencesAccountModule preferencesAccountModule;

    /**
     * All providers stay null until initialize() assigns them, so no getter may be called before
     * this constructor returns.
     */
    private AccountComponentImpl(AccountModule accountModuleParam,
      DatabaseAccountModule databaseAccountModuleParam,
      NetAccountModule netAccountModuleParam,
      RepositoryAccountModule repositoryAccountModuleParam,
      PreferencesAccountModule preferencesAccountModuleParam) {

      // Every module must be passed in; initialize() takes them in this exact order.
      initialize(accountModuleParam, databaseAccountModuleParam, netAccountModuleParam,
          repositoryAccountModuleParam, preferencesAccountModuleParam);

    }

    /**
     * Builds a new use case on every call; whether the dependencies are shared between calls
     * depends on each Provider, not on this method.
     */
    private GetPackagesMarkedAsNewUseCase getGetPackagesMarkedAsNewUseCase() {
      // Arguments are positional and two of them are Scheduler, so swapping computation and
      // main-thread would still compile but run work on the wrong thread; keep the order in step
      // with the factory's parameters.
      return GetPackagesMarkedAsNewUseCase_Factory.newGetPackagesMarkedAsNewUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          providePackageRepositoryProvider.get(), 
          provideInboxRepositoryProvider.get(), 
          provideWorkspaceRepositoryProvider.get(), 
          provideAccountProvider.get(),
          DaggerBaseComponent.this.provideAccountManagerProvider.get(),
          provideFilesWorkspaceUrlFactoryProvider.get());
    }

    /**
     * Unlike the other two setters, this use case receives Credentials instead of the Account and
     * also needs the inbox repository.
     */
    private SetPackageAsReadUseCase getSetPackageAsReadUseCase() {
      return new SetPackageAsReadUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          Preconditions.checkNotNull(
              DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
              "Cannot return null from a non-@Nullable component method"),
          provideCredentialsProvider.get(), 
          providePackageRepositoryProvider.get(), 
          provideInboxRepositoryProvider.get(), 
          DaggerBaseComponent.this.notificationHelperProvider.get());
    }

    /**
     * Needs the Account and the notification helper, but not the inbox repository.
     */
    private SetPackageAsNotNewUseCase getSetPackageAsNotNewUseCase() {
      return new SetPackageAsNotNewUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          Preconditions.checkNotNull(
              DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
              "Cannot return null from a non-@Nullable component method"),
          provideAccountProvider.get(), 
          providePackageRepositoryProvider.get(), 
          DaggerBaseComponent.this.notificationHelperProvider.get());
    }

    /**
     * Takes the package repository before the Account, the reverse of SetPackageAsNotNewUseCase,
     * so copying argument lists between the two would not compile.
     */
    private SetPackagesInInboxAsNotNewUseCase getSetPackagesInInboxAsNotNewUseCase() {
      return new SetPackagesInInboxAsNotNewUseCase(
          DaggerBaseComponent.this.provideComputationSchedulerProvider.get(),
          DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(),
          Preconditions.checkNotNull(
              DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
              "Cannot return null from a non-@Nullable component method"),
          providePackageRepositoryProvider.get(), 
          provideAccountProvider.get());
    }

    // Wires the account-scoped providers from the modules and the base component's shared providers.
    private void initialize(AccountModule accountModule, DatabaseAccountModule databaseAccountModule, NetAccountModule netAccountModule,
        RepositoryAccountModule repositoryAccountModule, PreferencesAccountModule preferencesAccountModule) {
      // checkNotNull throws NullPointerException at once when a module is null. This way a missing
      // module fails while the graph is being built, not later during the first lookup.
      this.repositoryAccountModule = Preconditions.checkNotNull(repositoryAccountModule);
      this.databaseAccountModule = Preconditions.checkNotNull(databaseAccountModule);
      this.accountModule = Preconditions.checkNotNull(accountModule);
      // Almost every other account-scoped binding takes this provider, together with the account
      // manager, to read per-account data. It is cached, so all of them see the same Account
      // instance.
      this.provideAccountProvider = DoubleCheck.provider(AccountModule_ProvideAccountFactory.create(this.accountModule));
      // The database file name is derived from the account. This keeps each account's data in its
      // own file, and the open helper below is keyed by that name.
      this.provideUserAccountDatabaseFilenameProvider = DoubleCheck.provider(DatabaseAccountModule_ProvideUserAccountDatabaseFilenameFactory.create(databaseAccountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Depends on the file-name provider assigned just above, so these two lines cannot be
      // swapped.
      this.provideDatabaseOpenHelperProvider = DoubleCheck.provider(DatabaseAccountModule_ProvideDatabaseOpenHelperFactory.create(databaseAccountModule, DaggerBaseComponent.this.getApplicationContextProvider, provideUserAccountDatabaseFilenameProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Wraps the open helper and uses the shared computation scheduler. Every Db*DataStore below
      // is built on this single cached BriteDatabase, so all of them use the same connection for
      // this account.
      this.provideBriteDatabaseProvider = DoubleCheck.provider(DatabaseAccountModule_ProvideBriteDatabaseFactory.create(databaseAccountModule, this.provideDatabaseOpenHelperProvider, DaggerBaseComponent.this.provideComputationSchedulerProvider));
      this.dbWorkspaceEntityAccountDataStoreProvider = DoubleCheck.provider(DbWorkspaceEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.netAccountModule = Preconditions.checkNotNull(netAccountModule);
      // The interceptor is built from the account manager and account, so requests through the
      // client below are tied to this account.
      this.accountAuthInterceptorProvider = DoubleCheck.provider(NetAccountModule_AccountAuthInterceptorFactory.create(netAccountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Starts from the application's main OkHttpClient and adds the account interceptor. Calls
      // made with the main client alone do not pass through this interceptor.
      this.provideOkHttpAccountAuthClientProvider = DoubleCheck.provider(NetAccountModule_ProvideOkHttpAccountAuthClientFactory.create(netAccountModule, DaggerBaseComponent.this.provideOkHttpClientMainProvider, accountAuthInterceptorProvider));
      // The API is built on the account-auth client, not the main client, so every Net*DataStore
      // using this API sends account-bound requests. It also uses the shared Gson converter and Rx
      // error-handling adapter.
      this.provideAsperaFilesApiProvider = DoubleCheck.provider(NetAccountModule_ProvideAsperaFilesApiFactory.create(netAccountModule, provideOkHttpAccountAuthClientProvider, DaggerBaseComponent.this.provideGsonConverterFactoryProvider, DaggerBaseComponent.this.provideRxErrorHandlingCallAdapterFactoryProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.netWorkspaceEntityAccountDataStoreProvider = DoubleCheck.provider(NetWorkspaceEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.preferencesAccountModule = Preconditions.checkNotNull(preferencesAccountModule);
      // The shared-preferences file name is derived per account, like the database name, so
      // settings for two accounts stay in separate files.
      this.provideUserAccountSharedPreferencesFilenameProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideUserAccountSharedPreferencesFilenameFactory.create(preferencesAccountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.provideUserAccountSharedPreferencesModeProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory.create(preferencesAccountModule));
      // Needs both the file-name and the mode providers from the two lines above.
      this.provideUserAccountSharedPreferencesProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory.create(preferencesAccountModule, DaggerBaseComponent.this.getApplicationContextProvider, provideUserAccountSharedPreferencesFilenameProvider, provideUserAccountSharedPreferencesModeProvider));
      this.accountPreferencesManagerProvider = DoubleCheck.provider(AccountPreferencesManager_Factory.create(provideUserAccountSharedPreferencesProvider));
      // This repository factory is not wrapped, so each get() builds a new instance. It is read
      // only through the DoubleCheck provider on the next line, so in practice the account gets
      // one workspace repository. The same pattern applies to the other *EntityAccountRepository
      // factories below.
      this.workspaceEntityAccountRepositoryProvider = WorkspaceEntityAccountRepository_Factory.create(dbWorkspaceEntityAccountDataStoreProvider, netWorkspaceEntityAccountDataStoreProvider, accountPreferencesManagerProvider);
      this.provideWorkspaceRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideWorkspaceRepositoryFactory.create(repositoryAccountModule, workspaceEntityAccountRepositoryProvider));
      // Built on the account-auth client, so URLs it produces are loaded through the same
      // authenticated client as API calls.
      this.provideFilesWorkspaceUrlFactoryProvider = DoubleCheck.provider(NetAccountModule_ProvideFilesWorkspaceUrlFactoryFactory.create(netAccountModule, provideOkHttpAccountAuthClientProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.dbInboxEntityAccountDataStoreProvider = DoubleCheck.provider(DbInboxEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.netInboxEntityAccountDataStoreProvider = DoubleCheck.provider(NetInboxEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.inboxEntityAccountRepositoryProvider = InboxEntityAccountRepository_Factory.create(dbInboxEntityAccountDataStoreProvider, netInboxEntityAccountDataStoreProvider);
      this.provideInboxRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideInboxRepositoryFactory.create(repositoryAccountModule, inboxEntityAccountRepositoryProvider));
      this.netDropboxEntityAccountDataStoreProvider = DoubleCheck.provider(NetDropboxEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider, provideAccountProvider, DaggerBaseComponent.this.provideAccountManagerProvider));
      this.dbDropboxEntityAccountDataStoreProvider = DoubleCheck.provider(DbDropboxEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      // Mixes sources of different scope. The net and db stores are per account, the workspace db
      // store is reused from above, and the preferences dropbox store comes from the enclosing
      // application component.
      this.dropboxEntityAccountRepositoryProvider = DropboxEntityAccountRepository_Factory.create(netDropboxEntityAccountDataStoreProvider, dbDropboxEntityAccountDataStoreProvider, dbWorkspaceEntityAccountDataStoreProvider, DaggerBaseComponent.this.preferencesDropboxEntityDataStoreProvider);
      this.provideDropboxRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideDropboxRepositoryFactory.create(repositoryAccountModule, dropboxEntityAccountRepositoryProvider));
      this.dbPackageEntityAccountDataStoreProvider = DoubleCheck.provider(DbPackageEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.dbContactRecentAccountDataStoreProvider = DoubleCheck.provider(DbContactRecentAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.netPackageEntityAccountDataStoreProvider = DoubleCheck.provider(NetPackageEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      // Reuses the inbox and workspace db stores created earlier, so those two must be assigned
      // before this line.
      this.packageEntityAccountRepositoryProvider = PackageEntityAccountRepository_Factory.create(dbPackageEntityAccountDataStoreProvider, dbContactRecentAccountDataStoreProvider, dbInboxEntityAccountDataStoreProvider, netPackageEntityAccountDataStoreProvider, dbWorkspaceEntityAccountDataStoreProvider);
      this.providePackageRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvidePackageRepositoryFactory.create(repositoryAccountModule, packageEntityAccountRepositoryProvider));
      // Credentials are derived from the cached account provider, so they always match the Account
      // resolved by this graph.
      this.provideCredentialsProvider = DoubleCheck.provider(AccountModule_ProvideCredentialsFactory.create(this.accountModule, provideAccountProvider));
      this.netOrganizationEntityAccountDataStoreProvider = DoubleCheck.provider(NetOrganizationEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      this.dbOrganizationEntityAccountDataStoreProvider = DoubleCheck.provider(DbOrganizationEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.organizationEntityAccountRepositoryProvider = OrganizationEntityAccountRepository_Factory.create(netOrganizationEntityAccountDataStoreProvider, dbOrganizationEntityAccountDataStoreProvider);
      this.provideOrganizationRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideOrganizationRepositoryFactory.create(repositoryAccountModule, organizationEntityAccountRepositoryProvider));
      // Also takes the application context from the enclosing component, not any account-specific
      // context.
      this.netUserEntityAccountDataStoreProvider = DoubleCheck.provider(NetUserEntityAccountDataStore_Factory.create(DaggerBaseComponent.this.getApplicationContextProvider, provideAsperaFilesApiProvider));
      this.dbUserEntityAccountDataStoreProvider = DoubleCheck.provider(DbUserEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.userEntityAccountRepositoryProvider = UserEntityAccountRepository_Factory.create(netUserEntityAccountDataStoreProvider, dbUserEntityAccountDataStoreProvider);
      this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideUserRepositoryFactory.create(repositoryAccountModule, userEntityAccountRepositoryProvider));
      this.netNodeEntityAccountDataStoreProvider = DoubleCheck.provider(NetNodeEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      this.dbNodeEntityAccountDataStoreProvider = DoubleCheck.provider(DbNodeEntityAccountDataStore_Factory.create(this.provideBriteDatabaseProvider));
      this.nodeEntityAccountRepositoryProvider = NodeEntityAccountRepository_Factory.create(netNodeEntityAccountDataStoreProvider, dbNodeEntityAccountDataStoreProvider);
      this.provideNodeRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideNodeRepositoryFactory.create(repositoryAccountModule, nodeEntityAccountRepositoryProvider));
      this.netContactEntityAccountDataStoreProvider = DoubleCheck.provider(NetContactEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      // Shares the recent-contacts db store with the package repository, so both write to the same
      // cached store.
      this.contactEntityAccountRepositoryProvider = ContactEntityAccountRepository_Factory.create(netContactEntityAccountDataStoreProvider, dbContactRecentAccountDataStoreProvider);
      this.provideContactRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideContactRepositoryFactory.create(repositoryAccountModule, contactEntityAccountRepositoryProvider));
      // Reads the same account shared-preferences instance as AccountPreferencesManager, so node
      // preferences and account preferences live in one file.
      this.accountNodePreferencesManagerProvider = AccountNodePreferencesManager_Factory.create(provideUserAccountSharedPreferencesProvider);
      this.provideNodePreferencesManagerProvider = DoubleCheck.provider(PreferencesAccountModule_ProvideNodePreferencesManagerFactory.create(preferencesAccountModule, accountNodePreferencesManagerProvider));
      // The organization binding comes from the account manager data for this account.
      this.provideOrganizationProvider = DoubleCheck.provider(AccountModule_ProvideOrganizationFactory.create(this.accountModule, DaggerBaseComponent.this.provideAccountManagerProvider, provideAccountProvider));
      // Not wrapped in DoubleCheck. It still returns whatever the cached BriteDatabase provider
      // holds, so the underlying database stays one per account.
      this.provideScopedDatabaseProvider = DatabaseAccountModule_ProvideScopedDatabaseFactory.create(databaseAccountModule, this.provideBriteDatabaseProvider);
      provideUrlTokenRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideUrlTokenRepositoryFactory.create(repositoryAccountModule, UrlTokenEntityAccountRepository_Factory.create()));
      this.netGroupEntityAccountDataStoreProvider = DoubleCheck.provider(NetGroupEntityAccountDataStore_Factory.create(provideAsperaFilesApiProvider));
      // The group repository has only a network store and no database store, so group data is not
      // backed by this account's database.
      this.groupEntityAccountRepositoryProvider = GroupEntityAccountRepository_Factory.create(netGroupEntityAccountDataStoreProvider);
      this.provideGroupRepositoryProvider = DoubleCheck.provider(RepositoryAccountModule_ProvideGroupRepositoryFactory.create(repositoryAccountModule, groupEntityAccountRepositoryProvider));
    }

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
     *
     * Activity-level component under the account scope. Each getter here builds a new use case or
     * presenter on every call, so two presenters never share a use case instance.
     *
     * Activity-level subcomponent nested inside the account component. It holds no state of its
     * own; every object it builds comes from the outer account and root providers at call time.
     *
     * Same pattern as SimpleActivityComponentImpl for screens within an account: each injector
     * sets presenter, analytics and tracker in that order, and only some fragments get extra
     * setters.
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
            DaggerBaseComponent.this.transferQueueManagerProvider.get());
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
            DaggerBaseComponent.this.transferQueueManagerProvider.get());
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
            DaggerBaseComponent.this.transferQueueManagerProvider.get());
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
            DaggerBaseComponent.this.applicationComponent.getApplicationContext(),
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
            DaggerBaseComponent.this.transferQueueManagerProvider.get());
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
                DaggerBaseComponent.this.transferQueueManagerProvider.get());
          }

      private RetryTransferQueueUseCase getRetryTransferQueueUseCase() {
            return new RetryTransferQueueUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueueManagerProvider.get());
          }

      private ResumeTransferUseCase getResumeTransferUseCase() {
            return new ResumeTransferUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueueManagerProvider.get());
          }

      private PauseTransferUseCase getPauseTransferUseCase() {
            return new PauseTransferUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueueManagerProvider.get());
          }

      private RetryTransferUseCase getRetryTransferUseCase() {
            return new RetryTransferUseCase(
                DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), 
                DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), 
                DaggerBaseComponent.this.transferQueueManagerProvider.get());
          }

      /**
       * The manager is passed in directly and also inside each of the five use cases. The
       * presenter can observe the queue only because it sees the same manager the actions change.
       */
      private TransferListBottomPresenter getTransferListBottomPresenter() {
            return new TransferListBottomPresenter(
                DaggerBaseComponent.this.transferQueueManagerProvider.get(), 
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

    /**
     * Fragment injection for simple activities. Each injector sets the presenter first, then the
     * shared Analytics and tracker, then any fragment-specific members. Fragments built on
     * BasePreferenceFragment receive no tracker.
     */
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
        return new SettingsGeneralPresenter(DaggerBaseComponent.this.transferQueueManagerProvider.get());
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
        // transferQueueManagerProvider.get() is called here and again inside four of the five use
        // case getters, six calls in all. Whether these return one shared manager or six depends
        // on how the provider is scoped, not on this code.
        return new TransferListBottomPresenter(DaggerBaseComponent.this.transferQueueManagerProvider.get(), getCancelTransferQueueUseCase(), getRetryTransferQueueUseCase(), getResumeTransferUseCase(), getPauseTransferUseCase(), getRetryTransferUseCase());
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
        return new DeleteTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueueManagerProvider.get());
      }

      private GetExternalDestinationListUseCase getGetExternalDestinationListUseCase() {
        return new GetExternalDestinationListUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), Preconditions.checkNotNull(DaggerBaseComponent.this.applicationComponent.getApplicationContext(), "Cannot return null from a non-@Nullable component method"), DaggerBaseComponent.this.provideAccountRepositoryProvider.get(), DaggerBaseComponent.this.provideAccountManagerProvider.get());
      }

      private CancelTransferQueueUseCase getCancelTransferQueueUseCase() {
        return new CancelTransferQueueUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueueManagerProvider.get());
      }

      private RetryTransferQueueUseCase getRetryTransferQueueUseCase() {
        return new RetryTransferQueueUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueueManagerProvider.get());
      }

      private ResumeTransferUseCase getResumeTransferUseCase() {
        return new ResumeTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueueManagerProvider.get());
      }

      private PauseTransferUseCase getPauseTransferUseCase() {
        return new PauseTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueueManagerProvider.get());
      }

      private RetryTransferUseCase getRetryTransferUseCase() {
        return new RetryTransferUseCase(DaggerBaseComponent.this.provideComputationSchedulerProvider.get(), DaggerBaseComponent.this.provideMainThreadSchedulerProvider.get(), DaggerBaseComponent.this.transferQueueManagerProvider.get());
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
     *
     * Holds the per-node providers that the inject methods read. Every injected node, repository,
     * URL factory and data source factory for this component comes from these four fields.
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
