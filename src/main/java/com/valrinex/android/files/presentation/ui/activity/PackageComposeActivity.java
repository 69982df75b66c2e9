/*
 * Opens the package composer in one of two modes, depending on which builder made the intent. One
 * is an account, with an optional workspace, shared inbox and attachments; the other is a public
 * send invite carrying UrlTokenCredentials. setupActivityComponent reads the credentials before
 * onCreate picks the fragment, and the same field then answers the fragment's getters. The
 * fragment reads every input back from this activity, so the intent is the single source of what
 * it composes, and it calls returnToPackageList to swap this screen for the package list.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeUrlTokenFragment;

/**
 * New package: hosts PackageComposeAccountFragment for an account (optionally in a workspace, to a
 * shared inbox submission link, with files already chosen), or PackageComposeUrlTokenFragment for
 * a public send invite, on the url token's component.
 */
public class PackageComposeActivity
        extends BaseType2UserActivity
        implements PackageComposeFragment.PackageComposeListener {

    /**
     * Extra keys; the account builder never writes the token and the invite builder never writes a
     * workspace or dropbox, so those read back as null in the other mode.
     */
    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_DROPBOX_ID = "intentParamDropboxId";
    private static final String INTENT_PARAM_FILE_PATHS = "intentParamFilePaths";
    private static final String INTENT_PARAM_URL_TOKEN = "intentParamUrlToken";

    /**
     * Non-null only for a public invite, and set before onCreate picks the fragment.
     */
    private UrlTokenCredentials urlTokenCredentials;

    /**
     * The dropbox id is the shared inbox of a submission link; workspace, dropbox and files may
     * each be null.
     */
    public static Intent getLaunchingIntentWithAccount(Context context, String accountId, String workspaceId,
                                                       String dropboxId, String[] filePaths) {
        Intent intent = new Intent(context, PackageComposeActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_DROPBOX_ID, dropboxId);
        // A null array is stored as null, and getAttachmentUris then returns null, meaning nothing
        // is attached.
        intent.putExtra(INTENT_PARAM_FILE_PATHS, filePaths);
        return intent;
    }

    public static Intent getLaunchingIntentWithPublicInvite(Context context, UrlTokenCredentials urlTokenCredentials,
                                                            String[] filePaths) {
        Intent intent = new Intent(context, PackageComposeActivity.class);
        intent.putExtra(INTENT_PARAM_URL_TOKEN, urlTokenCredentials);
        intent.putExtra(INTENT_PARAM_FILE_PATHS, filePaths);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the restored fragment is kept. Only a first creation adds one, chosen by
        // the credentials read in setupActivityComponent.
        if (savedInstanceState == null) {
            addFragment(R.id.container, urlTokenCredentials != null
                    ? PackageComposeUrlTokenFragment.newInstance()
                    : PackageComposeAccountFragment.newInstance());
        }
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    /**
     * A public invite runs on its url token's component, without an account. Called from
     * BaseActivity.onCreate, before the rest of onCreate, so the credentials are read here.
     */
    @Override
    protected void setupActivityComponent() {
        // Assigned every time, so an account launch leaves it null and onCreate falls back to the
        // account fragment.
        urlTokenCredentials = getIntent().getParcelableExtra(INTENT_PARAM_URL_TOKEN);
        if (urlTokenCredentials != null) {
            activityComponent = AsperaApplication.get(this).DI().getUrlTokenComponent(urlTokenCredentials)
                    .plus(new ActivityModule(this), new SimpleActivityUrlTokenModule());
        } else {
            super.setupActivityComponent();
        }
    }

    // region PackageComposeListener

    @Override
    public UrlTokenCredentials getInviteUrlToken() {
        return urlTokenCredentials;
    }

    @Override
    public String[] getAttachmentUris() {
        return getIntent().getStringArrayExtra(INTENT_PARAM_FILE_PATHS);
    }

    @Override
    public String getInviteOrganization() {
        // The organization subdomain of the invite; it is null in account mode, where no
        // credentials exist.
        return urlTokenCredentials != null ? urlTokenCredentials.organizationSubdomain() : null;
    }

    @Override
    public String getDropboxId() {
        // Null for a public invite and for account launches without a submission link.
        return getIntent().getStringExtra(INTENT_PARAM_DROPBOX_ID);
    }

    @Override
    public String getWorkspaceId() {
        return getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID);
    }

    /**
     * Opens the package list of the account (the no-account one for a public invite) in place of
     * this screen.
     */
    @Override
    public void returnToPackageList() {
        // The null last argument opens the list without a specific inbox.
        navigator.toPackageList(this, accountName, getWorkspaceId(), null);
        finish();
    }

    /**
     * The fragment closes this screen itself once the package is queued for sending.
     */
    @Override
    public void onPackageCreated() {
    }

    // endregion
}
