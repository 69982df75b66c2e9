/*
 * Opens the app's screens. Almost every method asks the target activity's static
 * getLaunchingIntent for an Intent, may add FLAG_ACTIVITY_CLEAR_TOP, and starts it through the
 * given Context. Preview and info screens are started for a result, and OAuth sign-in is handed to
 * AppAuth's AuthorizationService. The nested enums pair each constant with the literal string it
 * stands for in a path, page or query parameter. The class holds no fields besides these
 * constants, so its methods can be called in any order and from any caller.
 */
package com.valrinex.android.files.presentation.navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.activity.AuthenticatorAuthorizationResponseActivity;
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity;
import com.valrinex.android.files.presentation.ui.activity.FileInfoActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.FileListType1Activity;
import com.valrinex.android.files.presentation.ui.activity.FileListType2Activity;
import com.valrinex.android.files.presentation.ui.activity.FilePreviewActivity;
import com.valrinex.android.files.presentation.ui.activity.NoticesActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageComposeActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageDetailActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageListActivity;
import com.valrinex.android.files.presentation.ui.activity.PackageListNoAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.RequestListActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsAccountEditActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsActivity;
import com.valrinex.android.files.presentation.ui.activity.SettingsGeneralActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareFolderActivity;
import com.valrinex.android.files.presentation.ui.activity.ShareInboxActivity;
import com.valrinex.android.files.presentation.ui.activity.SignInActivity;
import com.valrinex.android.files.presentation.ui.activity.TransferListActivity;
import com.valrinex.android.files.util.ActivityUtil;

import java.util.List;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

/**
 * Provides handlers to move to different screens of the application.
 */

public class Navigator {

    public static final String SHORT_URL_HOST = "short-link.example";
    public static final String SHORT_URL_QA_HOST = "qa.short-link.example";

    /**
     * SCHEME is bare ("https", without "://"), and both host suffixes begin with a dot, so they
     * read as the tail of a longer host name rather than a complete host.
     */
    public static final String SCHEME = "https";
    public static final String OLD_HOST = ".files-legacy.example";
    public static final String HOST = ".files-cloud.example";

    /**
     * Each constant carries its string form in value. Code that matches or builds links should use
     * value, not name(): for example INBOX.value is "inbox" while INBOX.name() is "INBOX".
     */
    public enum PackagesPageType {

        INBOX("inbox"),
        SENT("sent"),
        ARCHIVED("archived");

        public final String value;

        PackagesPageType(String value) {
            this.value = value;
        }
    }

    /**
     * The page ids are strings, not numbers: MY_INBOX is "0" and ALL_INBOXES is "all". Comparing a
     * parsed segment against value works for both cases.
     */
    public enum PackagesPageId {

        ALL_INBOXES("all"),
        MY_INBOX("0");

        public final String value;

        PackagesPageId(String value) {
            this.value = value;
        }
    }

    /**
     * Like the other enums, the link string is in value ("all", "shared"). FilesPageType is also
     * the type passed to the file list screens by toFileList.
     */
    public enum FilesPageType {

        ALL("all"),
        SHARED("shared");

        public final String value;

        FilesPageType(String value) {
            this.value = value;
        }
    }

    /**
     * value holds the query key as it appears in a URL, which may differ from the constant name:
     * PACKAGE reads the key "pkg".
     */
    public enum QueryParameter {

        URL_TOKEN("token"),
        IBM_ID_REGISTRATION_TOKEN("ibm_id_registration_token"),
        PACKAGE("pkg");

        public final String value;

        QueryParameter(String value) {
            this.value = value;
        }
    }

    /**
     * Paths are relative to the host, with no leading slash.
     */
    public enum Link {

        // padding -  "*" is just a placeholder without any meanings here

        FILES_SHARE_EXTERNAL_USER("files/share/*/*"),
        FILES_WORKSPACE_ID_PAGE_PATH("files/workspaces/*/*/*"),
        FILES_WORKSPACE_ID_PAGE("files/workspaces/*/*"),
        FILES_WORKSPACE_ID("files/workspaces/*"),
        FILES_WORKSPACE("files/workspaces"),
        FILES_PUBLIC("files/public"),
        FILES("files"),
        PACKAGES_WORKSPACE_ID_PAGE_ID_PACKAGES("packages/workspaces/*/*/*/packages"),
        PACKAGES_WORKSPACE_ID_PAGE_ID("packages/workspaces/*/*/*"),
        PACKAGES_WORKSPACE_ID_PAGE("packages/workspaces/*/*"),
        PACKAGES_WORKSPACE_ID("packages/workspaces/*"),
        PACKAGES_WORKSPACE("packages/workspaces"),
        PACKAGES_PUBLIC_SEND("packages/public/send"),
        PACKAGES_PUBLIC_RECEIVE("packages/public/receive"),
        PACKAGES_SUBMISSIONS_AUTHENTICATED_INBOX("packages/submissions/inbox/*"),
        PACKAGES("packages"),
        /**
         * ROOT's empty path stands for a link with nothing after the host.
         */
        ROOT(""),
        ;

