/*
 * Shows a folder's files in a RecyclerView that switches between list and grid layouts, and acts
 * as the view for a FileListPresenter. Taps, swipe-to-refresh, the floating button's bottom sheet,
 * the per-file menu sheet, multi-select action mode, the create and rename dialogs and the media
 * picker all forward to the presenter. Presenter callbacks render files, states, snackbars and
 * progress, often posted through the shared Handler so they run on its looper after the current
 * call. The host activity must implement FileListListener, which supplies the grid preference,
 * action bar, coordinator layout, upload mode and navigation. After recreation, dialog and sheet
 * fragments are found again by tag, and the saved scroll position and selection are applied on the
 * first renderFileList.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.presenter.FileListBasePresenter;
import com.valrinex.android.files.presentation.presenter.FileListPresenter;
import com.valrinex.android.files.presentation.ui.adapter.FileListAdapter;
import com.valrinex.android.files.presentation.ui.dialog.ProgressDialogFragment;
import com.valrinex.android.files.presentation.ui.helper.AttachmentHelper;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.PermissionHelper;
import com.valrinex.android.files.presentation.ui.helper.ShowErrorViewHelper;
import com.valrinex.android.files.presentation.ui.view.FileListView;
import com.valrinex.android.files.presentation.ui.widget.EndSpacingItemDecoration;
import com.valrinex.android.files.presentation.ui.widget.FileListFabBottomSheetFragment;
import com.valrinex.android.files.presentation.ui.widget.FileListFileMenuBottomSheetFragment;
import com.valrinex.android.files.presentation.ui.widget.NameTextWatcher;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.util.ThemeUtil;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.common.widget.ListDividerItemDecoration;
import com.valrinex.android.library.multi_select.MultiSelectManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.quanturium.android.library.bottomsheetpicker.BottomSheetPickerFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates FileListFragmentPermissionsDispatcher from this annotation. The
 * storage-gated picker must be opened through its showBottomSheetPickerWithPermissionCheck so that
 * the rationale, denied and never-ask handlers below run.
 */
