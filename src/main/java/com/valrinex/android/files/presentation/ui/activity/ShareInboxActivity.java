/*
 * Puts a shared inbox in the share-folder shell. It keeps the parent's onCreate and listener
 * getters and overrides only the app-bar layout, the fragment and the title. The inbox id travels
 * as an optional long extra and the inbox name as the toolbar title; both are read back from the
 * launching intent.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.fragment.ShareInboxFragment;

/**
 * Members of one shared inbox of a workspace: hosts ShareInboxFragment, titled with the inbox
 * name. The member editor the fragment works with (chip layout, button row, border) sits in the
 * app bar, under the toolbar, as on ShareFolderActivity.
 */
public class ShareInboxActivity
        extends ShareFolderActivity
        implements ShareInboxFragment.ShareInboxListener {

    private static final String INTENT_PARAM_INBOX_ID = "intentParamInboxId";
    private static final String INTENT_PARAM_INBOX_NAME = "intentParamInboxName";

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
    protected void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // A launch without a name extra gives a null title.
        getSupportActionBar().setTitle(getIntent().getStringExtra(INTENT_PARAM_INBOX_NAME));
    }

    @Override
    protected int getAppBarLayout() {
        // This layout must still contain the four view ids that the parent's onCreate looks up.
        return R.layout.include_share_inbox_app_bar;
    }

    @Override
    protected Fragment createFragment() {
        // hasExtra tells an absent id apart from a stored 0, so the fragment gets null only when
        // no id was passed. For example, inboxId 0L arrives as 0, while a null inboxId arrives as
        // null; the 0 default is never returned.
        Long inboxId = getIntent().hasExtra(INTENT_PARAM_INBOX_ID)
                ? getIntent().getLongExtra(INTENT_PARAM_INBOX_ID, 0) : null;
        return ShareInboxFragment.newInstance(getIntent().getStringExtra(INTENT_PARAM_WORKSPACE_ID), inboxId);
    }

    @Override
    protected void injectApplicationComponent() {
        AsperaApplication.get(this).DI().getBaseComponent().inject(this);
    }
}
