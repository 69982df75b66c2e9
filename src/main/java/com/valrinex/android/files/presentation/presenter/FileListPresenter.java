/*
 * Shows the file list of one workspace folder. With account credentials it loads the list
 * directly; with URL-token credentials it first fetches the invite to learn the workspace and
 * starting folder. init stores the navigation arguments, starts the first load, then resumes or
 * begins a download-for-upload; syncFiles, searchFileList and refreshWorkspaces all go through
 * loadFileList. LoadFileListSubscriber takes each emitted result and updates state inherited from
 * the base presenter (path, node, parent folders, file list, offline flag) before rendering it.
 * LoadFileListResolution maps load errors to view states, and unbindView disposes the use cases
 * this class owns.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.exception.WorkspaceNotBrowsableException;
import com.valrinex.android.files.data.exception.WorkspaceNotFoundException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.DeleteFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DownloadUriListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.RenameFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ListViewUIResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.view.FileListView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Overrides the base presenter's hooks to supply its own use cases, and reads and writes the list
 * state the base presenter holds.
 */
public class FileListPresenter extends FileListBasePresenter {

    private final CreateTransferUploadForFilesUseCase createTransferUploadForFilesUseCase;
    private final DownloadUriListUseCase downloadUriListUseCase;
    private final CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase;
    private final Credentials credentials;
    private final LoadFileListUseCase loadFileListUseCase;
    private final GetUrlTokenInviteForFileListViewUseCase getUrlTokenInviteForFileListViewUseCase;

    /**
     * Chooses between loading all files and only shared files. It must be set by init before
     * loadFileList runs, because a switch on a null enum throws NullPointerException.
     */
    private Navigator.FilesPageType type;

    /**
     * Computed in init and used there only to decide whether the root folder is shown.
     */
    private boolean usingUrlTokenCredentials;
    /**
     * Latest workspace carried by a load result, null until one arrives. It is read when picking
     * the breadcrumb label and when deciding whether a parent folder is the workspace root.
     */
    private Workspace workspace;

    /**
     * Only stores the dependencies; nothing loads until init is called with a bound view.
     */
    @Inject
    public FileListPresenter(Credentials credentials,
                             CreateTransferUploadForFilesUseCase createTransferUploadForFilesUseCase,
                             DownloadUriListUseCase downloadUriListUseCase,
                             CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase,
                             LoadFileListUseCase loadFileListUseCase,
                             GetUrlTokenInviteForFileListViewUseCase getUrlTokenInviteForFileListViewUseCase) {
        super();
        this.credentials = credentials;
        this.createTransferUploadForFilesUseCase = createTransferUploadForFilesUseCase;
        this.downloadUriListUseCase = downloadUriListUseCase;
        this.createTransferDownloadForFilesUseCase = createTransferDownloadForFilesUseCase;
        this.loadFileListUseCase = loadFileListUseCase;
        this.getUrlTokenInviteForFileListViewUseCase = getUrlTokenInviteForFileListViewUseCase;
    }

    @Override
    public void unbindView() {
        // The base teardown runs first, then every use case this class owns is disposed so no late
        // result reaches a detached view.
        super.unbindView();
        createTransferUploadForFilesUseCase.dispose();
        createTransferDownloadForFilesUseCase.dispose();
        downloadUriListUseCase.dispose();
        loadFileListUseCase.dispose();
        getUrlTokenInviteForFileListViewUseCase.dispose();
        // Cleared so a later init must supply the workspace again.
        workspaceId = null;
    }

