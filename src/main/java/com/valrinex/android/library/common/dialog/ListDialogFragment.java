/*
 * Shows a titled list of items in an AlertDialog and reports either the tapped item or that the
 * dialog was canceled. Subclasses supply the row views through createView and bindView. Callers
 * pass the title in arguments built by createBundleArgs, and hand over the items and listener with
 * setItems and setDialogListener. onCreate reads the title, then onCreateDialog builds the
 * adapter, list view and dialog around the item list held at that moment, so items should be set
 * before the dialog is created.
 */
package com.valrinex.android.library.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valrinex.android.library.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDialogFragment<T> extends BaseDialogFragment {

    private static final String ARG_TITLE_KEY = "title";

    private List<T> mItems = new ArrayList<>();

    private ItemListAdapter<T> mAdapter;

    private ItemsListDialogFragmentListener<T> mListener;

    private String mTitle;

    private ListView mListView;

    protected LayoutInflater mInflater;

    /**
     * Subclass factories set the returned bundle as the fragment's arguments, because getArgs
     * reads the title from them during onCreate.
     */
    protected static Bundle createBundleArgs(String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE_KEY, title);
        return args;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, since getArgs reads from it without a check.
        getArgs(getArguments());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int paddingTop = ViewUtils.dpToPx(16);

        mInflater = LayoutInflater.from(getActivity());

        // ItemListAdapter is declared abstract, so an empty anonymous subclass is made. It keeps
        // the list object held at this moment, so a later setItems call replaces the field but not
        // what the adapter shows.
        mAdapter = new ItemListAdapter<T>(mItems, mInflater) {
        };

        mListView = new ListView(getActivity());
        mListView.setDivider(null);
        // The same 16 dp value pads the list at top and bottom, and dividers are turned off.
        mListView.setPadding(0, paddingTop, 0, paddingTop);
        mListView.setAdapter(mAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitle);
        builder.setView(mListView);

        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // The callback runs 200 ms after the tap, on the looper of the thread that delivered
            // the tap. The listener and the item are read only when it fires, using the tapped
            // position.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() -> {
                if (mListener != null) {
                    mListener.onItemClicked(ListDialogFragment.this, position, mItems.get(position));
                }
            }, 200);
        });

        final AlertDialog dialog = builder.create();

        // A touch outside cancels the dialog, which reaches onCancel and from there
        // onDialogCanceled.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (mListener != null) {
            mListener.onDialogCanceled(this);
        }
    }

    public void setDialogListener(ItemsListDialogFragmentListener<T> listener) {
        mListener = listener;
    }

    public void setItems(List<T> items) {
        mItems = items;
    }

    protected void getArgs(Bundle args) {
        mTitle = args.getString(ARG_TITLE_KEY);
    }

    /**
     * Called for every row, fresh or recycled, so it must reset all state on the view it fills.
     */
    protected abstract void bindView(int position, T item, View convertView);

    protected abstract View createView(ViewGroup parent);

    /**
     * Rows are built through createView only when the list offers no recycled view, and each
     * item's id is its position.
     */
    private abstract class ItemListAdapter<C> extends BaseAdapter {
        private List<C> mItems = new ArrayList<>();
        private LayoutInflater mInflater;

        public ItemListAdapter(List<C> items, LayoutInflater inflater) {
            mItems = items;
            mInflater = inflater;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public C getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = createView(parent);
            }

            final Object item = getItem(position);

            // C is instantiated as T, so this cast only restores the type that getItem's return
            // lost.
            bindView(position, (T) item, convertView);

            return convertView;
        }
    }

    public interface ItemsListDialogFragmentListener<T> {

        void onItemClicked(DialogFragment fragment, int position, T item);

        void onDialogCanceled(DialogFragment fragment);

    }

}
