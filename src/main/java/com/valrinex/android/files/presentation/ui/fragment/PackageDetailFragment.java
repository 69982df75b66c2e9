/*
 * Shows one package as a grid of attachments, with a second pager page of metadata rows, and
 * offers download, archive, unarchive and delete from the options menu. The host activity supplies
 * the package id, the current folder and the remote flags through PackageDetailListener. The
 * presenter is started from onActivityCreated, loads the data and calls back through the
 * PackageDetailView methods such as renderPackage, renderAttachments and showContent. The options
 * menu is built only after renderPackage has set pkg. Multi-select state in MultiSelectManager
 * drives a contextual action mode, and downloads from both the menu and the action mode go through
 * handleDownload, which may first ask for confirmation on mobile data.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.presenter.PackageDetailPresenter;
import com.valrinex.android.files.presentation.ui.activity.TriggerFileDecryptionActivity;
import com.valrinex.android.files.presentation.ui.adapter.PackageDetailAdapter;
import com.valrinex.android.files.presentation.ui.helper.AttachmentHelper;
import com.valrinex.android.files.presentation.ui.helper.PackageListAndDetailHelper;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;
import com.valrinex.android.files.presentation.ui.widget.ConfirmWithCheckboxDialogFragment;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.files.presentation.ui.widget.SwipeDisabledViewPager;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;
import com.valrinex.android.library.common.util.ThemeUtil;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.multi_select.MultiSelectManager;

import java.util.List;

public abstract class PackageDetailFragment extends BaseMainFragment<PackageDetailPresenter>
        implements PackageDetailView,
        PackageDetailAdapter.PackageDetailAdapterListener,
        MultiSelectManager.MultiSelectListener {

    /**
     * Contract the host activity must implement; onAttach rejects any context that does not.
     */
    public interface PackageDetailListener {
        String getPackageId();

        void setPackageId(String packageId);

        boolean showPackageDetailHeader();

        boolean isPackageRemote();

        boolean shouldShowRemotePackageMessage();

        void setShowRemotePackageMessage(boolean show);

        UrlTokenCredentials getUrlToken();

        String getAccountName();

        String getOrganization();

        void startAuthActivity(Intent intent);

        void navigateToFilePreview(@Nullable final String nodeId, @NonNull final String fileId,
                                   @NonNull final String packageNodeId, @Nullable final String packageFileId);

        void navigateIntoFolder(@NonNull String nodeId, @NonNull String folderId, @NonNull String folderTitle);

        /**
         * A non-null value hides the metadata, archive, unarchive and delete menu items, and it is
         * passed to presenter.init together with the package id.
         */
        @Nullable
        String getCurrentFolderFileId();

        CoordinatorLayout getCoordinatorLayout();
    }

    /**
     * Threshold in bytes, compared with pkg.size() or with the total of the selected files; a
     * larger download on mobile data asks for confirmation first.
     */
    protected static final long DOWNLOAD_WARNING_DATA_SIZE_BYTES = 50000000L; // 50MB

    /**
     * Request code for the decryption activity; a RESULT_OK with this code refreshes the
     * attachment list.
     */
    protected static final int REQUEST_DECRYPT_FILE = 1;
    /**
     * Bundle key under which the multi-select state is saved and later restored when the fragment
     * is recreated.
     */
    protected static final String SIS_SELECTED_POSITIONS = "SIS_SELECTED_POSITIONS";
    protected static final String FRAGMENT_CONFIRM_DIALOG_TAG = "FRAGMENT_CONFIRM_DIALOG_TAG";

    /**
     * Set in onAttach and used throughout, so no callback here may run before the fragment is
     * attached.
     */
    protected PackageDetailListener activityListener;
    /**
     * ButterKnife binds these against the pager view in onActivityCreated, not against the
     * fragment root, so they stay null until then and are released through unbinder in
     * onDestroyView.
     */
    @BindView(R.id.meta_data_layout)
    LinearLayout metaDataLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Assigned in onCreateView; the pager is inflated into it later and set as its content view.
     */
    StatefulLayout detailLayout;
    SwipeDisabledViewPager detailViewPager;
    protected PagerAdapter viewPagerAdapter;
    protected PackageDetailAdapter packageDetailAdapter;
    protected GridLayoutManager packageDetailLayoutManager;
    protected MultiSelectManager multiSelectManager;
    protected Unbinder unbinder;
    protected AlertDialog confirmationDialog;
    /**
     * Null until the presenter calls renderPackage; onCreateOptionsMenu adds nothing while it is
     * null, and isDataSizeExcessive dereferences it.
     */
    protected Package pkg;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to defer showing
     * the attachment loader.
     */
    protected Handler handler = new Handler();
    /**
     * Non-null only while the contextual multi-select bar is shown; onDestroyActionMode resets it
     * to null.
     */
    protected ActionMode actionMode;
    protected ActionModeCallback actionModeCallback = new ActionModeCallback();

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails fast with IllegalStateException, so later listener calls cannot hit a null.
        if (context instanceof PackageDetailListener) {
            this.activityListener = (PackageDetailListener) context;
        } else {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_package_detail, container, false);
        detailLayout = view.findViewById(R.id.detail_layout);
        return view;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The pager takes detailLayout for its layout parameters but is not attached to it
        // (false). It is then handed to StatefulLayout via setContentView, so the layout can
        // switch between content, loading, empty and error.
        detailViewPager = (SwipeDisabledViewPager) LayoutInflater.from(getContext())
                .inflate(R.layout.item_content_package_detail, detailLayout, false);
        // Binding here rather than in onCreateView makes metaDataLayout and recyclerView
        // available, because both live inside the pager layout.
        unbinder = ButterKnife.bind(this, detailViewPager);
        detailLayout.setContentView(detailViewPager);

        viewPagerAdapter = new ViewPagerAdapter();
        detailViewPager.setAdapter(viewPagerAdapter);

        // The host's header flag decides whether the adapter shows a package header, and the span
        // lookup below depends on that header.
        packageDetailAdapter = new PackageDetailAdapter(getContext(), activityListener.showPackageDetailHeader());
        packageDetailAdapter.setListener(this);

        // The manager tracks selected positions on the adapter and reports each change back to
        // onMultiSelectSelectionChanged.
        multiSelectManager = new MultiSelectManager();
        multiSelectManager.setMultiSelectComponent(packageDetailAdapter);
        multiSelectManager.setListener(this);

        // One column per 180dp of screen width, never fewer than one. A 1080 px screen where 180dp
        // is 540 px gives 1080 / 540 = 2 columns; a screen narrower than 180dp gives 0, which is
        // raised to 1.
        final int noOfColumns = Math.max(1, getResources().getDisplayMetrics().widthPixels / ViewUtils.dpToPx(180));
        packageDetailLayoutManager = new GridLayoutManager(getActivity(), noOfColumns);

        // Package detail header should span the entire width of recycler view
        packageDetailLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // Header and loader rows take all noOfColumns spans so they fill a whole row;
                // every attachment takes a single span.
                return packageDetailAdapter.isPositionHeader(position)
                        || packageDetailAdapter.isPositionLoaderProgress(position) ? noOfColumns : 1;
            }
        });

        recyclerView.setLayoutManager(packageDetailLayoutManager);
        recyclerView.setAdapter(packageDetailAdapter);
        recyclerView.setHasFixedSize(true);

        // The post waits until the recycler view has been laid out before resuming the activity's
        // postponed enter transition. The null check covers a fragment that is already detached
        // when the post runs.
        recyclerView.post(() -> {
            if (Build.VERSION.SDK_INT >= 21 && getActivity() != null) {
                getActivity().startPostponedEnterTransition();
            }
        });

        // After recreation the saved selection is restored and the action mode is reopened with
        // the restored count. The remote-package toast is considered only on first creation, and
        // the host flag is cleared first so the toast is shown once.
        if (savedInstanceState != null) {
            final Bundle multiSelectSavedState = savedInstanceState.getBundle(SIS_SELECTED_POSITIONS);
            multiSelectManager.restoreMultiSelectStates(multiSelectSavedState);

            // Display action mode after screen rotation
            onMultiSelectSelectionChanged(false, multiSelectManager.isSelectable(),
                    multiSelectManager.getSelectedCount());
        } else if (activityListener.isPackageRemote() && activityListener.shouldShowRemotePackageMessage()) {
            // show remote package message
            activityListener.setShowRemotePackageMessage(false);
            showToast(getString(R.string.viewing_remote_package_message));
        }

        // A remote package with a header starts in the loading state, which also hides the options
        // menu until showContent.
        if (activityListener.isPackageRemote() && activityListener.showPackageDetailHeader()) {
            showLoading();
        }
        // Starts loading the package and, when it is non-null, the folder being browsed; results
        // arrive through the PackageDetailView callbacks.
        presenter.init(activityListener.getPackageId(), activityListener.getCurrentFolderFileId());
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu stays empty until a package has been rendered; showContent invalidates the menu
        // so this method runs again once pkg is set.
        if (pkg != null) {
            inflater.inflate(R.menu.menu_package_detail, menu);
            final MenuItem metadataMenuItem = menu.findItem(R.id.menu_package_info);
            metadataMenuItem.setVisible(pkg.metadataValueList() != null
                    && pkg.metadataValueList().size() > 0
                    && activityListener.getCurrentFolderFileId() == null);

            // A deleted or expired package hides download and blocks archive, unarchive and
            // delete.
            final boolean enabledState = !pkg.deleted() && !pkg.expired();

            // Archive, unarchive and delete are offered only for a local package with content at
            // the package root. Archive and unarchive exclude each other on pkg.archived(), and
            // delete also needs pkg.sent().
            final boolean showDetailArchive = !activityListener.isPackageRemote()
                    && enabledState
                    && pkg.hasContent()
                    && !pkg.archived()
                    && activityListener.getCurrentFolderFileId() == null;
            final boolean showDetailUnarchive = !activityListener.isPackageRemote()
                    && enabledState
                    && pkg.hasContent()
                    && pkg.archived()
                    && activityListener.getCurrentFolderFileId() == null;
            final boolean showDetailDelete = !activityListener.isPackageRemote()
                    && enabledState
                    && pkg.hasContent()
                    && pkg.sent()
                    && activityListener.getCurrentFolderFileId() == null;

            // Download stays visible for any live package but is disabled when the presenter says
            // so, and its icon is tinted white or translucent black to match.
            final MenuItem downloadItem =
                    menu.findItem(R.id.menu_package_download).setVisible(enabledState)
                            .setEnabled(presenter.enableDownloadButton());
            final int iconTintColor = presenter.enableDownloadButton()
                    ? android.R.color.white : R.color.black_30;
            DrawableCompat.setTint(downloadItem.getIcon(), ContextCompat.getColor(getContext(), iconTintColor));

            menu.findItem(R.id.menu_package_unarchive).setVisible(showDetailUnarchive);
            menu.findItem(R.id.menu_package_archive).setVisible(showDetailArchive);
            menu.findItem(R.id.menu_package_delete).setVisible(showDetailDelete);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onMenuItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_package_info:
                // Toggles the pager between its two pages without animation: page 0 gives (0 - 1)
                // * -1 = 1, and page 1 gives (1 - 1) * -1 = 0.
                detailViewPager.setCurrentItem((detailViewPager.getCurrentItem() - 1) * -1, false);
                return true;
            case R.id.menu_package_download:
                // false with null downloads the whole package rather than a selection.
                handleDownload(false, null);
                return true;
            case R.id.menu_package_archive:
                presenter.markPackageAsArchived(true);
                return true;
            case R.id.menu_package_unarchive:
                presenter.markPackageAsArchived(false);
                return true;
            case R.id.menu_package_delete:
                showDeleteConfirmationDialog();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the selection so onActivityCreated can restore it and reopen the action mode.
        outState.putBundle(SIS_SELECTED_POSITIONS, multiSelectManager.saveMultiSelectStates());

    }

    @Override
    public void onPause() {
        super.onPause();
        // The delete dialog is dismissed on pause so it does not outlive the visible fragment;
        // only another menu tap shows it again.
        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_DECRYPT_FILE && resultCode == Activity.RESULT_OK) {
            // Decryption has finished, so the adapter is redrawn to show the changed attachment
            // state; other request codes and results are ignored.
            updateAttachments();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onActivityCreated.
        unbinder.unbind();
    }

    /**
     * Appends one title-and-value row per metadata entry to metaDataLayout; a null list adds
     * nothing.
     */
    protected void renderMetadata(Package pkg) {
        if (pkg.metadataValueList() != null) {
            for (DropboxMetadataValue metadataValue : pkg.metadataValueList()) {
                final View row = getActivity().getLayoutInflater()
                        .inflate(R.layout.row_package_detail_metadata, metaDataLayout, false);
                final TextView value = row.findViewById(R.id.metadata_value_text);
                final TextView title = row.findViewById(R.id.metadata_title_text);
                title.setText(metadataValue.name());
                if (metadataValue.values() != null) {
                    // Values are joined with ", " and the trailing separator is cut off. ["a",
                    // "b"] builds "a, b, " and keeps the first 4 characters, "a, b". An empty list
                    // has length 0, which Math.max clamps to an empty string.
                    final StringBuilder builder = new StringBuilder();
                    for (final String str : metadataValue.values()) {
                        builder.append(str).append(", ");
                    }
                    value.setText(builder.substring(0, Math.max(0, builder.length() - 2)));
                } else {
                    value.setText("");
                }

                metaDataLayout.addView(row);
            }
        }
    }

    protected void showDeleteConfirmationDialog() {
        // Keeps the dialog returned by the helper so onPause can dismiss it; confirming asks the
        // presenter to mark the package deleted.
        confirmationDialog = PackageListAndDetailHelper.showDeletePackageDialog(
                getContext(),
                (dialog, whichButton) -> {
                    dialog.dismiss();
                    presenter.markPackageAsDeleted();
                }
        );
    }

    /**
     * With isMultiselect false the whole package is downloaded; otherwise the given selected file
     * ids are. A confirmation dialog comes first when showDownloadConfirmation says so, and any
     * open action mode is finished once the download is requested.
     */
    protected void handleDownload(final boolean isMultiselect,
                                  @Nullable final List<String> multiselectFiles) {
        if (showDownloadConfirmation(isMultiselect)) {
            final ConfirmWithCheckboxDialogFragment dialogFragment = ConfirmWithCheckboxDialogFragment.newInstance(
                    getString(R.string.confirm_download),
                    getString(R.string.transfer_warning_message),
                    getString(R.string.download_action),
                    getString(android.R.string.cancel));
            dialogFragment.setDialogListener(new ConfirmWithCheckboxDialogFragment.ConfirmWithCheckboxDialogFragmentListener() {
                @Override
                public void onDialogPositiveButtonClicked(DialogFragment fragment, boolean isChecked) {
                    // Ticking the checkbox stores false under the preference, so later downloads
                    // skip the dialog; leaving it unticked keeps the prompt.
                    PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                            .putBoolean("pref_show_download_confirmation", !isChecked)
                            .apply();
                    fragment.dismiss();
                    presenter.downloadPackageFiles(isMultiselect ? multiselectFiles : null);
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }

                @Override
                public void onDialogCanceled(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }
            });
            dialogFragment.show(getFragmentManager(), FRAGMENT_CONFIRM_DIALOG_TAG);
        } else {
            // Without a dialog, the selected files are read again from the current selection
            // rather than taken from multiselectFiles.
            presenter.downloadPackageFiles(isMultiselect ? packageDetailAdapter.getSelectedFiles(multiSelectManager.getSelectedPositions()) : null);
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    /**
     * All three conditions must hold: the prompt has not been turned off (it defaults to true),
     * the active network is mobile, and the size is over the threshold. The checks short-circuit
     * from left to right.
     */
    protected boolean showDownloadConfirmation(boolean isMultiSelect) {
        return PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("pref_show_download_confirmation", true)
                && isCellularConnection() && isDataSizeExcessive(isMultiSelect);
    }

    protected boolean isCellularConnection() {
        final ConnectivityManager manager = (ConnectivityManager)
                getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        // No active network counts as not cellular, so no prompt is shown when offline.
        return activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    protected boolean isDataSizeExcessive(boolean isMultiSelect) {
        if (!isMultiSelect) {
            // An unknown size counts as too large, so the prompt is shown. A package of 60000000
            // bytes exceeds 50000000 and also prompts.
            return pkg.size() == null || pkg.size() > DOWNLOAD_WARNING_DATA_SIZE_BYTES;
        }

        // For a selection, the summed size of the selected files is compared instead of the
        // package size.
        final List<Integer> selectedPositions = multiSelectManager.getSelectedPositions();
        final long dataSize = packageDetailAdapter.getSelectedFilesDataSizeBytes(selectedPositions);

        return dataSize > DOWNLOAD_WARNING_DATA_SIZE_BYTES;
    }

    @Override
    public Snackbar showSnackbar(String message, @Nullable String actionLabel,
                                 @Nullable View.OnClickListener listener) {
        // Snackbars are anchored to the host's coordinator layout rather than to this fragment's
        // view.
        return showSnackbarInternal(message, actionLabel, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String message, String actionLabel,
                                           View.OnClickListener listener) {
        return showIndefiniteSnackbarInternal(message, actionLabel, listener, activityListener.getCoordinatorLayout());
    }

    @Override
    public void startAuthActivity(Intent intent) {
        activityListener.startAuthActivity(intent);
    }

    @Override
    public PackageDetailView.NodeDependencies getNodeDependencies(Credentials credentials, Node node) {
        // Fills a fresh holder from the node component that matches the credential type, account
        // or URL token. Any other type returns the holder with nothing injected.
        final PackageDetailView.NodeDependencies dependencies = new PackageDetailView.NodeDependencies();
        switch (credentials.type()) {
            case ACCOUNT:
                AsperaApplication.get(getContext())
                        .DI()
                        .getNodeComponent(credentials.account(), node)
                        .inject(dependencies);
                break;
            case URL_TOKEN:
                AsperaApplication.get(getContext())
                        .DI()
                        .getNodeComponent(credentials.urlTokenCredentials(), node)
                        .inject(dependencies);
                break;
            default:
                break;
        }

        return dependencies;
    }

    @Override
    public void renderPackage(Package pkg) {
        // Keeps the package for menu building, click handling and size checks before handing it to
        // the adapter and the metadata list.
        this.pkg = pkg;
        packageDetailAdapter.setPackage(pkg);
        renderMetadata(pkg);
    }

    @Override
    public void renderAttachments(List<Afile> attachments) {
        packageDetailAdapter.setAdapterItems(attachments);
        // The empty state appears only when the header is hidden and there are no attachments, a
        // null list included; otherwise content is shown.
        showSubfolderEmptyView(!activityListener.showPackageDetailHeader()
                && (attachments == null || attachments.size() == 0));
    }

    @Override
    public void updateAttachments() {
        packageDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAttachmentsLoading(boolean show) {
        if (show) {
            // Showing the loader is posted to handler and runs on a later message, while hiding
            // applies immediately.
            handler.post(() -> packageDetailAdapter.setShowLoader(true));
        } else {
            packageDetailAdapter.setShowLoader(false);
        }
    }

    @Override
    public void showSubfolderEmptyView(boolean show) {
        if (show) {
            detailLayout.showEmpty();
        } else {
            detailLayout.showContent();
        }
    }

    @Override
    public void onExitView() {
        getActivity().finish();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showLoading() {
        // The loading and error states drop the options menu; showContent restores it.
        detailLayout.showLoading();
        setHasOptionsMenu(false);
    }

    @Override
    public void showError() {
        detailLayout.showError();
        setHasOptionsMenu(false);
    }

    @Override
    public void showContent() {
        // Animates the switch to content inside detailLayout, then invalidates the menu so
        // onCreateOptionsMenu runs again.
        TransitionManager.beginDelayedTransition(detailLayout);
        detailLayout.showContent();
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);
    }

    @Override
    public void setActivityPackageId(String id) {
        // Passes an id from the presenter up to the host, so the host's later getPackageId calls
        // return it.
        this.activityListener.setPackageId(id);
    }

    @Override
    public void onDownloadStarted() {
        showToast(getString(R.string.download_started_message));
        analytics.sendEvent(AnalyticsEvent.segmentDownloadPackageFile());
    }

    @Override
    public void onFileDecryptionRequired(String packageId, String fileId) {
        // The result comes back to onActivityResult under REQUEST_DECRYPT_FILE.
        startActivityForResult(TriggerFileDecryptionActivity.getLaunchingIntent(getContext(), packageId, fileId),
                REQUEST_DECRYPT_FILE);
    }

    @Override
    public void onItemClicked(int position) {
        // Checks run in order. Folders navigate inward, and remote files open the preview with the
        // package's node and contents file ids. Encrypted local files go to the presenter for
        // decryption, and anything else is opened directly.
        final Afile attachment = packageDetailAdapter.getAttachmentForPosition(position);
        if (attachment.type() == Afile.Type.FOLDER) {
            activityListener.navigateIntoFolder(attachment.nodeId(), attachment.id(), attachment.title());
        } else if (attachment.state() == Afile.State.REMOTE) {
            activityListener.navigateToFilePreview(attachment.nodeId(),
                    attachment.id(), pkg.nodeId(), pkg.contentsFileId());
        } else if (attachment.isEncrypted()) {
            presenter.prepareDecryptionOfFile(attachment);
        } else {
            AttachmentHelper.openAttachment(getContext(), attachment);
        }
    }

    @Override
    public void onMultiSelectSelectionChanged(boolean newState, boolean isSelectable, int selectedCount) {
        // The action mode is started once and reused, with its title set to the selected count.
        // Leaving selectable mode finishes it, and through onDestroyActionMode that clears the
        // selection and nulls actionMode.
        if (isSelectable) {
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
            }
            actionMode.setTitle(String.valueOf(selectedCount));
            actionMode.invalidate();
        } else if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The two pages are existing children of the pager view, so instantiateItem returns the child
     * at that position and destroyItem keeps it. Page order therefore follows the child order in
     * the pager layout.
     */
    private static class ViewPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return container.getChildAt(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // do nothing
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Contextual bar for multi-select; the only item it handles downloads the selected files.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // On API 21 and above, recolours the status bar to the theme's primary dark colour
            // while the bar is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(ThemeUtil.getThemeAttrColor(getContext(),
                        R.attr.colorPrimaryDark));
            }
            actionMode.getMenuInflater().inflate(R.menu.menu_package_detail_multiselect, menu);

            // The download state is fixed when the mode is created, because onPrepareActionMode
            // reports no menu change.
            final boolean enabledState = presenter.enableDownloadButton();
            final MenuItem downloadItem =
                    menu.findItem(R.id.menu_multiselect_download)
                            .setVisible(true)
                            .setEnabled(enabledState);

            final int iconTintColor = enabledState ? android.R.color.white : R.color.black_30;
            DrawableCompat.setTint(downloadItem.getIcon(), ContextCompat.getColor(getContext(), iconTintColor));

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.menu_multiselect_download) {
                final List<Integer> selectedPositions = multiSelectManager.getSelectedPositions();
                final List<String> selectedFiles = packageDetailAdapter.getSelectedFiles(selectedPositions);
                handleDownload(true, selectedFiles);
                return true;
            } else {
                // Any other item closes the action mode.
                actionMode.finish();
                return true;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Clears the selection and leaves selectable mode, so the manager and actionMode agree
            // however the bar was closed.
            multiSelectManager.clearSelectedPositions();
            multiSelectManager.setSelectable(false);
            PackageDetailFragment.this.actionMode = null;
        }
    }
}
