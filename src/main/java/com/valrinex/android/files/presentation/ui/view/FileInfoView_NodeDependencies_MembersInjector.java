/*
 * Fills the three public @Inject fields of FileInfoView.NodeDependencies under Dagger's
 * MembersInjector contract. The constructor or the static create factory stores one Provider per
 * field. injectMembers then pulls a value from each provider and passes it to the matching static
 * setter. The static setters can also be called directly to assign a single field without
 * providers.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.domain.interactor.usecase.GetFileUseCase;
import com.valrinex.android.files.presentation.model.Node;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileInfoView_NodeDependencies_MembersInjector
        implements MembersInjector<FileInfoView.NodeDependencies> {
    private final Provider<Node> nodeProvider;

    private final Provider<GetFileUseCase> getFileUseCaseProvider;

    private final Provider<DataSource.Factory> dataSourceFactoryProvider;

    public FileInfoView_NodeDependencies_MembersInjector(
            Provider<Node> nodeProvider,
            Provider<GetFileUseCase> getFileUseCaseProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider) {
        this.nodeProvider = nodeProvider;
        this.getFileUseCaseProvider = getFileUseCaseProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    }

    public static MembersInjector<FileInfoView.NodeDependencies> create(
            Provider<Node> nodeProvider,
            Provider<GetFileUseCase> getFileUseCaseProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider) {
        return new FileInfoView_NodeDependencies_MembersInjector(
                nodeProvider, getFileUseCaseProvider, dataSourceFactoryProvider);
    }

    /**
     * Calls each provider once per call, in the order node, use case, data source factory. Whether
     * get returns a fresh or shared object is decided by the provider, not here. A provider that
     * throws stops the remaining fields from being set, so for a new holder they stay null.
     */
    @Override
    public void injectMembers(FileInfoView.NodeDependencies instance) {
        injectNode(instance, nodeProvider.get());
        injectGetFileUseCase(instance, getFileUseCaseProvider.get());
        injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    }

    public static void injectNode(FileInfoView.NodeDependencies instance, Node node) {
        instance.node = node;
    }

    public static void injectGetFileUseCase(
            FileInfoView.NodeDependencies instance, GetFileUseCase getFileUseCase) {
        instance.getFileUseCase = getFileUseCase;
    }

    public static void injectDataSourceFactory(
            FileInfoView.NodeDependencies instance, DataSource.Factory dataSourceFactory) {
        instance.dataSourceFactory = dataSourceFactory;
    }
}
