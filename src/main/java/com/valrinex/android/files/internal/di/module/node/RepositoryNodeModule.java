/*
 * Binds the domain FileRepository interface to its FileEntityNodeRepository implementation for
 * node-scoped components, so dependents ask for the interface and receive that instance.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.data.repository.FileEntityNodeRepository;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.internal.di.scope.NodeScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryNodeModule {
    @Provides
    @NodeScope
    protected FileRepository provideFileRepository(FileEntityNodeRepository fileNodeRepository) {
        return fileNodeRepository;
    }

}
