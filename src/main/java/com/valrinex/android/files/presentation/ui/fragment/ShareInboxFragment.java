/*
 * Inbox membership screen built on AppBarPermissionsFragment, which supplies the app bar chips,
 * permissions spinner, add button and list, and calls the hooks in that region. onCreate reads the
 * workspace id and optional inbox id, and presenter.init then drives the screen through the
 * ShareInboxView methods. setCanManage decides whether the editor, the save item and the row menus
 * appear. Chips and spinner choices become pending members, rows are edited through popup menus
 * and the custom permissions dialog, and one save sends everything.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.DropboxMembership;
import com.valrinex.android.files.presentation.presenter.ShareInboxPresenter;
import com.valrinex.android.files.presentation.ui.dialog.ShareInboxCustomPermissionsDialogFragment;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.NameHelper;
import com.valrinex.android.files.presentation.ui.helper.ShareInboxPermissionsHelper.DropboxMembershipPermissions;
import com.valrinex.android.files.presentation.ui.view.ShareInboxView;
import com.valrinex.android.files.presentation.ui.widget.ContactAutoCompletePopupWindow;
import com.valrinex.android.library.chiplayout.ChipLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Members of one shared inbox (dropbox) of a workspace, whose ids come from the fragment
 * arguments. Managers add people through the chip layout in the host's app bar, with the
 * permissions chosen in the app bar spinner, edit or remove a member from its row menu and save
 * all changes at once; other members only see the list.
 */
