/*
 * Fills the six public @Inject fields of FilePreviewView.NodeDependencies under Dagger's
 * MembersInjector contract. A Provider for each field is kept from construction, through either
 * the public constructor or the static create factory. injectMembers reads one value from every
 * provider and routes it through the matching static setter, so a full injection touches all six
 * fields. The static setters are public and can assign one field on their own, which lets a caller
 * set a single dependency without building providers.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetFilesAndSelectIndexUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.presentation.model.Node;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewView_NodeDependencies_MembersInjector
        implements MembersInjector<FilePreviewView.NodeDependencies> {
    /**
     * Provider fields are final and set once in the constructor. Nothing here checks them for
     * null, so a null provider fails only when injectMembers calls get on it.
     */
    private final Provider<Node> nodeProvider;

    private final Provider<GetFilesAndSelectIndexUseCase> getFilesAndSelectIndexUseCaseProvider;

    private final Provider<GetFileUseCase> getFileUseCaseProvider;

    private final Provider<DeleteFilesUseCase> deleteFilesUseCaseProvider;

    private final Provider<RenameFileUseCase> renameFileUseCaseProvider;

    private final Provider<DataSource.Factory> dataSourceFactoryProvider;

    public FilePreviewView_NodeDependencies_MembersInjector(
            Provider<Node> nodeProvider,
            Provider<GetFilesAndSelectIndexUseCase> getFilesAndSelectIndexUseCaseProvider,
            Provider<GetFileUseCase> getFileUseCaseProvider,
            Provider<DeleteFilesUseCase> deleteFilesUseCaseProvider,
            Provider<RenameFileUseCase> renameFileUseCaseProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider) {
        this.nodeProvider = nodeProvider;
        this.getFilesAndSelectIndexUseCaseProvider = getFilesAndSelectIndexUseCaseProvider;
        this.getFileUseCaseProvider = getFileUseCaseProvider;
        this.deleteFilesUseCaseProvider = deleteFilesUseCaseProvider;
        this.renameFileUseCaseProvider = renameFileUseCaseProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    /**
     * Forwards its six providers to the constructor unchanged. Every provider has a different type
     * argument, so a misordered call does not compile.
     */
    public static MembersInjector<FilePreviewView.NodeDependencies> create(
            Provider<Node> nodeProvider,
            Provider<GetFilesAndSelectIndexUseCase> getFilesAndSelectIndexUseCaseProvider,
            Provider<GetFileUseCase> getFileUseCaseProvider,
            Provider<DeleteFilesUseCase> deleteFilesUseCaseProvider,
            Provider<RenameFileUseCase> renameFileUseCaseProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider) {
        return new FilePreviewView_NodeDependencies_MembersInjector(
                nodeProvider,
                getFilesAndSelectIndexUseCaseProvider,
                getFileUseCaseProvider,
                deleteFilesUseCaseProvider,
                renameFileUseCaseProvider,
                dataSourceFactoryProvider);
    }

    /**
     * Fields are set in declaration order: node, the listing use case, the fetch, delete and
     * rename use cases, then the data source factory. If a provider throws, fields later in that
     * order keep their previous values, which for a new holder is null.
     */
    @Override
    public void injectMembers(FilePreviewView.NodeDependencies instance) {
        injectNode(instance, nodeProvider.get());
        injectGetFilesAndSelectIndexUseCase(instance, getFilesAndSelectIndexUseCaseProvider.get());
        injectGetFileUseCase(instance, getFileUseCaseProvider.get());
        injectDeleteFilesUseCase(instance, deleteFilesUseCaseProvider.get());
        injectRenameFileUseCase(instance, renameFileUseCaseProvider.get());
        injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    }

    /**
     * Plain field assignments with no checks; calling one of these after injectMembers overwrites
     * the value the provider supplied.
     */
    public static void injectNode(FilePreviewView.NodeDependencies instance, Node node) {
        instance.node = node;
    }

    public static void injectGetFilesAndSelectIndexUseCase(
            FilePreviewView.NodeDependencies instance,
            GetFilesAndSelectIndexUseCase getFilesAndSelectIndexUseCase) {
        instance.getFilesAndSelectIndexUseCase = getFilesAndSelectIndexUseCase;
    }

    public static void injectGetFileUseCase(
            FilePreviewView.NodeDependencies instance, GetFileUseCase getFileUseCase) {
        instance.getFileUseCase = getFileUseCase;
    }

    public static void injectDeleteFilesUseCase(
            FilePreviewView.NodeDependencies instance, DeleteFilesUseCase deleteFilesUseCase) {
        instance.deleteFilesUseCase = deleteFilesUseCase;
    }

    public static void injectRenameFileUseCase(
            FilePreviewView.NodeDependencies instance, RenameFileUseCase renameFileUseCase) {
        instance.renameFileUseCase = renameFileUseCase;
    }

    public static void injectDataSourceFactory(
            FilePreviewView.NodeDependencies instance, DataSource.Factory dataSourceFactory) {
        instance.dataSourceFactory = dataSourceFactory;
    }
}
