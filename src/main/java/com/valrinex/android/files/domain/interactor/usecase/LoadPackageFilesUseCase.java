/*
 * Streams the file listing of one folder inside a package and marks which remote files also exist
 * on local storage. build merges the ResultManager's emitter with a loading chain. The chain ends
 * in Observable.empty() and emits no items itself, so only the emitter's items reach subscribers.
 * The chain first reads the cached rows, then checks whether the folder's content is out of date.
 * If it is, or either read failed, the chain fetches from the network, caches the files and then
 * follows the database as a live stream; otherwise it goes straight to that stream. state starts
 * at DB, becomes NET before a network fetch, and becomes COMPLETED on each stream emission.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.library.common.util.NetworkUtils;
import com.google.auto.value.AutoValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class LoadPackageFilesUseCase extends ObservableUseCase<LoadPackageFilesUseCase.Result, LoadPackageFilesUseCase.Params> {

	private final FileRepository fileRepository;
	private final PackageRepository packageRepository;
	private final Context context;
	private final FileEntityToAfileTransformer fileEntityToAfileTransformer;

	@Inject
	public LoadPackageFilesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
								   @Named("scheduler.main_thread") Scheduler observingScheduler,
								   FileRepository fileRepository, NodeUrl.Factory nodeUrlFactory, Context context,
								   PackageRepository packageRepository) {
		super(executionScheduler, observingScheduler);
		this.context = context;
		this.packageRepository = packageRepository;
		this.fileRepository = fileRepository;
		fileEntityToAfileTransformer = new FileEntityToAfileTransformer(nodeUrlFactory);
	}

	@Override
	protected Observable<Result> build(Params params) {
		final ResultManager<Result> resultManager = new ResultManager<>(
				Result.builder().isOffline(false).state(Result.State.DB).build());
		// Both parts subscribe on the execution scheduler. An error from the loading chain still
		// ends the merged stream.
		return Observable.merge(resultManager.emitter().subscribeOn(executionScheduler), loadData(resultManager, params)
				.subscribeOn(executionScheduler));
	}

	private Observable<Result> loadData(ResultManager<Result> resultManager, Params params) {
		return loadDbFiles(resultManager, params.packageId, params.parentFileId)
				.flatMap(result -> isExpired(params.parentFileId))
				.onErrorResumeNext(throwable -> Single.just(true))
				.flatMapObservable(expired -> {
					if (expired) {
						// The network refresh completes before the database stream starts, so the
						// stream's first emission already holds the newly cached files. On an
						// offline IOException the refresh also completes, and the stream shows the
						// old rows.
						return loadNetFiles(resultManager, params.packageId, params.parentFileId)
								.andThen(loadDbFilesAsStream(resultManager, params.packageId, params.parentFileId));
					} else {
						return loadDbFilesAsStream(resultManager, params.packageId, params.parentFileId);
					}
				});
	}

	private Single<Boolean> isExpired(String parentFileId) {
		// A folder counts as expired when its stored row reports its content as not up to date.
		return fileRepository.getDbFile(parentFileId).map(file -> !file.isContentUpToDate());
	}

	private Single<Result> loadDbFiles(ResultManager<Result> resultManager, String packageId,
									   String parentFileId) {
		// Only files changes here, so this first Result keeps state DB and isOffline false.
		return fileRepository.getDbFiles(parentFileId)
							 .flatMap(fileEntities -> mergeDbFilesEntityWithFsFiles(fileEntities, packageId, parentFileId))
							 .map(files -> resultManager.updateSendAndReturn(
									 result -> result.toBuilder().files(files).build()));
	}

	private Completable loadNetFiles(ResultManager<Result> resultManager, String packageId, String parentFileId) {
		// Single.just evaluates its argument when loadNetFiles is called. So NET is set as soon as
		// the expired branch is chosen, before the network request is subscribed.
		return Single.just(
				resultManager.updateSendAndReturn(result -> result.toBuilder().state(Result.State.NET).build())).flatMapCompletable(
				result -> fileRepository.getNetFilesWithAccessLevels(parentFileId)
										.flatMap(netFiles -> fileRepository.cacheDbFiles(parentFileId, netFiles))
										.flatMapCompletable(aBoolean -> updateDbFileAsCacheContentCompleted(packageId, parentFileId))
										.onErrorResumeNext(throwable -> {
											// An IOException while there is no connection counts
											// as offline: isOffline is set and the Completable
											// completes, so the database stream still runs. An
											// IOException while connected, or any other error,
											// fails the whole load.
											if (throwable instanceof IOException && !NetworkUtils.isConnected(context)) {
												return Single.just(resultManager.updateSendAndReturn(
														currentResult -> currentResult.toBuilder()
																					  .isOffline(true)
																					  .build()))
															 .toCompletable();
											} else {
												return Completable.error(throwable);
											}
										}));
	}

	private Completable updateDbFileAsCacheContentCompleted(String packageId, String parentFileId) {
		// The folder is marked as fully cached only when the package entity reports complete();
		// otherwise this step just completes.
		return packageRepository.getDbPackage(packageId)
								.flatMapCompletable(packageEntity -> {
									if (packageEntity.complete()) {
										return fileRepository.updateDbFileAsCacheContentCompleted(parentFileId)
															 .toCompletable();
									} else {
										return Completable.complete();
									}
								});
	}

	private Observable<Result> loadDbFilesAsStream(ResultManager<Result> resultManager, String packageId,
												   String parentFileId) {
		// Each database change is merged with the local files and stored with state COMPLETED and
		// isOffline recomputed from current connectivity. A later emission can therefore clear the
		// offline flag set during the network step.
		return fileRepository.getDbFilesAsStream(parentFileId)
							 .flatMapSingle(fileEntities -> mergeDbFilesEntityWithFsFiles(fileEntities, packageId, parentFileId))
							 .map(files -> resultManager.updateSendAndReturn(
									 result -> result.toBuilder().files(files).state(Result.State.COMPLETED)
													 .isOffline(!NetworkUtils.isConnected(context))
													 .build()))
							 .flatMap(result -> Observable.empty());
	}

	private Single<List<Afile>> mergeDbFilesEntityWithFsFiles(List<FileEntity> fileEntities, String packageId,
															  String parentFileId) {
		// Pairs the transformed database list with a map from name to File for the folder's local
		// files. If two local files share a name, the later one replaces the earlier one in the
		// map.
		return Single.zip(Single.just(fileEntities)
								.map(fileEntityToAfileTransformer::transform),
						  fileRepository.getFsFilesForFolderIdInPackage(packageId, parentFileId)
										.flatMapObservable(Observable::fromIterable)
										.toMap(File::getName, file -> file), this::listFileToMapFile);
	}

	// Marks remote files that also exist locally; ".aspera-env" entries are matched by their name without the suffix
	private List<Afile> listFileToMapFile(List<Afile> result, Map<String, File> localFiles) {
		// The output keeps the database order and adds unmatched files unchanged.
		List<Afile> newList = new ArrayList<>();
		for (Afile file : result) {
			if (localFiles.containsKey(file.title())) {
				newList.add(file.toBuilder()
								.title(file.title())
								.state(Afile.State.LOCAL_AND_REMOTE)
								.localUriString(Uri.fromFile(localFiles.get(file.title())).toString())
								.build());
			} else if (file.title().endsWith(".aspera-env")) {
				// Example: "report.pdf.aspera-env" (21 characters) minus the 11-character suffix
				// gives "report.pdf". If that local file exists, the entry takes the shorter title
				// and the local file's URI.
				String newTitle = file.title().substring(0, file.title().length() - ".aspera-env".length());
				if (localFiles.containsKey(newTitle)) {
					newList.add(file.toBuilder()
									.title(newTitle)
									.state(Afile.State.LOCAL_AND_REMOTE)
									.localUriString(Uri.fromFile(localFiles.get(newTitle)).toString())
									.build());
				} else {
					newList.add(file);
				}
			} else {
				newList.add(file);
			}
		}

		return newList;
	}

	/**
	 * packageId scopes the local folder lookup and the package check; parentFileId names the
	 * folder whose children are listed.
	 */
	public final static class Params {

		private final String packageId;
		public final String parentFileId;

		public Params(@NonNull String packageId, @NonNull String parentFileId) {
			this.packageId = packageId;
			this.parentFileId = parentFileId;
		}
	}

	@AutoValue
	public abstract static class Result {

		@Nullable
		public abstract List<Afile> files();

		/**
		 * Starts false, is set true in the offline network case, and is recomputed on every
		 * database stream emission.
		 */
		public abstract boolean isOffline();

		public abstract State state();

		public abstract Builder toBuilder();

		public static Builder builder() {
			return new AutoValue_LoadPackageFilesUseCase_Result.Builder();
		}

		@AutoValue.Builder
		public abstract static class Builder {

			public abstract Builder files(List<Afile> files);

			public abstract Builder isOffline(boolean offline);

			public abstract Builder state(State state);

			public abstract Result build();
		}

		public enum State {
			DB, NET, COMPLETED
		}
	}
}