    /**
     * Needs a bound view, because showLoading and the load callbacks call it right away.
     */
    public void init(String workspaceId, List<AfilePath> afilePathList, Navigator.FilesPageType type,
                     UUID currentDownloadForUploadUUID, boolean downloadForUploadAttachments, String[] attachments) {
        this.workspaceId = workspaceId;
        this.afilePathList = afilePathList;
        this.type = type;
        this.currentDownloadForUploadUUID = currentDownloadForUploadUUID;

        usingUrlTokenCredentials = credentials.type() == Credentials.Type.URL_TOKEN;

        view.showLoading();
        // With account credentials and no path, the list starts at the workspace root: for
        // example, a null path gives true, while a null path under URL_TOKEN gives false because
        // the invite supplies the starting folder.
        displayRootFolder = afilePathList == null && !usingUrlTokenCredentials;

        // Passes the stored searchQuery, so a query kept from earlier still filters the first
        // load.
        loadFileList(searchQuery, false);

        // A pending download UUID takes precedence, and the attachments array is then ignored.
        if (currentDownloadForUploadUUID != null)
            resumeDownloadForUpload(downloadUriListUseCase);
        else if (downloadForUploadAttachments)
            beginDownloadForUploadAttachments(attachments);
    }

    @Override
    public void syncFiles() {
        loadFileListUseCase.dispose(); // cancel any load still running before reloading
        view.showRefreshing(true);
        // forceReload is true here, unlike init and searchFileList.
        loadFileList(searchQuery, true);
    }

    /**
     * Refreshing workspaces is the same forced reload as syncFiles.
     */
    public void refreshWorkspaces() {
        syncFiles();
    }

    public boolean allowShareFolder() {
        // Only account credentials allow sharing a folder; URL-token access does not.
        return credentials.type() == Credentials.Type.ACCOUNT;
    }

    public void searchFileList(String searchQuery) {
        // Stored before loading, so later syncs and the offline-recovery reload keep the same
        // filter.
        this.searchQuery = searchQuery;
        loadFileList(searchQuery, false);
    }

    public void clearSearchQuery() {
        // Clears only the stored query and starts no reload.
        searchQuery = null;
    }

    @Override
    protected void loadFileList(String query, boolean forceReload) {
        LoadFileListUseCase.LoadType loadType;
        switch (type) {
            case ALL: {
                loadType = LoadFileListUseCase.LoadType.ALL_FILES;
                break;
            }
            case SHARED: {
                loadType = LoadFileListUseCase.LoadType.SHARED_FILES;
                break;
            }
            // Any other page type loads all files.
            default: {
                loadType = LoadFileListUseCase.LoadType.ALL_FILES;
                break;
            }

        }
        switch (credentials.type()) {
            case ACCOUNT: {
                // While displayRootFolder is set, an empty path requests the workspace root; the
                // home ids in the result then fill afilePathList.
                loadFileListUseCase.execute(new LoadFileListSubscriber(new LoadFileListResolution(view.getViewContext(), getBaseResolver())),
                        new LoadFileListUseCase.Params(loadType, workspaceId,
                                displayRootFolder ? new ArrayList<>() : afilePathList, forceReload, query));
                break;

            }
            case URL_TOKEN: {
                // The invite use case takes null params, and the subscriber carries forceReload
                // and query into the list load it starts.
                getUrlTokenInviteForFileListViewUseCase.execute(new GetUrlTokenInviteSubscriber(new LoadFileListResolution(view.getViewContext(), getBaseResolver()),
                        forceReload, query), null
                );
                break;
            }
        }
    }

    /**
     * Supplies the base presenter with this class's download use cases, which unbindView also
     * disposes.
     */
    @Override
    protected DownloadUriListUseCase getDownloadUriListUseCase() {
        return downloadUriListUseCase;
    }

    @Override
    protected CreateTransferDownloadForFilesUseCase getCreateTransferDownloadForFilesUseCase() {
        return createTransferDownloadForFilesUseCase;
    }

