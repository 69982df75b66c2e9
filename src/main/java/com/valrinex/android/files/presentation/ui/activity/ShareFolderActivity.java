/*
 * Hosts the share-folder screen and builds its member editor. onCreate inflates the layout from
 * getAppBarLayout into the base app bar, keeps its button sublayout, border, button and chip
 * layout, then adds the fragment from createFragment. The fragment reaches those kept views
 * through the AppBarPermissionsListener getters, so they hold values only once onCreate has run.
 * Subclasses change the layout, the fragment and the title by overriding getAppBarLayout,
 * createFragment and setupToolbar. The launching intent carries the account, workspace, node and
 * file ids, and createFragment reads the last three back.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.AppBarPermissionsFragment;
import com.valrinex.android.files.presentation.ui.fragment.ShareFolderFragment;
import com.valrinex.android.library.chiplayout.ChipLayout;

/**
 * Members of a folder of an account workspace: who it is shared with and with which access levels.
 * The app bar holds the chips of the people to add, the access-level spinner and the add button.
 * ShareInboxActivity puts its own member editor and fragment in the same shell.
 */
public class ShareFolderActivity extends BaseType2UserActivity
        implements AppBarPermissionsFragment.AppBarPermissionsListener {

    /**
     * Protected so the inbox subclass writes and reads the workspace id under the same key.
     */
    protected static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_NODE_ID = "intentParamNodeId";
    private static final String INTENT_PARAM_FILE_ID = "intentParamFileId";

    private LinearLayout appBarLinearLayout;
    private LinearLayout appBarButtonSublayout;
    private View borderView;
    private Button appBarButton;
    private ChipLayout chipLayout;

    /**
     * @param nodeId node of the folder
     * @param fileId file id of the folder on that node
     */
    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId,
                                            String nodeId, String fileId) {
        Intent intent = new Intent(context, ShareFolderActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        intent.putExtra(INTENT_PARAM_NODE_ID, nodeId);
        intent.putExtra(INTENT_PARAM_FILE_ID, fileId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with attachToRoot false and then added by hand, so inflate returns the layout's
        // own root rather than appBarLayout; that root must be a LinearLayout or the cast throws.
        appBarLinearLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(getAppBarLayout(), appBarLayout, false);
        appBarLayout.addView(appBarLinearLayout);
        // Every layout returned by getAppBarLayout needs these four ids; a missing id leaves the
        // matching field null for the fragment.
        appBarButtonSublayout = appBarLinearLayout.findViewById(R.id.app_bar_button_sublayout);
        borderView = appBarLinearLayout.findViewById(R.id.border_view);
        appBarButton = appBarLinearLayout.findViewById(R.id.app_bar_button);
        chipLayout = appBarLinearLayout.findViewById(R.id.chips_layout);

        // Only on a fresh start, since the fragment manager restores the fragment after
        // recreation.
        if (savedInstanceState == null) {
            addFragment(R.id.container, createFragment());
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(R.string.share_folder_title);
    }

    /**
     * The member editor added under the toolbar.
     */
    protected int getAppBarLayout() {
        return R.layout.include_share_folder_app_bar;
    }

    /**
     * A missing extra reaches the fragment as null, because getStringExtra returns null for an
     * absent key.
     */
    protected Fragment createFragment() {
        return ShareFolderFragment.newInstance(
                getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID),
                getIntent().getStringExtra(INTENT_PARAM_NODE_ID),
                getIntent().getStringExtra(INTENT_PARAM_FILE_ID));
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    // region AppBarPermissionsFragment.AppBarPermissionsListener

    @Override
    public LinearLayout getAppBarLinearLayout() {
        // These getters hand out the views kept in onCreate; calls before onCreate return null.
        return appBarLinearLayout;
    }

    @Override
    public LinearLayout getAppBarButtonSublayout() {
        return appBarButtonSublayout;
    }

    @Override
    public View getBorderView() {
        return borderView;
    }

    @Override
    public Button getAppBarButton() {
        return appBarButton;
    }

    @Override
    public ChipLayout getChipLayout() {
        return chipLayout;
    }

    // endregion
}
