/*
 * Syncs locally stored folders with the server, either for one given set of credentials or for
 * every stored account and URL-token credential. build chooses the credential stream, and for each
 * credential getDependencies asks the application's DI graph for a component scoped to that
 * credential, which fills a Dependencies holder with a NodeRepository and the Credentials. sync
 * then refreshes one folder named by node id and parent file id, or, when either id is missing,
 * every distinct folder that holds dirty files. For each folder, getNodeDependencies injects a
 * node-scoped FileRepository whose syncDbFolder does the actual work. The two named schedulers are
 * passed unchanged to the base use case.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.mapper.UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.presentation.model.Node;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.javatuples.Pair;

import timber.log.Timber;

/**
 * A single instance serves every run, so the fields hold only what is shared; per-credential
 * repositories are fetched fresh on each run through the holder classes.
 */
@Singleton
public class SyncFilesUseCase extends CompletableUseCase<SyncFilesUseCase.Params> {
    private final AccountRepository accountRepository;
    private final UrlTokenCredentialsRepository urlTokenCredentialsRepository;
    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;
    private final UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer
            urlTokenCredentialsEntityToUrlTokenCredentialsTransformer;
    /**
     * Used only to reach the application's DI graph when building per-credential and per-node
     * components.
     */
    private final Context context;

    @Inject
    public SyncFilesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
    @Named("scheduler.main_thread") Scheduler observingScheduler,
                            AccountRepository accountRepository,
                            UrlTokenCredentialsRepository urlTokenCredentialsRepository,
                            Context context) {
        super(executionScheduler, observingScheduler);
        this.accountRepository = accountRepository;
        this.urlTokenCredentialsRepository = urlTokenCredentialsRepository;
        this.context = context;

        // Both transformers are built here rather than injected, which keeps the injected
        // constructor to five arguments.
        this.urlTokenCredentialsEntityToUrlTokenCredentialsTransformer =
                new UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer();
        this.nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
    }

    /**
     * flatMapCompletable runs the syncs for all credentials concurrently, and the whole
     * Completable completes only after each of them completes; with explicit credentials but no
     * folder ids, only that one credential gets a full dirty-folder sync.
     */
    @Override
    protected Completable build(Params params) {
        // Without explicit credentials, every stored account and URL token is synced
        return (params.credentials != null ? Observable.just(params.credentials) : getCredentials())
                .map(this::getDependencies)
                .flatMapCompletable(dependencies -> sync(dependencies, params)
                        .doOnSubscribe(disposable -> Timber.i("Syncing %s...", dependencies.credentials)))
                .doOnSubscribe(disposable -> Timber.i("Syncing files: started"))
                .doOnComplete(() -> Timber.i("Syncing files: completed"))
                .doOnError(e -> Timber.e("Syncing files: failed"))
                .doOnDispose(() -> Timber.i("Syncing files: canceled"));
    }

    /**
     * Only URL_TOKEN and ACCOUNT fill the holder; for any other type the switch does nothing and
     * the returned holder keeps null fields.
     */
    private Dependencies getDependencies(Credentials credentials) {
        final Dependencies dependencies = new Dependencies();

        switch (credentials.type()) {
            case URL_TOKEN:
                AsperaApplication.get(context).DI()
                        .getUrlTokenComponent(credentials.urlTokenCredentials()).inject(dependencies);
                break;
            case ACCOUNT:
                AsperaApplication.get(context).DI()
                        .getAccountComponent(credentials.account()).inject(dependencies);
                break;
        }

        return dependencies;
    }

    /**
     * node may be null, which is how syncAll gets a file repository for the credential as a whole
     * before any node is known.
     */
    private NodeDependencies getNodeDependencies(Credentials credentials, Node node) {
        final NodeDependencies dependencies = new NodeDependencies();

        switch (credentials.type()) {
            case URL_TOKEN:
                AsperaApplication.get(context).DI()
                        .getNodeComponent(credentials.urlTokenCredentials(), node).inject(dependencies);
                break;
            case ACCOUNT:
                AsperaApplication.get(context).DI()
                        .getNodeComponent(credentials.account(), node).inject(dependencies);
                break;
        }

        return dependencies;
    }

    /**
     * concat subscribes to URL-token credentials only after every account has been emitted, so
     * accounts are always synced first; an empty account list moves straight on to tokens.
     */
    private Observable<Credentials> getCredentials() {
        return Observable.concat(
                accountRepository.getAccounts()
                        .flatMapObservable(Observable::fromIterable)
                        .map(Credentials::createAccount),
                urlTokenCredentialsRepository.getDbUrlTokenCredentials()
                        .map(urlTokenCredentialsEntityToUrlTokenCredentialsTransformer::transform)
                        .flatMapObservable(Observable::fromIterable)
                        .map(Credentials::createUrlToken));
    }

    private Completable sync(Dependencies dependencies, Params params) {
        // Both ids are needed to target a folder; the no-argument Params leaves both null and so
        // always selects a full sync.
        if (params.nodeId == null || params.parentFileId == null) {
            return syncAll(dependencies);
        }
        return syncSpecificFolder(dependencies, params.nodeId, params.parentFileId);
    }

    /**
     * The node is resolved first because the file repository that syncs parentFileId is scoped to
     * that node.
     */
    private Completable syncSpecificFolder(Dependencies dependencies, String nodeId, String parentFileId) {
        return getNode(dependencies, nodeId)
                .flatMapCompletable(node -> getNodeDependencies(dependencies.credentials, node)
                        .fileRepository.syncDbFolder(parentFileId));
    }

    // Syncs each distinct folder that holds dirty files
    private Completable syncAll(Dependencies dependencies) {
        // For dirty files (n1,p1), (n1,p1), (n1,p2), distinct relies on Pair equality and leaves
        // two syncs, one for (n1,p1) and one for (n1,p2), which then run concurrently.
        return getNodeDependencies(dependencies.credentials, null).fileRepository.getDbFilesDirty()
                .flatMapObservable(Observable::fromIterable)
                .map(entity -> Pair.with(entity.nodeId(), entity.parent_id()))
                .distinct()
                .flatMapCompletable(pair -> syncSpecificFolder(dependencies, pair.getValue0(), pair.getValue1()));
    }

    private Single<Node> getNode(Dependencies dependencies, String nodeId) {
        // The stored or fetched node entity is converted to the presentation Node because the node
        // component is keyed by that type.
        return dependencies.nodeRepository.getDbOrNetNode(nodeId, false)
                .map(nodeEntityToNodeTransformer::transform);
    }

    /**
     * The fields are package-private so that the members injector in this package can assign them.
     */
    public static final class Dependencies {
        @Inject NodeRepository nodeRepository;
        @Inject Credentials credentials;
    }

    /**
     * Filled from the node component; only fileRepository is read in this class.
     */
    public static final class NodeDependencies {
        @Inject
        FileRepository fileRepository;
        @Inject
        Node node;
    }

    /**
     * With credentials set, only those credentials are synced; with credentials null, every stored
     * credential is synced.
     */
    public static final class Params {
        private final String nodeId;
        private final String parentFileId;
        private final Credentials credentials;

        /**
         * If credentials is null, the same node and folder ids are synced once for each stored
         * account and URL-token credential.
         */
        public Params(Credentials credentials, @NonNull String nodeId, @NonNull String parentFileId) {
            this.credentials = credentials;
            this.nodeId = nodeId;
            this.parentFileId = parentFileId;
        }

        /**
         * Selects every stored credential and every folder with dirty files.
         */
        public Params() {
            this.credentials = null;
            this.nodeId = null;
            this.parentFileId =null;
        }
    }
}
