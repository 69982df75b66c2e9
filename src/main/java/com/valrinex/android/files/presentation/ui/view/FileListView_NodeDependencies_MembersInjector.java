/*
 * Sets the three public @Inject use case fields of FileListView.NodeDependencies under Dagger's
 * MembersInjector contract. Each field has a Provider stored at construction, through either the
 * public constructor or the static create factory, which only forwards its arguments.
 * injectMembers asks each provider for a value and hands it to the matching static setter. Those
 * setters can also be used alone to assign one field.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.domain.interactor.usecase.CreateFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileListView_NodeDependencies_MembersInjector
        implements MembersInjector<FileListView.NodeDependencies> {
    private final Provider<CreateFolderUseCase> createFolderUseCaseProvider;

    private final Provider<DeleteFilesUseCase> deleteFilesUseCaseProvider;

    private final Provider<RenameFileUseCase> renameFileUseCaseProvider;

    public FileListView_NodeDependencies_MembersInjector(
            Provider<CreateFolderUseCase> createFolderUseCaseProvider,
            Provider<DeleteFilesUseCase> deleteFilesUseCaseProvider,
            Provider<RenameFileUseCase> renameFileUseCaseProvider) {
        this.createFolderUseCaseProvider = createFolderUseCaseProvider;
        this.deleteFilesUseCaseProvider = deleteFilesUseCaseProvider;
        this.renameFileUseCaseProvider = renameFileUseCaseProvider;
    }

    public static MembersInjector<FileListView.NodeDependencies> create(
            Provider<CreateFolderUseCase> createFolderUseCaseProvider,
            Provider<DeleteFilesUseCase> deleteFilesUseCaseProvider,
            Provider<RenameFileUseCase> renameFileUseCaseProvider) {
        return new FileListView_NodeDependencies_MembersInjector(
                createFolderUseCaseProvider, deleteFilesUseCaseProvider, renameFileUseCaseProvider);
    }

    /**
     * Order is create folder, delete files, rename file. Each provider is asked once per call, so
     * injecting the same instance twice replaces every field with whatever the providers return
     * the second time.
     */
    @Override
    public void injectMembers(FileListView.NodeDependencies instance) {
        injectCreateFolderUseCase(instance, createFolderUseCaseProvider.get());
        injectDeleteFilesUseCase(instance, deleteFilesUseCaseProvider.get());
        injectRenameFileUseCase(instance, renameFileUseCaseProvider.get());
    }

    /**
     * Assigns without a null check, so passing null leaves the field null.
     */
    public static void injectCreateFolderUseCase(
            FileListView.NodeDependencies instance, CreateFolderUseCase createFolderUseCase) {
        instance.createFolderUseCase = createFolderUseCase;
    }

    public static void injectDeleteFilesUseCase(
            FileListView.NodeDependencies instance, DeleteFilesUseCase deleteFilesUseCase) {
        instance.deleteFilesUseCase = deleteFilesUseCase;
    }

    public static void injectRenameFileUseCase(
            FileListView.NodeDependencies instance, RenameFileUseCase renameFileUseCase) {
        instance.renameFileUseCase = renameFileUseCase;
    }
}
