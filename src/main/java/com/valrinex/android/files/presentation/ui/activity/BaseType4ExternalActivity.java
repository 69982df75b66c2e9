/*
 * Handles a share from another app. onCreate collects the shared Uris, quits with a toast if there
 * are none, and otherwise builds two tabs that map by position onto TYPES. Each tab change
 * replaces the destination fragment for the new type. sendToExternalType is the shared state: it
 * is saved across recreation, chooses the fragment, and decides which screen a picked destination
 * opens. After a destination is picked, the navigator receives the account name, workspace id and
 * Uri strings, and this activity finishes.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.DestinationExternal;
import com.valrinex.android.files.presentation.ui.fragment.SendToExternalFragment;
import com.valrinex.android.files.presentation.ui.view.SendToExternalView;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Target of ACTION_SEND / ACTION_SEND_MULTIPLE from other apps. Two tabs list, per account, the
 * workspaces to send the shared files to as a package, or to upload them to (those with a home
 * folder); the destination picked opens the package compose or the upload-to-folder screen with the
 * files' content Uris.
 */
public class BaseType4ExternalActivity extends BaseType2Activity
        implements SendToExternalFragment.SendToExternalListener {

    /**
     * Bundle key for sendToExternalType. The enum is stored as a Serializable.
     */
    private static final String SIS_SEND_TO_EXTERNAL_TYPE = "SIS_SEND_TO_EXTERNAL_TYPE";

    /**
     * Tab order.
     */
    private static final SendToExternalView.SendToExternalType[] TYPES = {
            SendToExternalView.SendToExternalType.PACKAGE_COMPOSE,
            SendToExternalView.SendToExternalType.UPLOAD_TO_FOLDER};

    /**
     * The tab shown on first creation, before any saved state is read.
     */
    private SendToExternalView.SendToExternalType sendToExternalType = SendToExternalView.SendToExternalType.PACKAGE_COMPOSE;
    /**
     * The shared files, as Uri strings.
     */
    private String[] filePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates getContentLayout and installs the toolbar before the tabs are
        // looked up below.
        super.onCreate(savedInstanceState);

        filePaths = getSharedFilePaths(getIntent());
        // With nothing to send, the activity ends before any tab or fragment is created. The
        // return stops the rest of onCreate from running on a finishing activity.
        if (filePaths.length == 0) {
            Toast.makeText(this, R.string.send_to_external_no_files, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (savedInstanceState != null) {
            // Restores the type saved in onSaveInstanceState, so the tab and fragment match after
            // recreation.
            sendToExternalType = (SendToExternalView.SendToExternalType) savedInstanceState.getSerializable(SIS_SEND_TO_EXTERNAL_TYPE);
        }

        // The tab layout is found by id rather than bound, because only this activity's layout has
        // it.
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The second argument selects the tab whose type matches sendToExternalType. For example,
        // a restored UPLOAD_TO_FOLDER selects the second tab. The listener is added after both
        // tabs, so this initial selection fires no callback.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.send_to_external_tab_package),
                sendToExternalType == TYPES[0]);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.send_to_external_tab_upload),
                sendToExternalType == TYPES[1]);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to PACKAGE_COMPOSE and position 1 to UPLOAD_TO_FOLDER.
                showDestinations(TYPES[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Only on first creation, so a recreation neither records the share again nor adds a
        // second fragment over the one already in the container.
        if (savedInstanceState == null) {
            analytics.sendEvent(AnalyticsEvent.sharedFile());
            addFragment(R.id.container, SendToExternalFragment.newInstance(sendToExternalType));
        }
    }

    @Override
    protected int getContentLayout() {
        // A layout that also holds R.id.tab_layout, besides the ids BaseType2Activity binds.
        return R.layout.activity_base_type_4_external;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // Called after super, so the title is set on the action bar that super just installed.
        getSupportActionBar().setTitle(R.string.send_to_external_title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putSerializable(SIS_SEND_TO_EXTERNAL_TYPE, sendToExternalType);
    }

    @Override
    protected void injectApplicationComponent() {
        // Injects this activity from the base component, since no account is known until a
        // destination is picked.
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    // region SendToExternalFragment.SendToExternalListener

    @Override
    public void onDestinationExternalClicked(DestinationExternal destinationSelected) {
        // The picked destination supplies both the account name and the workspace id the next
        // screen needs.
        String accountName = destinationSelected.account().name();
        String workspaceId = destinationSelected.workspace().id();
        switch (sendToExternalType) {
            case UPLOAD_TO_FOLDER:
                navigator.toFileListForUpload(this, accountName, workspaceId, filePaths);
                break;
            case PACKAGE_COMPOSE:
            // Any type other than UPLOAD_TO_FOLDER opens package compose, with null passed for the
            // fourth navigator argument.
            default:
                navigator.toPackageComposeWithAccount(this, accountName, workspaceId, null, filePaths);
                break;
        }
        // Finishes after starting the next screen, so this picker does not stay on the back stack.
        finish();
    }

    // endregion

    private void showDestinations(SendToExternalView.SendToExternalType type) {
        // A type equal to the current one does nothing, so the fragment is not rebuilt needlessly.
        if (type != sendToExternalType) {
            sendToExternalType = type;
            replaceFragment(R.id.container, SendToExternalFragment.newInstance(type));
        }
    }

    /**
     * The EXTRA_STREAM Uri of ACTION_SEND, or the EXTRA_STREAM Uris of ACTION_SEND_MULTIPLE.
     */
    private static String[] getSharedFilePaths(Intent intent) {
        // The Uri order of the intent is kept. Any other action, or a missing extra, yields an
        // empty array, which makes onCreate finish.
        List<String> paths = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                paths.add(uri.toString());
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Parcelable> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null) {
                for (Parcelable uri : uris) {
                    // Entries that are not Uris are skipped. For example, two Uris and one other
                    // Parcelable give an array of length 2.
                    if (uri instanceof Uri) {
                        paths.add(uri.toString());
                    }
                }
            }
        }
        // The zero-length array only supplies the element type; toArray returns a new array sized
        // to the list.
        return paths.toArray(new String[0]);
    }
}
