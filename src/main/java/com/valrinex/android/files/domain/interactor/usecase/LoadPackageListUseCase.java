/*
 * Loads everything a package list needs as a series of growing snapshots: the account, then an
 * inbox, then its workspace, then a live list of the inbox's packages. The stages run one after
 * another, and each one writes its piece into a shared ResultManager that was seeded with an
 * all-null Result. build merges the manager's emitter with the loading chain. The chain ends in an
 * empty observable, so the emitter is the only source of items, and an error in any stage ends the
 * merged stream.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.exception.WorkspaceNotFoundException;
import com.valrinex.android.files.data.util.ApiErrorHelper;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.interactor.ResultManager;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.domain.mapper.InboxEntityFullToInboxTransformer;
import com.valrinex.android.files.domain.mapper.InboxEntityToInboxTransformer;
import com.valrinex.android.files.domain.mapper.PackageEntityFullToPackageTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.AsperaAccount;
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

public class LoadPackageListUseCase extends ObservableUseCase<LoadPackageListUseCase.Result, LoadPackageListUseCase.Params> {

    private final Context context;
    private final WorkspaceRepository workspaceRepository;
    private final InboxRepository inboxRepository;

    private final AccountManager accountManager;
    private final Account account;

    private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;
    private final InboxEntityFullToInboxTransformer inboxEntityFullToInboxTransformer;
    private final InboxEntityToInboxTransformer inboxEntityToInboxTransformer;

    private final PackageRepository packageRepository;
    private final PackageEntityFullToPackageTransformer packageEntityFullToPackageTransformer;

    @Inject
    public LoadPackageListUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            WorkspaceRepository workspaceRepository,
            InboxRepository inboxRepository,
            PackageRepository packageRepository,
            AccountManager accountManager,
            Account account,
            FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.workspaceRepository = workspaceRepository;
        this.inboxRepository = inboxRepository;

        this.accountManager = accountManager;
        this.account = account;

        this.workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(filesUrlFactory);
        this.packageRepository = packageRepository;
        // The user id is read once, here, and baked into the package transformer, so a later
        // change to the account's user data is not seen by this instance. AccountManager returns
        // null when the key is absent.
        String userId = accountManager.getUserData(account, "account_user_id");
        this.inboxEntityFullToInboxTransformer = new InboxEntityFullToInboxTransformer(filesUrlFactory);
        this.packageEntityFullToPackageTransformer = new PackageEntityFullToPackageTransformer(userId, filesUrlFactory);
        this.inboxEntityToInboxTransformer = new InboxEntityToInboxTransformer();
    }

    @Override
    protected Observable<Result> build(Params params) {
        // Every field of Result is nullable, so the seed snapshot has all four fields null until
        // their stages fill them in.
        ResultManager<Result> rm = new ResultManager<>(Result.builder().build());

        //noinspection ConstantConditions
        return Observable.merge(
                rm.emitter().subscribeOn(executionScheduler),
                loadPackages(rm, params).subscribeOn(executionScheduler)
        );
    }

    private Observable<Result> loadPackages(ResultManager<Result> rm, Params params) {
        // The single true value only starts the chain and is ignored. Each flatMapSingle waits for
        // the previous stage's Single to succeed, so the account, inbox and workspace are loaded
        // strictly in that order, and the first failure stops all later stages.
        return Observable.just(true)
                .flatMapSingle(dummy -> getAccount()
                        .map(account -> rm.updateSendAndReturn(b -> b.toBuilder().account(account).build()))
                )
                .flatMapSingle(r -> getDbInbox(params.workspaceId, params.inboxId)
                        .map(inbox -> rm.updateSendAndReturn(b -> b.toBuilder().inbox(inbox).build()))
                )
                .flatMapSingle(r -> getDbWorkspace(params.workspaceId)
                        .onErrorResumeNext(t -> getNetWorkspace(params.workspaceId))
                        .map(workspace -> rm.updateSendAndReturn(b -> b.toBuilder().workspace(workspace).build()))
                )
                .flatMap(r -> getDbPackagesAsStream(r.inbox())
                        .map(packages -> rm.updateSendAndReturn(b -> b.toBuilder().packages(packages).build()))
                        .flatMap(r1 -> Observable.<Result>empty())
                );
    }

    /**
     * The two repository calls return different entity shapes, so each is mapped with its own
     * transformer: the full-entity one for an id lookup and the plain one for the MY_INBOX lookup.
     */
    private Single<Inbox> getDbInbox(String workspaceId, Long inboxId) {
        if (inboxId == null)
            // Without an inbox id, fall back to the workspace's own inbox
            return inboxRepository.getDbInboxByTypeAndWorkspaceId(workspaceId, InboxEntity.Type.MY_INBOX)
                    .map(inboxEntityToInboxTransformer::transform);
        else
            return inboxRepository.getDbInboxFull(inboxId)
                    .map(inboxEntityFullToInboxTransformer::transform);
    }

    /**
     * The lambda's account shadows the field but holds the same value. The FilesUrl.Factory comes
     * from the application's component for this account rather than from the injected factory. The
     * work runs on the subscribing thread when the Single is subscribed.
     */
    private Single<AsperaAccount> getAccount() {
        return Single.just(account)
                .map(account -> {
                    AsperaApplication app = AsperaApplication.get(context);
                    FilesUrl.Factory factory = app.DI().getAccountComponent(account).getFilesUrlFactory();
                    return AccountToAsperaAccountTransformer.transform(accountManager, factory, account);
                });
    }

    private Single<Workspace> getDbWorkspace(String workspaceId) {
        return workspaceRepository.getDbWorkspace(workspaceId, true)
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    /**
     * retry(1) resubscribes once, so the lookup gets at most two attempts. If the last error is an
     * API not-found error, all workspaces are loaded and the call fails with a
     * WorkspaceNotFoundException that carries them. Any other error is passed on unchanged, and
     * the final map applies only on success.
     */
    private Single<Workspace> getNetWorkspace(String workspaceId) {
        return workspaceRepository.getDbOrNetWorkspace(workspaceId, true, true)
                .retry(1)
                .onErrorResumeNext(t -> ApiErrorHelper.isApiNotFoundError(t) ?
                        workspaceRepository.getDbOrNetWorkspacesAndCache(true)
                                .map(workspaceEntityToWorkspaceTransformer::transform)
                                .flatMap(workspaces -> Single.error(new WorkspaceNotFoundException(workspaces)))
                        : Single.error(t))
                .map(workspaceEntityToWorkspaceTransformer::transform);
    }

    private Observable<List<com.valrinex.android.files.presentation.model.Package>> getDbPackagesAsStream(Inbox inbox) {
        // Each list the repository emits is filtered separately, in order. A SENT inbox keeps
        // every package; any other inbox drops those still sending. For example, three packages
        // with one still sending become two in a non-SENT inbox and stay three in a SENT inbox.
        return packageRepository.getDbPackagesForInboxOrderedAsStream(inbox.id())
                .flatMapSingle(pkgEntities -> Observable.fromIterable(pkgEntities)
                        .filter(pkg -> (inbox.type() == Inbox.Type.SENT) || !pkg.pkg().sending())
                .toList())
                .map(packageEntityFullToPackageTransformer::transform);
    }

    /**
     * workspaceId must be non-null. A null inboxId makes getDbInbox fall back to the workspace's
     * MY_INBOX inbox.
     */
    public static final class Params {

        private final String workspaceId;
        private final Long inboxId;

        public Params(@NonNull String workspaceId, Long inboxId) {
            this.workspaceId = workspaceId;
            this.inboxId = inboxId;
        }
    }

    @AutoValue
    public static abstract class Result {

        @Nullable
        public abstract AsperaAccount account();

        @Nullable
        public abstract Workspace workspace();

        @Nullable
        public abstract Inbox inbox();

        @Nullable
        public abstract List<com.valrinex.android.files.presentation.model.Package> packages();

        public abstract Builder toBuilder();

        public static Builder builder() {
            return new AutoValue_LoadPackageListUseCase_Result.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Result build();

            public abstract Builder account(AsperaAccount v);

            public abstract Builder workspace(Workspace v);

            public abstract Builder inbox(Inbox v);

            public abstract Builder packages(List<com.valrinex.android.files.presentation.model.Package> v);
        }
    }
}
