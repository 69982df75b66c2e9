/*
 * Turns contact headers and contacts into display strings and derives upper-case initials from a
 * user name, all as static helpers on a companion object. With a null context both name methods
 * return the raw name() unchanged, and with a context they map certain cases to string resources.
 * The initials method needs no context and works on the text alone.
 */
package com.valrinex.android.files.presentation.ui.helper

import android.content.Context
import android.text.TextUtils
import com.valrinex.android.files.R
import com.valrinex.android.files.presentation.model.Contact
import com.valrinex.android.files.presentation.ui.widget.ContactAutoCompletePopupWindow
import java.util.Locale

class NameHelper {

    companion object {

        @JvmStatic
        fun getContactHeaderName(context: Context?, contactHeader: ContactAutoCompletePopupWindow.ContactHeader?): String? {
            // A null header gives null. With a context, only the three listed header names map to
            // text: "Autocomplete" becomes an empty string, the other two become resource strings,
            // and any other name yields null.
            return contactHeader?.let { header ->
                when (context) {
                    null -> header.name()
                    else -> when (header.name()) {
                        "Autocomplete" -> ""
                        "Dropboxes" ->
                            context.getString(R.string.shared_inboxes)
                        "Public invites" ->
                            context.getString(R.string.public_invites)
                        else -> null
                    }
                }
            }
        }

        @JvmStatic
        fun getContactName(context: Context?, contact: Contact?): String? {
            return contact?.let {
                when (context) {
                    null -> it.name()
                    else -> {
                        // USER, GROUP, DROPBOX and URL_TOKEN keep their own name, while UNKNOWN
                        // and every other type fall back to the url_token_name resource.
                        when (contact.type()) {
                            Contact.Type.USER, Contact.Type.GROUP, Contact.Type.DROPBOX, Contact.Type.URL_TOKEN -> contact.name()
                            Contact.Type.UNKNOWN -> context.getString(R.string.url_token_name)
                            else -> context.getString(R.string.url_token_name)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun getInitialsForUserName(name: String?): String? {
            if (TextUtils.isEmpty(name)) return null

            // Trim, then split on runs of whitespace; dropLastWhile removes the empty piece left by
            // a name that is only whitespace.
            val parts = name!!.trim().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            // Stays null when parts is empty, as for a whitespace-only name, so the method then
            // returns null.
            var initials: String? = null

            // Only the first two parts count. For example, "ada lovelace byron" gives "AL", and
            // "ada" gives "A".
            if (parts.size == 1) {
                initials = parts[0][0].toString()
            } else if (parts.size > 1) {
                initials = parts[0][0].toString() + parts[1][0]
            }

            // Upper-casing follows the device default locale, so the same letter can come out
            // differently on devices set to different locales.
            return initials?.toUpperCase(Locale.getDefault())
        }
    }
}