        public final String path;

        Link(String path) {
            this.path = path;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if the list screen is already in the task, the screens
     * above it are closed and it is brought forward, instead of a second copy being pushed. The
     * top-level screens below use the same flag.
     */
    public void toPackageListNoAccount(Context context) {
        final Intent launchingIntent = PackageListNoAccountActivity.getLaunchingIntent(context);
        launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchingIntent);
    }

    /**
     * With a null accountId this falls back to the no-account list, and workspaceId and
     * inboxId are ignored.
     */
    public void toPackageList(Context context, String accountId, String workspaceId, Long inboxId) {
        // A null accountId is the only check made here. The account-bound screen is never opened
        // without an account.
        if (accountId == null) {
            toPackageListNoAccount(context);
        } else {
            final Intent launchingIntent = PackageListActivity
                    .getLaunchingIntent(context, accountId, workspaceId, inboxId);
            launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchingIntent);
        }
    }

    /**
     * Started without flags, so the inbox membership screen stacks on top of the current one and
     * Back returns to it.
     */
    public void toDropboxMemberships(Context context,String accountId, String workspaceId, Long inboxId, String inboxName) {
        context.startActivity(ShareInboxActivity.getLaunchingIntent(context,accountId, workspaceId, inboxId, inboxName));
    }

