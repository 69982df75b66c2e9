/*
 * Maps an inbox to the label shown for it, choosing a string resource by the inbox type and, for a
 * dropbox inbox, taking the dropbox's own name.
 */
package com.valrinex.android.files.presentation.ui.helper

import android.content.Context
import com.valrinex.android.files.R
import com.valrinex.android.files.presentation.model.Inbox

/**
 * Display names of inboxes, the same ones the drawer shows.
 */
object InboxExtensions {

    /**
     * The inbox's name; for a dropbox inbox the dropbox's name, which may be null.
     */
    fun title(inbox: Inbox, context: Context): String? {
        return when (inbox.type()) {
            Inbox.Type.ALL_INBOXES -> context.getString(R.string.drawer_all_inboxes)
            Inbox.Type.MY_INBOX -> context.getString(R.string.drawer_my_inbox)
            Inbox.Type.SENT -> context.getString(R.string.nav_sent)
            Inbox.Type.ARCHIVED -> context.getString(R.string.nav_archived)
            Inbox.Type.TRASHED -> context.getString(R.string.nav_deleted_expired)
            // The ?. call gives null when a dropbox inbox has no dropbox, and types not listed
            // above also give null.
            Inbox.Type.DROPBOX_ID -> inbox.dropbox()?.name()
            else -> null
        }
    }
}