    @Override
    protected void uploadFiles(@NonNull UUID uuid, @NonNull List<Afile> list) {
        // Uploads go into the folder currently shown, whose ids come from getParentFileId and
        // getParentNodeId, and the uuid identifies the transfer.
        createTransferUploadForFilesUseCase.execute(new UploadFilesSubscriber(new UploadFilesResolution(view.getViewContext(), getBaseResolver())),
                new CreateTransferUploadForFilesUseCase.Params(
                        uuid,
                        workspaceId,
                        getParentFileId(),
                        getParentNodeId(),
                        list));
    }

    @Override
    public void renameFile(String fileId, String newName) {
        // Uses nodeDependencies, which LoadFileListSubscriber sets once a result carries a node.
        nodeDependencies.renameFileUseCase.execute(new RenameFileSubscriber(new RenameFileResolution(view.getViewContext(), getBaseResolver())),
                new RenameFileUseCase.Params(getParentFileId(), fileId, newName));
    }

    @Override
    public void deleteFiles(List<String> filesIds) {
        // A null or empty id list is ignored. Otherwise the snackbar appears as soon as the delete
        // is queued, so undoDelete can still follow.
        if (filesIds != null && filesIds.size() > 0) {
            nodeDependencies.deleteFilesUseCase.execute(new DeleteFilesSubscriber(new DeleteFilesResolution(view.getViewContext(), getBaseResolver())),
                    new DeleteFilesUseCase.Params(getParentFileId(), filesIds, true, 2));
            view.showDeletedSnackbar(filesIds);
        }
    }

    @Override
    public void undoDelete(List<String> filesIds) {
        // Disposing first drops the pending delete, then the same ids are sent again with the
        // opposite flag.
        nodeDependencies.deleteFilesUseCase.dispose();
        nodeDependencies.deleteFilesUseCase.execute(new DeleteFilesSubscriber(new DeleteFilesResolution(view.getViewContext(), getBaseResolver())),
                new DeleteFilesUseCase.Params(getParentFileId(), filesIds, false, 0));
    }

    /**
     * Stops every use case, node dependencies included, so no later result changes the error state
     * shown for a missing or non-browsable workspace.
     */
    private void handleDisposeUseCasesOnError() {
        getUrlTokenInviteForFileListViewUseCase.dispose();
        loadFileListUseCase.dispose();
        unsubscribeNodeDependencies();
        createTransferUploadForFilesUseCase.dispose();
        createTransferDownloadForFilesUseCase.dispose();
        downloadUriListUseCase.dispose();
        loadFileListUseCase.dispose();
    }

    private void setShowSubfoldersAsSharedFolders() {
        // Evaluated once. After gotParents is true, later parent lists do not change the flag.
        if (!gotParents && fileHierarchyList != null) {
            gotParents = true;
            for (Afile folder : fileHierarchyList) {
                // A folder is skipped if it is the workspace root, or if it is not a LINK and has
                // a null or non-positive permissionsCount. For example, parents [root, A with 0, B
                // with 2] skip root and A, and B turns the flag on.
                if (workspace != null && workspace.isRoot(folder) || folder.type() != Afile.Type.LINK &&
                        (folder.permissionsCount() == null || folder.permissionsCount() <= 0)) continue;
                showSubfoldersAsSharedFolders = true;
                view.setShowSubfoldersAsSharedFolders(true);
                return;
            }
            // Reached only when no folder qualified.
            showSubfoldersAsSharedFolders = false;
            view.setShowSubfoldersAsSharedFolders(false);
        }
    }

    /**
     * Each override except the two workspace cases resets the view through handleError and then
     * returns the parent resolution's result.
     */
    private class LoadFileListResolution extends ListViewUIResolution {

        public LoadFileListResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        /**
         * Stops the refresh spinner, keeps swipe-to-refresh usable and clears access levels. The
         * generic error appears only when no files are shown, so a failed refresh leaves the
         * earlier list visible.
         */
        private void handleError() {
            view.showRefreshing(false);
            view.enableSwipeRefresh(true);
            view.setCurrentAccessLevels(null);
            view.showFilesTitleIfNeeded(searchQuery);
            if (fileList == null || fileList.size() == 0)
                view.showGenericError();
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException t) {
            handleError();
            return super.onNotAuthorizedError(t);
        }

