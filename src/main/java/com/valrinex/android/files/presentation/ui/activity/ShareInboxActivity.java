package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.ShareInboxFragment;
import com.valrinex.android.library.chiplayout.ChipLayout;

/**
 * Members of one shared inbox of a workspace: hosts ShareInboxFragment, titled with the inbox
 * name. The member editor the fragment works with (chip layout, button row, border) sits in the
 * app bar, under the toolbar.
 */
public class ShareInboxActivity
        extends BaseType2UserActivity
        implements ShareInboxFragment.ShareInboxListener {

    private static final String INTENT_PARAM_WORKSPACE_ID = "intentParamWorkspaceId";
    private static final String INTENT_PARAM_INBOX_ID = "intentParamInboxId";
    private static final String INTENT_PARAM_INBOX_NAME = "intentParamInboxName";

    private LinearLayout appBarLinearLayout;
    private LinearLayout appBarButtonSublayout;
    private Button appBarButton;
    private View borderView;
    private ChipLayout chipLayout;

    public static Intent getLaunchingIntent(Context context, String accountId, String workspaceId,
                                            Long inboxId, String inboxName) {
        Intent intent = new Intent(context, ShareInboxActivity.class);
        intent.putExtra(INTENT_PARAM_ACCOUNT_NAME, accountId);
        intent.putExtra(INTENT_PARAM_WORKSPACE_ID, workspaceId);
        // Left out rather than stored as null, because the extra is a primitive long.
        if (inboxId != null) {
            intent.putExtra(INTENT_PARAM_INBOX_ID, inboxId.longValue());
        }
        intent.putExtra(INTENT_PARAM_INBOX_NAME, inboxName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Added before the fragment views are created, which happens once the activity starts.
        getLayoutInflater().inflate(R.layout.include_share_inbox_app_bar, appBarLayout, true);
        appBarLinearLayout = findViewById(R.id.app_bar_linear_layout);
        appBarButtonSublayout = findViewById(R.id.app_bar_button_sublayout);
        appBarButton = findViewById(R.id.app_bar_button);
        borderView = findViewById(R.id.border_view);
        chipLayout = findViewById(R.id.chips_layout);

        if (savedInstanceState == null) {
            Long inboxId = getIntent().hasExtra(INTENT_PARAM_INBOX_ID)
                    ? getIntent().getLongExtra(INTENT_PARAM_INBOX_ID, 0) : null;
            addFragment(R.id.container, ShareInboxFragment.newInstance(
                    getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID), inboxId));
        }
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra(INTENT_PARAM_INBOX_NAME));
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }

    // region ShareInboxListener

    @Override
    public LinearLayout getAppBarLinearLayout() {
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
