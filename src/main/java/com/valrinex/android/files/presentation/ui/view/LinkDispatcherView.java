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
     * Looks up the account for this organization and environment before the link is followed.
     */
    void getAccount(String organization, NetModule.Environment environment);

    /**
     * Same as getAccount, but also carries the token from a password reset link.
     */
    void getAccountFromPasswordReset(String organization, NetModule.Environment environment, String passwordResetToken);

    /**
     * The page type and the workspace path list say where in the file list to land; the flag tells
     * whether the list opens as a sub screen.
     */
    void redirectToFileList(String accountName, String workspaceId, Navigator.FilesPageType filesPageType,
            List<AfilePath> workspacePathList, boolean openAsSubScreen);

    /**
     * Here the inbox id is a Long, while redirectToPackageDetails takes a String.
     */
    void redirectToPackageList(String accountName, String workspaceId, Long inboxId);

    void redirectToPackageDetails(String accountName, String workspaceId, String packageId);

    void redirectToDownloadList(String accountName);

    /**
     * The public token credentials come from the link itself, not from a signed-in account.
     */
    void redirectToFileListWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);

    void redirectToPackageComposeWithDropboxId(String accountName, String dropboxId);

    void redirectToPackageComposeWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);

    void redirectToPackageDetailsWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);
}
