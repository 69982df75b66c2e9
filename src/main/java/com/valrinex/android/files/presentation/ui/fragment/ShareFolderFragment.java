/*
 * Folder sharing screen built on AppBarPermissionsFragment, which supplies the app bar chips,
 * access level spinner, add button and member list, and calls the hooks in that region. The ids
 * from the arguments go to presenter.init. From then on the presenter drives the list, chips and
 * suggestions through the ShareFolderView methods. Chip, spinner, row menu and dialog actions are
 * handed to the presenter. The save item's enabled state comes from presenter.enableSave each time
 * the menu is prepared.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Permission;
import com.valrinex.android.files.presentation.presenter.ShareFolderPresenter;
import com.valrinex.android.files.presentation.ui.adapter.ShareFolderAdapter;
import com.valrinex.android.files.presentation.ui.dialog.ShareFolderCustomAccessLevelsDialogFragment;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.view.ShareFolderView;
import com.valrinex.android.files.presentation.ui.widget.ContactAutoCompletePopupWindow;
import com.valrinex.android.library.chiplayout.ChipLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.javatuples.Pair;

/**
 * Members of a folder: the list of people and groups it is shared with, each with its access
 * levels, and the app bar chips where new members are typed in with the access levels picked in the
 * spinner. Changes are kept in the presenter until they are saved from the menu.
 */
