/*
 * Builds and posts Android notifications through one NotificationManagerCompat for four cases:
 * authentication prompts, file and package transfers, new packages in an account's inbox, and file
 * decryption results. Each case uses its own tag, so ids from different sources cannot collide
 * across cases, and a later notify with the same tag and id replaces the earlier notification.
 * Those sources are transfer ids and the hash codes of package ids, group names and file paths. On
 * Android O and above, init creates the general and transfers channels, and package notifications
 * post to a per-account channel that is created when first needed. Completed transfers are kept in
 * an in-memory list that drives a grouped summary notification, rebuilt after every add or cancel.
 * Tapping or dismissing a notification fires pending intents into activities or broadcast
 * receivers.
 */
package com.valrinex.android.files.presentation.ui.helper

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.ContextCompat
import android.text.Html
import android.util.SparseArray
import com.valrinex.android.files.R
import com.valrinex.android.files.presentation.model.AsperaAccount
import com.valrinex.android.files.presentation.model.AsperaAccountNotificationSettings
import com.valrinex.android.files.presentation.model.Contact
import com.valrinex.android.files.presentation.model.Inbox
import com.valrinex.android.files.presentation.model.Package
import com.valrinex.android.files.presentation.model.Transfer
import com.valrinex.android.files.presentation.model.Workspace
import com.valrinex.android.files.presentation.receiver.NotificationCanceledBroadcastReceiver
import com.valrinex.android.files.presentation.receiver.NotificationPackagesBroadcastReceiver
import com.valrinex.android.files.presentation.ui.activity.DownloadListActivity
import com.valrinex.android.files.presentation.ui.activity.FileListType1Activity
import com.valrinex.android.files.presentation.ui.activity.PackageDetailActivity
import com.valrinex.android.files.presentation.ui.activity.PackageListActivity
import com.valrinex.android.files.presentation.ui.activity.SplashScreenActivity
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity
import com.valrinex.android.files.presentation.ui.drawable.IconResizedDrawable
import com.valrinex.android.files.presentation.ui.drawable.LetterDrawable
import com.valrinex.android.files.presentation.ui.drawable.UserLetterDrawable

/**
 * The helper keeps mutable state: the completed-transfer list and the group map. A second instance
 * starts with an empty list and rebuilds the completed-transfers summary from only the transfers
 * it was told about itself.
 */
class NotificationsHelper(private val context: Context, private val notificationManagerCompat: NotificationManagerCompat) {

    /**
     * Transfers whose completed notification is shown. showTransferCompleted appends to it,
     * cancelTransferCompleted prunes it, and displayTransferCompletedGroup reads it for the
     * summary count and text. A transfer shown as completed twice is listed twice, so it is
     * counted twice until a cancel for its id removes every matching entry.
     */
    private val completedTransferList = ArrayList<Transfer>()
    /**
     * Maps the hash of an account-and-inbox group name to the notification ids of the packages
     * posted for that group in the latest non-empty update. The entry is replaced on each such
     * update and removed when the inbox has no packages.
     */
    private val groupNotificationSparseArray = SparseArray<List<Int>>()

    // Key that changes every 24 hours
    private val cacheSignature = (System.currentTimeMillis() / (24 * 3600 * 1000)).toString()


    /**
     * On O and above, a notification posted to a channel that does not exist is not shown.
     * Creating both fixed channels here makes them exist before any method of this helper posts to
     * them.
     */
    init {
        groupNotificationSparseArray.clear()
        initChannels(context)
    }

    /**
     * Built again on each read. It wraps an empty Intent with request code 0 and no flags, and
     * serves as the tap action of the completed-transfers summary.
     */
    private val transferContentIntentGroup: PendingIntent
        get() = PendingIntent.getActivity(context, 0, Intent(), 0)