public class ShareInboxFragment extends AppBarPermissionsFragment<ShareInboxPresenter>
        implements ShareInboxView, ShareInboxCustomPermissionsDialogFragment.Listener {

    /**
     * Argument keys read back in onCreate.
     */
    private static final String ARG_WORKSPACE_ID = "ARG_WORKSPACE_ID";
    private static final String ARG_INBOX_ID = "ARG_INBOX_ID";
    /**
     * Tag for the custom permissions dialog, used to find a restored dialog in onActivityCreated.
     */
    private static final String FRAGMENT_CUSTOM_PERMISSIONS_DIALOG_TAG = "FRAGMENT_CUSTOM_PERMISSIONS_DIALOG_TAG";

    /**
     * Spinner positions, in the order of getAppBarSpinnerList.
     */
    private static final int SPINNER_POSITION_SEND = 0;
    private static final int SPINNER_POSITION_RECEIVE = 1;
    private static final int SPINNER_POSITION_SEND_AND_RECEIVE = 2;
    private static final int SPINNER_POSITION_MANAGE = 3;
    private static final int SPINNER_POSITION_CUSTOM = 4;

    /**
     * Ids of the two row popup menu items, matched in its click listener.
     */
    private static final int MENU_ROW_PERMISSIONS = Menu.FIRST;
    private static final int MENU_ROW_REMOVE = Menu.FIRST + 1;

    /**
     * Set in onAttach; it starts the sign-in screen when the presenter asks for it.
     */
    private ShareInboxListener activityListener;
    private String workspaceId;
    /**
     * Boxed, so an inbox id missing from the arguments stays null.
     */
    private Long inboxId;
    /**
     * Created in setupRecyclerViewAdapter; it reads canManage when binding rows.
     */
    private MembershipAdapter membershipAdapter;
    /**
     * False until setCanManage reports otherwise, so a new screen starts read-only.
     */
    private boolean canManage = false;
    /**
     * Last spinner position acted on; see setupSpinnerListener.
     */
    private int spinnerSelection;

    public static ShareInboxFragment newInstance(String workspaceId, Long inboxId) {
        ShareInboxFragment fragment = new ShareInboxFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WORKSPACE_ID, workspaceId);
        // Left out rather than stored as null, because Bundle.putLong takes a primitive.
        if (inboxId != null) {
            args.putLong(ARG_INBOX_ID, inboxId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks the listener.
        if (context instanceof ShareInboxListener) {
            activityListener = (ShareInboxListener) context;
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
        Bundle arguments = getArguments();
        workspaceId = arguments.getString(ARG_WORKSPACE_ID);
        // Example: newInstance with a null inbox id stores no key, so this reads null again
        // instead of the 0 that getLong returns for a missing key.
        inboxId = arguments.containsKey(ARG_INBOX_ID) ? arguments.getLong(ARG_INBOX_ID) : null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The member editor stays hidden until the inbox says the user manages it.
        appBarPermissionsListener.getAppBarLinearLayout().setVisibility(canManage ? View.VISIBLE : View.GONE);

        // A custom permissions dialog restored with the activity reports back to this instance.
        ShareInboxCustomPermissionsDialogFragment dialogFragment = (ShareInboxCustomPermissionsDialogFragment)
                getFragmentManager().findFragmentByTag(FRAGMENT_CUSTOM_PERMISSIONS_DIALOG_TAG);
        if (dialogFragment != null) {
            dialogFragment.setListener(this);
        }

        // Loading starts only after the editor visibility and the dialog listener are in place.
        presenter.init(workspaceId, inboxId);
    }

    @Override
    public void onDestroy() {
        // The presenter keeps the edits across recreation; they are dropped once the screen is
        // left for good.
        if (getActivity() != null && getActivity().isFinishing()) {
            presenter.cleanData();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Users who cannot manage the inbox get an empty menu.
        menu.clear();
        if (canManage) {
            inflater.inflate(R.menu.menu_share_inbox, menu);
            // The enabled state is read here, and invalidateOptionsMenu rebuilds the menu through
            // this method, so every refresh reads presenter.enableSave again.
            menu.findItem(R.id.menu_save).setEnabled(presenter.enableSave());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Anything else, including home, is left to the base class.
        if (item.getItemId() == R.id.menu_save) {
            saveChanges();
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    public boolean onNavigateBack() {
        // Returning false lets the host carry out the normal back.
        if (hideAutocomplete()) {
            return true;
        }
        if (presenter.hasChanges()) {
            showConfirmationDialog(R.string.share_inbox_discard_changes_message);
            return true;
        }
        return false;
    }

    private void saveChanges() {
        // The suggestions close before either save path runs.
        hideAutocomplete();
        // People still in the chip layout are added as members by the save, so the user confirms
        // that first.
        if (presenter.hasRecipientsInChipLayout()) {
            showSaveConfirmationDialog(R.string.share_inbox_save_pending_members_message, (dialog, which) -> {
                dialog.dismiss();
                presenter.onSaveAllChanges();
            });
        } else {
            // With no pending chips, only the edits to existing memberships are saved.
            presenter.saveInboxMemberships();
        }
    }

    private void showCustomPermissionsDialog(DropboxMembershipPermissions permissions, int rowIndex) {
        // The dialog edits its permissions in place, so it gets a copy.
        DropboxMembershipPermissions filledPermissions = permissions == null ? null
                : new DropboxMembershipPermissions(permissions.getCanSend(), permissions.getCanReceive(), permissions.getCanManage());
        ShareInboxCustomPermissionsDialogFragment dialogFragment =
                ShareInboxCustomPermissionsDialogFragment.newInstance(filledPermissions, rowIndex);
        dialogFragment.setListener(this);
        dialogFragment.show(getFragmentManager(), FRAGMENT_CUSTOM_PERMISSIONS_DIALOG_TAG);
    }

    /**
     * The permissions of a spinner preset; null for the custom position.
     */
    private static DropboxMembershipPermissions getPermissionsForSpinnerPosition(int position) {
        // Example: position 2 gives send and receive without manage, that is (true, true, false);
        // each call returns a new object.
        switch (position) {
            case SPINNER_POSITION_SEND:
                return new DropboxMembershipPermissions(true, false, false);
            case SPINNER_POSITION_RECEIVE:
                return new DropboxMembershipPermissions(false, true, false);
            case SPINNER_POSITION_SEND_AND_RECEIVE:
                return new DropboxMembershipPermissions(true, true, false);
            case SPINNER_POSITION_MANAGE:
                return new DropboxMembershipPermissions(true, true, true);
            default:
                return null;
        }
    }

    /**
     * Granted permissions separated by commas, e.g. "Send, Receive"; "No permissions" when none.
     */
    private String getPermissionsDisplayString(DropboxMembership membership) {
        // Capacity three, one slot per possible permission.
        List<String> granted = new ArrayList<>(3);
        if (membership.canSubmitPackages()) {
            granted.add(getString(R.string.permission_send));
        }
        if (membership.canReceivePackages()) {
            granted.add(getString(R.string.permissions_receive));
        }
        if (membership.manager()) {
            granted.add(getString(R.string.permission_manage));
        }
        return granted.isEmpty() ? getString(R.string.permission_none) : TextUtils.join(", ", granted);
    }

    private void onMembershipMenuClicked(int position, View anchorView) {
        // Reachable only from the row menu button, which is visible only while canManage is set.
        PopupMenu popupMenu = new PopupMenu(getContext(), anchorView);
        popupMenu.getMenu().add(Menu.NONE, MENU_ROW_PERMISSIONS, Menu.NONE, R.string.permissions_checkbox_dialog_title);
        popupMenu.getMenu().add(Menu.NONE, MENU_ROW_REMOVE, Menu.NONE, R.string.share_inbox_remove_member);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == MENU_ROW_PERMISSIONS) {
                showCustomPermissionsDialog(presenter.getRowPermissions(position), position);
                return true;
            } else if (item.getItemId() == MENU_ROW_REMOVE) {
                presenter.removeMembership(position);
                return true;
            }
            // Unknown items are not consumed.
            return false;
        });
        popupMenu.show();
    }

    // region AppBarPermissionsFragment

    @Override
    protected List<String> getAppBarSpinnerList() {
        // The order must match the SPINNER_POSITION_ constants.
        return Arrays.asList(
                getString(R.string.permission_send),
                getString(R.string.permissions_receive),
                getString(R.string.share_inbox_permission_send_and_receive),
                getString(R.string.permission_manage),
                getString(R.string.share_inbox_permission_custom));
    }

    @Override
    protected int getSpinnerDefaultSelection() {
        // Send and receive is preselected.
        return SPINNER_POSITION_SEND_AND_RECEIVE;
    }

    @Override
    protected void setupRecyclerViewAdapter(RecyclerView recyclerView) {
        // No listener is passed, because row menu clicks go from the view holder straight to
        // onMembershipMenuClicked.
        membershipAdapter = new MembershipAdapter();
        recyclerView.setAdapter(membershipAdapter);
    }

    @Override
    protected int getEmptyViewResource() {
        return R.layout.item_state_empty;
    }

    @Override
    protected void setupSpinnerListener(AppCompatSpinner spinner) {
        // The spinner also reports its current selection on its first layout; only real changes
        // are acted on.
        spinnerSelection = spinner.getSelectedItemPosition();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == spinnerSelection) {
                    return;
                }
                spinnerSelection = position;
                // Example: choosing Manage at position 3 applies (true, true, true) to the chip
                // contacts, while Custom at position 4 opens the dialog with the presenter's
                // custom chip permissions, so position 4 never reaches
                // getPermissionsForSpinnerPosition from here.
                if (position == SPINNER_POSITION_CUSTOM) {
                    showCustomPermissionsDialog(presenter.getChipContactCustomPermissions(),
                            ShareInboxCustomPermissionsDialogFragment.NO_ROW_INDEX);
                } else {
                    presenter.setPermissionsForChipContacts(getPermissionsForSpinnerPosition(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onSpinnerInitialSelectionSet() {
        // Applies the default, (true, true, false), to the chip contacts before the user makes any
        // choice.
        presenter.setPermissionsForChipContacts(getPermissionsForSpinnerPosition(getSpinnerDefaultSelection()));
    }

    @Override
    protected void setupAppBarbutton(Button appBarButton) {
        appBarButton.setOnClickListener(v -> {
            // There is no chip check here; the presenter is called in every case.
            hideAutocomplete();
            presenter.onAddMembershipsClicked();
        });
    }

    @Override
    protected void onChipDeleted(int position) {
        presenter.removeChipContactAtPosition(position);
        // Rebuilds the menu so the save item follows the presenter's state.
        setSaveButtonEnabled();
    }

    @Override
    protected void onChipLayoutTextFieldChanged(String text, ChipLayout chipLayout,
                                                ContactAutoCompletePopupWindow contactAutoCompletePopupWindow) {
        // Every change starts a search, and an open popup shows loading until
        // renderContactAutocompleteList delivers the results.
        if (contactAutoCompletePopupWindow != null && contactAutoCompletePopupWindow.isShowing()) {
            contactAutoCompletePopupWindow.showLoading(true);
        }
        presenter.searchForContact(text);
    }

    @Override
    protected void onChipLoad(int position, ImageView imageView) {
        IconHelper.loadContactIconIntoImageView(this, presenter.getChipContact(position), imageView, 32, 0, false);
    }

    @Override
    protected void onContactAutocompletePopupWindowItemClick(View view, int position, Contact contact,
                                                             ChipLayout chipLayout) {
        // A contact that is already a chip or a member is refused, keeping the chips in step with
        // the presenter's list.
        if (presenter.addContact(contact)) {
            chipLayout.addChip(NameHelper.getContactName(getContext(), contact));
            setSaveButtonEnabled();
        } else {
            showToast(getString(R.string.duplicate_share_folder_contacts));
        }
        // The suggestions close whether or not the contact was accepted.
        hideAutocomplete();
    }

    @Override
    protected void onContactAutocompletePopupWindowWillDismiss(ChipLayout chipLayout) {
        // Text still typed stays in the field; only the overlay is hidden.
        hideOverlayViewInternal();
    }

    // endregion

    // region ShareInboxCustomPermissionsDialogFragment.Listener

    @Override
    public void onCustomPermissionsSet(DropboxMembershipPermissions permissions, int rowIndex) {
        // NO_ROW_INDEX means the dialog came from the spinner, so the permissions become the
        // chips' custom permissions and are applied to the chip contacts; otherwise they replace
        // that row's permissions.
        if (rowIndex == ShareInboxCustomPermissionsDialogFragment.NO_ROW_INDEX) {
            presenter.setCustomPermissionsForChipContacts(permissions);
            presenter.setPermissionsForChipContacts(permissions);
        } else {
            presenter.setPermissionsForRow(permissions, rowIndex);
        }
    }

    // endregion

    // region ShareInboxView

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
    public void setCanManage(boolean canManage) {
        // Stored before the refreshes below, which read it through onBindViewHolder and
        // onCreateOptionsMenu.
        this.canManage = canManage;
        appBarPermissionsListener.getAppBarLinearLayout().setVisibility(canManage ? View.VISIBLE : View.GONE);
        // The row menus and the save item follow the permission.
        membershipAdapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setSaveButtonEnabled() {
        // The menu is rebuilt, and onCreateOptionsMenu reads the enabled state from the presenter.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void renderMemberships(List<DropboxMembership> memberships) {
        // A null list is kept as null and shown as empty.
        membershipAdapter.setItems(memberships);
        if (memberships == null || memberships.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        setSaveButtonEnabled();
    }

    @Override
    public void setItem(DropboxMembership membership, int position) {
        // The adapter must already hold a list that has this position, as set by
        // renderMemberships.
        membershipAdapter.setItem(membership, position);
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
    public void showSaveChangesProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideSaveChangesProgress() {
        hideLoadingDialog();
    }

    @Override
    public Snackbar showSnackbar(String text, String actionText, View.OnClickListener listener) {
        // Snackbars are placed in the host's coordinator layout.
        return showSnackbarInternal(text, actionText, listener, appBarPermissionsListener.getCoordinatorLayout());
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String text, String actionText, View.OnClickListener listener) {
        return showIndefiniteSnackbarInternal(text, actionText, listener, appBarPermissionsListener.getCoordinatorLayout());
    }

    @Override
    public void startAuthActivity(Intent intent) {
        // The host activity starts the sign-in screen.
        activityListener.startAuthActivity(intent);
    }

    // endregion

    /**
     * Besides AppBarPermissionsListener, the host starts the sign-in screen when the account needs
     * it.
     */
    public interface ShareInboxListener extends AppBarPermissionsListener {

        void startAuthActivity(Intent intent);
    }

    /**
     * One row_share_folder row per membership: avatar, name, permissions and, for managers, the
     * row menu.
     */
    private class MembershipAdapter extends RecyclerView.Adapter<MembershipViewHolder> {

        private List<DropboxMembership> memberships;

        void setItems(List<DropboxMembership> memberships) {
            // Copied, so setItem can replace rows whatever list the presenter passed.
            this.memberships = memberships == null ? null : new ArrayList<>(memberships);
            notifyDataSetChanged();
        }

        void setItem(DropboxMembership membership, int position) {
            // Requires setItems to have run with a list long enough for this position; only that
            // row is redrawn.
            memberships.set(position, membership);
            notifyItemChanged(position);
        }

        @NonNull
        @Override
        public MembershipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_share_folder, parent, false);
            return new MembershipViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MembershipViewHolder holder, int position) {
            // memberships is non-null here, because getItemCount reports zero rows while it is
            // null.
            DropboxMembership membership = memberships.get(position);
            Contact contact = membership.contact();
            holder.text.setText(NameHelper.getContactName(getContext(), contact));
            holder.text2.setText(getPermissionsDisplayString(membership));
            IconHelper.loadContactIconIntoImageView(ShareInboxFragment.this, contact, holder.icon, 40, 0, false);
            // Read at bind time, which is why setCanManage calls notifyDataSetChanged.
            holder.menuButton.setVisibility(canManage ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first setItems, or after setItems received null.
            return memberships == null ? 0 : memberships.size();
        }
    }

    /**
     * Holds the four views of a row_share_folder row, looked up once per holder.
     */
    private class MembershipViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;
        final TextView text2;
        final ImageView menuButton;

        MembershipViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            menuButton = itemView.findViewById(R.id.menu_button);
            // Only the menu button reacts to clicks, not the whole row.
            menuButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the row has no current adapter position, such
                // as during removal, and then the click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onMembershipMenuClicked(position, menuButton);
                }
            });
        }
    }
}
