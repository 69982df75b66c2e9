/*
 * Base for bottom-sheet menus that show a list of rows inside a StatefulLayout, where subclasses
 * supply the row count, row types, labels, permission checks and click handling. setupDialog
 * inflates the sheet, builds the RecyclerView with a MenuAdapter and gives it to the
 * StatefulLayout as content, so statefulLayout and recyclerView stay null until the dialog is set
 * up. The adapter calls back into the fragment for every count, type and bind, and a tap on an
 * option row sends its adapter position to onOptionClicked.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;

public abstract class FileListBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * View-type codes that getViewType must return: the adapter inflates a header row for 0 and an
     * option row for 1.
     */
    protected final int TYPE_HEADER = 0;
    protected final int TYPE_OPTION = 1;
    protected StatefulLayout statefulLayout;
    protected RecyclerView recyclerView;
    protected MenuAdapter menuAdapter;

    /**
     * The position-taking methods below get adapter positions, header rows included, from 0 to
     * getNumberOfItems() - 1.
     */
    protected abstract int getNumberOfItems();

    protected abstract String[] getOptions();

    protected abstract String getOption(int itemPosition);

    protected abstract boolean hasPermissionForOption(int pos);

    protected abstract void onOptionClicked(int pos);

    protected abstract int getViewType(int pos);

    protected abstract void onBindViewHeaderHolder(MenuAdapter.HeaderViewHolder holder);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @SuppressLint({"InflateParams", "RestrictedApi"})
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        @SuppressLint("InflateParams")
        final View inflateView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_file_list_bottom_sheet, null);
        statefulLayout = (StatefulLayout) inflateView.findViewById(R.id.bottom_sheet_layout);
        // The content view is set before the layout listener can fire, because the listener reads
        // the bottom-sheet container that the dialog wraps around this view.
        dialog.setContentView(inflateView);

        // Define the peek height to the view's height
        inflateView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the peek height is set once, from the first
                // completed layout, and not on every later layout pass.
                inflateView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) inflateView.getParent());
                // A peek height equal to the measured height shows the whole sheet while it is in
                // the collapsed state.
                mBehavior.setPeekHeight(inflateView.getHeight());
            }
        });

        // Setup recycler view (content)
        View stateLayout = LayoutInflater.from(getContext())
                .inflate(R.layout.item_file_list_bottom_sheet_recycler_view_layout, statefulLayout, false);
        recyclerView = (RecyclerView) stateLayout.findViewById(R.id.recycler_view);
        menuAdapter = new MenuAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setHasFixedSize(true);
        statefulLayout.setContentView(stateLayout);
    }

    /**
     * Not calling super leaves outState without the dialog's own saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Do nothing
    }

    class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final LayoutInflater layoutInflater;


        public MenuAdapter(Context context) {
            this.layoutInflater = LayoutInflater.from(context);
            // Stable ids come from getItemId, which returns the position itself, so the row at
            // position 2 always has id 2.
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case TYPE_HEADER:
                    View headerView = layoutInflater.inflate(R.layout.row_file_list_menu_header, parent, false);
                    return new HeaderViewHolder(headerView);
                case TYPE_OPTION:
                    View optionView = layoutInflater.inflate(R.layout.row_file_list_menu_option, parent, false);
                    return new OptionViewHolder(optionView);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The type is read again from the fragment, so the casts below rely on getViewType
            // giving the same answer as when the holder was created.
            final int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_HEADER:
                    final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                    onBindViewHeaderHolder(headerHolder);
                    break;

                case TYPE_OPTION:
                    final OptionViewHolder optionHolder = (OptionViewHolder) holder;
                    optionHolder.textView.setText(getOption(position));
                    optionHolder.textView.setEnabled(hasPermissionForOption(position));
                    // This runs after the holder's setOnClickListener, which marks the view
                    // clickable, so the value set here is the one that holds; the label's disabled
                    // look and the row's clickability follow the same check.
                    optionHolder.itemView.setClickable(hasPermissionForOption(position));
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            return getViewType(position);
        }

        @Override
        public int getItemCount() {
            return getNumberOfItems();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.text1)
            TextView textView;


            public HeaderViewHolder(View headerView) {
                super(headerView);
                ButterKnife.bind(this, headerView);
            }

        }

        class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.text1)
            TextView textView;


            public OptionViewHolder(final View optionView) {
                super(optionView);
                ButterKnife.bind(this, optionView);
                optionView.setOnClickListener(this);
            }

            @Override
            public void onClick(final View v) {
                // getAdapterPosition returns NO_POSITION while the row is pending removal or not
                // yet laid out by the adapter, and such taps are ignored.
                final int pos = getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {
                    onOptionClicked(pos);
                }
            }
        }
    }
}