    companion object {

        // Extra key under which getTransferCompleteDeleteIntent stores the transfer id for
        // NotificationCanceledBroadcastReceiver. For the summary it stores
        // TRANSFER_COMPLETED_GROUP_ID instead.
        const val INTENT_PARAM_NOTIFICATION_TRANSFER_ID = "intentParamNotificationTransferId"

        // notify and cancel match on tag and id together. So a transfer with id 5 and a package
        // whose id hashes to 5 keep separate notifications.
        private const val AUTHENTICATION_TAG = "authentication"
        private const val TRANSFER_TAG = "transfer"
        private const val PACKAGE_TAG = "package"
        private const val DECRYPTION_TAG = "decryption"

        private const val GENERAL_CHANNEL_ID = "files_channel_general"
        private const val TRANSFERS_CHANNEL_ID = "files_channel_transfers"
        // Serves as the summary's notification id under TRANSFER_TAG and as the sentinel that
        // cancelTransferCompleted reads as "cancel all". This relies on no real transfer id
        // converting to -1.
        private const val TRANSFER_COMPLETED_GROUP_ID = -1
        private const val TRANSFER_COMPLETED_GROUP_NAME = "transfer_completed"

        // Concatenates with no separator, e.g. account "main" and inbox 12 give "main12". The
        // hashCode of this string is the summary id, so pairs that join to the same text share one
        // group: account "ab" with inbox 12 and account "ab1" with inbox 2 both give "ab12".
        private fun getGroupNameForAccountAndInbox(accountName: String, inboxId: Long): String {
            return "$accountName$inboxId"
        }

        // Inbox "Team" and account "main" give "Team / main", which is used as the summary text of
        // the new-packages summary.
        private fun getInboxAndAccountNameString(accountName: String, inboxName: String): String {

            return inboxName + " / " + accountName
        }
    }

    /**
     * Below O there are no channels, and builders ignore the channel id they are given, so the
     * method returns early. Calling createNotificationChannel with an id that already exists does
     * not create a second channel, so constructing the helper again does not duplicate channels.
     */
    private fun initChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // General channel
        val generalChannel = NotificationChannel(GENERAL_CHANNEL_ID,
                context.getString(R.string.notification_channel_general),
                NotificationManager.IMPORTANCE_LOW)
        // Both fixed channels use low importance and have vibration turned off, so transfer
        // progress and general messages appear without sound or vibration.
        generalChannel.description = context.getString(R.string.notification_channel_general_description)
        generalChannel.enableVibration(false)
        notificationManager.createNotificationChannel(generalChannel)

