/*
 * Dagger subcomponent for work on a single node, opened from either AccountComponent or
 * UrlTokenComponent with a NodeModule. Because it has two parents, Dagger checks its bindings
 * against each parent graph, so every field of the holders it fills must be providable in both. It
 * only fills the NodeDependencies holders of use cases and views.
 */
package com.valrinex.android.files.internal.di.component;

import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.android.files.internal.di.module.node.RepositoryNodeModule;
import com.valrinex.android.files.internal.di.scope.NodeScope;
import com.valrinex.android.files.presentation.ui.view.FileInfoView;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.view.FilePreviewView;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;

import dagger.Subcomponent;

/**
 * NodeScope bindings are cached per instance, so each plus(NodeModule) call starts a separate node
 * graph.
 */
@NodeScope
@Subcomponent(modules = {NodeModule.class, RepositoryNodeModule.class})
public interface NodeComponent {
    void inject(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies object);
    void inject(LoadFileInfoUseCase.NodeDependencies object);
    void inject(LoadFileListUseCase.NodeDependencies object);
    void inject(LoadShareFolderUseCase.NodeDependencies object);
    void inject(SaveFolderPermissionsUseCase.NodeDependencies object);
    void inject(SyncFilesUseCase.NodeDependencies object);
    // The transfer queue use case keeps a node holder here beside its account and url-token
    // holders.
    void inject(ProcessTransferQueueUseCase.NodeDependencies object);

    // Views take their node-level objects through their own nested holders rather than directly.
    void inject(FileInfoView.NodeDependencies object);
    void inject(FileListView.NodeDependencies object);
    void inject(FilePreviewView.NodeDependencies object);
    void inject(PackageDetailView.NodeDependencies object);
}
