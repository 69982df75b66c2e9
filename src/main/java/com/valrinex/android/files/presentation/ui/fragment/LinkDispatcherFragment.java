/*
 * Entry point of link handling. On a fresh start it passes the host's Uri to the presenter and
 * waits for its answer through the LinkDispatcherView methods. The presenter can show or hide
 * progress, report an invalid link, ask for an account, or pick one of the redirects, and each
 * redirect is forwarded unchanged to the host. An account request opens ChooseAccountActivity for
 * a result. On success the chosen name goes to the presenter and the same Uri is dispatched again;
 * on cancel the view exits.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.LinkDispatcherPresenter;
import com.valrinex.android.files.presentation.ui.activity.ChooseAccountActivity;
import com.valrinex.android.files.presentation.ui.view.LinkDispatcherView;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a progress while the presenter dispatches the host activity's link. A link that needs an
 * account first lets the user choose (or add) an account of the link's organization, then is
 * dispatched again with it; the target screens are opened by the host activity.
 */
public class LinkDispatcherFragment extends BaseMainFragment<LinkDispatcherPresenter>
        implements LinkDispatcherView {

    /**
     * The only request code handled here; all other results go to the base class.
     */
    private static final int REQUEST_CHOOSE_ACCOUNT = 1;

    @Inject
    AccountManager accountManager;

    /**
     * Filled by ButterKnife.bind in onCreateView, so showLoading works only once the view exists.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private LinkDispatcherListener activityListener;

    public static LinkDispatcherFragment newInstance() {
        return new LinkDispatcherFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Rejects an unsuitable host before the cast, because every redirect relies on the
        // listener.
        if (!(context instanceof LinkDispatcherListener)) {
            throw new IllegalStateException("Activity must implement listener");
        }
        activityListener = (LinkDispatcherListener) context;
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_link_dispatcher, container, false);
        ButterKnife.bind(this, fragmentView);

        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only on a fresh start; after recreation the dispatch (or the account choice) is already
        // under way.
        if (savedInstanceState == null) {
            // The presenter replies later through the view methods, starting with showLoading or
            // an error.
            presenter.startUriDispatch(activityListener.getUri());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_ACCOUNT) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // The chosen account's name comes back in the result under
        // AccountManager.KEY_ACCOUNT_NAME.
        if (resultCode == Activity.RESULT_OK) {
            // The same link again, now with the chosen account.
            presenter.setAccountName(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
            presenter.startUriDispatch(activityListener.getUri());
        } else {
            // Any result other than OK, such as a cancelled choice, closes the screen without
            // dispatching.
            exitView();
        }
    }

    // region LinkDispatcherView

    @Override
    public void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInvalidUriError() {
        showToast(getString(R.string.error_resolving_link));
    }

    @Override
    public void redirectWrongUri(Uri uri) {
        activityListener.redirectWrongUri(uri);
    }

    @Override
    public void getAccount(String organization, NetModule.Environment environment) {
        // The plain request passes null as the password reset token. Both requests share one
        // request code, so their results are handled the same way.
        startActivityForResult(ChooseAccountActivity.getLaunchingIntent(getContext(), organization, environment, null),
                REQUEST_CHOOSE_ACCOUNT);
    }

    @Override
    public void getAccountFromPasswordReset(String organization, NetModule.Environment environment, String passwordResetToken) {
        startActivityForResult(ChooseAccountActivity.getLaunchingIntent(getContext(), organization, environment, passwordResetToken),
                REQUEST_CHOOSE_ACCOUNT);
    }

    /**
     * The presenter passes the account name, the workspace id, the files page, the folder path and
     * whether to open the path on its own screen.
     */
    @Override
    public void redirectToFileList(String accountName, String workspaceId, Navigator.FilesPageType filesPageType,
                                   List<AfilePath> workspacePathList, boolean openAsSubScreen) {
        activityListener.redirectToFileList(accountName, workspaceId, filesPageType, workspacePathList, openAsSubScreen);
    }

    /**
     * The presenter passes the account name, the workspace id and the inbox id.
     */
    @Override
    public void redirectToPackageList(String accountName, String workspaceId, Long inboxId) {
        activityListener.redirectToPackageList(accountName, workspaceId, inboxId);
    }

    /**
     * The presenter passes the account name, the workspace id and the package id.
     */
    @Override
    public void redirectToPackageDetails(String accountName, String workspaceId, String packageId) {
        activityListener.redirectToPackageDetails(accountName, workspaceId, packageId);
    }

    /**
     * The presenter passes the account name.
     */
    @Override
    public void redirectToDownloadList(String accountName) {
        activityListener.redirectToDownloadList(accountName);
    }

    @Override
    public void redirectToFileListWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials) {
        // Invite links carry their own token credentials and no account name, so they go to the
        // host unchanged.
        activityListener.redirectToFileListWithInvitePublicToken(urlTokenCredentials);
    }

    /**
     * The presenter passes the account name and the shared inbox id.
     */
    @Override
    public void redirectToPackageComposeWithDropboxId(String accountName, String dropboxId) {
        activityListener.redirectToPackageComposeWithDropboxId(accountName, dropboxId);
    }

    @Override
    public void redirectToPackageComposeWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials) {
        activityListener.redirectToPackageComposeWithInvitePublicToken(urlTokenCredentials);
    }

    @Override
    public void redirectToPackageDetailsWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials) {
        activityListener.redirectToPackageDetailsWithInvitePublicToken(urlTokenCredentials);
    }

    // endregion

    /**
     * The host opens the target screens and then closes.
     */
    public interface LinkDispatcherListener {
        /**
         * Called once on start and again after an account is chosen, so it must return the same
         * link both times.
         */
        Uri getUri();

        void redirectWrongUri(Uri uri);

        void redirectToFileList(String accountName, String workspaceId, Navigator.FilesPageType filesPageType,
                                List<AfilePath> workspacePathList, boolean openAsSubScreen);

        void redirectToPackageList(String accountName, String workspaceId, Long inboxId);

        void redirectToPackageDetails(String accountName, String workspaceId, String packageId);

        void redirectToDownloadList(String accountName);

        void redirectToFileListWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);

        void redirectToPackageComposeWithDropboxId(String accountName, String dropboxId);

        void redirectToPackageComposeWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);

        void redirectToPackageDetailsWithInvitePublicToken(UrlTokenCredentials urlTokenCredentials);
    }
}
