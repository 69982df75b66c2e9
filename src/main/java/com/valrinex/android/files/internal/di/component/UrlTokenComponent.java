/*
 * Dagger subcomponent built from UrlTokenModule and its database, net and repository modules,
 * opened through BaseComponent.plus(UrlTokenModule). Like AccountComponent it opens NodeComponent
 * and an activity child and fills the url-token holders of several use cases.
 */
package com.valrinex.android.files.internal.di.component;

import com.valrinex.android.files.domain.interactor.usecase.CleanupExpiredUrlTokensUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.internal.di.module.urltoken.DatabaseUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.NetUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.RepositoryUrlTokenModule;
import com.valrinex.android.files.internal.di.module.urltoken.UrlTokenModule;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import dagger.Subcomponent;

/**
 * Only the UrlTokenModule instance is passed by the parent, so the other three modules must be
 * creatable by Dagger without arguments.
 */
@UrlTokenScope
@Subcomponent(modules = {UrlTokenModule.class, DatabaseUrlTokenModule.class, NetUrlTokenModule.class,
        RepositoryUrlTokenModule.class})
public interface UrlTokenComponent {

    // SubComponents
    NodeComponent plus(NodeModule nodeModule);
    // Activity child that sees url-token-scoped bindings instead of account-scoped ones.
    SimpleActivityUrlTokenComponent plus(ActivityModule activityModule, SimpleActivityUrlTokenModule simpleActivityModule);

    // Injected Classes
    void inject(CleanupExpiredUrlTokensUseCase.UrlTokenDependencies object);
    // AccountComponent fills the same holder type, so each of its fields must be providable in
    // both graphs.
    void inject(SyncFilesUseCase.Dependencies object);
    // Where account graphs use AccountDependencies, the transfers use case uses a
    // PublicDependencies holder in this graph.
    void inject(GetTransfersUseCase.PublicDependencies publicDependencies);
    void inject(ProcessTransferQueueUseCase.UrlTokenDependencies urlTokenDependencies);
}
