/*
 * Runs a screen that lists packages for one workspace and inbox, pages in further packages,
 * archives, unarchives or deletes them, and reacts to background sync and notification events. The
 * view first calls setInboxAndWorkspaceInfo, then init, which runs the list load.
 * LoadPackageListSubscriber then stores the inbox, its type and id, and the packages, starts the
 * notification listener once, and asks for the next page when a load is empty. The notification
 * and sync listeners live from onResume to onPause, while the one-shot use cases are disposed in
 * unbindView or when the workspace is missing or invalid. Each use case has its own resolution,
 * which maps error kinds to view states.
 */
package com.valrinex.android.files.presentation.presenter;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.exception.WorkspaceNotFoundException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesNextUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetWorkspaceUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToNotificationsUpdateAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToSyncPackagesEventsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadWorkspacesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackagesInInboxAsNotNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SyncPackagesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ListViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.service.SyncPackagesService;
import com.valrinex.android.files.presentation.ui.view.PackageListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PackageListPresenter extends BaseMainPresenter<PackageListView> {
    private final Account account;
    private final GetWorkspaceUseCase getWorkspaceUseCase;
    private final ListenToNotificationsUpdateAndInterceptUseCase listenToNotificationsUpdateAndInterceptUseCase;
    private final SetPackagesInInboxAsNotNewUseCase setPackagesInInboxAsNotNewUseCase;
    private final ListenToSyncPackagesEventsUseCase listenToSyncPackagesEventsUseCase;
    private final SetPackageAsArchivedUseCase setPackageAsArchivedUseCase;
    private final SetPackageAsDeletedUseCase setPackageAsDeletedUseCase;
    private final LoadPackageListUseCase loadPackageListUseCase;
    private final GetPackagesNextUseCase getPackagesNextUseCase;
    private final LoadWorkspacesUseCase loadWorkspacesUseCase;
    /**
     * Starts as whatever setInboxAndWorkspaceInfo passed, possibly null, and is replaced by the id
     * of each loaded inbox, so paging and the notification listener use the inbox the load
     * actually resolved.
     */
    private Long inboxId = null;
    private String workspaceId;
    /**
     * Filled only from the first loaded inbox and never overwritten afterwards; onResume uses it
     * to decide whether the notification listener is needed.
     */
    private Inbox.Type inboxType;
    /**
     * Null means no load result has arrived since the last init; the error handlers treat null or
     * empty as "nothing on screen" and only then show the generic error.
     */
    private List<com.valrinex.android.files.presentation.model.Package> packageList = null;
    private Inbox inbox;
    /**
     * Keeps the load subscriber from starting a second notification listener; only ever set to
     * true here, while onResume starts the listener on its own condition.
     */
    private boolean listenerIsSet = false;

    /**
     * Only stores the injected collaborators; no use case runs until the view calls init, onResume
     * or an action method.
     */
    @Inject
    public PackageListPresenter(Account account,
                                GetWorkspaceUseCase getWorkspaceUseCase,
                                ListenToNotificationsUpdateAndInterceptUseCase listenToNotificationsUpdateAndInterceptUseCase,
                                SetPackagesInInboxAsNotNewUseCase setPackagesInInboxAsNotNewUseCase,
                                ListenToSyncPackagesEventsUseCase listenToSyncPackagesEventsUseCase,
                                SetPackageAsArchivedUseCase setPackageAsArchivedUseCase,
                                SetPackageAsDeletedUseCase setPackageAsDeletedUseCase,
                                LoadPackageListUseCase loadPackageListUseCase,
                                GetPackagesNextUseCase getPackagesNextUseCase,
                                LoadWorkspacesUseCase loadWorkspacesUseCase) {
        this.account = account;
        this.getWorkspaceUseCase = getWorkspaceUseCase;
        this.listenToNotificationsUpdateAndInterceptUseCase = listenToNotificationsUpdateAndInterceptUseCase;
        this.setPackagesInInboxAsNotNewUseCase = setPackagesInInboxAsNotNewUseCase;
        this.listenToSyncPackagesEventsUseCase = listenToSyncPackagesEventsUseCase;
        this.setPackageAsArchivedUseCase = setPackageAsArchivedUseCase;
        this.setPackageAsDeletedUseCase = setPackageAsDeletedUseCase;
        this.loadPackageListUseCase = loadPackageListUseCase;
        this.getPackagesNextUseCase = getPackagesNextUseCase;
        this.loadWorkspacesUseCase = loadWorkspacesUseCase;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is started only for the all-inboxes, my-inbox and dropbox inbox types, and
        // only after a load has set both inboxId and inboxType. On the first resume before any
        // load, inboxType is still null, so LoadPackageListSubscriber starts the listener instead.
        if (inboxId != null && inboxType != null &&
                (inboxType == Inbox.Type.ALL_INBOXES ||
                        inboxType == Inbox.Type.MY_INBOX ||
                        inboxType == Inbox.Type.DROPBOX_ID)) {
            listenToNotificationsUpdateAndIntercept();
            listenerIsSet = true;
        }

        // Registered on every resume and disposed in onPause, so sync events only reach the view
        // while the screen is in the foreground; this use case gets null params.
        listenToSyncPackagesEventsUseCase
                .execute(new ListenToSyncPackagesServiceEventsSubscriber(new PassThroughResolution(view.getViewContext())),
                        null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the two long-lived listeners stop on pause; loads and package actions already in
        // flight keep running until unbindView.
        listenToNotificationsUpdateAndInterceptUseCase.dispose();
        listenToSyncPackagesEventsUseCase.dispose();
    }

    @Override
    public void unbindView() {
        // Disposes the one-shot use cases; the two listeners are not disposed here because onPause
        // has already done so.
        super.unbindView();
        getWorkspaceUseCase.dispose();
        setPackagesInInboxAsNotNewUseCase.dispose();
        setPackageAsArchivedUseCase.dispose();
        setPackageAsDeletedUseCase.dispose();
        loadPackageListUseCase.dispose();
        getPackagesNextUseCase.dispose();
        loadWorkspacesUseCase.dispose();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Must be called before init, because loadPackageList passes these values straight into the
     * load params.
     */
    public void setInboxAndWorkspaceInfo(String workspaceId, Long inboxId) {
        this.workspaceId = workspaceId;
        this.inboxId = inboxId;
    }

    public void init() {
        // Clears the previous list first, so an error during this reload is treated as an empty
        // screen and shows the generic error.
        packageList = null;
        loadPackageList();
    }

    public Inbox.Type getInboxType() {
        return inboxType;
    }

    public void refreshWorkspaces() {
        getWorkspaces();
    }

    // Actions

    public void getNewAndUpdatedPackages() {
        // The sync runs in a service for this account's name; its progress comes back through
        // ListenToSyncPackagesServiceEventsSubscriber, and only while the screen is resumed.
        SyncPackagesService.start(view.getViewContext(), account.name);
    }

    public void getNextPagePackages() {
        // Uses the current inboxId, which may already have been replaced by a loaded inbox's id;
        // the result is a Boolean handled by GetNextPagePackages2Subscriber.
        getPackagesNextUseCase
                .execute(new GetNextPagePackages2Subscriber(new GetNextPagePackagesResolution(view.getViewContext(),
                                getBaseResolver())),
                        new GetPackagesNextUseCase.Params(inboxId));
    }

    public void setPackageAsArchived(String id) {
        // Wraps the single id in a one-element list and always archives, reusing the same
        // subscriber and resolution as the bulk call.
        List<String> packageIds = new ArrayList<>(1);
        packageIds.add(id);
        setPackageAsArchivedUseCase
                .execute(new SetPackageAsArchivedSubscriber(true, new SetPackageAsArchivedResolution(view.getViewContext(), getBaseResolver(), true)),
                        new SetPackageAsArchivedUseCase.Params(packageIds, true));
    }

    /**
     * The archive flag is given to the params, the subscriber and the resolution, so true gives
     * the archived message and error text, and false gives the unarchived ones.
     */
    public void setPackagesAsArchived(List<String> packageIds, boolean archive) {
        setPackageAsArchivedUseCase
                .execute(new SetPackageAsArchivedSubscriber(archive, new SetPackageAsArchivedResolution(view.getViewContext(), getBaseResolver(), archive)),
                        new SetPackageAsArchivedUseCase.Params(packageIds, archive));
    }

    public void setPackagesAsDeleted(List<String> packageIds) {
        setPackageAsDeletedUseCase
                .execute(new SetPackageAsDeletedSubscriber(new SetPackageAsDeletedResolution(view.getViewContext(), getBaseResolver())),
                        new SetPackageAsDeletedUseCase.Params(packageIds));
    }

    // Utility methods

    public boolean isInboxOfTypeDropbox() {
        // Returns false until a load result has supplied an inbox.
        return inbox != null && inbox.type() == Inbox.Type.DROPBOX_ID;
    }

    // Helper Methods

    private void listenToNotificationsUpdateAndIntercept() {
        // Watches the current inboxId; each emission marks that inbox's packages as not new.
        listenToNotificationsUpdateAndInterceptUseCase
                .execute(new ListenToNotificationsUpdateAndInterceptSubscriber(new PassThroughResolution(view.getViewContext())),
                        new ListenToNotificationsUpdateAndInterceptUseCase.Params(inboxId));
    }

    private void loadPackageList() {
        // The subscriber shows loading on start and can emit several results, each of which may
        // update the inbox, workspace or packages.
        loadPackageListUseCase
                .execute(new LoadPackageListSubscriber(new LoadPackageListResolution(view.getViewContext(), getBaseResolver())),
                        new LoadPackageListUseCase.Params(workspaceId, inboxId));
    }

    private void getWorkspaces() {
        // Runs after a workspace-not-found error or refreshWorkspaces; every emitted list ends in
        // a no-workspace or invalid-workspace state.
        loadWorkspacesUseCase
                .execute(new LoadWorkspacesSubscriber(new LoadWorkspacesResolution(view.getViewContext(), getBaseResolver())),
                        new LoadWorkspacesUseCase.Params(true));
    }

    private void setPackagesInInboxAsNotNew() {
        // Fire-and-forget: completion is ignored, and errors go to a pass-through resolution built
        // without a context.
        setPackagesInInboxAsNotNewUseCase
                .execute(new SimpleCompletableObserver(new PassThroughResolution(null)),
                        new SetPackagesInInboxAsNotNewUseCase.Params(inboxId));
    }

    /**
     * Stops all work tied to the current workspace, including the notification listener, which
     * unbindView leaves alone; the sync-events listener is still left to onPause.
     */
    private void handleNoOrInvalidWorkspace() {
        listenToNotificationsUpdateAndInterceptUseCase.dispose();
        getWorkspaceUseCase.dispose();
        setPackagesInInboxAsNotNewUseCase.dispose();
        setPackageAsArchivedUseCase.dispose();
        setPackageAsDeletedUseCase.dispose();
        loadPackageListUseCase.dispose();
        getPackagesNextUseCase.dispose();
        loadWorkspacesUseCase.dispose();
    }

    // Subscribers and Resolutions

    private class ListenToNotificationsUpdateAndInterceptSubscriber extends SimpleObservableObserver<Boolean> {
        /**
         * Ignores the emitted Boolean value; any emission, true or false, triggers the not-new
         * update.
         */
        public ListenToNotificationsUpdateAndInterceptSubscriber(PassThroughResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(Boolean hasBeenIntercepted) {
            setPackagesInInboxAsNotNew();
        }
    }

    private class LoadPackageListSubscriber extends SimpleObservableObserver<LoadPackageListUseCase.Result> {
        public LoadPackageListSubscriber(LoadPackageListResolution resolution) {
            super(resolution);
        }

        @Override
        protected void onStart() {
            view.showLoading();
        }

        @Override
        public void onNext(LoadPackageListUseCase.Result result) {

            // A result without an inbox leaves the stored inbox, type, id and listener untouched.
            if (result.inbox() != null) {
                inbox = result.inbox();
                // The adapter is configured from the first inbox type only; later results can
                // change inboxId but not the type.
                if (inboxType == null) {
                    inboxType = inbox.type();
                    view.setPackageListAdapterAttributes(inboxType);
                }
                inboxId = inbox.id();
                view.setSelectedInbox(inbox);

                // Covers the first load, when onResume found no inboxType yet. Unlike onResume,
                // this starts the listener whatever the inbox type is.
                if (!listenerIsSet) {
                    listenToNotificationsUpdateAndIntercept();
                    listenerIsSet = true;
                }
            }

            if (result.workspace() != null) {
                view.renderWorkspace(result.workspace());
            }

            // An empty page is not rendered directly: packageList becomes empty and the next page
            // is requested. For example, 0 packages leads to getNextPagePackages, and if that
            // returns false the empty list is rendered and load-more is turned off.
            if (result.packages() != null) {
                packageList = result.packages();

                if (result.packages().size() > 0) {
                    view.renderPackageList(packageList);
                } else {
                    getNextPagePackages();
                }
            }
        }
    }

    /**
     * Maps list-load failures to view states. Every branch except workspace-not-found re-enables
     * swipe refresh.
     */
    private class LoadPackageListResolution extends ListViewUIResolution {
        public LoadPackageListResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        /**
         * Packages already on screen stay visible after a failed reload; the generic error
         * replaces them only when nothing was loaded.
         */
        private void handleError() {
            view.enableSwipeRefresh(true);
            if (packageList == null || packageList.size() == 0) {
                view.showGenericError();
            }
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
            handleError();
            return super.onNotAuthorizedError(e);
        }

        @Override
        public boolean onNetworkError(Throwable e) {
            handleError();
            return super.onNetworkError(e);
        }

        @Override
        public boolean onApiError(ApiException e) {
            handleError();
            return super.onApiError(e);
        }

        @Override
        public boolean onBadRequestError(ApiException exception) {
            handleError();
            return super.onBadRequestError(exception);
        }

        @Override
        public boolean onNotFoundError(Throwable throwable) {
            // A missing workspace is not shown as a list error. It switches to loading workspaces
            // and returns true, so neither handleError nor the parent handling runs.
            if (throwable instanceof WorkspaceNotFoundException) {
                getWorkspaces();
                return true;
            }

            handleError();
            return super.onNotFoundError(throwable);
        }

        /**
         * Shows a load-specific snackbar instead of the parent behaviour and returns false.
         */
        @Override
        public boolean onUnexpectedError(Throwable t) {
            handleError();
            baseResolver.showSnackbar(context.getString(R.string.error_loading_package_list));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException e) {
            handleError();
            return super.onNoPermissionsError(e);
        }
    }

    /**
     * Same mapping as the list-load resolution, plus ending the infinite-scroll spinner so another
     * page can be requested. Workspace-not-found gets no special case here.
     */
    private class GetNextPagePackagesResolution extends ListViewUIResolution {
        public GetNextPagePackagesResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        private void handleError() {
            view.finishInfiniteScrollLoad();
            view.enableSwipeRefresh(true);
            if (packageList == null || packageList.size() == 0) {
                view.showGenericError();
            }
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
            handleError();
            return super.onNotAuthorizedError(e);
        }

        @Override
        public boolean onNetworkError(Throwable e) {
            handleError();
            return super.onNetworkError(e);
        }

        @Override
        public boolean onApiError(ApiException e) {
            handleError();
            return super.onApiError(e);
        }

        @Override
        public boolean onBadRequestError(ApiException exception) {
            handleError();
            return super.onBadRequestError(exception);
        }

        @Override
        public boolean onNotFoundError(Throwable throwable) {
            handleError();
            return super.onNotFoundError(throwable);
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            handleError();
            baseResolver.showSnackbar(context.getString(R.string.error_loading_package_list));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException e) {
            handleError();
            return super.onNoPermissionsError(e);
        }
    }

    /**
     * Gets a Boolean from the next-page use case; only a false result changes the view here.
     */
    private class GetNextPagePackages2Subscriber extends SimpleSingleObserver<Boolean> {
        public GetNextPagePackages2Subscriber(GetNextPagePackagesResolution resolution) {
            super(resolution);
        }

        @Override
        protected void onStart() {
            view.showLoading();
        }

        @Override
        public void onSuccess(Boolean p) {
            // On false, renders the packages already held and turns off load-more and the scroll
            // spinner. A true result does nothing in this method.
            if (!p) {
                view.renderPackageList(packageList);
                view.enableLoadMore(false);
                view.finishInfiniteScrollLoad();
            }
        }
    }

    /**
     * Any failure to load workspaces is shown as a no-workspace error and stops all
     * workspace-bound work.
     */
    private class LoadWorkspacesResolution extends ListViewUIResolution {
        public LoadWorkspacesResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        private void handleError() {
            view.showNoWorkspaceError();
            handleNoOrInvalidWorkspace();
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException e) {
            handleError();
            return super.onNotAuthorizedError(e);
        }

        @Override
        public boolean onNetworkError(Throwable e) {
            handleError();
            return super.onNetworkError(e);
        }

        @Override
        public boolean onApiError(ApiException e) {
            handleError();
            return super.onApiError(e);
        }

        @Override
        public boolean onBadRequestError(ApiException exception) {
            handleError();
            return super.onBadRequestError(exception);
        }

        @Override
        public boolean onNotFoundError(Throwable throwable) {
            handleError();
            return super.onNotFoundError(throwable);
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            handleError();
            baseResolver.showSnackbar(context.getString(R.string.error_loading_workspaces));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException e) {
            handleError();
            return super.onNoPermissionsError(e);
        }
    }

    private class LoadWorkspacesSubscriber extends SimpleObservableObserver<List<Workspace>> {
        public LoadWorkspacesSubscriber(LoadWorkspacesResolution resolution) {
            super(resolution);
        }

        @Override
        protected void onStart() {
            view.showLoading();
        }

        @Override
        public void onNext(List<Workspace> workspaces) {
            view.enableSwipeRefresh(false);
            // An empty list means the account has no workspaces. A non-empty list still means the
            // requested workspace could not be used, so the invalid-workspace error is shown.
            // Either way swipe refresh is disabled and the use cases are disposed.
            if (workspaces.size() == 0) {
                view.showNoWorkspaceError();
            } else {
                view.showInvalidWorkspaceError();
            }
            handleNoOrInvalidWorkspace();
        }
    }

    /**
     * Turns sync service status into the refresh indicator and snackbars; lists are not reloaded
     * here.
     */
    private class ListenToSyncPackagesServiceEventsSubscriber extends SimpleObservableObserver<SyncPackagesUseCase.SyncPackagesEvent> {
        public ListenToSyncPackagesServiceEventsSubscriber(PassThroughResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(SyncPackagesUseCase.SyncPackagesEvent event) {
            // Used only for the log line; any status other than the three handled leaves it as the
            // default text.
            String type = "no type";

            switch (event.getStatus()) {
                case STARTED:
                    type = "started";
                    view.showRefreshing(true);
                    break;
                case COMPLETED:
                    type = "completed";
                    view.showRefreshing(false);
                    break;
                case FAILED:
                    type = "failed";
                    view.showRefreshing(false);
                    // A failed sync that carries an auth intent offers re-authentication through
                    // that intent; otherwise a generic sync error snackbar is shown.
                    if (event.getAuthIntent() == null) {
                        getBaseResolver().showSnackbar(view.getResourceString(R.string.error_unable_to_sync));
                    } else {
                        getBaseResolver().showAuthRequiredSnackbar(event.getAuthIntent());
                    }
                    break;
            }
            Timber.i("received event: %s", type);
        }
    }

    /**
     * Overrides only unexpected errors, choosing the archive or unarchive text from the flag;
     * other error kinds keep the ListViewUIResolution handling.
     */
    private class SetPackageAsArchivedResolution extends ListViewUIResolution {
        private boolean archive;

        public SetPackageAsArchivedResolution(Context context, BaseResolver baseResolver, boolean archive) {
            super(context, baseResolver);
            this.archive = archive;
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            baseResolver.showSnackbar(context.getString(archive ? R.string.error_archive_packages : R.string.error_unarchive_packages));
            return false;
        }
    }

    /**
     * Reports success with a message that matches the archive direction.
     */
    private class SetPackageAsArchivedSubscriber extends SimpleCompletableObserver {
        private boolean archive;

        public SetPackageAsArchivedSubscriber(boolean archive, SetPackageAsArchivedResolution resolution) {
            super(resolution);
            this.archive = archive;
        }

        @Override
        public void onComplete() {
            view.showMessage(archive
                    ? view.getViewContext().getString(R.string.packages_archived)
                    : view.getViewContext().getString(R.string.packages_unarchived));
        }
    }

    /**
     * Overrides only unexpected errors with a delete-specific snackbar; other error kinds keep the
     * parent handling.
     */
    private class SetPackageAsDeletedResolution extends ListViewUIResolution {
        public SetPackageAsDeletedResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            baseResolver.showSnackbar(context.getString(R.string.error_delete_packages));
            return false;
        }
    }

    /**
     * On completion shows the deleted message; the list itself is not changed here.
     */
    private class SetPackageAsDeletedSubscriber extends SimpleCompletableObserver {
        public SetPackageAsDeletedSubscriber(SetPackageAsDeletedResolution resolution) {
            super(resolution);
        }

        @Override
        public void onComplete() {
            view.showMessage(view.getViewContext().getString(R.string.packages_deleted));
        }
    }

}