    /**
     * Unlike toPackageList and toFileList, there is no null-account fallback here. accountId is
     * passed straight to RequestListActivity.
     */
    public void toRequestList(Context context, String accountId, String workspaceId ) {
        final Intent launchingIntent = RequestListActivity.getLaunchingIntent(context, accountId, workspaceId);
        launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchingIntent);
    }

    public void toFileListNoAccount(Context context) {
        final Intent launchingIntent = FileListNoAccountActivity.getLaunchingIntent(context);
        launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchingIntent);
    }

    /**
     * Same null-account fallback as toPackageList. With an account it opens the Type1 list at the
     * workspace root, since no page type or path is given.
     */
    public void toFileList(Context context, String accountId, String workspaceId) {
        if (accountId == null) {
            toFileListNoAccount(context);
        } else {
            final Intent launchingIntent = FileListType1Activity.getLaunchingIntent(context, accountId, workspaceId);
            launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchingIntent);
        }
    }

    /**
     * openAsSubScreen picks the screen and the back-stack behaviour. When true,
     * FileListType2Activity is pushed without flags, so Back returns to the caller. When false,
     * FileListType1Activity gets CLEAR_TOP, like the other top-level lists. The null-account check
     * comes first, so openAsSubScreen is ignored without an account.
     */
    public void toFileList(Context context, String accountId, String workspaceId, FilesPageType filesPageType, List<AfilePath> paths, boolean openAsSubScreen) {
        if (accountId == null) {
            toFileListNoAccount(context);
        } else if (openAsSubScreen) {
            final Intent launchingIntent = FileListType2Activity.getLaunchingIntent(context, accountId, workspaceId, filesPageType, paths);
            context.startActivity(launchingIntent);
        } else {
            final Intent launchingIntent = FileListType1Activity.getLaunchingIntent(context, accountId, workspaceId, filesPageType, paths);
            launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchingIntent);
        }
    }

    /**
     * Reuses the pushed Type2 list screen, handing it the local filePaths to upload.
     */
    public void toFileListForUpload(Context context, String accountId, String workspaceId, String[] filePaths) {
        final Intent launchingIntent = FileListType2Activity.getLaunchingIntent(context, accountId, workspaceId, filePaths);
        context.startActivity(launchingIntent);
    }

    /**
     * Opens the Type2 list with URL token credentials instead of an account id.
     */
    public void toFileListWithPublicInvite(Context context, UrlTokenCredentials urlTokenCredentials) {
        final Intent launchingIntent = FileListType2Activity.getLaunchingIntent(context, urlTokenCredentials);
        context.startActivity(launchingIntent);
    }

    /**
     * The caller must be an AppCompatActivity because startActivityForResult returns the preview's
     * result to that activity's onActivityResult, tagged with
     * ActivityUtil.Requestcode.FILE_PREVIEW.
     */
    public void toFilePreview(AppCompatActivity activity, String accountId, String workspaceId, String nodeId, String fileId, String parentNodeId, String parentFileId, String packageId, boolean subfoldersAreSharedFolders, boolean canEditFile) {
        final Intent launchingIntent = FilePreviewActivity.getLaunchingIntent(activity, accountId, workspaceId, nodeId, fileId, parentNodeId, parentFileId, packageId, subfoldersAreSharedFolders, canEditFile);
        activity.startActivityForResult(launchingIntent, ActivityUtil.Requestcode.FILE_PREVIEW);
    }

    /**
     * Same as the account overload, but the preview is opened with UrlTokenCredentials. The same
     * FILE_PREVIEW request code is used, so the caller cannot tell the two apart by the code
     * alone.
     */
    public void toFilePreview(AppCompatActivity activity, UrlTokenCredentials credentials, String workspaceId, String nodeId, String fileId, String parentNodeId, String parentFileId, String packageId, boolean subfoldersAreSharedFolders, boolean canEditFile) {
        final Intent launchingIntent = FilePreviewActivity.getLaunchingIntent(activity, credentials, workspaceId, nodeId, fileId, parentNodeId, parentFileId, packageId, subfoldersAreSharedFolders, canEditFile);
        activity.startActivityForResult(launchingIntent, ActivityUtil.Requestcode.FILE_PREVIEW);
    }

    /**
     * The result comes back to the calling activity under ActivityUtil.Requestcode.FILE_INFO.
     * openedFromPreview is passed through to FileInfoActivity.
     */
    public void toFileInfo(AppCompatActivity activity, String accountId, String workspaceId, String nodeId, String fileId, String fileName, String parentNodeId, String parentFileId, String packageId, boolean showFolderAsSharedFolder, boolean canEditFile, boolean openedFromPreview) {
        final Intent launchingIntent = FileInfoActivity.getLaunchingIntent(activity, accountId, workspaceId, nodeId, fileId, fileName, parentNodeId, parentFileId, packageId, showFolderAsSharedFolder, canEditFile, openedFromPreview);
        activity.startActivityForResult(launchingIntent, ActivityUtil.Requestcode.FILE_INFO);
    }

    /**
     * Credentials overload of toFileInfo, sharing the FILE_INFO request code.
     */
    public void toFileInfo(AppCompatActivity activity, UrlTokenCredentials credentials, String workspaceId, String nodeId, String fileId, String fileName, String parentNodeId, String parentFileId, String packageId, boolean showFolderAsSharedFolder, boolean canEditFile, boolean openedFromPreview) {
        final Intent launchingIntent = FileInfoActivity.getLaunchingIntent(activity, credentials, workspaceId, nodeId, fileId, fileName, parentNodeId, parentFileId, packageId, showFolderAsSharedFolder, canEditFile, openedFromPreview);
        activity.startActivityForResult(launchingIntent, ActivityUtil.Requestcode.FILE_INFO);
    }

    /**
     * Pushed without flags, so repeated calls stack further transfer list screens.
     */
    public void toTransferList(Context context) {
        final Intent launchingIntent = TransferListActivity.getLaunchingIntent(context);
        context.startActivity(launchingIntent);
    }

    /**
     * Unlike the transfer list, the download list gets CLEAR_TOP, so an existing instance in the
     * task is brought forward.
     */
    public void toDownloadList(Context context, String accountId) {
        final Intent launchingIntent = DownloadListActivity.getLaunchingIntent(context, accountId);
        launchingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launchingIntent);
    }

    public void toSignIn(Context context) {
        final Intent launchingIntent = SignInActivity.getLaunchingIntent(context);
        context.startActivity(launchingIntent);
    }

    /**
     * The account variant of the compose screen. packageId and filePaths go to
     * PackageComposeActivity unchanged.
     */
    public void toPackageComposeWithAccount(Context context, String accountId, String workspaceId, String packageId, String[] filePaths) {
        final Intent launchingIntent = PackageComposeActivity.getLaunchingIntentWithAccount(context, accountId, workspaceId, packageId, filePaths);
        context.startActivity(launchingIntent);
    }

    /**
     * The public-invite variant of the compose screen. It takes credentials in place of account
     * and workspace ids.
     */
    public void toPackageComposeWithPublicInvite(Context context, UrlTokenCredentials urlTokenCredentials, String[] filePaths) {
        final Intent launchingIntent = PackageComposeActivity.getLaunchingIntentWithPublicInvite(context, urlTokenCredentials, filePaths);
        context.startActivity(launchingIntent);
    }

    /**
     * This overload passes numeric paging data (page type code, page, page id, page size) with an
     * int packageId. The other overloads take the package id as a String.
     */
    public void toPackageDetail(Context context, String accountId, String workspaceId, int pageTypeCode, int page, int packageId, int pageId, int pageSize) {
        final Intent launchingIntent = PackageDetailActivity.getLaunchingIntent(context, accountId, workspaceId, pageTypeCode, page, packageId, pageId, pageSize);
        context.startActivity(launchingIntent);
    }
    public void toPackageDetail(Context context, String accountId, String workspaceId, String packageId) {
        final Intent launchingIntent = PackageDetailActivity.getLaunchingIntent(context, accountId, workspaceId, packageId);
        context.startActivity(launchingIntent);
    }

    /**
     * Uses PackageDetailActivity's separate remote-package launching intent, with the same
     * arguments as the String overload above.
     */
    public void toPackageDetailForRemotePackage(Context context, String accountId, String workspaceId, String packageId) {
        final Intent launchingIntent = PackageDetailActivity.getLaunchingIntentRemotePackage(context, accountId, workspaceId, packageId);
        context.startActivity(launchingIntent);
    }

    /**
     * Opens the package detail screen from UrlTokenCredentials alone.
     */
    public void toPackageDetailWithPublicInvite(Context context, UrlTokenCredentials credentials) {
        final Intent launchingIntent = PackageDetailActivity.getLaunchingIntentWithPublicInvite(context, credentials);
        context.startActivity(launchingIntent);
    }

    /**
     * All the settings screens below are pushed without flags, so Back returns to the calling
     * screen.
     */
    public void toSettings(Context context) {
        final Intent launchingIntent = SettingsActivity.getLaunchingIntent(context);
        context.startActivity(launchingIntent);
    }

    public void toGeneralSettings(Context context) {
        final Intent launchingIntent = SettingsGeneralActivity.getLaunchingIntent(context);
        context.startActivity(launchingIntent);
    }

    public void toAccountSettings(Context context, String accountId) {
        final Intent launchingIntent = SettingsAccountActivity.getLaunchingIntent(context, accountId);
        context.startActivity(launchingIntent);
    }

    public void toNotices(Context context) {
        final Intent launchingIntent = NoticesActivity.getLaunchingIntent(context);
        context.startActivity(launchingIntent);
    }

    public void toShareFolder(Context context, String accountId,  String workspaceId, String nodeId, String fileId) {
        final Intent launchingIntent = ShareFolderActivity.getLaunchingIntent(context, accountId, workspaceId, nodeId, fileId);
        context.startActivity(launchingIntent);
    }

    /**
     * Opens the system's notification settings page rather than an app activity. EXTRA_APP_PACKAGE
     * is set to this app's own package name, so the settings for this app are shown.
     */
    public void toNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Whatever Context is passed both builds the Intent and starts it. The parameter name does not
     * change that.
     */
    public void toSettingsAccountEdit(Context baseContext, String accountId) {
        final Intent launchingIntent = SettingsAccountEditActivity.getLaunchingIntent(baseContext, accountId);
        baseContext.startActivity(launchingIntent);

    }

    /**
     * Starts the browser-based OAuth authorization. AppAuth fires the PendingIntent built here
     * when the flow completes, which returns control to
     * AuthenticatorAuthorizationResponseActivity.
     */
    public void toOauthAuthentication(Context context, String accountId, String workspaceId, NetModule.Environment environmentType, AuthorizationService authorizationService, AuthorizationRequest authorizationRequest) {
        // accountId, workspaceId and the environment's value are put into the response activity's
        // Intent now, so they come back with the authorization result.
        final Intent authActivity = AuthenticatorAuthorizationResponseActivity
                .getAuthenticatorAuthorizationResponseIntent(context, accountId, workspaceId, environmentType.value);

        // The PendingIntent's request code is authorizationRequest.hashCode(), so different
        // requests usually get distinct PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of
        // a matching PendingIntent that already exists. The custom tab's toolbar is tinted with
        // R.color.B1.
        authorizationService.performAuthorizationRequest(authorizationRequest,
                PendingIntent.getActivity(context, authorizationRequest.hashCode(), authActivity, PendingIntent.FLAG_UPDATE_CURRENT),
                authorizationService.
                        createCustomTabsIntentBuilder()
                        .setToolbarColor(ContextCompat.getColor(context, R.color.B1))
                        .build()
        );
    }

}
