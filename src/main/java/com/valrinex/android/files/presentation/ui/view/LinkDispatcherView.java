package com.valrinex.android.files.presentation.ui.view;

import android.net.Uri;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;

import java.util.List;

/**
 * An interface representing a link dispatcher view.
 *
 */
public interface LinkDispatcherView extends BaseMainView {
    /**
     * Shown while an opened link is being resolved.
     */
    void showLoading(boolean show);

    void showInvalidUriError();

    /**
     * Sends a link that cannot be handled here elsewhere, using its Uri.
     */
    void redirectWrongUri(Uri uri);

    /**
     * Looks up the account for this email and environment before the link is followed.
     */
    void getAccount(String email, NetModule.Environment environment);

    /**
     * Same as getAccount, but also carries the token from a password reset link.
     */
    void getAccountFromPasswordReset(String email, NetModule.Environment environment, String passwordResetToken);

    /**
     * The page type and the workspace path list say where in the file list to land; the flag tells
     * whether the target is a folder.
     */
    void redirectToFileList(String fileIdToOpen, String nodeId, Navigator.FilesPageType fileListHomeType,
            List<AfilePath> workspacePathList, boolean fileIsFolder);

    /**
     * Here the package id is a Long, while redirectToPackageDetails takes a String.
     */
    void redirectToPackageList(String workspaceId, String inboxOrOutboxIdString, Long packageId);

    void redirectToPackageDetails(String workspaceId, String inboxOrOutboxIdString, String packageId);

    void redirectToDownloadList(String afileId);

    /**
     * The public token credentials come from the link itself, not from a signed-in account.
     */
    void redirectToFileListWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);

    void redirectToPackageComposeWithDropboxId(String dropboxId, String nodeId);

    void redirectToPackageComposeWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);

    void redirectToPackageDetailsWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);
}
