/*
 * Turns model values into the strings the screens show. Dates go through threeten formatters,
 * sizes through MathUtils, permission lists through the AccessLevels model, and contact lists
 * through NameHelper joined with a comma and a space. Most methods stand alone: getNames is shared
 * by the three contact methods, and getGrantedAccessLevelNames feeds the permission list.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.library.common.util.MathUtils;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Display text for sizes, dates, times left, permissions and package senders and receivers.
 * Dates are shown in the device time zone and locale.
 */
public final class FormattingHelper {

    /**
     * Between the names in every contact list, e.g. "first, second".
     */
    private static final String NAME_SEPARATOR = ", ";

    private FormattingHelper() {
    }

    /**
     * The file's size for files; the size of everything inside for folders and links. "Unknown"
     * when that size is not known.
     */
    public static String getFormattedFileSize(Context context, Afile afile) {
        // Folders and links report the size of their contents and never their own size; a null
        // from either source leads to the unknown text.
        String size = afile.type() == Afile.Type.FILE ? afile.sizeString() : afile.recursiveSizeString();
        return size != null ? size : context.getString(R.string.unknown);
    }

    /**
     * Medium date and short time, e.g. "Dec 14, 2019, 11:09 AM" in English.
     */
    public static String getFormattedLongDate(Instant instant) {
        // The instant is moved into the system zone first, so the same instant can show a
        // different day on devices in different zones.
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
                .withLocale(Locale.getDefault())
                .format(ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()));
    }

    /**
     * The time for an instant of today, otherwise the short date, e.g. "11:09 AM" or "12/13/19".
     */
    public static String getFormattedShortDate(Instant instant) {
        ZonedDateTime dateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault());
        FormatStyle style = FormatStyle.SHORT;
        // Today is judged in the system zone at call time, so an instant from 23:30 yesterday
        // shows as a date even if it was only minutes ago.
        DateTimeFormatter formatter = dateTime.toLocalDate().equals(LocalDate.now(ZoneId.systemDefault()))
                ? DateTimeFormatter.ofLocalizedTime(style)
                : DateTimeFormatter.ofLocalizedDate(style);
        return formatter.withLocale(Locale.getDefault()).format(dateTime);
    }

    /**
     * Month and year of a group of downloads, e.g. "December 2019".
     */
    public static String getFormattedDownloadDate(Instant instant) {
        // A fixed pattern that uses the default locale's month names; unlike the other dates, it
        // does not follow the locale's order of month and year.
        return DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
                .format(ZonedDateTime.ofInstant(instant, ZoneId.systemDefault()));
    }

    /**
     * Time left from a number of seconds, as "MM:SS" or "H:MM:SS", e.g. 75 gives "01:15" and 3725
     * gives "1:02:05".
     */
    public static String getFormattedEta(Context context, Long etaSeconds) {
        // formatElapsedTime switches to hours at 3600 seconds, so 3599 gives "59:59" and 3600
        // gives "1:00:00".
        return DateUtils.formatElapsedTime(etaSeconds);
    }

    /**
     * Number of files and their total size, e.g. "3 · 1.5 MB".
     */
    public static String getFormattedAttachmentInfo(Context context, long fileCount, long sizeBytes) {
        // The count is formatted in the default locale, which may change its digits; the size text
        // comes from MathUtils.bytesToHumanReadableSize.
        return String.format(Locale.getDefault(), "%d · %s", fileCount, MathUtils.bytesToHumanReadableSize(sizeBytes));
    }

    /**
     * Same as the long overload, for an int count.
     */
    public static String getFormattedAttachmentInfo(Context context, int fileCount, long sizeBytes) {
        return getFormattedAttachmentInfo(context, (long) fileCount, sizeBytes);
    }

    /**
     * One-line summary of the granted access levels, e.g. "List, Read, Preview", or "No
     * permissions".
     */
    public static String getAccessLevel(Context context, AccessLevels accessLevels) {
        // The whole summary comes from ShareFolderAccessLevelsHelper, so its wording is defined
        // there, not by getGrantedAccessLevelNames.
        return ShareFolderAccessLevelsHelper.getAccessLevelsDisplayString(context, accessLevels);
    }

    /**
     * The granted access levels one per line, or "No permissions".
     */
    public static String getFormattedPermissions(Context context, AccessLevels accessLevels) {
        List<String> granted = getGrantedAccessLevelNames(context, accessLevels);
        // An empty list gives the no-permissions text, whether it comes from a null AccessLevels,
        // a null mask or no granted level.
        return granted.isEmpty() ? context.getString(R.string.permission_none) : TextUtils.join("\n", granted);
    }

    /**
     * "Sender → first recipient, second recipient"; just the sender when there are no
     * recipients.
     */
    public static String getSenderReceiverString(Context context, Contact sender, List<Contact> recipients) {
        String senderName = NameHelper.getContactName(context, sender);
        // A null list counts as empty here, so only the sender's name is returned.
        if (recipients == null || recipients.isEmpty()) {
            return senderName;
        }
        return senderName + " → " + getNames(context, recipients);
    }

    /**
     * "Bcc: first, second".
     */
    public static String getBccString(Context context, List<Contact> bccRecipients) {
        return "Bcc: " + getNames(context, bccRecipients);
    }

    /**
     * Recipient names separated by commas.
     */
    public static String getReceiverString(List<Contact> recipients) {
        return getNames(null, recipients);
    }

    /**
     * Names follow the order of AccessLevel.getAll, not the order in the mask, which sets the
     * order of the lines in getFormattedPermissions. Nothing is added when there is no mask.
     */
    static List<String> getGrantedAccessLevelNames(Context context, AccessLevels accessLevels) {
        List<String> names = new ArrayList<>();
        if (accessLevels != null && accessLevels.getMask() != null) {
            for (AccessLevels.AccessLevel accessLevel : AccessLevels.AccessLevel.getAll()) {
                if (accessLevels.contains(accessLevel)) {
                    names.add(AccessLevels.AccessLevel.getStringValue(context, accessLevel));
                }
            }
        }
        return names;
    }

    /**
     * Keeps the order of the contacts; an empty list gives no names.
     */
    private static String getNames(Context context, List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts) {
            names.add(NameHelper.getContactName(context, contact));
        }
        return TextUtils.join(NAME_SEPARATOR, names);
    }
}
