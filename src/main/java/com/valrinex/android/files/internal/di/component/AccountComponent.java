/*
 * Dagger subcomponent holding the object graph for one account, created through BaseComponent.plus
 * with five module instances that configure it. It hands out a few account-level objects directly,
 * opens child components for node and activity work, and fills the injectable members of the
 * dependency holders nested in several use cases and of one receiver. Those holders and the
 * receiver can only be filled once a caller holds an instance of this component.
 */
package com.valrinex.android.files.internal.di.component;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;
import com.valrinex.android.files.domain.interactor.usecase.CleanupDeletedAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncAccountsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.account.AccountModule;
import com.valrinex.android.files.internal.di.module.account.DatabaseAccountModule;
import com.valrinex.android.files.internal.di.module.account.NetAccountModule;
import com.valrinex.android.files.internal.di.module.account.PreferencesAccountModule;
import com.valrinex.android.files.internal.di.module.account.RepositoryAccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityAccountModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.Subcomponent;

/**
 * Scoped bindings in these modules are cached per instance of this component, so two instances
 * never share them.
 */
@AccountScope
@Subcomponent(modules = {AccountModule.class, DatabaseAccountModule.class, NetAccountModule.class,
        RepositoryAccountModule.class, PreferencesAccountModule.class})
public interface AccountComponent {

    FilesUrl.Factory getFilesUrlFactory();

    // Exposed UseCases
    GetInboxesUseCase getInboxesUseCase();
    // Dagger matches provision methods by return type, so the method name need not follow the type
    // name.
    LoadWorkspacesUseCase loadWorkspacesForAccountUseCase();

    // Exposed Preferences
    AccountPreferencesManager getAccountPreferencesManager();

    // SubComponents
    NodeComponent plus(NodeModule nodeModule);
    // BaseComponent declares the same factory signature; the child made here can also reach
    // account-scoped bindings, while the one made there cannot.
    SimpleActivityComponent plus(ActivityModule activityModule, SimpleActivityModule simpleActivityModule);
    // Overloads of plus are told apart only by the type of their second module.
    SimpleActivityAccountComponent plus(ActivityModule activityModule, SimpleActivityAccountModule simpleActivityAccountModule);

    // Injected Classes
    void inject(CleanupDeletedAccountsUseCase.AccountDependencies object);
    void inject(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies object);
    void inject(GetExternalDestinationListUseCase.Dependencies object);
    void inject(GetInboxIdUseCase.AccountDependencies object);
    void inject(SyncAccountsUseCase.AccountDependencies object);
    // SyncFilesUseCase.Dependencies is also filled from UrlTokenComponent, so each of its fields
    // must be providable from either graph.
    void inject(SyncFilesUseCase.Dependencies object);
    void inject(SyncPackagesUseCase.AccountDependencies object);
    // Transfers use a separate holder per graph: account holders here, PublicDependencies and
    // UrlTokenDependencies in UrlTokenComponent, NodeDependencies in NodeComponent.
    void inject(GetTransfersUseCase.AccountDependencies object);
    void inject(ProcessTransferQueueUseCase.AccountDependencies object);
    void inject(TransferQueueManagerImpl.Dependencies object);
    // Unlike the other broadcast receivers, which BaseComponent injects, this one is filled from
    // the account graph.
    void inject(NotificationPackagesBroadcastReceiver notificationPackagesBroadcastReceiver);
}