public class ShareFolderFragment extends AppBarPermissionsFragment<ShareFolderPresenter>
        implements ShareFolderView, ShareFolderAdapter.Listener,
        ShareFolderCustomAccessLevelsDialogFragment.Listener {

    /**
     * Argument keys; all three ids are read back in onCreate.
     */
    private static final String ARG_WORKSPACE_ID = "ARG_WORKSPACE_ID";
    private static final String ARG_NODE_ID = "ARG_NODE_ID";
    private static final String ARG_FILE_ID = "ARG_FILE_ID";
    /**
     * Tag under which the custom access levels dialog is shown, so onActivityCreated can find a
     * restored dialog again.
     */
    private static final String FRAGMENT_CUSTOM_ACCESS_LEVELS_TAG = "fragmentCustomAccessLevelsTag";
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_CONTACTS = 1;

    /**
     * Spinner positions, in the order of getAppBarSpinnerList; the last one opens the custom
     * access levels dialog.
     */
    private static final int SPINNER_EDIT = 0;
    private static final int SPINNER_DOWNLOAD = 1;
    private static final int SPINNER_PREVIEW = 2;
    private static final int SPINNER_UPLOAD = 3;
    private static final int SPINNER_CUSTOM = 4;

    /**
     * Read from the arguments in onCreate and passed unchanged to presenter.init.
     */
    private String workspaceId;
    private String nodeId;
    private String fileId;

    /**
     * Created in setupRecyclerViewAdapter; renderShareContactList and setItem write into it.
     */
    private ShareFolderAdapter adapter;
    /**
     * Kept so onPause can close the dialog; null when no dialog is showing.
     */
    private AlertDialog allowPhoneContactsDialog;
    /**
     * The spinner also reports its first laid-out selection; a position already handled is
     * ignored, so a restored custom selection does not open the dialog again.
     */
    private int handledSpinnerPosition = -1;

    /**
     * The ids go into the arguments, which the framework restores with the fragment, so a
     * recreated instance reads the same ids in onCreate.
     */
    public static ShareFolderFragment newInstance(String workspaceId, String nodeId, String fileId) {
        ShareFolderFragment fragment = new ShareFolderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WORKSPACE_ID, workspaceId);
        args.putString(ARG_NODE_ID, nodeId);
        args.putString(ARG_FILE_ID, fileId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityAccountComponent.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workspaceId = getArguments().getString(ARG_WORKSPACE_ID);
        nodeId = getArguments().getString(ARG_NODE_ID);
        fileId = getArguments().getString(ARG_FILE_ID);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A dialog restored by the fragment manager has lost its listener.
        ShareFolderCustomAccessLevelsDialogFragment dialogFragment = (ShareFolderCustomAccessLevelsDialogFragment)
                getFragmentManager().findFragmentByTag(FRAGMENT_CUSTOM_ACCESS_LEVELS_TAG);
        if (dialogFragment != null) {
            dialogFragment.setListener(this);
        }

        // Loading starts only after any restored dialog has its listener again.
        presenter.init(workspaceId, nodeId, fileId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here runs neither button callback, so the presenter gets no answer from this
        // dialog; the reference is dropped in every case.
        if (allowPhoneContactsDialog != null && allowPhoneContactsDialog.isShowing()) {
            allowPhoneContactsDialog.dismiss();
        }
        allowPhoneContactsDialog = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Existing items are cleared before this screen's menu is inflated, and only then does
        // super add to it.
        menu.clear();
        inflater.inflate(R.menu.menu_share_folder, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem saveItem = menu.findItem(R.id.menu_save);
        // Guarded because the save item may be missing from the menu being prepared.
        if (saveItem != null) {
            saveItem.setEnabled(presenter.enableSave());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                onSaveClicked();
                return true;
            case android.R.id.home:
                // When onNavigateBack finds nothing to close or confirm, home leaves the screen at
                // once.
                if (!onNavigateBack()) {
                    onExitViewInternal();
                }
                return true;
            default:
                return super.onMenuItemSelected(item);
        }
    }

    /**
     * Back first closes the suggestions, then asks before unsaved changes are dropped.
     */
    @Override
    public boolean onNavigateBack() {
        // Example: with suggestions open and unsaved changes, the first back only hides the
        // suggestions and the second one shows the discard dialog.
        if (hideAutocomplete()) {
            return true;
        }
        if (presenter.hasChanges()) {
            showConfirmationDialog(R.string.share_folder_discard_changes_message);
            return true;
        }
        return false;
    }

    /**
     * The presenter keeps unsaved changes across recreation; they are dropped once the screen
     * closes for good.
     */
    @Override
    public void onDestroy() {
        // A destroy without finishing, such as on rotation, keeps the presenter's data for the new
        // instance.
        if (getActivity() != null && getActivity().isFinishing()) {
            presenter.cleanData();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ_CONTACTS) {
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            presenter.onReadContactsDialogContinue(granted);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // region AppBarPermissionsFragment

    @Override
    protected List<String> getAppBarSpinnerList() {
        // The order must match the SPINNER_ constants, and onPermissionMenuClicked uses this same
        // list for its row menu ids.
        return new ArrayList<>(Arrays.asList(
                getString(R.string.share_folder_access_edit),
                getString(R.string.share_folder_access_download),
                getString(R.string.share_folder_access_preview),
                getString(R.string.share_folder_access_upload),
                getString(R.string.share_folder_access_custom)));
    }

    @Override
    protected int getSpinnerDefaultSelection() {
        // Edit access is preselected; onSpinnerInitialSelectionSet applies it to the chip
        // contacts.
        return SPINNER_EDIT;
    }

    @Override
    protected void setupRecyclerViewAdapter(RecyclerView recyclerView) {
        // The adapter reports row menu clicks back here through its Listener interface.
        adapter = new ShareFolderAdapter(getContext());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getEmptyViewResource() {
        return R.layout.item_share_folder_empty;
    }

    @Override
    protected void setupSpinnerListener(AppCompatSpinner spinner) {
        // Seeded from the current selection, so the callback the spinner fires for that same
        // position is skipped.
        handledSpinnerPosition = spinner.getSelectedItemPosition();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == handledSpinnerPosition) {
                    return;
                }
                handledSpinnerPosition = position;
                // Example: choosing Custom at position 4 opens the dialog filled with the
                // presenter's custom chip levels, while choosing Download at position 1 applies
                // DOWNLOAD_ACCESS_LEVELS to the chip contacts at once.
                if (position == SPINNER_CUSTOM) {
                    showCustomAccessLevelsDialog(presenter.getChipContactCustomAccessLevels(),
                            ShareFolderCustomAccessLevelsDialogFragment.NO_ROW_INDEX);
                } else {
                    presenter.setAccessLevelsForChipContacts(getAccessLevelsForPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onSpinnerInitialSelectionSet() {
        // Gives the chip contacts the preset of the default position, EDIT, before the user
        // touches the spinner.
        presenter.setAccessLevelsForChipContacts(getAccessLevelsForPosition(getSpinnerDefaultSelection()));
    }

    @Override
    protected void setupAppBarbutton(Button appBarButton) {
        appBarButton.setText(R.string.share_folder_add);
        appBarButton.setOnClickListener(v -> {
            // With no chips, the button does nothing.
            if (presenter.hasChipContacts()) {
                presenter.onAddShareRecipientsClicked();
            }
        });
    }

    @Override
    protected void onChipDeleted(int position) {
        presenter.removeChipContactAtPosition(position);
        // Refreshes the save item, whose enabled state the presenter derives from the current
        // chips and rows.
        setSaveButtonEnabled();
    }

    /**
     * A typed address ending with a comma becomes an external member chip.
     */
    @Override
    protected void onChipLayoutTextFieldChanged(String text, ChipLayout chipLayout,
                                                ContactAutoCompletePopupWindow contactAutoCompletePopupWindow) {
        if (text != null && text.length() > 1 && text.endsWith(",")) {
            String address = text.substring(0, text.length() - 1);
            if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                addExternalContactChip(address, chipLayout);
            } else {
                showInvalidRecipientDialog(address);
                chipLayout.getEditText().setText(address);
                chipLayout.getEditText().setSelection(address.length());
            }
        } else {
            // Any other text starts a search; an open suggestions popup switches to its loading
            // state until the results arrive.
            if (contactAutoCompletePopupWindow != null && contactAutoCompletePopupWindow.isShowing()) {
                contactAutoCompletePopupWindow.showLoading(true);
            }
            presenter.searchForContact(text);
        }
    }

    @Override
    protected void onChipLoad(int position, ImageView imageView) {
        Contact contact = presenter.getChipContact(position);
        // If the presenter has no contact at this position, the image is left as it is.
        if (contact != null) {
            IconHelper.loadContactIconIntoImageView(this, contact, imageView, 32, 1, false);
        }
    }

    @Override
    protected void onContactAutocompletePopupWindowItemClick(View view, int position, Contact contact,
                                                             ChipLayout chipLayout) {
        // The chip shows only the contact's name while the presenter keeps the contact, so chip
        // positions must follow the presenter's list.
        if (presenter.addContact(contact)) {
            chipLayout.addChip(contact.name());
            setSaveButtonEnabled();
        } else {
            // The presenter refused the contact, and the user is told it is a duplicate.
            showToast(getString(R.string.duplicate_share_folder_contacts));
        }
    }

    /**
     * A valid address still typed when the suggestions close becomes a chip.
     */
    @Override
    protected void onContactAutocompletePopupWindowWillDismiss(ChipLayout chipLayout) {
        String address = chipLayout.getEditText().getText().toString();
        // Text that is not a valid address stays in the field, and no dialog appears.
        if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            addExternalContactChip(address, chipLayout);
        }
    }

    // endregion

    // region ShareFolderView

    @Override
    public void onExitView(boolean success) {
        // The success flag does not change how the screen is left.
        onExitViewInternal();
    }

    @Override
    public void showLoading() {
        showLoadingInternal();
    }

    @Override
    public void showContent() {
        showContentInternal();
    }

    @Override
    public void showEmpty() {
        showEmptyInternal();
    }

    @Override
    public void renderShareContactList(List<Pair<Permission, Contact>> shareContactList) {
        // The adapter replaces rows in place, so it gets a list of its own.
        adapter.setItems(new ArrayList<>(shareContactList));
        if (shareContactList.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        // The menu is refreshed after every list change, because the save item depends on the
        // list.
        setSaveButtonEnabled();
    }

    @Override
    public void setItem(Pair<Permission, Contact> item, int position) {
        adapter.setItem(item, position);
    }

    @Override
    public void removeAllChips() {
        removeAllChipsInternal();
    }

    @Override
    public void renderContactAutocompleteList(List<Contact> contactList) {
        renderContactAutocompleteListInternal(contactList);
    }

    @Override
    public boolean getReadContactsPermissionAllowed() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void showAllowPhoneContactsDialog() {
        // Stored in the field so onPause can close it; it cannot be cancelled, so it closes only
        // through a button or through onPause.
        allowPhoneContactsDialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.access_phone_contacts))
                .setMessage(getString(R.string.access_phone_contacts_description))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // When the permission is already granted, the system request is skipped and
                    // the presenter continues at once.
                    if (getReadContactsPermissionAllowed()) {
                        presenter.onReadContactsDialogContinue(true);
                    } else {
                        // The answer arrives in onRequestPermissionsResult under
                        // REQUEST_READ_CONTACTS.
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
                    }
                })
                .setNegativeButton(R.string.dismiss, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onReadContactsDialogContinue(false);
                })
                .setCancelable(false)
                .create();
        allowPhoneContactsDialog.show();
    }

    @Override
    public void setSaveButtonEnabled() {
        // The menu is rebuilt instead of changed in place, and onPrepareOptionsMenu then reads
        // presenter.enableSave; without an activity nothing happens.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void showSaveChangesProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideSaveChangesProgress() {
        hideLoadingDialog();
    }

    @Override
    public Snackbar showSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        // Snackbars are placed in the host's coordinator layout.
        return showSnackbarInternal(caption, actionCaption, listener, appBarPermissionsListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        return showIndefiniteSnackbarInternal(caption, actionCaption, listener, appBarPermissionsListener.getCoordinatorLayout());
    }

    // endregion

    // region ShareFolderAdapter.Listener

    /**
     * Row menu: the preset access levels, custom levels, or removing the member.
     */
    @Override
    public void onPermissionMenuClicked(Contact contact, int position, View anchorView) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchorView);
        // Menu ids are the spinner positions 0 to 4, plus items.size(), here 5, for removal.
        List<String> items = getAppBarSpinnerList();
        for (int i = 0; i < items.size(); i++) {
            popupMenu.getMenu().add(Menu.NONE, i, i, items.get(i));
        }
        popupMenu.getMenu().add(Menu.NONE, items.size(), items.size(), getString(R.string.share_folder_remove_member));
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            // Example: id 1 applies DOWNLOAD_ACCESS_LEVELS to the row, id 4 opens the dialog with
            // that row's current levels, and id 5 removes the row.
            if (itemId == SPINNER_CUSTOM) {
                showCustomAccessLevelsDialog(presenter.getRowAccessLevels(position), position);
            } else if (itemId == items.size()) {
                presenter.removeShareContact(position);
            } else {
                // Presets pass false as the last argument, while onCustomAccessLevelsSet passes
                // true.
                presenter.setAccessLevelsForRow(getAccessLevelsForPosition(itemId), position, false);
            }
            return true;
        });
        popupMenu.show();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    // endregion

    @Override
    public void onCustomAccessLevelsSet(AccessLevels accessLevels, int rowIndex) {
        // NO_ROW_INDEX marks a dialog opened from the spinner, so the levels are stored as the
        // chips' custom levels and applied to the chip contacts; any other index is a row
        // position.
        if (rowIndex == ShareFolderCustomAccessLevelsDialogFragment.NO_ROW_INDEX) {
            presenter.setCustomAccessLevelsForChipContacts(accessLevels);
            presenter.setAccessLevelsForChipContacts(accessLevels);
        } else {
            presenter.setAccessLevelsForRow(accessLevels, rowIndex, true);
        }
    }

    private void onSaveClicked() {
        // People still in the chips are added with the chosen levels before saving, after asking.
        if (presenter.hasRecipientsInChipLayout()) {
            showSaveConfirmationDialog(R.string.share_folder_save_pending_message,
                    (dialog, which) -> {
                        dialog.dismiss();
                        presenter.onSaveAllChanges();
                    });
        } else {
            presenter.saveFolderPermissions();
        }
    }

    private void addExternalContactChip(String address, ChipLayout chipLayout) {
        // A duplicate clears the typed text instead of leaving it in the field.
        if (presenter.addExternalContact(address)) {
            chipLayout.addChip(address);
            setSaveButtonEnabled();
        } else {
            showToast(getString(R.string.duplicate_share_folder_contacts));
            chipLayout.getEditText().setText(null);
        }
    }

    private void showCustomAccessLevelsDialog(AccessLevels filledAccessLevels, int rowIndex) {
        // The listener is set before the dialog is shown, and the tag lets onActivityCreated
        // reattach it after recreation.
        ShareFolderCustomAccessLevelsDialogFragment dialogFragment =
                ShareFolderCustomAccessLevelsDialogFragment.newInstance(filledAccessLevels, null, rowIndex);
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), FRAGMENT_CUSTOM_ACCESS_LEVELS_TAG);
    }

    private static AccessLevels getAccessLevelsForPosition(int position) {
        // SPINNER_CUSTOM and any unknown position fall through to EDIT; callers send the custom
        // position to the dialog before reaching this method.
        switch (position) {
            case SPINNER_DOWNLOAD:
                return AccessLevels.DOWNLOAD_ACCESS_LEVELS;
            case SPINNER_PREVIEW:
                return AccessLevels.PREVIEW_ACCESS_LEVELS;
            case SPINNER_UPLOAD:
                return AccessLevels.UPLOAD_ACCESS_LEVELS;
            case SPINNER_EDIT:
            default:
                return AccessLevels.EDIT_ACCESS_LEVELS;
        }
    }
}
