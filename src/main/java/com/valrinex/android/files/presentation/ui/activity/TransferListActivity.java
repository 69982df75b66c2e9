/*
 * Shows the transfer history with the running queue in a bottom sheet. onCreate inflates the sheet
 * into the base coordinator layout, then on a fresh start adds the history fragment to the
 * container and the queue fragment to the sheet. Each onResume clears the transfer-completed
 * notification group, and the TransferListListener callback opens the download list for an
 * account.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListFragment;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import javax.inject.Inject;

/**
 * Transfers screen: the completed transfers (TransferListFragment) in the container, and the
 * running queue (TransferListBottomFragment) in a bottom sheet over it.
 */
public class TransferListActivity
        extends BaseType2Activity
        implements TransferListFragment.TransferListListener {

    /**
     * Package-private so the generated injector in this package can assign it.
     */
    @Inject NotificationsHelper notificationsHelper;

    public static Intent getLaunchingIntent(Context context) {
        return new Intent(context, TransferListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The queue sheet is added to the base layout's coordinator, so its bottom sheet behavior
        // comes from the inflated layout params.
        getLayoutInflater().inflate(R.layout.include_transfer_queue_sheet, coordinatorLayout, true);

        // The sheet is inflated on every creation, before this check, because fragments restored
        // after recreation also need their containers in the view tree.
        if (savedInstanceState == null) {
            addFragment(R.id.container, TransferListFragment.newInstance());
            addFragment(R.id.bottom_sheet_layout, TransferListBottomFragment.newInstance());
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back to the foreground, not only the first time, so
        // completed-transfer notifications posted while it was hidden are cleared as well.
        super.onResume();
        // The completed transfers are on screen now, so their notifications are no longer needed.
        notificationsHelper.cancelTransferCompletedGroup();
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(R.string.view_transfer_history);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    //<editor-fold desc="TransferListListener">
    @Override
    public void onViewDownloads(String accountName) {
        navigator.toDownloadList(this, accountName);
    }
    //</editor-fold>
}
