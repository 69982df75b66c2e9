/*
 * Streams the files stored under one parent from the repository and maps each emission to
 * presentation Afile objects. Every list is then paired with the position of a chosen file, so a
 * caller can open the list at that entry. Each new database emission produces a new pair, so the
 * index follows any reordering or insertions. The two schedulers are handed to ObservableUseCase,
 * which is where the subscribe and observe threads are set.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.NonNull;

import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.util.glide.NodeUrl;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

public class GetFilesAndSelectIndexUseCase extends ObservableUseCase<Pair<Integer, List<Afile>>, GetFilesAndSelectIndexUseCase.Params> {
    private final FileRepository fileRepository;
    private final FileEntityToAfileTransformer fileEntityToAfileTransformer;

    @Inject
    public GetFilesAndSelectIndexUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                         @Named("scheduler.main_thread") Scheduler observingScheduler,
                                         FileRepository fileRepository,
                                         NodeUrl.Factory nodeUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.fileRepository = fileRepository;
        // The transformer is built here rather than injected, so it shares the injected
        // NodeUrl.Factory.
        this.fileEntityToAfileTransformer = new FileEntityToAfileTransformer(nodeUrlFactory);
    }

    @Override
    protected Observable<Pair<Integer, List<Afile>>> build(Params params) {
        return fileRepository.getDbFilesAsStream(params.parentFileId)
                .map(fileEntityToAfileTransformer::transform)
                .map(files -> {
                    for (int i = 0; i < files.size(); i++) {
                        Afile file = files.get(i);
                        if (file.id().equals(params.fileId)) {
                            return Pair.with(i, files);
                        }
                    }
                    return Pair.with(0, files);
                });
    }

    public static final class Params {
        public final String parentFileId;
        private final String fileId;

        public Params(@NonNull String parentFileId, @NonNull String fileId) {
            this.parentFileId = parentFileId;
            this.fileId = fileId;
        }
    }
}
