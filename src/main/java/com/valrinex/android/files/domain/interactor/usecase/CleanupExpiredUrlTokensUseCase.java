/*
 * Deletes stored URL-token credentials that are no longer up to date, together with each token's
 * own database. build reads every credential row from the repository, keeps those whose
 * isUpToDate() is false, converts each to UrlTokenCredentials and runs cleanupUrlToken on it.
 * cleanupUrlToken asks that token's DI component for its database name, deletes the database
 * through the Context and then deletes the stored credentials.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.mapper.UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class CleanupExpiredUrlTokensUseCase extends CompletableUseCase<Void> {
    private final Context context;
    private final UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer urlTokenCredentialsEntityToUrlTokenCredentialsTransformer;
    private final UrlTokenCredentialsRepository urlTokenCredentialsRepository;

    @Inject
    public CleanupExpiredUrlTokensUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            UrlTokenCredentialsRepository urlTokenCredentialsRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.urlTokenCredentialsRepository = urlTokenCredentialsRepository;
        urlTokenCredentialsEntityToUrlTokenCredentialsTransformer = new UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer();
    }

    @Override
    protected Completable build(Void o) {
        // flatMapCompletable runs one cleanup per expired token and completes only when all of
        // them finish; an error in any cleanup fails the whole Completable. An empty credential
        // list completes at once.
        return urlTokenCredentialsRepository.getDbUrlTokenCredentials()
                .flatMapObservable(Observable::fromIterable)
                .filter(urlTokenCredentialsEntity -> !urlTokenCredentialsEntity.isUpToDate())
                .map(urlTokenCredentialsEntityToUrlTokenCredentialsTransformer::transform)
                .flatMapCompletable(this::cleanupUrlToken);
    }

    private Completable cleanupUrlToken(UrlTokenCredentials urlTokenCredentials) {
        final UrlTokenDependencies dependencies = new UrlTokenDependencies();
        AsperaApplication.get(context).DI()
                .getUrlTokenComponent(urlTokenCredentials)
                .inject(dependencies);

        // The boolean returned by deleteDatabase is ignored, so a database file that is already
        // gone does not stop the credentials row from being deleted afterwards.
        return Completable.fromAction(() -> context.deleteDatabase(dependencies.databaseName))
                .andThen(urlTokenCredentialsRepository.deleteDbUrlTokenCredentials(urlTokenCredentials.value()));
    }

    /**
     * Field-injection target for the URL-token component. databaseName is package-visible so the
     * injector can assign it.
     */
    final public static class UrlTokenDependencies {
        @Inject
        @Named("db.url_token_filename")
        String databaseName;
    }
}
