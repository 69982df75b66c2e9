/*
 * Builds the list of files shown for one folder of a package by combining the file records the
 * repository streams from the database with the files it finds on the local filesystem for that
 * folder. Each database emission goes through the transformer to become Afile values. It is then
 * zipped with a fresh filesystem listing, and the two are merged by file name. The merged list
 * keeps the database entries in their order and count, and marks an entry LOCAL_AND_REMOTE with a
 * file URI when a local file matches it.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.util.glide.NodeUrl;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class GetPackageFilesUseCase extends ObservableUseCase<List<Afile>, GetPackageFilesUseCase.Params> {
    private final FileRepository fileRepository;
    /**
     * Built in the constructor from the injected NodeUrl.Factory, so each use case instance owns
     * its own transformer.
     */
    private final FileEntityToAfileTransformer fileEntityToAfileTransformer;

    @Inject
    public GetPackageFilesUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                                  @Named("scheduler.main_thread") Scheduler postExecutionThread,
                                  FileRepository fileRepository, NodeUrl.Factory nodeUrlFactory) {
        super(threadExecutor, postExecutionThread);
        this.fileRepository = fileRepository;
        fileEntityToAfileTransformer = new FileEntityToAfileTransformer(nodeUrlFactory);
    }

    /**
     * Both ids are required; parentFileId selects the folder both in the database stream and in
     * the filesystem lookup.
     */
    public static final class Params {
        private final String packageId;
        public final String parentFileId;

        public Params(@NonNull String packageId, @NonNull String parentFileId) {
            this.packageId = packageId;
            this.parentFileId = parentFileId;
        }
    }

    @Override
    protected Observable<List<Afile>> build(Params params) {
        // flatMapSingle merges each database emission on its own, so every change in the database
        // yields a new merged list; an error from either source ends the stream with that error.
        return fileRepository
                .getDbFilesAsStream(params.parentFileId)
                .flatMapSingle(fileEntities ->
                        mergeDbFilesEntityWithFsFiles(fileEntities, params.packageId, params.parentFileId));
    }

    private Single<List<Afile>> mergeDbFilesEntityWithFsFiles(List<FileEntity> fileEntities,
                                                              String packageId, String parentFileId) {
        // zip waits for both sources; toMap keys local files by bare name, so two files with the
        // same name keep only the last one, and an empty folder gives an empty map that leaves
        // every entry unchanged.
        return Single.zip(
                Single.just(fileEntities).map(fileEntityToAfileTransformer::transform),
                fileRepository
                        .getFsFilesForFolderIdInPackage(packageId, parentFileId)
                        .flatMapObservable(Observable::fromIterable)
                        .toMap(File::getName, file -> file),
                this::listFileToMapFile);
    }

    /**
     * Example: remote "a.txt" with local "a.txt" becomes LOCAL_AND_REMOTE with Uri.fromFile of
     * that file; remote "b.txt" with no local match is added as it came from the transformer.
     */
    private List<Afile> listFileToMapFile(List<Afile> remoteFiles, Map<String, File> localFiles) {
        List<Afile> mergedFiles = new ArrayList<>();

        for (Afile afile : remoteFiles) {
            if (localFiles.containsKey(afile.title())) {
                mergedFiles.add(afile.toBuilder()
                        .title(afile.title())
                        .state(Afile.State.LOCAL_AND_REMOTE)
                        .localUriString(Uri.fromFile(localFiles.get(afile.title())).toString()).build());
            } else if (afile.title().endsWith(".aspera-env")) {
                // A remote ".aspera-env" file matches the local file named without that suffix
                String title = afile.title().substring(0, afile.title().length() - ".aspera-env".length());
                // The 11-character suffix is stripped, so "movie.mp4.aspera-env" is looked up as
                // "movie.mp4", and on a match the entry takes that shorter title.
                if (localFiles.containsKey(title)) {
                    mergedFiles.add(afile.toBuilder()
                            .title(title)
                            .state(Afile.State.LOCAL_AND_REMOTE)
                            .localUriString(Uri.fromFile(localFiles.get(title)).toString()).build());
                } else {
                    mergedFiles.add(afile);
                }
            } else {
                mergedFiles.add(afile);
            }
        }

        // Local files without a database entry are not added, so the result has exactly one entry
        // per remote file.
        return mergedFiles;
    }
}
