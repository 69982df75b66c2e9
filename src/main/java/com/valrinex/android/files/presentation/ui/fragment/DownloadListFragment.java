/*
 * Acts as the view for DownloadListPresenter. onActivityCreated builds the adapter, grid and
 * MultiSelectManager, then calls presenter.init with the path. The presenter answers through
 * renderDownloads, onShareDownloads, onFileDecryptionRequired and the snackbar methods. Taps
 * arrive in onItemClicked. Selection changes start, update or end a support ActionMode, whose
 * buttons hand the selected files back to the presenter. The host activity, checked in onAttach,
 * provides the coordinator layout for snackbars, the app-bar subtitle text and navigation into
 * folders.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.presenter.DownloadListPresenter;
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity;
import com.valrinex.android.files.presentation.ui.adapter.DownloadListAdapter;
import com.valrinex.android.files.presentation.ui.helper.AttachmentHelper;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.files.presentation.ui.view.DownloadListView;
import com.valrinex.android.library.common.util.ThemeUtil;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.multi_select.MultiSelectManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.javatuples.Pair;

/**
 * Files downloaded to the device under one local folder: the downloads root, grouped under date
 * headers, or a downloaded folder. Files open in other apps (encrypted ones are decrypted first),
 * folders open through the host, and a long press selects files to share or delete.
 */
