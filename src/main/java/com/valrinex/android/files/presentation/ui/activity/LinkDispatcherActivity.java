/*
 * Receives a link, lets LinkDispatcherFragment work out where it leads, and turns each of the
 * fragment's verdicts into one navigator call followed by finish. The fragment reads the link
 * through getUri and then calls back one redirect method. Every redirect closes this screen, so it
 * never stays on the back stack behind the screen it opened. Account screens get the account name
 * the fragment chose, and public links get their UrlTokenCredentials.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment;

import java.util.List;

/**
 * Target of the https links (VIEW intents). Hosts LinkDispatcherFragment, which works out the
 * screen the link points to; this activity opens it, for the chosen account or for the link's
 * public token, and closes.
 */
public class LinkDispatcherActivity
        extends BaseType2Activity
        implements LinkDispatcherFragment.LinkDispatcherListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added only on first creation; after recreation the fragment manager restores it, and a
        // second copy would dispatch the link again.
        if (savedInstanceState == null) {
            addFragment(R.id.container, LinkDispatcherFragment.newInstance());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Cleared so that no title shows while the link is being worked out.
        getSupportActionBar().setTitle(null);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    // region LinkDispatcherListener

    @Override
    public Uri getUri() {
        // The data of the launching intent, which is null if the activity was started without a
        // link.
        return getIntent().getData();
    }

    /**
     * Not a link of this app: handed back to the system.
     */
    @Override
    public void redirectWrongUri(Uri uri) {
        // The same link is offered to other apps as a new VIEW intent, and then this screen
        // closes.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        finish();
    }

    /**
     * A folder path or a shared folder opens on its own file list screen.
     */
    @Override
    public void redirectToFileList(String accountName, String workspaceId, Navigator.FilesPageType filesPageType,
                                   List<AfilePath> workspacePathList, boolean openAsSubScreen) {
        // finish follows right after the target starts, so back from the opened screen does not
        // return to this empty one.
        navigator.toFileList(this, accountName, workspaceId, filesPageType, workspacePathList, openAsSubScreen);
        finish();
    }

    @Override
    public void redirectToPackageList(String accountName, String workspaceId, Long inboxId) {
        navigator.toPackageList(this, accountName, workspaceId, inboxId);
        finish();
    }

    /**
     * The package of a link need not be synced on the device, so it is loaded from the server.
     */
    @Override
    public void redirectToPackageDetails(String accountName, String workspaceId, String packageId) {
        navigator.toPackageDetailForRemotePackage(this, accountName, workspaceId, packageId);
        finish();
    }

    @Override
    public void redirectToDownloadList(String accountName) {
        navigator.toDownloadList(this, accountName);
        finish();
    }

    @Override
    public void redirectToFileListWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials) {
        // A public invite link has no account, so the token credentials alone open the shared
        // files.
        navigator.toFileListWithPublicInvite(this, urlTokenCredentials);
        finish();
    }

    /**
     * Composes a package to the shared inbox (dropbox) of the link; no workspace and no files yet.
     */
    @Override
    public void redirectToPackageComposeWithDropboxId(String accountName, String dropboxId) {
        navigator.toPackageComposeWithAccount(this, accountName, null, dropboxId, null);
        finish();
    }

    @Override
    public void redirectToPackageComposeWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials) {
        // Nothing is attached yet, so the file list passed is null.
        navigator.toPackageComposeWithPublicInvite(this, urlTokenCredentials, null);
        finish();
    }

    @Override
    public void redirectToPackageDetailsWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials) {
        // No package id is passed; the detail screen fills it in once the package has loaded.
        navigator.toPackageDetailWithPublicInvite(this, urlTokenCredentials);
        finish();
    }

    // endregion
}
