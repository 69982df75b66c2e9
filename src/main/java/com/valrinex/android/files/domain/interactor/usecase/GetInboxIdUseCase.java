/*
 * Resolves the numeric id of one inbox for a given account, workspace and packages page. It loads
 * the account by name, then builds an account-scoped AccountDependencies through the application's
 * DI graph to get that account's InboxRepository. It then picks a database query based on the page
 * type and dropbox id. Inbox, sent and archived pages look up a fixed inbox type; an inbox page
 * whose dropbox id is neither of the two special page ids looks up the inbox tied to that dropbox.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.InboxModel;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.presentation.navigation.Navigator;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetInboxIdUseCase extends SingleUseCase<Long, GetInboxIdUseCase.Params> {
    private final Context context;
    private final AccountRepository accountRepository;

    @Inject
    public GetInboxIdUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                             @Named("scheduler.main_thread") Scheduler observingScheduler,
                             Context context,
                             AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
    }

    @Override
    protected Single<Long> build(Params params) {
        // The account lookup must come first because the InboxRepository is only reachable from
        // the component built for that account, so every run creates a new AccountDependencies.
        return accountRepository.getAccountWithName(params.accountName)
                .map(this::getNodeDependencies)
                .flatMap(dependencies -> {
                    switch (params.packagesPageType) {
                        case INBOX:
                            // The two special ids are checked before the fallback, so a dropboxId
                            // equal to either is never queried as a real dropbox. equals is called
                            // on the constant, so a null dropboxId reaches getInboxIdFromDropboxId
                            // instead of throwing here.
                            if (Navigator.PackagesPageId.ALL_INBOXES.equals(params.dropboxId)) {
                                return getInboxIdFromType(dependencies, params.workspaceId, InboxEntity.Type.ALL_INBOXES);
                            } else if (Navigator.PackagesPageId.MY_INBOX.equals(params.dropboxId)) {
                                return getInboxIdFromType(dependencies, params.workspaceId, InboxEntity.Type.MY_INBOX);
                            } else {
                                return getInboxIdFromDropboxId(dependencies, params.workspaceId, params.dropboxId);
                            }
                        case SENT:
                            return getInboxIdFromType(dependencies, params.workspaceId, InboxEntity.Type.SENT);
                        case ARCHIVED:
                            return getInboxIdFromType(dependencies, params.workspaceId, InboxEntity.Type.ARCHIVED);
                        // Reached for any other PackagesPageType value. The exception is thrown
                        // inside flatMap, so it arrives as an error on the returned Single rather
                        // than at build time.
                        default:
                            throw new IllegalStateException("Should not happen");
                    }
                });
    }

    private Single<Long> getInboxIdFromType(AccountDependencies dependencies, String workspaceId, InboxEntity.Type type) {
        return dependencies.inboxRepository.getDbInboxByTypeAndWorkspaceId(workspaceId, type).map(InboxModel::id);
    }

    private Single<Long> getInboxIdFromDropboxId(AccountDependencies dependencies, String workspaceId, String dropboxId) {
        // Only the id of the nested inbox is kept from the full row.
        return dependencies.inboxRepository.getDbInboxFullByDropboxIdAndWorkspaceId(workspaceId, dropboxId)
                .map(inboxFull -> inboxFull.inbox().id());
    }

    private AccountDependencies getNodeDependencies(Account account) {
        AccountDependencies dependencies = new AccountDependencies();
        // Sets dependencies.inboxRepository through field injection from the account's component;
        // the holder is usable only after this inject call.
        AsperaApplication.get(context).DI().getAccountComponent(account).inject(dependencies);
        return dependencies;
    }

    public static final class Params {
        private final String accountName;
        private final String workspaceId;
        private final Navigator.PackagesPageType packagesPageType;
        private final String dropboxId;

        public Params(String accountName, String workspaceId, Navigator.PackagesPageType packagesPageType, String dropboxId) {
            this.accountName = accountName;
            this.workspaceId = workspaceId;
            this.packagesPageType = packagesPageType;
            this.dropboxId = dropboxId;
        }
    }

    /**
     * Holder that lets the per-account component inject its InboxRepository without this use case
     * depending on that component's type.
     */
    public static final class AccountDependencies {
        @Inject
        InboxRepository inboxRepository;
    }
}