@RuntimePermissions
public abstract class FileListFragment extends BaseMainFragment<FileListPresenter>
        implements FileListView, MultiSelectManager.MultiSelectListener, SwipeRefreshLayout.OnRefreshListener,
        FileListAdapter.FileListAdapterListener, FileListFabBottomSheetFragment.FileListFabBottomSheetFragmentListener,
        FileListFileMenuBottomSheetFragment.FileListMenuBottomSheetFragmentListener {

    /**
     * The same tag adds the picker and finds it again in restoreBottomSheetPicker, so its listener
     * can be reattached after recreation.
     */
    private static final String FRAGMENT_BOTTOM_SHEET_PICKER_TAG = "fragmentBottomSheetPickerTag";
    /**
     * Bundle key for the MultiSelectManager state. It is written in onSaveInstanceState and read
     * in onActivityCreated.
     */
    private static final String SIS_SELECTED_POSITIONS = "SIS_SELECTED_POSITIONS";
    /**
     * Bundle key for the GridLayoutManager state, which holds the scroll position. It is applied
     * once in renderFileList.
     */
    private static final String SIS_RECYCLERVIEW_STATE = "SIS_RECYCLERVIEW_STATE";

    /**
     * Set in onAttach, which throws if the host does not implement the interface. Most methods
     * dereference it without a null check.
     */
    protected FileListListener activityListener;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. All
     * show, hide and progress posts queue on it in order.
     */
    protected Handler handler = new Handler();
    protected FileListAdapter listAdapter;
    /**
     * This view is inflated by hand in onActivityCreated rather than bound, because it is handed
     * to fileListLayout as its content view.
     */
    RecyclerView recyclerView;
    protected List<AfilePath> afilePathList = new ArrayList<>();

    @BindView(R.id.file_list_layout)
    StatefulLayout fileListLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Non-null only while multi-select action mode is active. onDestroyActionMode resets it, so
     * the next selection starts a new mode.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback = new ActionModeCallback();
    private AlertDialog createFolderDialog;
    private AlertDialog permissionRationaleDialog;
    private AlertDialog createFolderLoadingDialog;
    private AlertDialog renameFileDialog;
    private AlertDialog downloadForUploadFilesProgressDialog;
    private FileListFileMenuBottomSheetFragment menuBottomSheetFragment;
    private FileListFabBottomSheetFragment bottomSheetFragment;
    private MultiSelectManager multiSelectManager;
    private Parcelable recyclerViewState;
    private GridLayoutManager layoutManager;
    private BottomSheetPickerFragment bottomSheetDialogFragment;
    private ProgressDialogFragment progressDialogFragment;
    /**
     * Stays true until the first renderFileList. This keeps a saved scroll position from being
     * reapplied on every later refresh.
     */
    private boolean needsRestoreRecyclerViewState = true;
    /**
     * Set when state is restored. The action mode is then refreshed once items exist, because the
     * download enablement asks the adapter about the selected positions.
     */
    private boolean needsRestoreMultiselection = false;
    /**
     * The presenter pushes this flag. It goes to the adapter, the per-file menu sheet, file info
     * and the preview navigation.
     */
    private boolean showSubfoldersAsSharedFolder = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here means later calls on activityListener can assume the host implements
        // the interface.
        if (context instanceof FileListListener) {
            activityListener = (FileListListener) context;
        } else {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_list, container, false);
        // Binding here makes fileListLayout and swipeRefreshLayout available to onActivityCreated
        // and the view callbacks.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.item_content_recycler_view,
                fileListLayout, false);
        listAdapter = new FileListAdapter(getContext());
        listAdapter.setListener(this);
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        int scalingFactor = ViewUtils.dpToPx(180);
        // One column per 180dp of screen width, with at least one. For example, 1080px at density
        // 3 gives 1080 / 540 = 2 columns. A width below 180dp divides to 0 and is clamped to 1.
        final int spanCount = Math.max(1, (displayWidth / scalingFactor));
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This is read on every layout pass. In list mode each item spans all columns, so
                // one item sits per row. In grid mode each item takes one cell, so the toggle
                // needs no new layout manager.
                return (activityListener.getUseGridView()) ? 1 : spanCount;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(
                new EndSpacingItemDecoration((EndSpacingItemDecoration.Type.FULL_OFFSET)));
        recyclerView.setHasFixedSize(true);
        multiSelectManager = new MultiSelectManager();
        // The adapter is the component whose positions the manager selects. Selection changes come
        // back through onMultiSelectSelectionChanged.
        multiSelectManager.setMultiSelectComponent(listAdapter);
        multiSelectManager.setListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.logo_progress);
        swipeRefreshLayout.setOnRefreshListener(this);

        if (savedInstanceState != null) {
            // Restore from saved instance state
            recyclerViewState = savedInstanceState.getParcelable(SIS_RECYCLERVIEW_STATE);
            // The picker sheet is rewired rather than dismissed, and the progress dialog is found
            // again so a later hide can dismiss it.
            hideFabAndFileMenuBottomSheets();
            restoreBottomSheetPicker();
            restoreProgressDialogFragmentInternal();
            Bundle savedState = savedInstanceState.getBundle(SIS_SELECTED_POSITIONS);
            multiSelectManager.restoreMultiSelectStates(savedState);
            needsRestoreMultiselection = true;
            // Reapplies the action mode at once. needsRestoreMultiselection makes renderFileList
            // repeat this after items load, so the download item's state reflects real data.
            onMultiSelectSelectionChanged(false, multiSelectManager.isSelectable(),
                    multiSelectManager.getSelectedCount());
        } else {
            // On a fresh start, pull-to-refresh stays off until the first renderFileList turns it
            // on.
            enableSwipeRefresh(false);
        }
        listAdapter.setUseGridLayout(activityListener.getUseGridView());

        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(getContext(),
                2, 0, true);
        recyclerView.addItemDecoration(itemDecoration);

        fileListLayout.setContentView(recyclerView);
        // A new FAB sheet is always created here. On recreation, hideFabAndFileMenuBottomSheets
        // has just dismissed and nulled the restored one.
        bottomSheetFragment = new FileListFabBottomSheetFragment();
        bottomSheetFragment.setListener(this);
        // Each FAB click re-adds this same sheet instance by tag.
        activityListener.getFloatingActionButton().setOnClickListener(v -> showFabBottomSheet());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any refresh spinner so it does not stay visible when the screen resumes.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
        // Each dialog is dismissed and its reference dropped. None is reshown on resume; a new one
        // appears only when the user or presenter asks again.
        if (createFolderDialog != null && createFolderDialog.isShowing()) {
            createFolderDialog.dismiss();
        }
        createFolderDialog = null;
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.dismiss();
        }
        permissionRationaleDialog = null;

        if (createFolderLoadingDialog != null && createFolderLoadingDialog.isShowing()) {
            createFolderLoadingDialog.dismiss();
        }
        createFolderLoadingDialog = null;

        if (renameFileDialog != null && renameFileDialog.isShowing()) {
            renameFileDialog.dismiss();
        }
        renameFileDialog = null;

        if (downloadForUploadFilesProgressDialog != null && downloadForUploadFilesProgressDialog.isShowing()) {
            downloadForUploadFilesProgressDialog.dismiss();
        }
        downloadForUploadFilesProgressDialog = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The layout manager state carries the scroll position. The selection bundle comes from
        // MultiSelectManager, and both are read back in onActivityCreated.
        outState.putParcelable(SIS_RECYCLERVIEW_STATE, layoutManager.onSaveInstanceState());
        outState.putBundle(SIS_SELECTED_POSITIONS, multiSelectManager.saveMultiSelectStates());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clear any inherited options
        menu.clear();

        // Subclasses can override setupMenu to change the items. The menu is cleared first, so
        // only what setupMenu inflates remains.
        setupMenu(menu, menuInflater);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_search:
                return activityListener.requestSearch();
            case R.id.menu_grid_view: {
                // The activity stores the preference and the adapter re-reads it.
                // invalidateOptionsMenu reruns setupMenu, so the visible toggle item flips between
                // grid and list.
                activityListener.setUseGridView(true);
                listAdapter.setUseGridLayout(activityListener.getUseGridView());
                getActivity().invalidateOptionsMenu();
                return true;
            }
            case R.id.menu_list_view: {
                activityListener.setUseGridView(false);
                listAdapter.setUseGridLayout(activityListener.getUseGridView());
                getActivity().invalidateOptionsMenu();
                return true;
            }
            default:
                return super.onMenuItemSelected(item);
        }
    }

    public void searchFileList(String query) {
        presenter.searchFileList(query);
    }

    /**
     * Exactly one of the grid and list items is visible, always the one for the mode not in use.
     * Search is hidden in upload-to-files mode.
     */
    protected void setupMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_file_list, menu);
        menu.findItem(R.id.menu_grid_view).setVisible(!activityListener.getUseGridView());
        menu.findItem(R.id.menu_list_view).setVisible(activityListener.getUseGridView());
        menu.findItem(R.id.menu_search).setVisible(!activityListener.isInUploadToFilesMode());
    }

    protected boolean getShowSubfoldersAsSharedFolder() {
        return showSubfoldersAsSharedFolder;
    }

    protected void showProgressDialogFragmentInternal(boolean useCircularProgressBar) {
        // The null check runs inside the posted block, so repeated show calls add only one dialog.
        // commitAllowingStateLoss lets the add run even after the state has been saved.
        handler.post(() -> {
            if (progressDialogFragment != null) return; // Already shown

            progressDialogFragment = ProgressDialogFragment.newInstance(getString(R.string.preparing_for_upload),
                    useCircularProgressBar);
            progressDialogFragment.setOnCancelListener(new ProgressDialogOnCancelListener(FileListFragment.this));
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            // This tag is what restoreProgressDialogFragmentInternal looks up after recreation.
            ft.add(progressDialogFragment, "fragmentProgressDialogTag");
            ft.commitAllowingStateLoss();
        });
    }

    private void updateProgressDialogFragmentInternal(int currentProgress) {
        handler.post(() -> {
            // Values of 0 or below are ignored. Calls arriving before the dialog exists or after
            // it is hidden do nothing.
            if (progressDialogFragment != null && currentProgress > 0) {
                progressDialogFragment.updateProgress(currentProgress);
            }
        });
    }

    /**
     * This is posted through the handler, so it runs after any show that is still queued.
     */
    private void hideProgressDialogFragmentInternal() {
        handler.post(() -> {
            if (progressDialogFragment != null) {
                progressDialogFragment.dismiss();
            }
            // Cleared so that the next show creates a new dialog instead of returning early.
            progressDialogFragment = null;
        });
    }

    private void restoreProgressDialogFragmentInternal() {
        // Reconnects the field to a dialog the fragment manager restored, so hide and update calls
        // reach it. It stays null if no dialog was shown.
        progressDialogFragment =
                (ProgressDialogFragment) getFragmentManager().findFragmentByTag("fragmentProgressDialogTag");
    }

    private void hideCreateFolderLoadingDialog() {
        if (createFolderLoadingDialog != null && createFolderLoadingDialog.isShowing()) {
            createFolderLoadingDialog.dismiss();
        }
        createFolderLoadingDialog = null;
    }

    private void showCreateFolderDialogInternal(String folderName) {
        // The FAB sheet is closed first so the naming dialog does not appear over it.
        if (bottomSheetFragment != null && bottomSheetFragment.getDialog() != null &&
                bottomSheetFragment.getDialog().isShowing()) {
            bottomSheetFragment.dismiss();
        }
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_file_naming, null);
        EditText editText = customView.findViewById(R.id.name_text);
        TextInputLayout textInputLayout = customView.findViewById(R.id.text_input_layout);
        textInputLayout.setHint(getContext().getString(R.string.folder_name_hint));
        createFolderDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setView(customView)
                .setTitle(getContext().getString(R.string.action_create_folder))
                .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    // The presenter receives the raw text, without trimming or checks here.
                    String folderName1 = editText.getText().toString();
                    presenter.createFolder(folderName1);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.dismiss())
                .setCancelable(true).create();
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Asks for the soft keyboard whenever the name field gains focus.
                createFolderDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        createFolderDialog.show();
        // A non-empty name is prefilled and fully selected, so typing replaces it. With null or an
        // empty string the OK button starts disabled.
        if (folderName != null && folderName.length() > 0) {
            editText.setText(folderName);
            editText.selectAll();
        } else {
            createFolderDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
        // The watcher is added after setText, so the prefill does not trigger it. It receives the
        // dialog whose OK button may start disabled.
        editText.addTextChangedListener(new NameTextWatcher(createFolderDialog));
    }

    private void showCreateFolderLoadingDialog() {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        TextView textView = customView.findViewById(R.id.textView);
        textView.setText(getContext().getString(R.string.creating_folder_message));
        // The presenter toggles this through showCreateFolderLoadingDialog(boolean). It is also
        // dismissed in onPause.
        createFolderLoadingDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setView(customView)
                .setCancelable(true).create();
        createFolderLoadingDialog.show();
    }

    /**
     * The current name is prefilled and selected. fileId is captured for presenter.renameFile, so
     * the dialog does not depend on list positions changing meanwhile.
     */
    private void showRenameFileDialog(final String fileId, String fileName) {
        View customView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_file_naming, null);
        EditText editText = customView.findViewById(R.id.name_text);
        TextInputLayout textInputLayout = customView.findViewById(R.id.text_input_layout);
        textInputLayout.setHint(getContext().getString(R.string.rename_file_hint));
        renameFileDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setView(customView)
                .setTitle(getContext().getString(R.string.action_rename_file))
                .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    String newFileName = editText.getText().toString();
                    presenter.renameFile(fileId, newFileName);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> dialog.dismiss())
                .setCancelable(true).create();
        renameFileDialog.show();
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                renameFileDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        editText.setText(fileName);
        editText.selectAll();
        editText.addTextChangedListener(new NameTextWatcher(renameFileDialog));
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showBottomSheetPicker() {
        // Posted, and added with commitAllowingStateLoss under the picker tag. The picker allows
        // up to 30 images or videos.
        handler.post(() -> {
            bottomSheetDialogFragment = new BottomSheetPickerFragment.Builder()
                    .setMaxItems(30)
                    .setSelectionMode(BottomSheetPickerFragment.SelectionMode.IMAGES_AND_VIDEOS)
                    .build();

            // The listener holds only a weak reference to this fragment.
            bottomSheetDialogFragment.setListener(new BottomSheetPickerListener(FileListFragment.this));
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(bottomSheetDialogFragment, FRAGMENT_BOTTOM_SHEET_PICKER_TAG);
            ft.commitAllowingStateLoss();
        });
    }

    private void showFabBottomSheet() {
        handler.post(() -> {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(bottomSheetFragment, "fragmentBottomSheetTag");
            ft.commitAllowingStateLoss();
        });
    }

    private void showFileBottomMenu(Afile afile) {
        handler.post(() -> {
            // A new menu sheet is built for each click, carrying the tapped file and the current
            // shared-folder flag.
            menuBottomSheetFragment = FileListFileMenuBottomSheetFragment.newInstance(showSubfoldersAsSharedFolder);
            menuBottomSheetFragment.setAfile(afile);
            menuBottomSheetFragment.setListener(FileListFragment.this);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(menuBottomSheetFragment, "fragmentMenuBottomSheetTag");
            ft.commitAllowingStateLoss();
        });
    }

    private void hideFabAndFileMenuBottomSheets() {
        // On re-creation, dismiss any bottom sheets restored by the fragment manager
        bottomSheetFragment =
                (FileListFabBottomSheetFragment) getFragmentManager().findFragmentByTag("fragmentBottomSheetTag");
        // Both fields end up null. onActivityCreated then builds a new FAB sheet, and
        // showFileBottomMenu builds a new menu sheet on demand.
        if (bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
        bottomSheetFragment = null;

        menuBottomSheetFragment = (FileListFileMenuBottomSheetFragment) getFragmentManager().
                findFragmentByTag("fragmentMenuBottomSheetTag");
        if (menuBottomSheetFragment != null) {
            menuBottomSheetFragment.dismiss();
        }
        menuBottomSheetFragment = null;
    }

    protected void hideBottomSheetPicker() {
        // Called once a picker selection is accepted for upload. The field is cleared so a later
        // restore starts fresh.
        if (bottomSheetDialogFragment != null) {
            bottomSheetDialogFragment.dismiss();
        }
        bottomSheetDialogFragment = null;
    }

    protected void restoreBottomSheetPicker() {
        bottomSheetDialogFragment =
                (BottomSheetPickerFragment) getFragmentManager().findFragmentByTag(FRAGMENT_BOTTOM_SHEET_PICKER_TAG);
        if (bottomSheetDialogFragment != null) {
            // A new listener is attached because the restored picker's previous listener pointed
            // at the old fragment instance.
            bottomSheetDialogFragment.setListener(new BottomSheetPickerListener(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The generated dispatcher maps the result to showBottomSheetPicker or to one of the
        // handlers below. Only the request code and grant results are passed.
        FileListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForStorage(PermissionRequest request) {
        // Only one rationale dialog is shown at a time. The PermissionRequest lets the dialog from
        // PermissionHelper proceed with or cancel the request.
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.dismiss();
        }
        permissionRationaleDialog = PermissionHelper.showRationale(getContext(),
                R.string.storage_permission_rational_message_files, request);
        permissionRationaleDialog.show();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForStorage() {
        // The snackbar's action retries the full permission check rather than opening the picker
        // directly.
        PermissionHelper.showDeniedSnack(activityListener.getCoordinatorLayout(),
                R.string.permission_storage_denied_snack_files, view ->
                        FileListFragmentPermissionsDispatcher.showBottomSheetPickerWithPermissionCheck(
                                FileListFragment.this));
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForStorage() {
        PermissionHelper.showPermanentDeniedSnack(activityListener.getCoordinatorLayout(),
                R.string.permission_storage_denied_snack_files);
    }

    @Override
    public NodeDependencies getNodeDependencies(Credentials credentials, Node node) {
        // The dependencies are injected from the node component built for either the account or
        // the URL token credentials. Any other credential type returns the object uninjected.
        NodeDependencies dependencies = new NodeDependencies();
        switch (credentials.type()) {
            case ACCOUNT:
                AsperaApplication.get(getContext())
                        .DI().getNodeComponent(credentials.account(), node)
                        .inject(dependencies);
                break;
            case URL_TOKEN:
                AsperaApplication.get(getContext())
                        .DI().getNodeComponent(credentials.urlTokenCredentials(), node)
                        .inject(dependencies);
                break;
        }
        return dependencies;
    }

    @Override
    public void showUploadFooterProgressStart() {
        // The upload footer callbacks in this group forward to the activity only in
        // upload-to-files mode. Otherwise they are dropped.
        if (activityListener.isInUploadToFilesMode()) {
            activityListener.showUploadFooterProgressStart();
        }
    }

    @Override
    public void updateUploadFooterProgress(int currentProgress) {
        if (activityListener.isInUploadToFilesMode()) {
            activityListener.updateUploadFooterProgress(currentProgress);
        }
    }

    @Override
    public void showUploadFooterProgressDone(List<Afile> uploadedFiles) {
        if (activityListener.isInUploadToFilesMode()) {
            activityListener.showUploadFooterProgressDone(uploadedFiles);
        }
    }

    @Override
    public void showUploadFooterError() {
        if (activityListener.isInUploadToFilesMode()) {
            activityListener.showUploadFooterProgressError();
        }
    }

    @Override
    public void saveCurrentDownloadForUploadUUID(UUID downloadForUploadUUID) {
        if (activityListener.isInUploadToFilesMode()) {
            activityListener.saveCurrentDownloadForUploadUUID(downloadForUploadUUID);
        }
    }

    @Override
    public boolean shouldUploadImmediatelyAfterDownload() {
        // Returns true only outside upload-to-files mode.
        return !activityListener.isInUploadToFilesMode();
    }

    // FileListView implementation

    @Override
    public void renderFileList(List<Afile> files) {
        // The adapter is updated before the empty check. A null or empty list shows the empty
        // state, and anything else shows content.
        listAdapter.setItems(files);
        if (files == null || files.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }

        // Pull-to-refresh turns on after the first render, whether the list is empty or not.
        enableSwipeRefresh(true);

        // The saved scroll position is applied only on the first render after restoration. The
        // flag is cleared even when there was nothing to restore.
        if (needsRestoreRecyclerViewState && recyclerViewState != null) {
            layoutManager.onRestoreInstanceState(recyclerViewState);
        }
        needsRestoreRecyclerViewState = false;

        if (needsRestoreMultiselection) {
            onMultiSelectSelectionChanged(false, multiSelectManager.isSelectable(),
                    multiSelectManager.getSelectedCount());
        }
        needsRestoreMultiselection = false;
    }

    @Override
    public void showContent() {
        // The state switches in this group are posted, so they run after any earlier queued UI
        // work.
        handler.post(() -> fileListLayout.showContent());
    }

    @Override
    public void showEmpty() {
        handler.post(() -> fileListLayout.showEmpty());
    }

    @Override
    public void showLoading() {
        handler.post(() -> fileListLayout.showLoading());
    }

    @Override
    public void showGenericError() {
        ShowErrorViewHelper.showGenericError(getContext(), ShowErrorViewHelper.ViewType.FILE_LIST, fileListLayout,
                handler);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        if (refreshing) {
            // The swipe spinner is not shown on top of the full-screen loading state. Turning it
            // off always applies.
            if (fileListLayout.getCurrentState() != StatefulLayout.State.LOADING) {
                swipeRefreshLayout.setRefreshing(true);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void enableSwipeRefresh(final boolean refreshEnabled) {
        swipeRefreshLayout.setEnabled(refreshEnabled);
    }

    @Override
    public void renderWorkspace(Workspace workspace, boolean showBackButton) {
        // Show the back button or the workspace icon, unless in a sub activity
        if (!activityListener.isSubActivity()) {
            if (showBackButton) {
                IconHelper.showBackButtonInActionBar(getActivity(), activityListener.getSupportActionBar());
            } else {
                IconHelper.loadWorkspaceIconIntoActionBar(getActivity(), workspace,
                        activityListener.getSupportActionBar());
            }
        }
    }

    @Override
    public void setHomeFileIdAndNodeId(String homeFileId, String homeNodeId) {
        activityListener.setHomeFileIdAndNodeId(homeFileId, homeNodeId);
    }

    @Override
    public void setHomeFilePath(AfilePath afilePath) {
        activityListener.setHomeFilePath(afilePath);
    }

    @Override
    public void setFolderNamePath(ArrayList<String> folderNamePath, String nodeName) {
        activityListener.setFolderNamePath(folderNamePath, nodeName);
    }

    @Override
    public void setCurrentAccessLevels(AccessLevels accessLevels) {
        // Relies on bottomSheetFragment, which is created at the end of onActivityCreated.
        bottomSheetFragment.setAccessLevels(accessLevels);
    }

    @Override
    public void showCreateFolderLoadingDialog(boolean loading) {
        if (loading) {
            showCreateFolderLoadingDialog();
        } else {
            hideCreateFolderLoadingDialog();
        }
    }

    @Override
    public void showDeletedSnackbar(List<String> deletedFileIds) {
        // The message shows how many items were deleted. Undo sends the same id list back to the
        // presenter.
        showSnackbar(getString(R.string.delete_files_message, deletedFileIds.size()), getString(R.string.undo),
                view -> presenter.undoDelete(deletedFileIds));
    }

    @Override
    public void showCreateFolderDialog(String folderName) {
        showCreateFolderDialogInternal(folderName);
    }

    @Override
    public void showDownloadFilesForUploadProgress() {
        showProgressDialogFragmentInternal(true);
    }

    @Override
    public void updateDownloadFilesForUploadProgress(int currentProgress) {
        updateProgressDialogFragmentInternal(currentProgress);
    }

    @Override
    public void hideDownloadFilesForUploadProgress() {
        hideProgressDialogFragmentInternal();
    }

    @Override
    public void showOfflineSnackbar() {
        // This snackbar stays until dismissed. Retry triggers a full sync.
        showIndefiniteSnackbar(getString(R.string.offline_mode_message), getString(R.string.retry),
                view -> presenter.syncFiles());
    }

    @Override
    public void hideOfflineSnackbar() {
        // The current snackbar is dismissed only if its message and action match the offline one,
        // so other snackbars stay visible.
        if ((snackbar != null && snackbar.isShown()) &&
                isSameIndefiniteSnackbar(getString(R.string.offline_mode_message), getString(R.string.retry))) {
            snackbar.dismiss();
        }
    }

    @Override
    public void setShowSubfoldersAsSharedFolders(boolean showSubfoldersAsSharedFolder) {
        this.showSubfoldersAsSharedFolder = showSubfoldersAsSharedFolder;
        // notifyDataSetChanged rebinds every row so existing items pick up the new flag.
        listAdapter.setShowSubfoldersAsSharedFolders(showSubfoldersAsSharedFolder);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadStarted() {
        activityListener.sendUploadAnalyticsEvent();
    }

    @Override
    public void onDownloadStarted() {
        // The toast is shown only in a sub-activity.
        if (activityListener.isSubActivity()) {
            showToast(getString(R.string.download_started_message));
        }
    }

    @Override
    public void showFilesNotBrowsableTitle(String title) {
        activityListener.showFilesNotBrowsableTitle(title);
    }

    @Override
    public void showFilesTitleIfNeeded(String title) {
        activityListener.showFilesTitleIfNeeded(title);
    }

    @Override
    public Snackbar showSnackbar(String message, String actionString, View.OnClickListener listener) {
        return showSnackbarInternal(message, actionString, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String message, String actionString, View.OnClickListener listener) {
        return showIndefiniteSnackbarInternal(message, actionString, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public void startAuthActivity(Intent authIntent) {
        activityListener.startAuthActivity(authIntent);
    }

    /// End FileListView implementation

    // FileListAdapterListener implementation

    @Override
    public void onMenuButtonClicked(int position, View view) {
        // A position with no file is ignored.
        Afile afile = listAdapter.getFileForPosition(position);
        if (afile != null) {
            showFileBottomMenu(afile);
        }
    }

    // SwipeRefreshLayout.OnRefreshListener implementation
    @Override
    public void onRefresh() {
        // Pull-to-refresh starts a presenter sync. The spinner stops when the presenter calls
        // showRefreshing(false) or the fragment pauses.
        presenter.syncFiles();
    }

    // End SwipeRefreshLayout.OnRefreshListener implementation

    // MultiSelectManager.MultiSelectListener implementation
    @Override
    public void onMultiSelectSelectionChanged(boolean multiSelectToggled, boolean selectable, int selectedCount) {
        // Finishing the mode runs onDestroyActionMode, which clears the selection and turns
        // selection off.
        if (!selectable) {
            if (actionMode != null) {
                actionMode.finish();
            }
        } else {
            // Start the multi-select mode
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            }
            // The title is the selection count. For example, three selected files show "3".
            actionMode.setTitle(String.valueOf(selectedCount));

            // The download item is enabled, and tinted white or dimmed, according to the adapter's
            // verdict for the current selection. invalidate refreshes the bar.
            boolean enableDownloadOption = listAdapter.canDownloadSelectedFiles(multiSelectManager.getSelectedPositions());
            MenuItem downloadItem = actionMode.getMenu().findItem(R.id.menu_multiselect_download);
            downloadItem.setEnabled(enableDownloadOption);
            DrawableCompat.setTint(downloadItem.getIcon(),
                    ContextCompat.getColor(getContext(), enableDownloadOption ? android.R.color.white : R.color.black_30));
            actionMode.invalidate();
        }
    }

    // fileListFabBottomSheetFragment.FileListFabBottomSheetFragmentListener implementation
    @Override
    public void onCreateFolder() {
        showCreateFolderDialogInternal(null);
    }

    @Override
    public void onUpload() {
        // First dismiss the bottom sheet
        bottomSheetFragment.dismiss();
        // The sheet is dismissed before the permission flow, so a rationale dialog or the picker
        // does not stack on it.
        FileListFragmentPermissionsDispatcher.showBottomSheetPickerWithPermissionCheck(FileListFragment.this);
    }

    // FileListMenuBottomSheetFragment.FileListMenuBottomSheetFragmentListener implementation
    @Override
    public boolean isAllowedToShare() {
        // Whether the per-file sheet offers sharing is decided by the presenter.
        return presenter.allowShareFolder();
    }

    @Override
    public void onShare(Afile afile) {
        menuBottomSheetFragment.dismiss();
        // The folder title, node id and file id go to the activity's share screen.
        activityListener.showShareFolder(afile.title(), afile.nodeId(), afile.id());
    }

    @Override
    public void onPublicLink(Afile afile) {
        menuBottomSheetFragment.dismiss();
    }

    @Override
    public void onInfo(Afile afile) {
        menuBottomSheetFragment.dismiss();
        // For a LINK file with a linked file, show the linked file's title.
        // For anything else, use the passed in file's title
        Afile fileForInfo = (afile.type() == Afile.Type.LINK && afile.linkFile() != null) ?
                afile.linkFile() : afile;
        // The node and file ids always come from the tapped entry; only the title comes from the
        // linked file.
        activityListener.showFileInfo(afile.nodeId(), afile.id(), fileForInfo.title(), showSubfoldersAsSharedFolder);
    }

    @Override
    public void onDownload(Afile afile) {
        menuBottomSheetFragment.dismiss();
        List<String> fileIds = new ArrayList<>();
        fileIds.add(afile.title());
        presenter.downloadContent(fileIds);
        activityListener.sendDownloadAnalyticsEvent();
    }

    @Override
    public void onRename(Afile afile) {
        menuBottomSheetFragment.dismiss();
        showRenameFileDialog(afile.id(), afile.title());
    }

    @Override
    public void onDelete(Afile afile) {
        menuBottomSheetFragment.dismiss();
        List<String> fileIds = new ArrayList<>();
        fileIds.add(afile.id());
        // A single-file delete goes through the same presenter path as multi-select delete, so the
        // undo snackbar applies to it too.
        presenter.deleteFiles(fileIds);
    }

    // FileListAdapterListeners implementation
    @Override
    public void onFileClicked(int position) {
        Afile afile = listAdapter.getFileForPosition(position);
        // Folders open with their own id and node as the folder and their target ids as the
        // parent. Links reverse this: the target is opened and the link's own ids are passed as
        // the parent.
        if (afile.type() == Afile.Type.FOLDER) {
            // Clear search query (if there is one) to leave search mode
            presenter.clearSearchQuery();
            activityListener.navigateIntoFolder(
                    afile.id(),
                    afile.nodeId(),
                    afile.targetId(),
                    afile.targetNodeId(),
                    afile.title());
        } else if (afile.type() == Afile.Type.LINK) {
            // Clear search query (if there is one) to leave search mode
            presenter.clearSearchQuery();
            activityListener.navigateIntoFolder(
                    afile.targetId(),
                    afile.targetNodeId(),
                    afile.id(),
                    afile.nodeId(),
                    ((afile.linkFile() != null) ? afile.linkFile().title() : afile.title()));
        } else if (afile.state() == Afile.State.REMOTE) {
            // Remote files that are neither folders nor links open in the preview screen with the
            // workspace id. Other files are opened locally by AttachmentHelper.
            activityListener.navigateToFilePreview(presenter.getWorkspaceId(), afile.nodeId(), afile.id(), getShowSubfoldersAsSharedFolder());
        } else {
            AttachmentHelper.openAttachment(getContext(), afile);
        }
    }

    // FileListView implementation
    @Override
    public Fragment getFragment() {
        // Lets the presenter or its helpers reach the fragment, for example to start requests tied
        // to it.
        return this;
    }

    /**
     * The {@link android.app.Activity} that uses this fragment must implement this listener.
     */
    public interface FileListListener {

        void sendUploadAnalyticsEvent();

        void sendDownloadAnalyticsEvent();

        FloatingActionButton getFloatingActionButton();

        Button getFileUploadFooterButton();

        CoordinatorLayout getCoordinatorLayout();

        void startAuthActivity(Intent authIntent);

        boolean isSubActivity();

        void setFolderNamePath(ArrayList<String> folderNamePath, String nodeName);

        void setHomeFileIdAndNodeId(String homeFileId, String homeNodeId);

        void setHomeFilePath(AfilePath afilePath);

        /**
         * The grid preference is held by the activity. The adapter, span lookup and menu each read
         * it from there.
         */
        boolean getUseGridView();

        void setUseGridView(boolean useGridView);

        ActionBar getSupportActionBar();

        String getAccountName();

        void navigateIntoFolder(String folderFileId, String folderNodeId, String parentFileId,
                                String parentNodeId, String title);

        String getCurrentFolderName();

        boolean requestSearch();

        /**
         * In upload-to-files mode, search is hidden, footer callbacks are forwarded and uploads do
         * not follow downloads automatically.
         */
        boolean isInUploadToFilesMode();

        void openDrawerAndShowWorkspaces();

        void updateUploadFooterProgress(int progress);

        void showUploadFooterProgressStart();

        void showUploadFooterProgressDone(List<Afile> uploadedFiles);

        void showUploadFooterProgressError();

        UUID getCurrentDownloadForUploadUUID();

        void saveCurrentDownloadForUploadUUID(UUID uuid);

        String[] getUploadUris();

        void navigateToFilePreview(String workspaceId, String nodeId, String fileId, boolean showSubfoldersAsSharedFolder);

        void showFileInfo(String nodeId, String fileId, String fileName, boolean showSubfoldersAsSharedFolder);

        void showShareFolder(String folderName, String nodeId, String fileId);

        void showFilesNotBrowsableTitle(String title);

        void showFilesTitleIfNeeded(String title);
    }

    /**
     * Handles the multi-select ActionMode.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Tint the status bar with the theme's colorPrimaryDark while in ActionMode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(
                        ThemeUtil.getThemeAttrColor(getContext(), R.attr.colorPrimaryDark));
            }
            mode.getMenuInflater().inflate(R.menu.menu_file_list_multiselect, menu);
            return true;
        }

        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means this method changes nothing. The menu is updated from
            // onMultiSelectSelectionChanged, which then calls invalidate.
            return false;
        }

        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_multiselect_delete:
                    // The selection is read before finish, because finishing clears the selected
                    // positions. Every branch ends the mode.
                    presenter.deleteFiles(listAdapter.getSelectedFileIds(multiSelectManager.getSelectedPositions()));
                    mode.finish();
                    return true;
                case R.id.menu_multiselect_download:
                    presenter.downloadContent(listAdapter.getSelectedFiles(multiSelectManager.getSelectedPositions()));
                    mode.finish();
                    return true;
                default:
                    mode.finish();
                    return true;
            }
        }

        public void onDestroyActionMode(ActionMode mode) {
            // Clear the selection and leave multi-select mode
            multiSelectManager.clearSelectedPositions();
            multiSelectManager.setSelectable(false);
            actionMode = null;
        }
    }

    /**
     * A static class with a weak reference, so a picker surviving a configuration change does not
     * keep the old fragment alive. restoreBottomSheetPicker gives it a fresh listener.
     */
    static class BottomSheetPickerListener implements BottomSheetPickerFragment.BottomSheetPickerListener {
        private final WeakReference<FileListFragment> fragmentWeakReference;

        BottomSheetPickerListener(FileListFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onFilesSelected(List<Uri> fileUris) {
            FileListFragment fragment = fragmentWeakReference.get();
            // If the fragment is gone or has no presenter, the selection is dropped.
            if (fragment != null && fragment.presenter != null) {
                FileListBasePresenter presenter = fragment.presenter;
                if (presenter.isUploadPreparationInProgress()) {
                    // Only one upload preparation at a time.
                    fragment.showToast(fragment.getString(R.string.upload_preparation_in_progress));
                } else {
                    // The picker is dismissed only when the upload actually starts. If preparation
                    // is busy, it stays open after the toast.
                    fragment.hideBottomSheetPicker();
                    presenter.uploadContent(fileUris);
                }
            }
        }

        @Override
        public void onFileLoad(ImageView imageView, Uri uri) {
            FileListFragment fragment = fragmentWeakReference.get();
            // Thumbnails load only while the fragment is attached, which is when getContext is
            // non-null. Each loads center-cropped behind a placeholder with a 300 ms cross-fade.
            if (fragment != null && fragment.getContext() != null) {
                GlideApp
                        .with(fragment)
                        .load(uri)
                        .placeholder(R.drawable.ic_thumbnail_loading)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(300)
                                .crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                        .into(imageView);
            }
        }
    }

    static class ProgressDialogOnCancelListener implements DialogInterface.OnCancelListener {
        private final WeakReference<FileListFragment> fragmentWeakReference;

        public ProgressDialogOnCancelListener(FileListFragment fragment) {
            fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            FileListFragment fragment = fragmentWeakReference.get();
            if (fragment != null && fragment.presenter != null) {
                // The presenter is told first, then the dialog reference is cleared through a
                // posted hide, so a later show creates a new dialog.
                fragment.presenter.hideProgressDialog();
                fragment.hideProgressDialogFragmentInternal();
            }
        }
    }
}
