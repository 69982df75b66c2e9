/*
 * Gathers what a compose screen needs into one immutable Result, and the ComposeType decides which
 * data that is. For NORMAL, build loads the workspace and then turns the dropboxes of that
 * workspace into contacts, keeping only those with submit permission that have not expired. For
 * DROPBOX, it loads one unexpired dropbox and then the workspace. Every step writes into one
 * ResultManager created per build call, and the Single emits the Result returned by the last step.
 * In the dropbox steps an IOException falls back to the database copy; other errors end the
 * Single.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.exception.WorkspaceNotFoundException;
import com.valrinex.android.files.data.util.ApiErrorHelper;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.DropboxEntityToDropboxTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.auto.value.AutoValue;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LoadPackageComposeUseCase extends SingleUseCase<LoadPackageComposeUseCase.Result, LoadPackageComposeUseCase.Params> {

	private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
	private final DropboxEntityToDropboxTransformer dropboxEntityToDropboxTransformer;
	private final WorkspaceRepository workspaceRepository;
	private final DropboxRepository dropboxRepository;

	@Inject
	public LoadPackageComposeUseCase(@Named("scheduler.io") Scheduler executionScheduler,
									 @Named("scheduler.main_thread") Scheduler observingScheduler,
									 WorkspaceRepository workspaceRepository, DropboxRepository dropboxRepository,
									 FilesUrl.Factory filesUrlFactory) {
		super(executionScheduler, observingScheduler);
		this.workspaceRepository = workspaceRepository;
		this.dropboxRepository = dropboxRepository;

		// Both transformers share the one injected url factory.
		workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
		dropboxEntityToDropboxTransformer = new DropboxEntityToDropboxTransformer(filesUrlFactory);
	}

	@Override
	protected Single<Result> build(Params params) {
		// The Result starts with only composeType set, and each later step adds its own field. So
		// NORMAL results leave dropbox null, and DROPBOX results leave dropboxContactList null.
		ResultManager<Result> resultManager = new ResultManager<>(Result.builder().composeType(params.composeType).build());
		switch (params.composeType) {
			case NORMAL:
				// Contacts are looked up with the id of the workspace just loaded, not
				// params.workspaceId, so they run only after the workspace load succeeds.
				return getWorkspace(resultManager, params.workspaceId)
						.flatMap(result -> getContacts(resultManager, result.workspace().id()));
			case DROPBOX:
				// The workspace is loaded only if a non-expired dropbox was found. Otherwise the
				// Single fails before any workspace request.
				return getDropbox(resultManager, params.dropboxId)
						.flatMap(result -> getWorkspace(resultManager, params.workspaceId));
			default:
				return Single.error(new IllegalStateException("Internal error on composeType"));
		}
	}

	/**
	 * Reads the workspace from the database or the network. retry(1) resubscribes once on any
	 * error, so there are at most two attempts. After that, an API not-found error becomes
	 * WorkspaceNotFoundException and other errors pass on unchanged.
	 */
	private Single<Result> getWorkspace(ResultManager<Result> resultManager, String workspaceId) {
		return workspaceRepository.getDbOrNetWorkspace(workspaceId, false, false)
								  .retry(1)
								  .onErrorResumeNext(e -> {
									  if (ApiErrorHelper.isApiNotFoundError(e)) {
										  return Single.error(new WorkspaceNotFoundException(null));
									  } else {
										  return Single.error(e);
									  }
								  })
								  .map(workspaceEntityToWorkspaceTransformer::transform)
								  .map(workspace -> resultManager.updateAndReturn(result -> result.toBuilder()
																								  .workspace(workspace)
																								  .build()));
	}

	/**
	 * Runs the contact lookup on the execution scheduler and stores the list in the Result.
	 */
	private Single<Result> getContacts(ResultManager<Result> resultManager, String workspaceId) {
		return getDropboxContacts(workspaceId).subscribeOn(executionScheduler)
											  .map(dropboxes -> resultManager.updateAndReturn(
													  result -> result.toBuilder().dropboxContactList(dropboxes).build()));
	}

	/**
	 * Fetches the workspace's dropboxes from the network, caches them in the database, then reads
	 * back the ones with submit permission. An IOException from any of these steps repeats only
	 * the database read, so offline the cached rows are used. Dropboxes for which
	 * hasSubmitExpired() is true are dropped, and the rest are wrapped as contacts. An empty read
	 * gives an empty list, not an error.
	 */
	private Single<List<Contact>> getDropboxContacts(String workspaceId) {
		return dropboxRepository.getNetDropboxesWithMemberships(workspaceId)
								.flatMapCompletable(dropboxes -> dropboxRepository.cacheDbDropboxes(workspaceId, dropboxes))
								.andThen(dropboxRepository.getDbDropboxesWithSubmitPermissionByWorkspaceId(workspaceId))
								.onErrorResumeNext(e -> {
									if (e instanceof IOException) {
										return dropboxRepository.getDbDropboxesWithSubmitPermissionByWorkspaceId(
												workspaceId);
									} else {
										return Single.error(e);
									}
								})
								.map(dropboxEntityToDropboxTransformer::transform)
								.flatMapObservable(Observable::fromIterable)
								.filter(dropbox -> !dropbox.hasSubmitExpired())
								.map(Contact::create)
								.toList();
	}

	// Refreshes the dropbox from the network into the db first, then falls back to the cached db copy
	private Single<Result> getDropbox(ResultManager<Result> resultManager, String dropboxId) {
		// The same database source is used twice: after the network save, and again as the concat
		// fallback.
		final Maybe<DropboxEntity> dbDropboxMaybe = dropboxRepository.getDbDropbox(dropboxId).toMaybe();
		// concat subscribes to the fallback only after the network branch completes, and
		// firstOrError cancels once an item passes the expiry filter. So the cached row is read a
		// second time only when the network branch ends empty or yields an expired dropbox.
		// Example: offline, the network call fails with IOException, the branch becomes empty, and
		// the cached copy is used. If that copy is expired too, firstOrError fails with
		// NoSuchElementException.
		return Maybe.concat(dropboxRepository.getNetDropboxWithMemberships(dropboxId)
											 .flatMap(dropboxEntity -> workspaceRepository.getNetWorkspace(
													 dropboxEntity.workspaceId(), false)
																						  .map(workspaceEntity -> dropboxEntity.toBuilder()
																															   .workspace(workspaceEntity)
																															   .build()))
											 .retry(1)
											 .flatMap(dropboxRepository::saveDbDropboxFull)
											 .flatMapMaybe(dropboxId1 -> dbDropboxMaybe)
											 .onErrorResumeNext(throwable -> {
												 // Only an IOException empties the branch. Any other
												 // error, from the dropbox fetch, the workspace fetch
												 // or the save, ends the concat and so the Single.
												 if (throwable instanceof IOException) {
													 return Maybe.empty();
												 } else {
													 return Maybe.error(throwable);
												 }
											 }), dbDropboxMaybe)
					.map(dropboxEntityToDropboxTransformer::transform)
					.filter(dropbox -> !dropbox.hasSubmitExpired())
					.firstOrError()
					.map(dropbox -> resultManager.updateAndReturn(result -> result.toBuilder().dropbox(dropbox).build()));
	}

	public enum ComposeType {
		NORMAL, DROPBOX
	}

	/**
	 * dropboxId is read only for DROPBOX. workspaceId is read for both types, though NORMAL
	 * contacts use the loaded workspace's own id.
	 */
	public final static class Params {

		@NonNull
		private final ComposeType composeType;
		private final String workspaceId;
		private final String dropboxId;

		public Params(@NonNull ComposeType composeType, String workspaceId, String dropboxId) {
			this.composeType = composeType;
			this.workspaceId = workspaceId;
			this.dropboxId = dropboxId;
		}
	}

	/**
	 * Each step builds a new snapshot through toBuilder. The three nullable fields stay null until
	 * their step runs.
	 */
	@AutoValue
	public abstract static class Result {

		public abstract ComposeType composeType();

		@Nullable
		public abstract Workspace workspace();

		@Nullable
		public abstract List<Contact> dropboxContactList();

		@Nullable
		public abstract Dropbox dropbox();

		public abstract Builder toBuilder();

		public static Builder builder() {
			return new AutoValue_LoadPackageComposeUseCase_Result.Builder();
		}

		@AutoValue.Builder
		public abstract static class Builder {

			public abstract Builder composeType(ComposeType composeType);

			public abstract Builder workspace(Workspace workspace);

			public abstract Builder dropboxContactList(List<Contact> dropboxContactList);

			public abstract Builder dropbox(Dropbox dropbox);

			public abstract Result build();
		}

	}
}
