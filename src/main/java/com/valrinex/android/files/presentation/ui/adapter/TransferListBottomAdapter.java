/*
 * Feeds a RecyclerView with one header row followed by one row per transfer, showing the overall
 * state of the transfer queue and each transfer's progress. updateItems replaces the list and
 * counts failed, paused and succeeded transfers. updateStatus sets the queue status, which decides
 * both whether any rows appear and how the header looks, and updateItem swaps a single transfer in
 * place. onBindViewHolder reads this shared state, and the view holders' click handlers read it
 * again at click time to choose an OnActionClickListener callback. An adapter position is a list
 * index plus one, because position 0 is the header.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.library.common.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class TransferListBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_TRANSFER = 2;

    /**
     * Loaded once in the constructor and shared by every transfer row; the transfer's direction
     * picks which one is shown.
     */
    private final Drawable downloadIcon;
    private final Drawable uploadIcon;
    private LayoutInflater layoutInflater;

    private List<Transfer> transferList = new ArrayList<>();
    /**
     * Starts as NONE, for which getItemCount returns 0, so no rows appear until updateStatus sets
     * another status.
     */
    private TransferQueueManager.Status status = TransferQueueManager.Status.NONE;

    /**
     * The header click handlers call this without a null check, so it must be set before a header
     * can be clicked; the transfer row handlers check it for null first.
     */
    private OnActionClickListener listener;

    /**
     * Recomputed only by updateItems. The header binding and the secondary button handler compare
     * these counts with the list size.
     */
    private int transferFailedCount;
    private int transferPausedCount;
    private int transferSucceededCount;

    /**
     * Two weights of one font family. Bold marks unfinished transfers and header problems, and
     * normal marks succeeded transfers and neutral header states.
     */
    private Typeface normalTypeFace = Typeface.create("ibmplexsans", Typeface.NORMAL);
    private Typeface boldTypeFace = Typeface.create("ibmplexsans", Typeface.BOLD);

    public TransferListBottomAdapter(Context context) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stable ids depend on getItemId, which must give each row its own id: the header uses -1
        // and transfer rows use the transfer ids.
        setHasStableIds(true);

        downloadIcon = IconHelper.getDownloadIcon(context);
        uploadIcon = IconHelper.getUploadIcon(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                // attachToRoot is false because RecyclerView adds the row to the parent itself;
                // the parent is still passed so the layout parameters resolve.
                View headerView = layoutInflater.inflate(R.layout.row_transfers_header, parent, false);
                return new HeaderViewHolder(headerView);
            case ITEM_TYPE_TRANSFER:
                View transferView = layoutInflater.inflate(R.layout.row_transfer_bottom, parent, false);
                return new TransferViewHolder(transferView);
            default:
                // Not reached while getItemViewType returns only the two type constants.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Used to resolve the strings, colors and drawables for both row kinds.
        Context context = holder.itemView.getContext();
        switch (getItemViewType(position)){
            case ITEM_TYPE_HEADER: {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                Transfer transfer = null;

                // The header describes the first transfer in the list; with an empty list it stays
                // null.
                if (transferList.size() > 0){
                    transfer = transferList.get(0);
                }

                // Every status branch sets the visibility of every header view, because recycled
                // holders would otherwise keep what a previous status showed.
                switch (status) {
                    case NONE:
                    case COMPLETED:
                        // All transfers succeeded
                        if (transferSucceededCount == transferList.size()) {
                            // Reached when every transfer succeeded. An empty list also lands
                            // here, since 0 equals 0. Only the hide button stays visible.
                            headerViewHolder.successIcon.setVisibility(View.VISIBLE);
                            headerViewHolder.counter.setVisibility(View.GONE);
                            headerViewHolder.text1.setTypeface(normalTypeFace);
                            headerViewHolder.text1.setText(context.getString(R.string.transfers_completed_success));
                            headerViewHolder.buttonPrimary.setVisibility(View.GONE);
                            headerViewHolder.buttonPrimary.setText(null);
                            headerViewHolder.buttonSecondary.setVisibility(View.VISIBLE);
                            headerViewHolder.buttonSecondary.setText(context.getString(R.string.hide));
                        }
                        // Every transfer either failed or succeeded
                        else if (transferFailedCount + transferSucceededCount == transferList.size()) {
                            // Example: 5 transfers with 2 failed and 3 succeeded give 2 + 3 == 5,
                            // so the counter shows 2 on the S1 tint, with retry and cancel
                            // buttons.
                            headerViewHolder.successIcon.setVisibility(View.GONE);
                            headerViewHolder.counter.setVisibility(View.VISIBLE);
                            ViewCompat.setBackgroundTintList(headerViewHolder.counter, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.S1)));
                            headerViewHolder.counter.setText(String.valueOf(transferFailedCount));
                            headerViewHolder.text1.setTypeface(boldTypeFace);
                            headerViewHolder.text1.setText(context.getResources().getQuantityString(R.plurals.transfers_not_successful, transferFailedCount));
                            headerViewHolder.buttonPrimary.setVisibility(View.VISIBLE);
                            headerViewHolder.buttonPrimary.setText(context.getString(R.string.retry));
                            headerViewHolder.buttonSecondary.setVisibility(View.VISIBLE);
                            headerViewHolder.buttonSecondary.setText(context.getString(R.string.cancel));
                        } else {
                            // Reached when at least one transfer is neither failed nor succeeded.
                            // Example: 5 transfers with 1 failed, 1 paused and 3 succeeded give 4
                            // != 5, so the counter shows 1 + 1 = 2 with no tint, with resume and
                            // cancel buttons.
                            headerViewHolder.successIcon.setVisibility(View.GONE);
                            headerViewHolder.counter.setVisibility(View.VISIBLE);
                            // The tint is cleared so a recycled header does not keep the S1 tint
                            // from the failed-only branch.
                            ViewCompat.setBackgroundTintList(headerViewHolder.counter, null);
                            headerViewHolder.counter.setText(String.valueOf(transferFailedCount + transferPausedCount));
                            headerViewHolder.text1.setTypeface(boldTypeFace);
                            headerViewHolder.text1.setText(context.getResources().getQuantityString(R.plurals.transfers_incomplete, (transferFailedCount + transferPausedCount)));
                            headerViewHolder.buttonPrimary.setVisibility(View.VISIBLE);
                            headerViewHolder.buttonPrimary.setText(context.getString(R.string.resume));
                            headerViewHolder.buttonSecondary.setVisibility(View.VISIBLE);
                            headerViewHolder.buttonSecondary.setText(context.getString(R.string.cancel));
                        }
                        headerViewHolder.progressBar.setVisibility(View.GONE);
                        // Progress is reset so a header that shows the bar again does not briefly
                        // show an old value.
                        headerViewHolder.progressBar.setProgress(0);
                        break;
                    case RUNNING:
                    case READY:
                        headerViewHolder.successIcon.setVisibility(View.GONE);
                        headerViewHolder.counter.setVisibility(View.VISIBLE);
                        ViewCompat.setBackgroundTintList(headerViewHolder.counter, null);
                        // The counter shows transfers not yet succeeded: 5 transfers with 3
                        // succeeded show 2.
                        headerViewHolder.counter.setText(String.valueOf(transferList.size() - transferSucceededCount));
                        headerViewHolder.text1.setTypeface(normalTypeFace);
                        // Built from the first transfer; it is an empty string when the list is
                        // empty.
                        headerViewHolder.text1.setText(getTransferHeaderText(context, transfer));
                        headerViewHolder.progressBar.setVisibility(View.VISIBLE);
                        // A progress of -1, or no transfer at all, puts the bar into indeterminate
                        // mode; otherwise the first transfer's progress is shown.
                        if (transfer != null && transfer.progress() != -1) {
                            headerViewHolder.progressBar.setIndeterminate(false);
                            headerViewHolder.progressBar.setProgress(transfer.progress());
                        } else {
                            headerViewHolder.progressBar.setIndeterminate(true);
                        }
                        headerViewHolder.buttonPrimary.setVisibility(View.GONE);
                        headerViewHolder.buttonPrimary.setText(null);
                        headerViewHolder.buttonSecondary.setVisibility(View.GONE);
                        headerViewHolder.buttonSecondary.setText(null);
                        break;
                    case WAITING_WIFI_CONNECTION:
                        headerViewHolder.successIcon.setVisibility(View.GONE);
                        headerViewHolder.counter.setVisibility(View.VISIBLE);
                        ViewCompat.setBackgroundTintList(headerViewHolder.counter, null);
                        headerViewHolder.counter.setText(String.valueOf(transferList.size() - transferSucceededCount));
                        headerViewHolder.text1.setTypeface(normalTypeFace);
                        headerViewHolder.text1.setText(context.getString(R.string.waiting_for_wifi_connection));
                        headerViewHolder.progressBar.setVisibility(View.GONE);
                        headerViewHolder.progressBar.setProgress(0);
                        // Only this status labels the primary button as settings, and the click
                        // handler maps it to onActionSettingsClicked.
                        headerViewHolder.buttonPrimary.setVisibility(View.VISIBLE);
                        headerViewHolder.buttonPrimary.setText(context.getString(R.string.settings));
                        headerViewHolder.buttonSecondary.setVisibility(View.GONE);
                        headerViewHolder.buttonSecondary.setText(null);
                        break;
                    case WAITING_CONNECTION:
                        headerViewHolder.successIcon.setVisibility(View.GONE);
                        headerViewHolder.counter.setVisibility(View.VISIBLE);
                        ViewCompat.setBackgroundTintList(headerViewHolder.counter, null);
                        headerViewHolder.counter.setText(String.valueOf(transferList.size() - transferSucceededCount));
                        headerViewHolder.text1.setTypeface(normalTypeFace);
                        headerViewHolder.text1.setText(context.getString(R.string.waiting_for_connection));
                        headerViewHolder.progressBar.setVisibility(View.GONE);
                        headerViewHolder.progressBar.setProgress(0);
                        // This status shows no buttons, so the header offers no action while it
                        // waits.
                        headerViewHolder.buttonPrimary.setVisibility(View.GONE);
                        headerViewHolder.buttonPrimary.setText(null);
                        headerViewHolder.buttonSecondary.setVisibility(View.GONE);
                        headerViewHolder.buttonSecondary.setText(null);
                        break;
                }

                break;
            }
            case ITEM_TYPE_TRANSFER: {
                TransferViewHolder transferViewHolder = (TransferViewHolder) holder;
                // Example: position 3 reads transferList.get(2).
                Transfer transfer = transferList.get(position - 1); // offset by 1 for header view holder

                // Any direction other than DOWNLOAD gets the upload icon.
                if (transfer.direction() == Transfer.Direction.DOWNLOAD) {
                    transferViewHolder.transferIcon.setImageDrawable(downloadIcon);
                } else {
                    transferViewHolder.transferIcon.setImageDrawable(uploadIcon);
                }
                transferViewHolder.transferTitleText.setText(getTitle(transfer));

                // Each state sets the progress bar and action icon visibility, the two status
                // texts and all three typefaces, so a recycled row carries nothing over from its
                // previous state.
                switch (transfer.state()) {
                    case TRANSFERRING:
                        transferViewHolder.transferProgressBar.setVisibility(View.VISIBLE);
                        transferViewHolder.transferProgressBar.setProgress(transfer.progress());
                        // Active and paused transfers use the background_1 progress tint and
                        // failed ones use S1, all over the same background tint.
                        transferViewHolder.transferProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_1)));
                        transferViewHolder.transferProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transfer_progress_bar_background)));
                        transferViewHolder.actionIcon.setVisibility(View.VISIBLE);
                        transferViewHolder.actionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.aoc_icn_transfer_pause));
                        transferViewHolder.rateStatusText.setText(getTransferRateAndEta(context, transfer));
                        transferViewHolder.sizeTransferredText.setText(getSizeTransferred(transfer, false));
                        transferViewHolder.transferTitleText.setTypeface(boldTypeFace);
                        transferViewHolder.rateStatusText.setTypeface(boldTypeFace);
                        transferViewHolder.sizeTransferredText.setTypeface(boldTypeFace);
                        break;
                    case READY:
                        // INVISIBLE rather than GONE keeps the bar's space in the row, so queued
                        // rows line up with rows that show a bar.
                        transferViewHolder.transferProgressBar.setVisibility(View.INVISIBLE);
                        transferViewHolder.actionIcon.setVisibility(View.VISIBLE);
                        // Queued transfers show the pause icon, and the action click handler
                        // pauses them the same way as running ones.
                        transferViewHolder.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aoc_icn_transfer_pause));
                        transferViewHolder.rateStatusText.setText(context.getString(R.string.queued_transfer));
                        transferViewHolder.sizeTransferredText.setText(getSizeTransferred(transfer, false));
                        transferViewHolder.transferTitleText.setTypeface(boldTypeFace);
                        transferViewHolder.rateStatusText.setTypeface(boldTypeFace);
                        transferViewHolder.sizeTransferredText.setTypeface(boldTypeFace);
                        break;
                    case FAILED:
                        // A failed transfer keeps its last progress on the bar, now tinted S1, and
                        // offers a retry icon.
                        transferViewHolder.transferProgressBar.setVisibility(View.VISIBLE);
                        transferViewHolder.transferProgressBar.setProgress(transfer.progress());
                        transferViewHolder.transferProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.S1)));
                        transferViewHolder.transferProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transfer_progress_bar_background)));
                        transferViewHolder.actionIcon.setVisibility(View.VISIBLE);
                        transferViewHolder.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aoc_icn_retry));
                        transferViewHolder.rateStatusText.setText(context.getString(R.string.failed_transfer));
                        transferViewHolder.sizeTransferredText.setText(getSizeTransferred(transfer, false));
                        transferViewHolder.transferTitleText.setTypeface(boldTypeFace);
                        transferViewHolder.rateStatusText.setTypeface(boldTypeFace);
                        transferViewHolder.sizeTransferredText.setTypeface(boldTypeFace);
                        break;
                    case STOPPED:
                        // A stopped transfer keeps its progress and shows the play icon, which the
                        // click handler maps to resume.
                        transferViewHolder.transferProgressBar.setVisibility(View.VISIBLE);
                        transferViewHolder.transferProgressBar.setProgress(transfer.progress());
                        transferViewHolder.transferProgressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_1)));
                        transferViewHolder.transferProgressBar.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transfer_progress_bar_background)));
                        transferViewHolder.actionIcon.setVisibility(View.VISIBLE);
                        transferViewHolder.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.aoc_icn_transfer_play));
                        transferViewHolder.rateStatusText.setText(context.getString(R.string.paused_transfer));
                        transferViewHolder.sizeTransferredText.setText(getSizeTransferred(transfer, false));
                        transferViewHolder.transferTitleText.setTypeface(boldTypeFace);
                        transferViewHolder.rateStatusText.setTypeface(boldTypeFace);
                        transferViewHolder.sizeTransferredText.setTypeface(boldTypeFace);
                        break;
                    case SUCCEEDED:
                        // Succeeded rows hide both the bar and the action icon, so their icon
                        // click does nothing.
                        transferViewHolder.transferProgressBar.setVisibility(View.GONE);
                        transferViewHolder.actionIcon.setVisibility(View.GONE);
                        // The average rate comes from the transfer's last current speed; with no
                        // speed, the unknown-rate string is shown.
                        String finalTransferRate = getFinalTransferRate(context, transfer);
                        transferViewHolder.rateStatusText.setText(finalTransferRate != null ? context.getString(R.string.average_transfer_rate, finalTransferRate) : context.getString(R.string.average_rate_unknown));
                        // Passing true shows only the total size, without a current / total pair.
                        transferViewHolder.sizeTransferredText.setText(getSizeTransferred(transfer, true));
                        transferViewHolder.transferTitleText.setTypeface(normalTypeFace);
                        transferViewHolder.rateStatusText.setTypeface(normalTypeFace);
                        transferViewHolder.sizeTransferredText.setTypeface(normalTypeFace);
                        break;
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The header gets the fixed id -1 and each transfer its own id, so for stable ids to hold,
        // transfer ids must not repeat and must not be -1.
        return position == 0 ? -1 : transferList.get(position - 1).id();
    }

    @Override
    public int getItemCount() {
        // Rows, the header included, appear only for statuses other than NONE. The count is then
        // the list size plus one, so an empty list still shows the header.
        switch (status){
            case COMPLETED:
            case RUNNING:
            case READY:
            case WAITING_WIFI_CONNECTION:
            case WAITING_CONNECTION:
                return transferList.size() + 1; // for header
            case NONE:
            default:
                return 0;
        }
    }

    /**
     * Copies the given transfers into the adapter's own list and counts their states in the same
     * pass, then redraws everything, because both the rows and the header may change.
     */
    public void updateItems(List<Transfer> transfers) {
        transferList.clear();
        transferFailedCount = 0;
        transferPausedCount = 0;
        transferSucceededCount = 0;
        for (Transfer transfer: transfers) {
            // FAILED, STOPPED and SUCCEEDED each raise one counter; all other states raise none.
            // SUCCEEDED is the last case, so it needs no break.
            switch (transfer.state()){
                case FAILED:
                    transferFailedCount++;
                    break;
                case STOPPED:
                    transferPausedCount++;
                    break;
                case SUCCEEDED:
                    transferSucceededCount++;
            }
            // Every transfer is added whatever its state, so the list size is the total the
            // counters are compared against.
            transferList.add(transfer);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the entry with the same id and replaces it, refreshing only that row. A transfer not
     * in the list is ignored. The counters and the header are left as they are; only updateItems
     * recomputes them.
     */
    public void updateItem(Transfer transfer) {
        for (int i = 0; i < transferList.size(); i++) {
            Transfer currentTransfer = transferList.get(i);
            // id() returns an object with longValue(), so the primitive values are compared rather
            // than object references.
            if (currentTransfer.id().longValue() == transfer.id().longValue()) {
                transferList.set(i, transfer);
                // add 1 because of the header view holder
                notifyItemChanged(i + 1);
                break;
            }
        }
    }

    public void updateStatus(TransferQueueManager.Status status){
        // Redraws only when the status really changes. A full redraw is needed because the status
        // can switch the item count between 0 and size plus one.
        if (this.status != status){
            this.status = status;
            notifyDataSetChanged();
        }
    }

    public Transfer getTransfer(int position){
        // Takes an adapter position: position 0, the header, maps to index -1 and throws.
        return transferList.get(position - 1);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    private String getTitle(Transfer transfer) {
        // PACKAGE with a name gives the name and the data count, e.g. "name (3)". PACKAGE without
        // a name has no return in its case, so it continues into FILE. FILE gives the first path's
        // file name plus the count of the others, so three paths give "first (+2)". Types not
        // handled return null.
        StringBuilder builder = new StringBuilder();
        switch (transfer.type()) {
            case PACKAGE:
                if (transfer.packageName() != null) {
                    builder.append(transfer.packageName());
                    if (transfer.data() != null){
                        builder.append(" (");
                        builder.append(transfer.data().size());
                        builder.append(")");
                    }
                    return builder.toString();
                }
            case FILE:
                // With null or empty data this yields an empty string, not null.
                if (transfer.data() != null && transfer.data().size() > 0) {
                    builder.append(FileHelper.getNameFromPath(transfer.data().get(0)));
                    if (transfer.data().size() > 1) {
                        builder.append(" (+");
                        builder.append(transfer.data().size() - 1);
                        builder.append(")");
                    }
                }
                return builder.toString();
        }
        return null;
    }

    private String getTransferRateAndEta(Context context, Transfer transfer){
        // Joins the current rate and the ETA with " | ". Each part falls back to a placeholder
        // string until the transfer reports that value. The speed is formatted as bits, not bytes.
        return new StringBuilder()
                .append(transfer.currentSpeed() == null ? context.getString(R.string.calculating_rate) : context.getString(R.string.transfer_rate, MathUtils.bitsToHumanReadableSize(transfer.currentSpeed())))
                .append(" | ")
                .append(transfer.currentETA() == null ? context.getString(R.string.eta_unknown) : FormattingHelper.getFormattedEta(context, transfer.currentETA()))
                .toString();
    }

    private String getFinalTransferRate(Context context, Transfer transfer){
        // Returns null when no speed was recorded, so the caller can show the unknown-rate string.
        return transfer.currentSpeed() == null ? null : context.getString(R.string.transfer_rate, MathUtils.bitsToHumanReadableSize(transfer.currentSpeed()));
    }

    private String getSizeTransferred(Transfer transfer, boolean succeeded){
        StringBuilder builder = new StringBuilder();
        // When succeeded, shows the formatted total alone. Otherwise it shows "current / total",
        // and an empty string if either size is null.
        if (succeeded){
            if (transfer.totalSize() != null){
                builder.append(MathUtils.bytesToHumanReadableSize(transfer.totalSize()));
            }
        } else {
            if (transfer.currentSize() != null && transfer.totalSize() != null) {
                builder.append(MathUtils.bytesToHumanReadableSize(transfer.currentSize()));
                builder.append(" / ");
                builder.append(MathUtils.bytesToHumanReadableSize(transfer.totalSize()));
            }
        }
        return builder.toString();
    }

    private String getTransferHeaderText(Context context, Transfer transfer) {
        // Without a first transfer the running header text is empty.
        if (transfer == null) {
            return "";
        }

        String formattedEta;
        if (transfer.currentETA() == null) {
            formattedEta = context.getString(R.string.eta_unknown);
        } else {
            formattedEta = FormattingHelper.getFormattedEta(context, transfer.currentETA());
        }

        String size;
        if (transfer.totalSize() == null) {
            size = context.getString(R.string.unknown_quantity_data);
        } else {
            size = MathUtils.bytesToHumanReadableSize(transfer.totalSize());
        }

        // Fills the upload or download template with the total size and ETA, each replaced by an
        // unknown string when null. Any direction other than UPLOAD uses the download template.
        if (transfer.direction() == Transfer.Direction.UPLOAD) {
            return context.getString(R.string.transfer_header_upload_text, size, formattedEta);
        } else {
            return context.getString(R.string.transfer_header_download_text, size, formattedEta);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the minus-one offsets used elsewhere in this adapter rely
        // on this.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_TRANSFER;
    }

    /**
     * Callbacks for header and row actions. Position arguments are adapter positions, header
     * included, so getTransfer turns them back into transfers.
     */
    public interface OnActionClickListener {
        void onHeaderClicked();

        void viewDownloads();

        void onItemActionResumeClicked(int position);

        void onItemActionPauseClicked(int position);

        void onItemActionRetryClicked(int position);

        void onActionCancelClicked();

        void onActionSettingsClicked();

        void onActionHideClicked();

        void onActionRetryClicked();
    }

    /**
     * A non-static inner class, so its handlers read the adapter's status, counters and listener
     * when clicked, not when bound.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.counter) TextView counter;
        @BindView(R.id.text1) TextView text1;
        @BindView(R.id.progress_bar) ProgressBar progressBar;
        @BindView(R.id.buttonPrimary) Button buttonPrimary;
        @BindView(R.id.buttonSecondary) Button buttonSecondary;
        @BindView(R.id.success_icon) AppCompatImageView successIcon;

        public HeaderViewHolder(View view) {
            super(view);

            // Fills the @BindView fields before the click listeners below use buttonPrimary and
            // buttonSecondary.
            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> listener.onHeaderClicked());

            buttonPrimary.setOnClickListener(v -> {
                // Only COMPLETED and WAITING_WIFI_CONNECTION have a primary action; in any other
                // status the tap does nothing.
                switch (status){
                    case COMPLETED:
                        listener.onActionRetryClicked();
                        break;
                    case WAITING_WIFI_CONNECTION:
                        listener.onActionSettingsClicked();
                        break;
                }
            });

            buttonSecondary.setOnClickListener(v  -> {
                // Acts only under COMPLETED: it hides the header when every transfer succeeded,
                // using the same test as the binding, and otherwise cancels.
                switch (status) {
                    case COMPLETED:
                        if (transferSucceededCount == transferList.size()) {
                            listener.onActionHideClicked();
                        } else {
                            listener.onActionCancelClicked();
                        }
                        break;
                }
            });
        }
    }

    class TransferViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields filled by ButterKnife.bind in the constructor and read by onBindViewHolder.
         */
        @BindView(R.id.transfer_title_text) TextView transferTitleText;

        @BindView(R.id.transfer_progress_bar) MaterialProgressBar transferProgressBar;

        @BindView(R.id.action_icon) ImageView actionIcon;

        @BindView(R.id.size_transferred_text) TextView sizeTransferredText;

        @BindView(R.id.rate_status_text) TextView rateStatusText;

        @BindView(R.id.transfer_icon) ImageView transferIcon;

        public TransferViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION when the holder has no current position,
                // such as after removal; such clicks are dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The click handlers subtract one for the header, just as binding does.
                Transfer transfer = transferList.get(position - 1);

                // do action on transfer item itself only for download and succeeded
                if (transfer.direction() == Transfer.Direction.DOWNLOAD && transfer.state() == Transfer.State.SUCCEEDED) {
                    if (listener != null) {
                        listener.viewDownloads();
                    }
                }
            });

            actionIcon.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Transfer transfer = transferList.get(position - 1);

                // These match the icons set during binding: pause for TRANSFERRING and READY,
                // retry for FAILED and resume for STOPPED. SUCCEEDED has no case, so its hidden
                // icon triggers nothing.
                switch (transfer.state()) {
                    case TRANSFERRING:
                    case READY:
                        if (listener != null) {
                            listener.onItemActionPauseClicked(position);
                        }
                        break;
                    case FAILED:
                        if (listener != null) {
                            listener.onItemActionRetryClicked(position);
                        }
                        break;
                    case STOPPED:
                        if (listener != null) {
                            listener.onItemActionResumeClicked(position);
                        }
                        break;
                }
            });
        }
    }
}
