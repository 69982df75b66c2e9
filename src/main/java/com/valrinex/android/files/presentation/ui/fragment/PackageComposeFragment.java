/*
 * Hosts the screen for composing a package: a title, a message, recipient chips, attachments and,
 * on a second page, metadata fields, with the draft's state kept in the presenter. The fragment
 * inflates a two-page pager into a stateful layout and shows the loading state. It then calls
 * presenter.init with ids taken from the host activity, and the presenter calls back through the
 * PackageComposeView methods to fill the header, the recipients and the attachments. Text
 * watchers, checkbox listeners, the options dialog, the metadata helper and the image picker feed
 * user input back to the presenter. Runtime permissions for storage and contacts are routed
 * through PermissionsDispatcher's generated companion class.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.DropboxMetadata;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.presenter.PackageComposePresenter;
import com.valrinex.android.files.presentation.ui.adapter.PackageComposeAdapter;
import com.valrinex.android.files.presentation.ui.helper.KeyboardHelper;
import com.valrinex.android.files.presentation.ui.helper.MetadataHelper;
import com.valrinex.android.files.presentation.ui.helper.PermissionHelper;
import com.valrinex.android.files.presentation.ui.view.PackageComposeView;
import com.valrinex.android.files.presentation.ui.widget.ContactAutoCompletePopupWindow;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.files.presentation.ui.widget.SwipeDisabledViewPager;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.util.ViewUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.quanturium.android.library.bottomsheetpicker.BottomSheetPickerFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class PackageComposeFragment<P extends PackageComposePresenter> extends BaseMainFragment<P> implements PackageComposeView,
        PackageComposeAdapter.PackageComposeAdapterListener,
        ContactAutoCompletePopupWindow.ContactAutoCompleteListener,
        MetadataHelper.MetaDataListener {

    /**
     * Tag for the picker fragment, so restoreBottomSheet can find it again after the fragment is
     * recreated.
     */
    private static final String FRAGMENT_BOTTOM_SHEET_PICKER_TAG = "fragmentBottomSheetPickerTag";
    private static final String FRAGMENT_DATE_PICKER_TAG = "fragmentDatePickerTag";

    /**
     * Bundle key for the saved view state of the header's contentLayout, restored in
     * onCreateHeaderViewHolder.
     */
    private static final String SIS_HEADER_STATE = "SIS_HEADER_STATE";

    /**
     * Bound by ButterKnife against the inflated pager, not against the fragment root, so it
     * resolves only after onActivityCreated has run.
     */
    @BindView(R.id.meta_data_layout)
    LinearLayout metadataLayout;

    /**
     * Looked up by hand in onCreateView because it lives in the fragment root, which ButterKnife
     * is never bound to.
     */
    StatefulLayout composeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.send_button)
    Button sendButton;

    @BindView(R.id.send_next_button)
    Button sendNextButton;

    @BindView(R.id.send_next_button_layout)
    FrameLayout sendNextButtonLayout;

    protected ContactAutoCompletePopupWindow sendToContactAutoCompletePopupWindow;
    protected ContactAutoCompletePopupWindow bccContactAutoCompletePopupWindow;

    protected BottomSheetPickerFragment bottomSheetDialogFragment;
    protected GridLayoutManager gridLayoutManager;
    protected PackageComposeAdapter packageComposeAdapter;
    protected PackageComposeAdapter.HeaderViewHolder packageComposeViewHolder;

    protected AlertDialog confirmationDialog;
    protected AlertDialog permissionRationalDialog;
    protected Dialog optionsDialog;

    /**
     * Inflated in onActivityCreated and set as composeLayout's content. Its own children serve as
     * the two pages handed out by ViewPagerAdapter.
     */
    SwipeDisabledViewPager composeViewPager;
    protected PackageComposeFragment<P>.ViewPagerAdapter viewPagerAdapter;

    /**
     * Created when the fragment is constructed, so posts run on that thread's looper. It is used
     * to defer view updates until the adapter has created the header.
     */
    protected Handler handler = new Handler();
    /**
     * Read by onCreateOptionsMenu. Set true only by showContent, so the menu is hidden while
     * loading or after an error.
     */
    private boolean showMenu = false;

    /**
     * Used only on API 19 and below. After onCreateHeaderViewHolder it points at the wrapper
     * around the BCC chip layout, and the BCC toggle shows or hides that wrapper.
     */
    protected FrameLayout bugFixLayout = null;
    /**
     * Header state taken from the saved bundle in onActivityCreated and applied when the header
     * view holder is next created.
     */
    protected Parcelable headerState;

    /**
     * Rationale dialog for the contacts permission. It is kept apart from
     * permissionRationalDialog, which serves the storage permission, so each can be dismissed and
     * replaced on its own.
     */
    private AlertDialog permissionRationaleDialog;
    protected AlertDialog dropboxExpiredDialog;

    /**
     * The host activity, which must implement PackageComposeListener. It supplies the init ids and
     * the coordinator layout for snackbars, and it receives navigation events.
     */
    protected PackageComposeListener activityListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing fast here means every later activityListener call can skip a null check.
        if (context instanceof PackageComposeListener) {
            activityListener = (PackageComposeListener) context;
        } else {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only composeLayout is taken from this root. The pager that holds the rest of the content
        // is inflated later in onActivityCreated.
        View root = inflater.inflate(R.layout.fragment_package_compose, container, false);
        composeLayout = root.findViewById(R.id.compose_layout);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The pager is inflated into composeLayout's parameters but not attached. ButterKnife must
        // bind against it before any @BindView field, such as sendNextButton, is used a few lines
        // down.
        composeViewPager = (SwipeDisabledViewPager) LayoutInflater.from(getContext()).inflate(R.layout.item_content_package_compose, composeLayout, false);
        ButterKnife.bind(this, composeViewPager);

        composeLayout.setContentView(composeViewPager);
        // Hides the content and the menu until the presenter reports a result through showContent
        // or showError.
        showLoading();

        // A non-null bundle means the fragment is being recreated. A picker that was already open
        // has to get a fresh listener, because the old one pointed at the previous fragment
        // instance.
        if (savedInstanceState != null) {
            restoreBottomSheet();
            headerState = savedInstanceState.getParcelable(SIS_HEADER_STATE);
        }

        viewPagerAdapter = new ViewPagerAdapter();
        composeViewPager.setAdapter(viewPagerAdapter);

        // The same button acts as Next or Send, based on its current label (see
        // onSendNextButtonClicked).
        sendNextButton.setOnClickListener(view -> onSendNextButtonClicked());
        sendButton.setOnClickListener(view -> presenter.createPackage());

        packageComposeAdapter = new PackageComposeAdapter(getContext());
        packageComposeAdapter.setListener(this);

        // Columns are the screen width divided by a 180dp minimum, with at least one. For example,
        // 1080px wide at density 3 gives 1080 / 540 = 2 columns, and a screen narrower than 180dp
        // still gets 1.
        final int minColumnSize = ViewUtils.dpToPx(180);
        final int noOfColumns = Math.max(1, (getResources().getDisplayMetrics().widthPixels / minColumnSize));
        gridLayoutManager = new GridLayoutManager(getActivity(), noOfColumns);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows span every column, and each attachment tile takes a
                // single cell.
                return packageComposeAdapter.isPositionHeader(position)
                        || packageComposeAdapter.isPositionFooter(position)
                        ? noOfColumns : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(packageComposeAdapter);
        recyclerView.setHasFixedSize(true);

        // Starts the presenter once the views exist. The invite token is unwrapped to its string
        // value or passed as null, and the presenter answers through the view callbacks, for
        // example showContent.
        presenter.init(activityListener.getWorkspaceId(),
                activityListener.getDropboxId(),
                activityListener.getInviteOrganization(),
                activityListener.getInviteUrlToken() != null
                        ? activityListener.getInviteUrlToken().value()
                        : null,
                activityListener.getAttachmentUris());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps an earlier inflation from leaving stale items when
        // invalidateOptionsMenu triggers a rebuild.
        menu.clear();
        if (showMenu) {
            inflater.inflate(R.menu.menu_package_compose, menu);
            final MenuItem optionsMenuItem = menu.findItem(R.id.menu_package_options);
            // The presenter decides whether options apply. The icon is tinted white when they are
            // enabled and 30% black when they are not, so a disabled state shows in the toolbar.
            optionsMenuItem.setEnabled(presenter.enablePackageOptions());
            DrawableCompat.setTint(optionsMenuItem.getIcon(), ContextCompat.getColor(
                    getContext(),
                    presenter.enablePackageOptions() ? android.R.color.white : R.color.black_30));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Delegates popup or toolbar menu selections to the same handler as the options menu.
        return onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the soft keyboard before any action, so dialogs and the picker are not covered by
        // it.
        KeyboardHelper.hideKeyboard(getActivity());

        switch (item.getItemId()) {
            case R.id.menu_package_options:
                showOptionsDialog();
                return true;
            case R.id.menu_package_attachment:
                // The picker belongs to the attachment page, so page 0 is selected first. The
                // 200ms delay lets the page change settle before the sheet opens.
                if (composeViewPager.getCurrentItem() > 0) {
                    composeViewPager.setCurrentItem(0);
                }
                handler.postDelayed(() -> showBottomSheet(true), 200);
                return true;
            case android.R.id.home:
                // Up from the metadata page goes back to page 0 rather than leaving the screen.
                if (composeViewPager.getCurrentItem() > 0) {
                    composeViewPager.setCurrentItem(0);
                    return true;
                }

                // A draft with content is not thrown away without confirmation. Passing true makes
                // onExitView also navigate up.
                if (presenter.packageHasContent()) {
                    showConfirmationDialog(true);
                } else {
                    onExitView(true);
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every dialog is dismissed when the fragment pauses, so none stays attached to a window
        // across a pause or configuration change.
        if (permissionRationalDialog != null && permissionRationalDialog.isShowing()) {
            permissionRationalDialog.dismiss();
        }

        if (confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }

        if (optionsDialog != null && optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }

        if (dropboxExpiredDialog != null && dropboxExpiredDialog.isShowing()) {
            dropboxExpiredDialog.dismiss();
        }

        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The contact popups are dismissed and released on destroy. These references are created
        // by subclasses.
        if (sendToContactAutoCompletePopupWindow != null) {
            sendToContactAutoCompletePopupWindow.dismiss();
            sendToContactAutoCompletePopupWindow = null;
        }
        if (bccContactAutoCompletePopupWindow != null) {
            bccContactAutoCompletePopupWindow.dismiss();
            bccContactAutoCompletePopupWindow = null;
        }
    }

    @Override
    public boolean onNavigateBack() {
        // Back is handled in a fixed order: leave the metadata page, then close an open contact
        // popup, then confirm or exit. Each step consumes the event, so one press does only one of
        // them.
        if (composeViewPager.getCurrentItem() > 0) {
            composeViewPager.setCurrentItem(0);
            return true;
        }

        if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
            // The null view with hasFocus false asks the subclass to close the send-to
            // suggestions, and the last argument picks the send-to field over BCC.
            onAddresseeFocusChanged(null, false, true);
            return true;
        }

        if (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing()) {
            onAddresseeFocusChanged(null, false, false);
            return true;
        }

        if (presenter.packageHasContent()) {
            showConfirmationDialog(false);
        } else {
            onExitView(false);
        }
        // Always returns true, so the host never handles back on its own while this fragment is
        // shown.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The header exists only once the adapter has created it, so nothing is saved before then.
        if (packageComposeViewHolder != null) {
            outState.putParcelable(SIS_HEADER_STATE, packageComposeViewHolder.contentLayout.onSaveInstanceState());
        }
    }

    /**
     * Contract the host activity must fulfil: it supplies the init data the presenter needs and
     * takes over navigation, authentication and snackbar hosting.
     */
    public interface PackageComposeListener {
        UrlTokenCredentials getInviteUrlToken();
        String[] getAttachmentUris();
        String getInviteOrganization();
        String getDropboxId();
        String getWorkspaceId();

        void startAuthActivity(Intent intent);
        void returnToPackageList();
        void onPackageCreated();
        CoordinatorLayout getCoordinatorLayout();
    }

    protected void navigateUp() {
        // finishAndRemoveTask exists from API 21. It also removes the task from the recents list,
        // while older versions can only finish the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAndRemoveTask();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Cancel only dismisses, Discard dismisses and then exits. Because the dialog is not
     * cancelable, back or an outside tap cannot close it without a choice.
     */
    protected void showConfirmationDialog(boolean navigateUpOnExit) {
        confirmationDialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.discard_draft_title))
                .setMessage(getString(R.string.discard_draft_description))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(getString(R.string.discard), (dialog, which) -> {
                    dialog.dismiss();
                    onExitView(navigateUpOnExit);
                })
                .setCancelable(false)
                .create();

        confirmationDialog.show();
    }

    protected void showOptionsDialog() {
        // The options dialog is built fresh on each call from current presenter values. Edits
        // reach the presenter only through the OK listener, except where a text watcher acts (see
        // ComposeTextWatcher).
        View optionLayoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_package_compose_settings, null);

        final EditText passphraseText = optionLayoutView.findViewById(R.id.passphrase_text);

        LinearLayout expirationSettingsLayout =  optionLayoutView.findViewById(R.id.package_expiration_settings_layout);
        CheckBox contentRetentionCheckBox = optionLayoutView.findViewById(R.id.content_retention_checkbox);
        final EditText contentRetentionText = optionLayoutView.findViewById(R.id.content_retention_text);
        CheckBox deleteAfterDurationCheckBox = optionLayoutView.findViewById(R.id.delete_after_duration_checkbox);

        passphraseText.setText(presenter.getEncryptionPassphrase());
        passphraseText.addTextChangedListener(new ComposeTextWatcher(passphraseText));
        // Forces the soft keyboard to show when the passphrase gets focus. The window is read from
        // optionsDialog, which is assigned further down, before any focus event can fire.
        passphraseText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                optionsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        });

        // Expiration controls are shown only when the presenter allows them. When hidden, the OK
        // listener still receives the views but ANDs each value with showExpirationSettings, so
        // hidden values never reach setComposeOptions.
        if (presenter.showExpirationSettings()) {
            expirationSettingsLayout.setVisibility(View.VISIBLE);
            contentRetentionCheckBox.setChecked(presenter.getContentRetentionDurationEnabled());
            contentRetentionCheckBox.setOnCheckedChangeListener(new ComposeCheckedChangeListener(contentRetentionCheckBox, contentRetentionText));

            // The default duration doubles as the hint and as the upper bound given to the input
            // filter when a default exists.
            contentRetentionText.setHint(presenter.getDefaultContentRetentionDuration().toString());
            contentRetentionText.setText(presenter.getContentRetentionDuration() != null ? presenter.getContentRetentionDuration().toString() : null);
            contentRetentionText.setFilters(new InputFilter[]{new ContentRetentionInputFilter(presenter.getHasDefaultContentRetentionDuration(), presenter.getDefaultContentRetentionDuration())});
            contentRetentionText.addTextChangedListener(new ComposeTextWatcher(contentRetentionText));
            // The text field follows the checkbox: it is enabled with a highlight when retention
            // is on, and greyed otherwise. ComposeCheckedChangeListener keeps this in step after
            // the dialog opens.
            contentRetentionText.setEnabled(presenter.getContentRetentionDurationEnabled());
            contentRetentionText.setBackgroundColor(ContextCompat.getColor(getContext(), presenter.getContentRetentionDurationEnabled() ? R.color.B1_15 : R.color.content_retention_text_background));

            deleteAfterDurationCheckBox.setChecked(presenter.getDeletePackageContentAfterDownloadDuration());
            deleteAfterDurationCheckBox.setOnCheckedChangeListener(new ComposeCheckedChangeListener(deleteAfterDurationCheckBox, null));
        } else {
            expirationSettingsLayout.setVisibility(View.GONE);
        }

        optionsDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setView(optionLayoutView)
                .setTitle(getString(R.string.options))
                .setPositiveButton(android.R.string.ok,
                        new PackageComposeFragment.OptionsDialogPositiveButtonListener(this,
                                passphraseText,
                                contentRetentionText,
                                deleteAfterDurationCheckBox,
                                contentRetentionCheckBox))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .create();

        optionsDialog.show();
    }

    protected void onExitView(boolean navigateUpOnExit) {
        // Draft data is cleared before the activity finishes.
        presenter.cleanPackageData();
        if (navigateUpOnExit) {
            navigateUp();
        }

        // The activity is finished here in both cases. When navigateUpOnExit is true, navigateUp
        // has already run the same finish call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAndRemoveTask();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Runs only through showBottomSheetWithPermissionCheck, after storage permission is granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void showBottomSheet() {
        // The post defers the fragment transaction to a later loop pass, after the permission
        // callback or menu handling has returned.
        handler.post(() -> {
            // The picker allows at most 30 images or videos per selection.
            bottomSheetDialogFragment = new BottomSheetPickerFragment.Builder()
                    .setMaxItems(30)
                    .setSelectionMode(BottomSheetPickerFragment.SelectionMode.IMAGES_AND_VIDEOS)
                    .build();
            // Each new picker gets a weak-referencing listener, the same as the one
            // restoreBottomSheet attaches after recreation.
            bottomSheetDialogFragment.setListener(new PackageComposeFragment.BottomSheetPickerListener(this));

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(bottomSheetDialogFragment, FRAGMENT_BOTTOM_SHEET_PICKER_TAG);
            // Allowing state loss lets the transaction be committed even if the activity has
            // already saved its state by the time the post runs.
            transaction.commitAllowingStateLoss();
        });
    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    protected void onReadContactsDialogFinished() {
        // Reached only through the generated permission check once contacts access is granted. The
        // denied paths below report false instead.
        presenter.onReadContactsDialogContinue(true);
    }

    protected void hideBottomSheet() {
        if (bottomSheetDialogFragment != null) {
            bottomSheetDialogFragment.dismiss();
        }
        // Cleared even when already null, so the field never points at a dismissed picker.
        bottomSheetDialogFragment = null;
    }

    protected void restoreBottomSheet() {
        // Finds a picker the fragment manager kept across recreation by its tag and rewires it to
        // this instance.
        bottomSheetDialogFragment = (BottomSheetPickerFragment) getFragmentManager().findFragmentByTag(FRAGMENT_BOTTOM_SHEET_PICKER_TAG);
        if (bottomSheetDialogFragment != null) {
            bottomSheetDialogFragment.setListener(new PackageComposeFragment.BottomSheetPickerListener(this));
        }
    }

    protected void onSendNextButtonClicked() {
        // The button's label is its state: "send" creates the package, any other label advances to
        // the metadata page. toggleSendNextButtonText is what sets that label.
        if (getString(R.string.send).contentEquals(sendNextButton.getText())) {
            presenter.createPackage();
        } else {
            composeViewPager.setCurrentItem(1);
        }
    }

    protected void toggleSendNextButtonText(boolean showNext) {
        // showNext true is used when metadata must be filled in before sending (see setupView).
        sendNextButton.setText(showNext ? R.string.next : R.string.send);
    }

    private void renderMetaDataView(List<DropboxMetadata> metaDataList, List<DropboxMetadataValue> metaDataValueList) {
        // Old metadata views are removed first, so a repeated render does not stack duplicate
        // fields.
        if (metadataLayout != null && metadataLayout.getChildCount() > 0) {
            metadataLayout.removeAllViews();
        }
        // Renders one row per metadata entry. This fragment is the listener, so field edits come
        // back through the MetaDataListener methods.
        MetadataHelper.renderMetaData(getContext(), metadataLayout, metaDataList, metaDataValueList, this);
    }

    private void cleanMetaDataView() {
        metadataLayout.removeAllViews();
    }

    private void setComposeOptions(String passPhraseText, boolean contentRetentionEnabled, String contentRetentionDurationText, boolean deleteAfterDownload) {
        // The passphrase is always applied. Expiration settings are applied only when the
        // presenter exposes them, matching what the dialog showed.
        presenter.setEncryptionPassphrase(passPhraseText);

        if (presenter.showExpirationSettings()) {
            presenter.setContentRetentionDurationEnabled(contentRetentionEnabled);
            presenter.setContentRetentionDuration(contentRetentionDurationText);
            presenter.setDeletePackageContentAfterDownloadDuration(deleteAfterDownload);
        }
    }

    // region PERMISSION GRANTING
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Forwards to the generated dispatcher, which picks the granted, rationale, denied or
        // never-ask method by request code and results.
        PackageComposeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForStorage(final PermissionRequest request) {
        // An earlier rationale is dismissed first, so repeated requests show only one dialog.
        if (permissionRationalDialog != null && permissionRationalDialog.isShowing()) {
            permissionRationalDialog.dismiss();
        }

        // The helper builds a dialog bound to the PermissionRequest, whose choices either proceed
        // with the request or cancel it.
        permissionRationalDialog = PermissionHelper.showRationale(getContext(), R.string.storage_permission_rational_message, request);
        permissionRationalDialog.show();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForStorage() {
        // The snackbar action runs the same permission-checked path again, so the user can retry
        // opening the picker.
        PermissionHelper.showDeniedSnack(activityListener.getCoordinatorLayout(), R.string.permission_storage_denied_snack, view -> PackageComposeFragmentPermissionsDispatcher.showBottomSheetWithPermissionCheck(PackageComposeFragment.this));
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForStorage() {
        PermissionHelper.showPermanentDeniedSnack(activityListener.getCoordinatorLayout(), R.string.permission_storage_denied_snack);
    }

    @OnShowRationale({Manifest.permission.READ_CONTACTS})
    void showRationaleForContact(final PermissionRequest request) {
        if (permissionRationaleDialog != null && permissionRationaleDialog.isShowing()) {
            permissionRationaleDialog.dismiss();
        }

        permissionRationaleDialog = PermissionHelper.showRationale(getContext(), R.string.read_contacts_permission_package_compose_rationale_message, request);
        permissionRationaleDialog.show();
    }

    @OnPermissionDenied({Manifest.permission.READ_CONTACTS})
    void showDeniedForContact() {
        PermissionHelper.showDeniedSnack(activityListener.getCoordinatorLayout(), R.string.permission_read_contacts_denied_snack, null);
        // The presenter is told to continue without contacts, so the compose flow does not stall
        // after a denial.
        presenter.onReadContactsDialogContinue(false);
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS})
    void showNeverAskForContact() {
        PermissionHelper.showDeniedSnack(activityListener.getCoordinatorLayout(), R.string.permission_read_contacts_denied_snack, null);
        // Handled the same as a plain denial: no settings shortcut, just a snackbar, and the flow
        // continues without contacts.
        presenter.onReadContactsDialogContinue(false);
    }
    // endregion

    // region PackageComposeView

    @Override
    public void setAttachmentItem(Afile afile) {
        // Posted to the UI thread because the adapter, and the RecyclerView it feeds, must be
        // changed on that thread.
        getActivity().runOnUiThread(() -> packageComposeAdapter.setItem(afile));
    }

    @Override
    public void setAttachmentItems(List<Afile> afiles) {
        packageComposeAdapter.setItems(afiles);
    }

    @Override
    public void showBottomSheet(boolean show) {
        if (show) {
            // Goes through the generated wrapper, so the storage permission is checked, and
            // requested if needed, before the picker opens.
            PackageComposeFragmentPermissionsDispatcher.showBottomSheetWithPermissionCheck(this);
        } else {
            hideBottomSheet();
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPackageCreated() {
        // The host is told first. The toast uses the context before finishing, which closes the
        // screen.
        activityListener.onPackageCreated();

        showToast(getString(R.string.sending_package_toast));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().finishAndRemoveTask();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void setupView(boolean isNext, List<DropboxMetadata> metaDataList, List<DropboxMetadataValue> metaDataValueList) {
        // isNext means metadata must be collected: its fields are rendered and the button reads
        // Next. Otherwise the fields are removed and the button reads Send.
        if (isNext) {
            renderMetaDataView(metaDataList, metaDataValueList);
        } else {
            cleanMetaDataView();
        }

        toggleSendNextButtonText(isNext);
    }

    @Override
    public void renderRecipient(String recipient, boolean enable, boolean toAddress) {
        // Posted and null-checked because the presenter may report recipients before the adapter
        // has created the header view holder.
        handler.post(() -> {
                if (packageComposeViewHolder != null) {
                    if (toAddress) {
                        // Each call adds one chip. enable decides whether the chip layout still
                        // accepts edits after this chip is added.
                        packageComposeViewHolder.sendToChipLayout.addChip(recipient);
                        packageComposeViewHolder.sendToChipLayout.setEnabled(enable);
                    } else {
                        packageComposeViewHolder.bccChipLayout.addChip(recipient);
                        packageComposeViewHolder.bccChipLayout.setEnabled(enable);
                    }
                }
        });
    }

    @Override
    public void disableChipLayout(boolean toAddress) {
        // Unlike renderRecipient this runs immediately, and it does nothing if the header has not
        // been created yet.
        if (packageComposeViewHolder != null) {
            if (toAddress) {
                packageComposeViewHolder.sendToChipLayout.setEnabled(false);
            } else {
                packageComposeViewHolder.bccChipLayout.setEnabled(false);
            }
        }
    }

    @Override
    public void setSendNextButtonEnabled(boolean enable) {
        sendNextButton.setEnabled(enable);
    }

    @Override
    public void showRequiredErrorForMetadata(int position) {
        // The position is the metadata field's index, as passed to the MetaDataListener callbacks.
        MetadataHelper.showRequiredErrorForMetaData(getContext(), metadataLayout, position);
    }

    @Override
    public void recreateOptionsMenu() {
        // Rebuilds the menu through onCreateOptionsMenu, so the options item's enabled state and
        // tint are recomputed from the presenter.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public boolean getReadContactsPermissionAllowed() {
        // A direct check with no request, so the presenter can branch on whether contacts can be
        // read right now.
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void startAuthActivity(Intent intent) {
        activityListener.startAuthActivity(intent);
    }

    @Override
    public Snackbar showSnackbar(String message, String actionText, View.OnClickListener clickListener) {
        // Snackbars are anchored to the host's coordinator layout rather than to this fragment's
        // views.
        return showSnackbarInternal(message, actionText, clickListener, activityListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String message, String actionText, View.OnClickListener clickListener) {
        return showIndefiniteSnackbarInternal(message, actionText, clickListener, activityListener.getCoordinatorLayout());
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void exitView() {
        onExitView(false);
    }

    @Override
    public void showLoading() {
        // Each state change also sets showMenu and invalidates the menu, so the toolbar actions
        // match what the layout shows.
        composeLayout.showLoading();
        showMenu = false;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showContent() {
        // Animates the swap from loading to content in the stateful layout.
        TransitionManager.beginDelayedTransition(composeLayout);
        composeLayout.showContent();

        showMenu = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showError() {
        composeLayout.showError();
        showMenu = false;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public StatefulLayout.State getLayoutState() {
        return composeLayout.getCurrentState();
    }

    @Override
    public void setPackageSizeText(String packageSizeText) {
        // Posted and null-checked for the same reason as renderRecipient: the header may not exist
        // yet.
        handler.post(() -> {
                if (packageComposeViewHolder != null) {
                    packageComposeViewHolder.attachmentsTextView.setText(packageSizeText);
                }
        });
    }

    @Override
    public void showWorkspace(Workspace workspace) {
        handler.post(() -> {
                if (packageComposeViewHolder != null) {
                    packageComposeViewHolder.workspaceName.setText(workspace.name());
                }
        });
    }

    @Override
    public void showBCCButton() {
        handler.post(() -> {
                if (packageComposeViewHolder != null) {
                    packageComposeViewHolder.bccButton.setVisibility(View.VISIBLE);
                }
        });
    }

    @Override
    public void hideBCCButton() {
        handler.post(() -> {
                if (packageComposeViewHolder != null) {
                    packageComposeViewHolder.bccButton.setVisibility(View.GONE);
                }
        });
    }

    // endregion

    // region PackageComposeAdapter.PackageComposeAdapterListener

    @Override
    public PackageComposeAdapter.HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        // Called by the adapter when it needs the header row. The holder is kept in a field, which
        // is what every posted header update checks for.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_package_compose_header, parent, false);
        packageComposeViewHolder = new PackageComposeAdapter.HeaderViewHolder(view);

        // On API 19 and below each chip layout is moved into a FrameLayout with 16dp padding on
        // every side, and its edit text loses its left padding. The send-to wrapper goes at index
        // 0 of chipLayoutContainer, and the BCC wrapper goes at index 3 of contentLayout, hidden
        // at first.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // On KitKat and below, wrap the chip layouts in padded FrameLayouts.
            packageComposeViewHolder.chipLayoutContainer.removeView(packageComposeViewHolder.sendToChipLayout);

            // The wrapper takes the weight-1 layout parameters from the LinearLayout it is added
            // to, and the chip layout fills the wrapper's width.
            bugFixLayout = new FrameLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            bugFixLayout.setLayoutParams(layoutParams);
            bugFixLayout.setPadding(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16));

            final EditText searchEditText = packageComposeViewHolder.sendToChipLayout.getEditText();
            searchEditText.setPadding(0, searchEditText.getPaddingTop(), searchEditText.getPaddingRight(), searchEditText.getPaddingBottom());

            FrameLayout.LayoutParams childLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            packageComposeViewHolder.sendToChipLayout.setLayoutParams(childLayoutParams);

            bugFixLayout.addView(packageComposeViewHolder.sendToChipLayout);

            packageComposeViewHolder.chipLayoutContainer.addView(bugFixLayout, 0);

            packageComposeViewHolder.contentLayout.removeView(packageComposeViewHolder.bccChipLayout);

            // The field is reassigned here, so from now on bugFixLayout means the BCC wrapper that
            // the BCC toggle shows and hides.
            bugFixLayout = new FrameLayout(getContext());
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            bugFixLayout.setLayoutParams(layoutParams);
            bugFixLayout.setPadding(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16));

            final EditText bccEditText = packageComposeViewHolder.bccChipLayout.getEditText();
            bccEditText.setPadding(0, bccEditText.getPaddingTop(), bccEditText.getPaddingRight(), bccEditText.getPaddingBottom());

            childLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            packageComposeViewHolder.bccChipLayout.setLayoutParams(childLayoutParams);

            bugFixLayout.addView(packageComposeViewHolder.bccChipLayout);
            bugFixLayout.setVisibility(View.GONE);

            packageComposeViewHolder.contentLayout.addView(bugFixLayout, 3);
        }

        // Title and message edits reach the presenter on every change through afterTextChanged.
        packageComposeViewHolder.titleText.addTextChangedListener(new ComposeTextWatcher(packageComposeViewHolder.titleText));
        packageComposeViewHolder.messageText.addTextChangedListener(new ComposeTextWatcher(packageComposeViewHolder.messageText));

        // The BCC button has three cases. If the send-to popup is open, it moves the suggestions
        // to a newly shown BCC field and focuses it. If the BCC popup is open, it closes it and
        // hides the BCC row and the keyboard. If neither is open, it just toggles the BCC row.
        packageComposeViewHolder.bccButton.setOnClickListener(view1 -> {
                // Animates the BCC row appearing or disappearing inside the header.
                TransitionManager.beginDelayedTransition(packageComposeViewHolder.contentLayout);
                if ((sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) ||
                        (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing())) {
                    if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
                        sendToContactAutoCompletePopupWindow.dismiss();

                        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                            bugFixLayout.setVisibility(View.VISIBLE);
                        } else {
                            packageComposeViewHolder.bccChipLayout.setVisibility(View.VISIBLE);
                        }
                        packageComposeViewHolder.chipLayoutDividerView.setVisibility(View.VISIBLE);

                        if (bccContactAutoCompletePopupWindow != null) {
                            bccContactAutoCompletePopupWindow.showAsDropDown(packageComposeViewHolder.bccChipLayout.getEditText());
                        }

                        packageComposeViewHolder.bccChipLayout.getEditText().requestFocus();
                        packageComposeViewHolder.bccChipLayout.getEditText().performClick();
                    } else {
                        if (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing()) {
                            bccContactAutoCompletePopupWindow.dismiss();
                            packageComposeViewHolder.bccChipLayout.getEditText().clearFocus();
                            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                                bugFixLayout.setVisibility(View.GONE);
                            } else {
                                packageComposeViewHolder.bccChipLayout.setVisibility(View.GONE);
                            }
                            packageComposeViewHolder.chipLayoutDividerView.setVisibility(View.GONE);

                            KeyboardHelper.hideKeyboard(getActivity());
                        }
                    }
                } else {
                    // The target visibility is the opposite of the BCC chip layout's current
                    // state. On API 19 and below it is applied to the wrapper rather than the chip
                    // layout.
                    int visibility = packageComposeViewHolder.bccChipLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
                        bugFixLayout.setVisibility(visibility);
                    } else {
                        packageComposeViewHolder.bccChipLayout.setVisibility(visibility);
                    }
                    packageComposeViewHolder.chipLayoutDividerView.setVisibility(visibility);
                }
        });

        // These calls post their updates, so they run after this method has returned and the
        // holder is ready.
        setPackageSizeText(presenter.getPackageSizeText());
        showWorkspace(presenter.getWorkspace());

        // Subclasses wire up the chip layouts and contact popups here. It runs each time the
        // adapter creates the header.
        setupChipLayoutOnHeaderView();

        // Saved header state is applied only when the presenter is not on its first init, meaning
        // the screen is being rebuilt.
        if (!presenter.isFirstInit() && headerState != null) {
            packageComposeViewHolder.contentLayout.onRestoreInstanceState(headerState);
        }

        return packageComposeViewHolder;
    }



    @Override
    public void onAttachmentItemClicked(View view, int itemPosition) {
        PopupMenu attachmentPopupMenu = new PopupMenu(getActivity(), view);
        attachmentPopupMenu.inflate(R.menu.menu_package_compose_attachment);
        attachmentPopupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_package_compose_attachment_delete:
                        // The attachment is looked up by position before the adapter is told of
                        // the removal, while that position still refers to it.
                        presenter.removeAttachment(packageComposeAdapter.getAttachmentForPosition(itemPosition));
                        packageComposeAdapter.notifyAttachmentItemRemoved(itemPosition);
                        break;
                }

                return true;
            });

        attachmentPopupMenu.show();
    }

    // endregion

    // region MetadataHelper.MetaDataListener

    @Override
    public void onMetaDataTextChanged(int position, String newText) {
        // Metadata callbacks are passed straight to the presenter with the field's position, which
        // also indexes showRequiredErrorForMetadata.
        presenter.onMetaDataTextChanged(position, newText);
    }

    @Override
    public void onMetaDataItemSelected(int position, String selectedItem) {
        presenter.onMetaDataItemSelected(position, selectedItem);
    }

    @Override
    public void onMetaDataCheckboxChanged(int position, String item, boolean isSelected) {
        presenter.onMetaDataCheckboxChanged(position, item, isSelected);
    }

    @Override
    public void onMetaDataDateSet(int position, String date) {
        presenter.onMetaDataDateSet(position, date);
    }

    @Override
    public void onDatePickerFragmentCreated(DatePickerDialog datePickerFragment) {
        // The date picker is shown with the activity's platform fragment manager, not the support
        // manager used for the bottom sheet.
        datePickerFragment.show(getActivity().getFragmentManager(), FRAGMENT_DATE_PICKER_TAG);
    }

    // endregion

    protected abstract void setupChipLayoutOnHeaderView();
    /**
     * No-op by default. onNavigateBack calls it with a null view to close the send-to or BCC
     * suggestions, so subclasses with popups override it.
     */
    protected void onAddresseeFocusChanged(View view, boolean hasFocus, boolean sendTo) { }

    /**
     * Accepts an edit only if the resulting text parses as an integer of at least 1, and at most
     * max when hasMax is set. For example, with max 30 and text "3", typing "0" gives 30 and is
     * kept, while typing "5" gives 35 and the "5" is dropped.
     */
    private class ContentRetentionInputFilter implements InputFilter {

        private boolean hasMax = false;
        private int max = 0;

        private ContentRetentionInputFilter(boolean hasMax, int max) {
            this.hasMax = hasMax;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Builds the text as it would be after the edit: the part before the change, the
                // new input, then the rest after the replaced range.
                String full = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString();
                // Empty or too-long text throws NumberFormatException, which falls through to
                // rejection.
                int input = Integer.parseInt(full);
                if (hasMax) {
                    if (input >= 1 && input <= max) {
                        return null;
                    }
                } else {
                    if (input >= 1) {
                        return null;
                    }
                }
            } catch (NumberFormatException nfe) { }
            // Returning "" replaces the new input with nothing. An insertion is blocked, while a
            // deletion, whose input is already empty, still goes through.
            return "";
        }
    }

    /**
     * Static and holding only a weak reference, so the dialog cannot keep a finished fragment
     * alive. On OK it reads the dialog's views and applies them through setComposeOptions.
     */
    static class OptionsDialogPositiveButtonListener implements DialogInterface.OnClickListener {

        private final WeakReference<PackageComposeFragment> fragmentWeakReference;
        private final EditText passphraseText;
        private final EditText contentRetentionText;
        private final CheckBox deleteAfterDurationCheckbox;
        private final CheckBox contentRetentionCheckbox;

        OptionsDialogPositiveButtonListener(PackageComposeFragment fragment, EditText passphraseText, EditText contentRetentionText, CheckBox deleteAfterDurationCheckbox, CheckBox contentRetentionCheckbox) {
            this.fragmentWeakReference = new WeakReference<>(fragment);
            this.passphraseText = passphraseText;
            this.contentRetentionText = contentRetentionText;
            this.deleteAfterDurationCheckbox = deleteAfterDurationCheckbox;
            this.contentRetentionCheckbox = contentRetentionCheckbox;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            final PackageComposeFragment fragment = fragmentWeakReference.get();
            // If the fragment has been collected or has no presenter, the values are dropped, but
            // the dialog is still dismissed.
            if (fragment != null && fragment.presenter != null) {
                // The raw fragment type leaves presenter as the type bound's erasure, so it is
                // cast back to the presenter type to call showExpirationSettings.
                final PackageComposePresenter presenter = (PackageComposePresenter) fragment.presenter;
                fragment.setComposeOptions(passphraseText.getText() != null ?
                                passphraseText.getText().toString() :
                                null,
                        presenter.showExpirationSettings() && contentRetentionCheckbox.isChecked(),
                        presenter.showExpirationSettings() && contentRetentionText.getText() != null ?
                                contentRetentionText.getText().toString() :
                                null,
                        presenter.showExpirationSettings() && deleteAfterDurationCheckbox.isChecked());
            }
            dialog.dismiss();
        }
    }

    /**
     * Static with a weak reference, like the options listener. restoreBottomSheet attaches a new
     * one to a picker kept across recreation.
     */
    static class BottomSheetPickerListener implements BottomSheetPickerFragment.BottomSheetPickerListener {

        private final WeakReference<PackageComposeFragment> fragmentWeakReference;

        BottomSheetPickerListener(PackageComposeFragment fragment) {
            this.fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onFileLoad(ImageView imageView, Uri uri) {
            final PackageComposeFragment fragment = fragmentWeakReference.get();
            // Thumbnails load only while the fragment is still attached to a context. Glide is
            // bound to the fragment, so loads follow its lifecycle.
            if (fragment != null && fragment.getContext() != null) {
                GlideApp.with(fragment)
                    .load(uri)
                    .placeholder(R.drawable.ic_thumbnail_loading)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(300)
                            .crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(imageView);
            }
        }

        @Override
        public void onFilesSelected(final List<Uri> uris) {
            final PackageComposeFragment fragment = fragmentWeakReference.get();
            if (fragment != null && fragment.presenter != null) {
                // The picker is closed first. The presenter call is posted so it runs on a later
                // loop pass, after the picker callback returns.
                fragment.hideBottomSheet();
                new Handler().post(() -> (((PackageComposePresenter) fragment.presenter)).onFilesSelected(uris));
            }
        }
    }

    /**
     * Keeps the retention text field's enabled state and colour in step with its checkbox while
     * the options dialog is open.
     */
    private class ComposeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        View view;
        EditText contentRetentionText;

        private ComposeCheckedChangeListener(View view, EditText contentRetentionText) {
            this.view = view;
            this.contentRetentionText = contentRetentionText;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            // Switches on the id of the view it was built for. Only the retention checkbox has an
            // action here; the delete-after-download checkbox is read when OK is pressed.
            switch (view.getId()) {
            case R.id.content_retention_checkbox:
                if (contentRetentionText != null) {
                    contentRetentionText.setEnabled(checked);
                    contentRetentionText.setBackgroundColor(ContextCompat.getColor(getContext(), checked ? R.color.B1_15 : R.color.content_retention_text_background));
                }
                break;
            }
        }
    }

    /**
     * One watcher class serves several fields and picks the presenter setter by view id. Only
     * title and message are pushed live; passphrase and retention text fall through and are read
     * on OK.
     */
    private class ComposeTextWatcher implements TextWatcher {

        private View view;

        private ComposeTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable editable) {
            final String text = editable.toString();
            switch (view.getId()) {
            case R.id.message_text:
                presenter.setMessage(text);
                break;
            case R.id.title_text:
                presenter.setTitle(text);
                break;
            }
        }
    }

    // region ViewPagerAdapter
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getCount() {
            // A fixed count that must match the two child views in the pager's layout. getChildAt
            // returns null for a missing index.
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the existing child itself, so isViewFromObject's identity check matches the
            // page view with its key.
            return container.getChildAt(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    // endregion
}
