/*
 * Loads, for one workspace and one inbox, the workspace, the inbox and that inbox's dropbox
 * memberships, and streams them as a growing Result. build seeds a ResultManager with an empty
 * Result and merges its emitter with loadData. loadData runs three steps one after another on the
 * execution scheduler, each adding one field to the shared Result. The memberships step needs the
 * inbox from the step before it, since it reads the dropbox id from that inbox. loadData emits
 * nothing itself; subscribers see only what reaches the emitter, which is completed when loadData
 * ends.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.mapper.DropboxMembershipApiEntityToDropboxMembershipTransformer;
import com.valrinex.android.files.domain.mapper.InboxEntityFullToInboxTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.DropboxMembership;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.auto.value.AutoValue;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LoadInboxMembershipsUseCase
        extends ObservableUseCase<LoadInboxMembershipsUseCase.Result, LoadInboxMembershipsUseCase.Params> {
    private final Account account;
    private final WorkspaceRepository workspaceRepository;
    private final InboxRepository inboxRepository;
    private final DropboxRepository dropboxRepository;

    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    private final InboxEntityFullToInboxTransformer inboxEntityFullToInboxTransformer;
    private final DropboxMembershipApiEntityToDropboxMembershipTransformer dropboxMembershipApiEntityToDropboxMembershipTransformer;

    @Inject
    public LoadInboxMembershipsUseCase(
            @Named("scheduler.io") final Scheduler executionScheduler,
            @Named("scheduler.main_thread") final Scheduler observingScheduler,
            final AccountManager accountManager,
            final Account account,
            final FilesUrl.Factory filesUrlFactory,
            final WorkspaceRepository workspaceRepository,
            final InboxRepository inboxRepository,
            final DropboxRepository dropboxRepository) {
        super(executionScheduler, observingScheduler);
        this.account = account;
        this.workspaceRepository = workspaceRepository;
        this.inboxRepository = inboxRepository;
        this.dropboxRepository = dropboxRepository;

        // Read once per instance under the key account_user_id and given to the membership
        // transformer; AccountManager returns null if the account has no such user data.
        final String accountUserId = accountManager.getUserData(account, "account_user_id");

        // The transformers are built here rather than injected, all sharing the one
        // FilesUrl.Factory.
        workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
        inboxEntityFullToInboxTransformer = new InboxEntityFullToInboxTransformer(filesUrlFactory);
        dropboxMembershipApiEntityToDropboxMembershipTransformer = new DropboxMembershipApiEntityToDropboxMembershipTransformer(
                accountUserId,
                filesUrlFactory);
    }

    @Override
    protected Observable<Result> build(Params params) {
        // The seed has every field null, since builder() with nothing set builds an all-null
        // Result; the fields fill in as the steps finish.
        final ResultManager<Result> resultManager = new ResultManager<>(Result.builder().build());
        // The merged stream completes only when both sources complete; an error from loadData ends
        // it with that error.
        return Observable.merge(
                resultManager.emitter().subscribeOn(executionScheduler),
                loadData(resultManager, params).subscribeOn(executionScheduler));
    }

    /**
     * Order example: the workspace step stores the workspace, the inbox step receives that Result
     * and adds the inbox, then the memberships step reads result.inbox().dropboxId() and adds the
     * list. If the inbox step fails, the memberships step never runs. The last flatMap to empty
     * drops the Result values so only the emitter delivers them, and doFinally completes the
     * emitter on completion, error or disposal.
     */
    private Observable<Result> loadData(final ResultManager<Result> resultManager, final Params params) {
        // just(true) is only a trigger so the chain starts on subscription; the boolean is
        // ignored.
        return Observable.just(true)
                .flatMapSingle(ignore ->
                        getWorkspace(params.workspaceId).map(workspace -> resultManager.updateSendAndReturn(result ->
                                result.toBuilder()
                                        .workspace(workspace)
                                        .build())))
                .flatMapSingle(result ->
                        getInbox(params.inboxId).map(inbox -> resultManager.updateSendAndReturn(walkResult ->
                                walkResult.toBuilder()
                                        .inbox(inbox)
                                        .build())))
                .flatMapSingle(result ->
                        getDropboxMemberships(result.inbox().dropboxId())
                                .map(dropboxMembershipList -> resultManager.updateSendAndReturn(dropboxMemberResult ->
                                        dropboxMemberResult.toBuilder()
                                                .dropboxMembershipList(dropboxMembershipList)
                                                .build())))
                .flatMap(result -> Observable.<Result>empty())
                .doFinally(() -> resultManager.emitter().onComplete());
    }

    /**
     * Reads the stored workspace and maps the entity to the presentation Workspace.
     */
    private Single<Workspace> getWorkspace(String workspaceId) {
        return workspaceRepository.getDbWorkspace(workspaceId, false)
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    /**
     * Reads the full inbox record and maps it to Inbox; its dropboxId feeds getDropboxMemberships.
     */
    private Single<Inbox> getInbox(final Long inboxId) {
        return inboxRepository.getDbInboxFull(inboxId)
                .map(inboxEntityFullToInboxTransformer::transform);
    }

    /**
     * Unlike the two other lookups, which use database methods, this one calls the network method
     * of the dropbox repository and maps the returned entities into a list.
     */
    private Single<List<DropboxMembership>> getDropboxMemberships(String dropboxId) {
        return dropboxRepository.getNetDropboxMembershipsWithMember(dropboxId)
                .map(dropboxMembershipApiEntityToDropboxMembershipTransformer::transform);
    }

    /**
     * Neither id is checked at runtime; the NonNull annotations only document the requirement, and
     * a null id goes straight to the repositories.
     */
    public static final class Params {
        private final String workspaceId;
        private final Long inboxId;

        public Params(@NonNull String workspaceId,
                      @NonNull Long inboxId) {
            this.workspaceId = workspaceId;
            this.inboxId = inboxId;
        }
    }

    /**
     * Every property is nullable because the Result is emitted while still partly filled;
     * toBuilder copies the current values so each step sets one field without losing the others.
     */
    @AutoValue
    public static abstract class Result {
        public static Builder builder() {
            return new AutoValue_LoadInboxMembershipsUseCase_Result.Builder();
        }

        @Nullable
        public abstract Workspace workspace();

        @Nullable
        public abstract Inbox inbox();

        @Nullable
        public abstract List<DropboxMembership> dropboxMembershipList();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder workspace(Workspace workspace);

            public abstract Builder inbox(Inbox inbox);

            public abstract Builder dropboxMembershipList(List<DropboxMembership> dropboxMembershipList);

            public abstract Result build();
        }
    }
}