        @Override
        public boolean onNetworkError(Throwable t) {
            handleError();
            return super.onNetworkError(t);
        }

        @Override
        public boolean onApiError(ApiException t) {
            handleError();
            return super.onApiError(t);
        }

        @Override
        public boolean onBadRequestError(ApiException t) {
            handleError();
            return super.onBadRequestError(t);
        }

        @Override
        public boolean onNotFoundError(Throwable t) {
            // For a missing workspace, swipe refresh is turned off. A null or empty list of
            // available workspaces shows the no-workspace error; otherwise the invalid-workspace
            // error is shown.
            if (t instanceof WorkspaceNotFoundException) {
                view.showRefreshing(false);
                view.enableSwipeRefresh(false);
                List<Workspace> workspaces = ((WorkspaceNotFoundException) t).getAvailableWorkspaces();
                if (workspaces == null || workspaces.size() == 0)
                    view.showNoWorkspaceError();
                else
                    view.showInvalidWorkspaceError();
                handleDisposeUseCasesOnError();
                // Returns true without consulting the parent resolution.
                return true;
            } else {
                handleError();
                return super.onNotFoundError(t);
            }
        }

        @Override
        public boolean onUnexpectedError(Throwable t) {
            if (t instanceof WorkspaceNotBrowsableException) {
                view.showRefreshing(false);
                // Unlike the not-found case, swipe refresh stays enabled here.
                view.enableSwipeRefresh(true);
                view.showWorkspaceNoHomeIdsError();
                view.setCurrentAccessLevels(null);
                view.showFilesNotBrowsableTitle(searchQuery);
                handleDisposeUseCasesOnError();
                return true;
            } else {
                handleError();
                // Other unexpected errors show a snackbar and return false without calling the
                // parent resolution.
                baseResolver.showSnackbar(context.getString(R.string.error_loading_files));
                return false;
            }
        }

        @Override
        public boolean onNoPermissionsError(ApiException t) {
            handleError();
            return super.onNoPermissionsError(t);
        }

    }

    /**
     * onNext can run several times for one load: intermediate results come first and a COMPLETED
     * result comes last. Each pass applies whichever parts of the result are non-null.
     */
    private class LoadFileListSubscriber extends SimpleObservableObserver<LoadFileListUseCase.Result> {

        public LoadFileListSubscriber(LoadFileListResolution loadFileListResolution) {
            super(loadFileListResolution);
        }

