/*
 * Turns a member's access levels into one line of text, falling back to the no-permissions string.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.text.TextUtils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AccessLevels;

import java.util.List;

/**
 * Text for the access levels a folder member has.
 */
public final class ShareFolderAccessLevelsHelper {

    private ShareFolderAccessLevelsHelper() {
    }

    /**
     * Granted levels in AccessLevel order separated by commas, e.g. "List, Read, Preview"; "No
     * permissions" when none is granted or the levels are unknown.
     */
    public static String getAccessLevelsDisplayString(Context context, AccessLevels accessLevels) {
        List<String> granted = FormattingHelper.getGrantedAccessLevelNames(context, accessLevels);
        // An empty list picks the no-permissions string rather than an empty line; TextUtils.join
        // puts a comma and space only between names.
        return granted.isEmpty() ? context.getString(R.string.permission_none) : TextUtils.join(", ", granted);
    }
}