        // Transfers channel
        val transfersChannel = NotificationChannel(TRANSFERS_CHANNEL_ID,
                context.getString(R.string.notification_channel_transfers),
                NotificationManager.IMPORTANCE_LOW)
        transfersChannel.description = context.getString(R.string.notification_channel_transfers_description)
        transfersChannel.enableVibration(false)
        notificationManager.createNotificationChannel(transfersChannel)
    }

    /**
     * Creates a notification channel group for the account and a channel for new packages in that group. The group
     * and the channel id are the account name; the importance is default; the vibration pattern is a half second
     * vibration.
     *
     * @param accountName the name of the account
     */
    fun initActivityChannelGroup(accountName: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannelGroup(NotificationChannelGroup(accountName, accountName))
        // The channel id is the account name. updatePackagesNotifications relies on this: it
        // passes accountName as the builder's channel id and checks
        // getNotificationChannel(accountName) to see whether this method has already run for the
        // account.
        val defaultChannel = NotificationChannel(accountName,
                context.getString(R.string.notification_channel_new_packages), NotificationManager.IMPORTANCE_DEFAULT)
        defaultChannel.group = accountName
        defaultChannel.description = context.getString(R.string.notification_channel_new_packages_description)
        defaultChannel.enableVibration(true)
        defaultChannel.vibrationPattern = longArrayOf(0, 500)
        notificationManager.createNotificationChannel(defaultChannel)
    }

    /**
     * Removes the notification channel associated with an account.
     *
     * @param accountName the name of the account of which to remove the channel
     */
    fun removeActivityChannel(accountName: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // Only the channel with the account's id is deleted. The channel group that
        // initActivityChannelGroup created under the same name is not removed here.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.deleteNotificationChannel(accountName)
    }


    /**
     * Uses the hash code of the account user's id as the notification id under AUTHENTICATION_TAG,
     * so a second call for the same user replaces the prompt. setOnlyAlertOnce keeps that
     * replacement silent. The !! throws NullPointerException if the user has no id. Auto-cancel
     * removes the prompt when it is tapped, which launches the given intent.
     */
    fun showAuthenticationRequired(account: AsperaAccount, intent: Intent) {

        val contactDrawable = UserLetterDrawable.create(context, account.user(), R.color.UI2, R.color.UI5, IconHelper.CONTACT_ICON_SIZE_NOTIFICATION)

        val builder = NotificationCompat.Builder(context, GENERAL_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.B1))
                .setContentTitle(context.getString(R.string.authentication_required))
                .setContentText(account.name())
                .setOnlyAlertOnce(true)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.aoc_icn_notification)
                .setContentIntent(getAuthenticationIntent(intent))
                .setLargeIcon(LetterDrawable.getBitmap(contactDrawable))

        notificationManagerCompat.notify(AUTHENTICATION_TAG, account.user().id()!!.hashCode(), builder.build())
    }

    /**
     * Puts the caller's intent alone on a task stack and returns its PendingIntent with request
     * code 0 and FLAG_UPDATE_CURRENT, so extras of a matching existing PendingIntent are refreshed
     * rather than kept.
     */
    private fun getAuthenticationIntent(intent: Intent): PendingIntent {
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(intent)

        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * A package upload uses the package name, which must not be null. A file upload uses the first
     * file name plus a count. A download prefers the package name and falls back to the file title
     * when it is null. Any other type or direction gives an empty title.
     */
    private fun getTransferTitle(transfer: Transfer): String {
        var transferTitle = when (transfer.direction()) {
            Transfer.Direction.UPLOAD -> when (transfer.type()) {
                Transfer.Type.PACKAGE -> transfer.packageName()!!
                Transfer.Type.FILE -> getTransferFilesTitle(transfer)
                else -> ""
            }
            Transfer.Direction.DOWNLOAD -> transfer.packageName() ?: getTransferFilesTitle(transfer)
            else -> ""
        }
        return transferTitle!!
    }

    /**
     * Takes the name of the first path in data() and adds the number of further entries, e.g.
     * paths ending a.pdf, b.pdf and c.pdf give "a.pdf (+2)". data() must not be null or empty:
     * null throws NullPointerException and an empty list throws IndexOutOfBoundsException.
     */
    private fun getTransferFilesTitle(transfer: Transfer): String {
        val builder = StringBuilder(FileHelper.getNameFromPath(transfer.data()!![0]))
        if (transfer.data()!!.size > 1) {
            builder.append(" (+")
            builder.append(transfer.data()!!.size - 1)
            builder.append(")")
        }
        return builder.toString()
    }

    /**
     * Ongoing notification keyed by the transfer id under TRANSFER_TAG, so each progress call
     * replaces it in place and setOnlyAlertOnce keeps the updates silent. The completed and error
     * notifications use the same tag and id, so either one replaces this progress notification.
     */
    fun showTransferRunning(transfer: Transfer) {
        val builder = NotificationCompat.Builder(context, TRANSFERS_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.B1))
                .setContentTitle(getTransferTitle(transfer))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setSmallIcon(R.drawable.aoc_icn_notification)

        // A package download with null data() is described as a whole package. With data it is a
        // selection of files, and the text carries their count. File transfers require non-null
        // data().
        when (transfer.type()) {
            Transfer.Type.PACKAGE -> if (transfer.direction() == Transfer.Direction.UPLOAD) {
                builder.setContentText(context.getString(R.string.uploading_package_notification_text))
            } else if (transfer.direction() == Transfer.Direction.DOWNLOAD) {
                if (transfer.data() == null) {
                    builder.setContentText(context.getString(R.string.downloading_package_notification_text))
                } else {
                    builder.setContentText(context.getString(R.string.downloading_files_notification_text, transfer.data()!!.size))
                }
            }
            Transfer.Type.FILE -> if (transfer.direction() == Transfer.Direction.UPLOAD) {
                builder.setContentText(context.getString(R.string.uploading_files_notification_text, transfer.data()!!.size))
            } else if (transfer.direction() == Transfer.Direction.DOWNLOAD) {
                builder.setContentText(context.getString(R.string.downloading_files_notification_text, transfer.data()!!.size))
            }
        }

        // A null current size or a current size of 0 shows an indeterminate bar. Otherwise
        // progress() is drawn against a maximum of 100, so a progress of 40 fills 40 percent.
        if (transfer.currentSize() != null) {
            if (transfer.currentSize() == null || transfer.currentSize() != 0L) {
                builder.setProgress(100, transfer.progress(), false)
            } else {
                builder.setProgress(100, 0, true)
            }
        } else {
            builder.setProgress(100, 0, true)
        }

        // isCompleted is false here, so getTransferContentIntent falls to its last branch and the
        // running notification opens an empty-intent activity.
        builder.setContentIntent(getTransferContentIntent(transfer, false))

        // Every transfer notification, cancel and delete intent uses the same id()!!.toInt()
        // value, which is what lets the running, completed and error notifications replace and
        // cancel one another.
        notificationManagerCompat.notify(TRANSFER_TAG, transfer.id()!!.toInt(), builder.build())
    }

    private fun cancelTransferRunning(transferId: Int) {
        notificationManagerCompat.cancel(TRANSFER_TAG, transferId)
    }


    /**
     * The transfer is added to the list before posting, so the displayTransferCompletedGroup call
     * at the end already counts it. setGroup joins this notification to the summary's group, and
     * setOnlyAlertOnce(false) lets each completion alert. The delete intent reports the transfer
     * id when the user swipes the notification away.
     */
    fun showTransferCompleted(transfer: Transfer) {
        completedTransferList.add(transfer)

        val builder = NotificationCompat.Builder(context, TRANSFERS_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.B1))
                .setContentTitle(getTransferTitle(transfer))
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.drawable.aoc_icn_notification)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(getTransferContentIntent(transfer, true))
                .setDeleteIntent(getTransferCompleteDeleteIntent(transfer.id()!!.toInt()))
                .setGroup(TRANSFER_COMPLETED_GROUP_NAME)

        when (transfer.type()) {
            Transfer.Type.PACKAGE -> if (transfer.direction() == Transfer.Direction.UPLOAD) {
                builder.setContentText(context.getString(R.string.upload_package_success))
            } else if (transfer.direction() == Transfer.Direction.DOWNLOAD) {
                if (transfer.data() == null) {
                    builder.setContentText(context.getString(R.string.download_package_success))
                } else {
                    builder.setContentText(context.getString(R.string.download_files_success, transfer.data()!!.size))
                }
            }
            Transfer.Type.FILE -> if (transfer.direction() == Transfer.Direction.UPLOAD) {
                builder.setContentText(context.getString(R.string.upload_files_success, transfer.data()!!.size))
            } else if (transfer.direction() == Transfer.Direction.DOWNLOAD) {
                builder.setContentText(context.getString(R.string.download_files_success, transfer.data()!!.size))
            }
        }

        notificationManagerCompat.notify(TRANSFER_TAG, transfer.id()!!.toInt(), builder.build())

        displayTransferCompletedGroup()
    }

    /**
     * Takes the -1 sentinel path: every listed completed notification is cancelled, the list is
     * emptied, and the summary is then cancelled because the list is empty.
     */
    fun cancelTransferCompletedGroup() {
        cancelTransferCompleted(TRANSFER_COMPLETED_GROUP_ID)
    }

    /**
     * Passing TRANSFER_COMPLETED_GROUP_ID (-1) cancels every completed notification and empties
     * the list. Any other value cancels only the matching transfer's notification.
     */
    fun cancelTransferCompleted(transferId: Int) {
        // The all-cancel path cancels each listed notification by its converted id and clears the
        // list. displayTransferCompletedGroup then finds the list empty and removes the summary.
        if (transferId == TRANSFER_COMPLETED_GROUP_ID) {
            for (i in completedTransferList.indices) {
                notificationManagerCompat.cancel(TRANSFER_TAG, completedTransferList[i].id()!!.toInt())
            }
            completedTransferList.clear()
        } else {
            // An id that is not in the list cancels nothing on this path and leaves the list
            // unchanged. The summary is still rebuilt below.
            for (i in completedTransferList.indices) {
                if (completedTransferList[i].id()!!.toInt() == transferId) {
                    notificationManagerCompat.cancel(TRANSFER_TAG, transferId)
                }
            }
            completedTransferList.removeAll { it.id()!!.toInt() == transferId }

        }
        // Rebuilds or removes the summary so its count and text match the list after the change,
        // e.g. removing one of three transfers leaves a count of 2.
        displayTransferCompletedGroup()
    }

    /**
     * If the list has entries, the titles are joined with ", " in insertion order, e.g. "a.pdf
     * (+2)" and "Report" give "a.pdf (+2), Report". The summary is posted under id -1 as the group
     * summary, replacing any earlier one. If the list is empty, that summary is cancelled.
     * stringBuilder!! holds because at least one title was appended.
     */
    private fun displayTransferCompletedGroup() {
        if (completedTransferList.size > 0) {
            var stringBuilder: StringBuilder? = null
            for (i in completedTransferList.indices) {
                val transfer = completedTransferList[i]
                if (stringBuilder == null) {
                    stringBuilder = StringBuilder(getTransferTitle(transfer))
                } else {
                    stringBuilder.append(", ").append(getTransferTitle(transfer))
                }
            }
            val groupBuilder = NotificationCompat.Builder(context, TRANSFERS_CHANNEL_ID)
                    .setColor(ContextCompat.getColor(context, R.color.B1))
                    .setContentTitle(context.getString(R.string.completed_transfers, completedTransferList.size))
                    .setSmallIcon(R.drawable.aoc_icn_notification)
                    .setContentText(stringBuilder!!.toString())
                    .setAutoCancel(true)
                    .setContentIntent(transferContentIntentGroup)
                    .setDeleteIntent(getTransferCompleteDeleteIntent(TRANSFER_COMPLETED_GROUP_ID))
                    .setGroup(TRANSFER_COMPLETED_GROUP_NAME)
                    .setGroupSummary(true)

            notificationManagerCompat.notify(TRANSFER_TAG, TRANSFER_COMPLETED_GROUP_ID, groupBuilder.build())
        } else {
            notificationManagerCompat.cancel(TRANSFER_TAG, TRANSFER_COMPLETED_GROUP_ID)
        }
    }

    /**
     * Uses the same tag and id as the running notification, so the error replaces the progress
     * bar. It is neither ongoing nor auto-cancel, so it stays until swiped away or cancelled.
     */
    fun showTransferError(transfer: Transfer) {
        val builder = NotificationCompat.Builder(context, TRANSFERS_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.S1))
                .setContentTitle(getTransferTitle(transfer))
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.drawable.aoc_icn_notification)
                .setContentText(context.getString(R.string.error_while_sending))
                .setOngoing(false)
                .setContentIntent(getTransferContentIntent(transfer, false))

        notificationManagerCompat.notify(TRANSFER_TAG, transfer.id()!!.toInt(), builder.build())
    }

    private fun cancelTransferError(transferId: Int) {
        notificationManagerCompat.cancel(TRANSFER_TAG, transferId)
    }

    /**
     * The running, completed and error notifications share TRANSFER_TAG and the transfer id, so
     * all three cancels target the same slot. The middle call also removes the transfer from the
     * completed list and refreshes the summary.
     */
    fun cancelTransfer(transfer: Transfer) {
        cancelTransferRunning(transfer.id()!!.toInt())
        cancelTransferCompleted(transfer.id()!!.toInt())
        cancelTransferError(transfer.id()!!.toInt())
    }

    /**
     * Same three cancels as the overload above, for when only the converted id is known.
     */
    fun cancelTransfer(transferId: Int) {
        cancelTransferRunning(transferId)
        cancelTransferCompleted(transferId)
        cancelTransferError(transferId)
    }

    /**
     * Only completed transfers get a destination. A completed download opens the account's
     * download list. A completed upload with no urlTokenValue opens package detail over the
     * package list for a package, or the workspace file list for files. A completed upload with a
     * urlTokenValue opens the splash screen. Every other case, including running and failed
     * transfers, gets an activity PendingIntent over an empty Intent.
     */
    private fun getTransferContentIntent(transfer: Transfer, isCompleted: Boolean): PendingIntent {

        val type = transfer.type()
        val dataDestination = transfer.urlTokenValue()
        val direction = transfer.direction()
        val accountName = transfer.accountName()
        val transferId = transfer.id()!!.toInt()

        val stackBuilder = TaskStackBuilder.create(context)

        val intent: PendingIntent

        if (direction == Transfer.Direction.DOWNLOAD && isCompleted) {

            val downloadListIntent = DownloadListActivity.getLaunchingIntent(context, accountName)
            stackBuilder.addNextIntent(downloadListIntent)
            // The transfer id is the request code, so each transfer keeps its own PendingIntent,
            // and FLAG_UPDATE_CURRENT refreshes the extras when the same transfer is posted again.
            intent = stackBuilder.getPendingIntent(transferId, PendingIntent.FLAG_UPDATE_CURRENT)!!

        } else if (direction == Transfer.Direction.UPLOAD && isCompleted) {
            if (dataDestination == null) {
                when (type) {
                    Transfer.Type.PACKAGE -> {
                        // accountName and pkg() must not be null here. The stack is list then
                        // detail, so pressing back from the package detail returns to that
                        // workspace's package list.
                        val packageListIntent = PackageListActivity.getLaunchingIntent(context, accountName!!, transfer.pkg()!!.workspaceId())
                        val packageDetailActivityIntent = PackageDetailActivity.getLaunchingIntent(context, accountName, transfer.pkg()!!.workspaceId(), transfer.packageId())
                        stackBuilder.addNextIntent(packageListIntent)
                        stackBuilder.addNextIntent(packageDetailActivityIntent)
                        intent = stackBuilder.getPendingIntent(transferId, PendingIntent.FLAG_UPDATE_CURRENT)!!
                    }
                    Transfer.Type.FILE -> {
                        val fileListActivityIntent = FileListType1Activity.getLaunchingIntent(context, accountName, transfer.workspaceId())
                        stackBuilder.addNextIntent(fileListActivityIntent)
                        intent = stackBuilder.getPendingIntent(transferId, PendingIntent.FLAG_UPDATE_CURRENT)!!
                    }
                    // A null type still needs a PendingIntent, so that intent is assigned on every
                    // path of the when.
                    null -> intent = PendingIntent.getActivity(context, transferId, Intent(), 0)
                }
            } else {
                val splashActivityIntent = Intent(context, SplashScreenActivity::class.java)
                stackBuilder.addNextIntent(splashActivityIntent)
                intent = stackBuilder.getPendingIntent(transferId, 0)!!
            }
        } else {
            // We return an empty pendingIntent
            intent = PendingIntent.getActivity(context, transferId, Intent(), 0)
        }

        return intent
    }

    /**
     * The transfer id is both the extra and the request code, so each completed notification and
     * the summary (-1) get their own broadcast PendingIntent. FLAG_UPDATE_CURRENT refreshes the
     * extra when one is reused.
     */
    private fun getTransferCompleteDeleteIntent(transferId: Int): PendingIntent {
        val intent = Intent(context, NotificationCanceledBroadcastReceiver::class.java)
        intent.putExtra(INTENT_PARAM_NOTIFICATION_TRANSFER_ID, transferId)

        return PendingIntent.getBroadcast(context, transferId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Posts one notification per package of the inbox plus a summary for the account and inbox. On
     * O and above, the per-account channel is created if it is missing, and the settings' enabled
     * flag is not read. Below O, a disabled account returns before anything is posted or
     * cancelled. SuppressLint("NewApi") covers getNotificationChannel, whose call sits inside the
     * SDK check.
     */
    @SuppressLint("NewApi")
    fun updatePackagesNotifications(accountNotificationSettings: AsperaAccountNotificationSettings,
                                    accountName: String, workspace: Workspace, inbox: Inbox, packageList: List<Package>?) {

        val packageIdNotificationHashList = ArrayList<Int>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(accountName) == null) {
                initActivityChannelGroup(accountName)
            }
        } else {
            // We check if this account has notifications enabled and display them if yes
            if (!accountNotificationSettings.enabled()) {
                return
            }
        }


        // A null or empty list cancels this account and inbox's summary notification and drops the
        // group's entry from groupNotificationSparseArray.
        if (packageList.isNullOrEmpty()) {
            cancelPackagesNotifications(accountName, inbox.id())
        } else {
            // The hash of the group name (e.g. "main12") is the summary's id under PACKAGE_TAG,
            // while each child uses the hash of its package id.
            val groupName = getGroupNameForAccountAndInbox(accountName, inbox.id())
            val groupNameHash = groupName.hashCode()

            for (currentPackage in packageList) {

                // A null file count or size becomes 0, so the attachment line shows zero values
                // instead of throwing.
                val packagesCount = if (currentPackage.fileCount() != null)
                    currentPackage.fileCount()!!.toInt()
                else
                    0
                val sizeBytes = currentPackage.size() ?: 0L

                val formatedInfo = FormattingHelper.getFormattedAttachmentInfo(context, packagesCount, sizeBytes)

                // Html.fromHtml with a mode argument needs API 24 (N); older versions use the
                // single-argument form. Either way, the package name is shown as a black line in
                // the expanded view.
                val styledTitle = if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("<font color='black'>${currentPackage.name()}",  Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("<font color='black'>${currentPackage.name()}")
                }

                // The notification id is the hash of the package id, the same value
                // cancelPackageNotification computes, so one package can be cancelled from its id
                // alone. The same hash is the request code of this package's pending intents.
                val packageNotificationHash = currentPackage.id().hashCode()

                // A null sender() throws NullPointerException here. GROUP_ALERT_SUMMARY silences
                // the children so a batch alerts once through the summary. setOnlyAlertOnce keeps
                // a package re-posted on a later update from alerting again.
                val packageBuilder = NotificationCompat.Builder(context, accountName)
                        .setStyle(NotificationCompat.InboxStyle()
                                .addLine(styledTitle)
                                .addLine(currentPackage.description())
                                .setBigContentTitle(currentPackage.sender()!!.name()))
                        .setContentTitle(currentPackage.sender()!!.name())
                        .setContentText(currentPackage.name())
                        .setSmallIcon(R.drawable.aoc_icn_package_notification)
                        .setColor(ContextCompat.getColor(context, R.color.B1))
                        .setSubText(formatedInfo)
                        .setAutoCancel(true)
                        .setOnlyAlertOnce(true)
                        .addAction(0, context.getString(R.string.mark_as_read), getMarkAsReadPendingIntent(accountName, inbox.id(), currentPackage.id(), packageNotificationHash))
                        .setContentIntent(getPackageDetailPendingIntent(accountName, workspace.id(), inbox, currentPackage.id(), packageNotificationHash))
                        .setDeleteIntent(getPackageNotificationDeletePendingIntent(accountName, inbox.id(), currentPackage.id(), packageNotificationHash))
                        .setGroup(groupName)
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)

                // When the package has a sent time, it becomes the notification's timestamp.
                // Otherwise the builder keeps its default time.
                val sentAtValue = currentPackage.sentAt()?.toEpochMilli();

                if (sentAtValue != null) {
                    packageBuilder.setWhen(sentAtValue)
                }

                // Below O there are no channels, so vibration and sound come from the account
                // settings. On O and above these calls are skipped, and the channel's half-second
                // pattern applies.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                    if (accountNotificationSettings.vibrate()) {
                        packageBuilder.setVibrate(longArrayOf(0, 500))
                    }

                    packageBuilder.setSound(accountNotificationSettings.sound())
                }

                // Package notification ids are collected in posting order and stored against the
                // group hash once the summary has been posted.
                packageIdNotificationHashList.add(packageNotificationHash)


                // Senders of type USER get a letter avatar built from their user. Any other
                // contact type gets a resized generic user icon.
                if (currentPackage.sender()!!.type() == Contact.Type.USER) {
                    val contactDrawable = UserLetterDrawable.create(context, currentPackage.sender()!!.user(), R.color.UI2, R.color.UI5, IconHelper.CONTACT_ICON_SIZE_NOTIFICATION)
                    packageBuilder.setLargeIcon(LetterDrawable.getBitmap(contactDrawable))
                } else { // Group Contact
                    val contactDrawable = IconResizedDrawable.create(context, R.drawable.aoc_icn_user_ui5_50, IconHelper.CONTACT_ICON_SIZE_NOTIFICATION, R.color.UI2, true)
                    packageBuilder.setLargeIcon(IconResizedDrawable.getBitmap(contactDrawable))
                }

                notificationManagerCompat.notify(PACKAGE_TAG, packageNotificationHash, packageBuilder.build())
            }

            if (!packageList.isEmpty()) {

                // If the inbox has no title, the summary text falls back to the "all inboxes"
                // string. The title carries the package count, e.g. 3 packages pass 3 into
                // new_packages_notification_title.
                val summaryText = InboxExtensions.title(inbox, context)
                // Summary notification
                val groupBuilder = NotificationCompat.Builder(context, accountName)
                        .setContentTitle(context.getString(R.string.new_packages_notification_title, packageList.size))
                        .setSmallIcon(R.drawable.aoc_icn_package_notification)
                        .setColor(ContextCompat.getColor(context, R.color.B1))
                        .setStyle(NotificationCompat.InboxStyle()
                                .setBigContentTitle(context.getString(R.string.new_packages_notification_title, packageList.size))
                                .setSummaryText(getInboxAndAccountNameString(accountName, summaryText ?: context.getString(R.string.drawer_all_inboxes))))
                        .setAutoCancel(true)
                        .setContentIntent(getPackageListPendingIntent(accountName, workspace.id(), inbox, groupNameHash))
                        .setDeleteIntent(getPackagesNotificationDeletePendingIntent(accountName, inbox.id(), groupNameHash))
                        .setGroup(groupName)
                        .setGroupSummary(true)
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (accountNotificationSettings.vibrate()) {
                        groupBuilder.setVibrate(longArrayOf(0, 500))
                    }
                    groupBuilder.setSound(accountNotificationSettings.sound())
                }

                // Posting under groupNameHash replaces any earlier summary for the same account
                // and inbox. It also makes this summary the one that alerts for the whole group.
                notificationManagerCompat.notify(PACKAGE_TAG, groupNameHash, groupBuilder.build())
                groupNotificationSparseArray.put(groupNameHash, packageIdNotificationHashList)
            }
        }
    }

    /**
     * Derives the summary id the same way updatePackagesNotifications does, so the cancel hits
     * that summary.
     */
    private fun cancelPackagesNotifications(accountName: String, inboxId: Long) {
        val groupName = getGroupNameForAccountAndInbox(accountName, inboxId)
        val groupNameHash = groupName.hashCode()
        notificationManagerCompat.cancel(PACKAGE_TAG, groupNameHash)

        // Forget the package notifications tracked for this inbox
        if (groupNotificationSparseArray.get(groupNameHash) != null) {
            groupNotificationSparseArray.remove(groupNameHash)
        }
    }

    /**
     * Hashes the server id the same way package notifications are posted, so passing a package's
     * id cancels its notification.
     */
    fun cancelPackageNotification(packageServerId: String) {
        val packageNotificationHash = packageServerId.hashCode()
        notificationManagerCompat.cancel(PACKAGE_TAG, packageNotificationHash)
    }

    /**
     * The stack is the inbox's package list then the package detail, so back returns to the list.
     * Using the notification id as the request code keeps each package's PendingIntent separate.
     */
    private fun getPackageDetailPendingIntent(accountName: String, workspaceId: String, inbox: Inbox, packageId: String, notificationId: Int): PendingIntent {

        val stackBuilder = TaskStackBuilder.create(context)
        val packageListIntent = PackageListActivity.getLaunchingIntent(context, accountName, workspaceId, inbox.id())
        val packageDetailActivityIntent = PackageDetailActivity.getLaunchingIntent(context, accountName, workspaceId, packageId)
        stackBuilder.addNextIntent(packageListIntent)
        stackBuilder.addNextIntent(packageDetailActivityIntent)

        return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    /**
     * The request code is the group hash, which keeps the summary's PendingIntent apart from those
     * of the package notifications.
     */
    private fun getPackageListPendingIntent(accountName: String, workspaceId: String, inbox: Inbox, notificationId: Int): PendingIntent {

        val stackBuilder = TaskStackBuilder.create(context)
        val packageListIntent = PackageListActivity.getLaunchingIntent(context, accountName, workspaceId, inbox.id())
        stackBuilder.addNextIntent(packageListIntent)

        return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }


    /**
     * Backs the "mark as read" action on each package notification. The broadcast's request code
     * is the package's notification id.
     */
    private fun getMarkAsReadPendingIntent(accountName: String, inboxId: Long, packageId: String, notificationId: Int): PendingIntent {
        val intent = NotificationPackagesBroadcastReceiver.getNotificationMarkReadIntent(accountName, inboxId, packageId)
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Get the intent to mark a specific package as 'seen' to remove the NEW tag on it. Will be triggered when
     * removing the notification.
     * @param accountName the account name
     * @param inboxId the inbox id
     * @param packageId the id of the package
     * @param notificationId the id of the notification
     */
    private fun getPackageNotificationDeletePendingIntent(accountName: String, inboxId: Long, packageId: String, notificationId: Int): PendingIntent {
        val intent = NotificationPackagesBroadcastReceiver.getNotificationMarkNotNewIntent(accountName, inboxId, packageId)
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Get the intent to mark all packages in the given inbox as 'seen' to remove the NEW tag on them. Will be triggered when
     * removing the notification.
     * @param accountName the account name
     * @param inboxId the inbox id
     * @param notificationId the id of the notification
     */
    private fun getPackagesNotificationDeletePendingIntent(accountName: String, inboxId: Long, notificationId: Int): PendingIntent {
        val intent = NotificationPackagesBroadcastReceiver.getNotificationsMarkNotNewIntent(accountName, inboxId)
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Decryption notifications are keyed by the hash of the file path under DECRYPTION_TAG, so
     * success, bad passphrase and error for the same file replace one another. This one sets no
     * content intent.
     */
    fun showDecryptionCompleted(fileName: String, filePath: String) {
        val builder = NotificationCompat.Builder(context, GENERAL_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.B1))
                .setContentTitle(fileName)
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.drawable.aoc_icn_notification)
                .setContentText(context.getString(R.string.decryption_successful))
                .setOngoing(false)

        notificationManagerCompat.notify(DECRYPTION_TAG, filePath.hashCode(), builder.build())
    }

    /**
     * Same id scheme as the other decryption results. Tapping opens TriggerFileDecryptionActivity
     * with the file's name and path.
     */
    fun showDecryptionBadPassphrase(fileName: String, filePath: String) {
        val builder = NotificationCompat.Builder(context, GENERAL_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.S1))
                .setContentTitle(fileName)
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.drawable.aoc_icn_notification)
                .setContentIntent(getBadPassphrasePendingIntent(fileName, filePath))
                .setContentText(context.getString(R.string.error_passphrase_decryption))
                .setOngoing(false)

        notificationManagerCompat.notify(DECRYPTION_TAG, filePath.hashCode(), builder.build())
    }

    fun showDecryptionError(fileName: String, filePath: String) {
        val builder = NotificationCompat.Builder(context, GENERAL_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.S1))
                .setContentTitle(fileName)
                .setOnlyAlertOnce(false)
                .setSmallIcon(R.drawable.aoc_icn_notification)
                .setContentText(context.getString(R.string.error_while_decryption))
                .setOngoing(false)

        notificationManagerCompat.notify(DECRYPTION_TAG, filePath.hashCode(), builder.build())
    }

    /**
     * Uses request code 0 with FLAG_UPDATE_CURRENT, so when a matching PendingIntent already
     * exists, its extras are replaced by this file's name and path.
     */
    private fun getBadPassphrasePendingIntent(fileName: String, filePath: String): PendingIntent {
        val triggerDecryptionIntent = TriggerFileDecryptionActivity.getLaunchingIntent(context, fileName, filePath)

        return PendingIntent.getActivity(context, 0, triggerDecryptionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

}