        @Override
        public void onNext(LoadFileListUseCase.Result result) {

            if (result.isOffline()) {
                Timber.i("no connection while loading files");
                view.showOfflineSnackbar();
                isOffline = true;
            } else {
                view.hideOfflineSnackbar();
                // On the first online result after an offline one, the flag is cleared and one
                // forced sync runs; the flag keeps that sync from repeating on later results.
                if (isOffline) {
                    Timber.i("got connection");
                    isOffline = false;
                    syncFiles();
                }
            }

            if (result.workspace() != null) {
                workspace = result.workspace();
                view.renderWorkspace(workspace, searchQuery != null && searchQuery.length() > 0);
                // Needs both home ids. The path then points at the home folder, so later loads and
                // uploads target it instead of the root.
                if (displayRootFolder && workspace.homeFileId() != null && workspace.homeNodeId() != null) {
                    afilePathList = new ArrayList<>();
                    afilePathList.add(AfilePath.create(workspace.homeNodeId(), workspace.homeFileId()));
                    view.setHomeFileIdAndNodeId(workspace.homeFileId(), workspace.homeNodeId());
                }
            }

            // Node dependencies are created on the first node, or when the node differs from the
            // stored one.
            if (result.node() != null && (nodeDependencies == null || !result.node().equals(node))) {
                // The old node's dependencies are released before being replaced, so renames and
                // deletes bind to the current node; the same node keeps them, so a list emitted
                // again does not cancel a pending delete.
                unsubscribeNodeDependencies();
                node = result.node();
                setNodeDependencies(view.getNodeDependencies(credentials, node));
            }

            if (result.parents() != null) {
                fileHierarchyList = result.parents();
                setShowSubfoldersAsSharedFolders();
                if (view != null)
                    view.setCurrentAccessLevels(fileHierarchyList.size() > 0 ? fileHierarchyList.get(fileHierarchyList.size() - 1).accessLevels() : null);

                // Builds the breadcrumb from folder titles, root first. For workspace members the
                // first title is replaced with the page label: for example, on SHARED, [Root,
                // Docs] becomes [Shared with me, Docs].
                if (fileHierarchyList.size() > 0) {
                    ArrayList<String> pathList = new ArrayList<>();
                    for (Afile folder : fileHierarchyList) {
                        pathList.add(folder.title());
                    }

                    if (workspace != null && workspace.isMember()) {
                        switch (type) {
                            case ALL: {
                                pathList.set(0, getBaseResolver().getString(R.string.all_files));
                                break;
                            }
                            case SHARED: {
                                pathList.set(0, getBaseResolver().getString(R.string.shared_with_me));
                                break;
                            }
                            default: {
                                pathList.set(0, getBaseResolver().getString(R.string.all_files));
                                break;
                            }
                        }
                    }
                    if (view != null) {
                        view.setFolderNamePath(pathList, searchQuery);
                    }
                }
            }

            if (result.state() == LoadFileListUseCase.Result.State.COMPLETED) {
                // The spinner stops only when the load completes. It is switched back on just
                // below while files arrive from an unfinished load.
                view.showRefreshing(false);
            }

            // Non-empty files are always rendered. An empty result clears the list only when
            // COMPLETED, so an empty intermediate result keeps the old list on screen.
            if (result.files() != null && result.files().size() > 0) {
                fileList = result.files();
                view.renderFileList(fileList);
                if (result.state() != LoadFileListUseCase.Result.State.COMPLETED) {
                    view.showRefreshing(true);
                }
            } else {
                switch (result.state()) {
                    case COMPLETED: {
                        fileList = null;
                        view.renderFileList(null);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs before the list load for URL-token credentials and turns the invite into the workspace
     * id and starting path.
     */
    private class GetUrlTokenInviteSubscriber extends SimpleSingleObserver<UrlTokenInvite> {

        private final boolean forceReload;
        private final String query;

        public GetUrlTokenInviteSubscriber(LoadFileListResolution loadFileListResolution, boolean forceReload, String query) {
            super(loadFileListResolution);
            this.forceReload = forceReload;
            this.query = query;
        }

        @Override
        public void onSuccess(UrlTokenInvite urlTokenInvite) {
            Timber.i("got url token invite");
            // The workspace id always comes from the invite and replaces whatever init received.
            workspaceId = urlTokenInvite.workspace().id();
            // The path is seeded only when none exists yet, so a path already set (for example by
            // an earlier invite) is kept.
            if (afilePathList == null) {
                afilePathList = new ArrayList<>();
                Afile afile = urlTokenInvite.afile();
                // The home path also records the invite file's target node and target ids.
                AfilePath afilePath = AfilePath.create(afile.nodeId(), afile.id(), afile.targetNodeId(), afile.targetId());
                afilePathList.add(afilePath);
                view.setHomeFilePath(afilePath);
            }

            // Always loads ALL_FILES, whatever the page type is.
            loadFileListUseCase.execute(
                    new LoadFileListSubscriber(new LoadFileListResolution(view.getViewContext(), getBaseResolver())),
                    new LoadFileListUseCase.Params(LoadFileListUseCase.LoadType.ALL_FILES, workspaceId,
                            afilePathList, forceReload, query));
        }

    }
}