public class DownloadListFragment extends BaseMainFragment<DownloadListPresenter>
        implements DownloadListView, DownloadListAdapter.DownloadListAdapterListener,
        MultiSelectManager.MultiSelectListener {

    /**
     * Keys for the arguments and saved-state bundles, plus the request code used to start the
     * decryption screen.
     */
    private static final String ARG_PATH = "ARG_PATH";
    private static final String SIS_SELECTED_POSITIONS = "SIS_SELECTED_POSITIONS";
    private static final int REQUEST_DECRYPT_FILE = 300;

    private DownloadListListener activityListener;
    private RecyclerView recyclerView;
    private View emptyLayout;
    private DownloadListAdapter adapter;
    private GridLayoutManager layoutManager;
    private MultiSelectManager multiSelectManager;
    private ActionMode actionMode;
    /**
     * A single callback instance serves every action mode this fragment starts.
     */
    private final ActionModeCallback actionModeCallback = new ActionModeCallback();
    /**
     * Kept in a field so onPause can find and close a dialog that is still open.
     */
    private AlertDialog deleteAllDialog;

    /**
     * Null for the downloads root, else the local Uri string of a downloaded folder.
     */
    private String path;

    /**
     * @param path null for the downloads root, or the local Uri string of a downloaded folder
     */
    public static DownloadListFragment newInstance(@Nullable String path) {
        DownloadListFragment fragment = new DownloadListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is used in many places without null checks, so a host that does not
        // implement it is rejected here at once.
        if (context instanceof DownloadListListener) {
            activityListener = (DownloadListListener) context;
        } else {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityAccountComponent.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString gives null both for a missing key and for a stored null, so a fragment without
        // arguments also shows the downloads root.
        path = getArguments() != null ? getArguments().getString(ARG_PATH) : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.empty_layout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Date headers are shown for the downloads root only.
        adapter = new DownloadListAdapter(getContext(), path == null);
        adapter.setListener(this);

        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // Columns about 180 dp wide: a 1080 px screen at density 3 gives 1080 / 540 = 2 spans.
        // Math.max keeps at least one span when the screen is narrower than one column, where the
        // division would give 0.
        final int spanCount = Math.max(1, displayWidth / ViewUtils.dpToPx(180));
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers, including the top one, take the whole row.
                return (position == 0 && path == null) || adapter.isPositionHeader(position) ? spanCount : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The app-bar subtitle follows the header of the group that is currently at the
                // top of the list.
                updateAppBarText();
            }
        });

        multiSelectManager = new MultiSelectManager();
        multiSelectManager.setMultiSelectComponent(adapter);
        multiSelectManager.setListener(this);
        // The saved selection is restored before presenter.init, so renderDownloads can show the
        // action mode again once the items arrive.
        if (savedInstanceState != null) {
            multiSelectManager.restoreMultiSelectStates(savedInstanceState.getBundle(SIS_SELECTED_POSITIONS));
        }

        presenter.init(path, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // multiSelectManager is only created in onActivityCreated, so a fragment saved before that
        // point has no selection to store.
        if (multiSelectManager != null) {
            outState.putBundle(SIS_SELECTED_POSITIONS, multiSelectManager.saveMultiSelectStates());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed on pause, not kept open, so the user must choose delete-all from
        // the menu again after returning.
        if (deleteAllDialog != null && deleteAllDialog.isShowing()) {
            deleteAllDialog.dismiss();
        }
        deleteAllDialog = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already placed in the menu, so only this fragment's menu
        // appears.
        menu.clear();
        inflater.inflate(R.menu.menu_download_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_download_sort:
                presenter.toggleSortOrder();
                return true;
            case R.id.menu_download_delete_all:
                showDeleteAllDialog();
                return true;
            default:
                // Ids this fragment does not handle go up to the base class.
                return super.onMenuItemSelected(item);
        }
    }

    // region DownloadListView

    @Override
    public void renderDownloads(@NonNull List<Afile> downloads) {
        // Replaces the adapter's whole list; the empty view is decided from the adapter's count
        // after the update.
        adapter.setItems(downloads);
        // A selection kept across recreation is shown again once the items are known.
        if (multiSelectManager.isSelectable()) {
            onMultiSelectSelectionChanged(false, true, multiSelectManager.getSelectedCount());
        }
        showEmptyView(adapter.getItemCount() == 0);
        updateAppBarText();
    }

    @Override
    public void updatedDownloads() {
        // Redraws every row from the adapter's current items without handing it a new list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView(boolean show) {
        emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onShareDownloads(List<Afile> files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Afile file : files) {
            // Each local Uri string is turned into a File path and then into a shareable Uri.
            // FLAG_GRANT_READ_URI_PERMISSION below lets the receiving app read those Uris.
            uris.add(FileHelper.getUriForFile(getContext(), new File(Uri.parse(file.localUriString()).getPath())));
        }
        Intent intent;
        // ACTION_SEND takes a single stream extra, while ACTION_SEND_MULTIPLE takes a list; an
        // empty list also goes the multiple route.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // A wildcard type is used because a selection can mix file types.
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
    }

    @Override
    public void hideAppBarTextLayout() {
        activityListener.setAppBarText(null);
    }

    /**
     * The presenter passes the file's name and local path; the decryption screen asks for the
     * passphrase, and the decrypted file shows up through the decryption events the presenter
     * listens to.
     */
    @Override
    public void onFileDecryptionRequired(@NonNull String fileName, @NonNull String filePath) {
        startActivityForResult(TriggerFileDecryptionActivity.getLaunchingIntent(getContext(), fileName, filePath),
                REQUEST_DECRYPT_FILE);
    }

    @Override
    public Snackbar showSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        // Snackbars attach to the host's coordinator layout, not to this fragment's own views.
        return showSnackbarInternal(caption, actionCaption, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        return showIndefiniteSnackbarInternal(caption, actionCaption, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public void startAuthActivity(Intent intent) {
        activityListener.startAuthActivity(intent);
    }

    // endregion

    @Override
    public void onItemClicked(int position) {
        Afile afile = adapter.getFileForPosition(position);
        // Positions the adapter has no file for are ignored.
        if (afile == null) {
            return;
        }
        // Folders open as a new screen through the host. Encrypted files go to the presenter,
        // which answers with onFileDecryptionRequired. All other files open directly.
        if (afile.type() == Afile.Type.FOLDER) {
            activityListener.navigateIntoDownloadFolder(afile.localUriString(), afile.title());
        } else if (afile.isEncrypted()) {
            presenter.prepareDecryptionOfFile(afile);
        } else {
            AttachmentHelper.openAttachment(getContext(), afile);
        }
    }

    @Override
    public void onMultiSelectSelectionChanged(boolean selectableChanged, boolean selectable, int selectedCount) {
        // selectableChanged is not used. Finishing the mode runs onDestroyActionMode, which clears
        // the selection and sets actionMode back to null.
        if (!selectable) {
            if (actionMode != null) {
                actionMode.finish();
            }
        } else {
            if (actionMode == null) {
                // The cast means the host must be an AppCompatActivity for selection to work.
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            }
            // The title is just the count, for example "3" when three items are selected.
            actionMode.setTitle(String.valueOf(selectedCount));
            // Folders can be deleted but not shared.
            actionMode.getMenu().findItem(R.id.menu_multiselect_share)
                    .setVisible(adapter.canShareSelectedFiles(multiSelectManager.getSelectedPositions()));
            // invalidate re-prepares the menu; onPrepareActionMode reports no change, because the
            // share item's visibility was already set directly above.
            actionMode.invalidate();
        }
    }

    /**
     * Shows the header of the group at the top of the list in the app bar, with its file count.
     */
    private void updateAppBarText() {
        // Only the root list has date headers, so folder screens never change the subtitle.
        if (path != null) {
            return;
        }
        // Value0 is the header text and value1 its file count; a null count hides the subtitle.
        // For example, a header with 4 files is formatted into download_list_header with both
        // values.
        Pair<String, Integer> header = adapter.getLastHeaderText(layoutManager.findFirstVisibleItemPosition());
        if (header.getValue1() == null) {
            activityListener.setAppBarText(null);
        } else {
            activityListener.setAppBarText(getString(R.string.download_list_header, header.getValue0(), header.getValue1()));
        }
    }

    private void showDeleteAllDialog() {
        deleteAllDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setTitle(R.string.delete_all_downloads_title)
                .setMessage(R.string.delete_all_downloads_message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.menu_delete, (dialog, which) -> {
                    dialog.dismiss();
                    // The dialog closes before the presenter starts the deletion; the result comes
                    // back through the view methods.
                    presenter.deleteAllDownloads();
                })
                .create();
        deleteAllDialog.show();
    }

    /**
     * The host of this fragment must implement this listener.
     */
    public interface DownloadListListener {

        CoordinatorLayout getCoordinatorLayout();

        void startAuthActivity(Intent intent);

        /**
         * Shows the text under the title, or hides it when null.
         */
        void setAppBarText(@Nullable String text);

        void navigateIntoDownloadFolder(String path, String title);
    }

    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // setStatusBarColor exists only from API 21, so older devices keep their status bar
            // color while selecting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(
                        ThemeUtil.getThemeAttrColor(getContext(), R.attr.colorPrimaryDark));
            }
            mode.getMenuInflater().inflate(R.menu.menu_download_list_multiselect, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The files are read before the switch, and the mode always finishes afterwards, so
            // any button ends the selection.
            List<Afile> selectedFiles = adapter.getSelectedFiles(multiSelectManager.getSelectedPositions());
            switch (item.getItemId()) {
                case R.id.menu_multiselect_share:
                    presenter.shareDownloads(selectedFiles);
                    break;
                case R.id.menu_multiselect_delete:
                    presenter.deleteDownloads(selectedFiles);
                    break;
                default:
                    break;
            }
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Every way of leaving the mode comes through here, including the back button and
            // actionMode.finish, so the selection is always reset in this one place.
            multiSelectManager.clearSelectedPositions();
            multiSelectManager.setSelectable(false);
            actionMode = null;
        }
    }
}
