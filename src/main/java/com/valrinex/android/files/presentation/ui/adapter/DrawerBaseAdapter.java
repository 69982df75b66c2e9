/*
 * Builds the rows of a navigation drawer as an abstract RecyclerView adapter whose layout depends
 * on a Mode: position 0 is always a header, followed by accounts and fixed account menu rows, by
 * workspaces, or by subclass-supplied content rows and a settings row. When any workspaces are
 * loaded, content and workspace modes also put a current-workspace row and a separator at
 * positions 1 and 2, which moves every later row down by two. getItemViewType and getItemCount
 * recompute this layout from the mode and list sizes on each call, and the position helpers
 * reverse it to find the account, workspace or menu id behind a row. Clicks travel from the view
 * holders into one internal click listener, which asks the outer DrawerBaseAdapterListener and
 * then switches mode or rebinds the rows. Subclasses create and bind the content rows.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.widget.DrawerAccountView;
import com.valrinex.android.files.presentation.ui.widget.DrawerCurrentWorkspaceView;
import com.valrinex.android.files.presentation.ui.widget.DrawerHeaderView;
import com.valrinex.android.files.presentation.ui.widget.DrawerItemView;
import com.valrinex.android.files.presentation.ui.widget.DrawerWorkspaceView;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over T, the type of the content rows kept in contentItemsList; the subclass decides how
 * a T becomes a view through createContentItemViewHolder and bindContentItemView.
 */
public abstract class DrawerBaseAdapter<T> extends RecyclerView.Adapter<DrawerBaseAdapter.ViewHolder> {
    /**
     * Header height is parent width times 9/16; for a list 360 px wide the header is 202 px tall,
     * because the int cast drops the .5.
     */
    private static final double DRAWER_HEADER_ASPECT_RATIO = 9d / 16d;
    /**
     * Rows before the first list row when workspaces exist: header, current-workspace row and
     * separator.
     */
    protected static final int FULL_BEGINNING_OFFSET = 3;
    /**
     * Rows before the first list row when no workspace is loaded, and always in account mode: only
     * the header.
     */
    protected static final int HEADER_ONLY_OFFSET = 1;

    /**
     * View types are negative constants; getItemViewType returns only these seven, and
     * onCreateViewHolder throws for any other value.
     */
    protected static final int ITEM_TYPE_HEADER = -1;
    protected static final int ITEM_TYPE_ACCOUNT = -2;
    protected static final int ITEM_TYPE_DEFAULT = -3;
    protected static final int ITEM_TYPE_SEPARATOR = -4;
    protected static final int ITEM_TYPE_WORKSPACE = -5;
    protected static final int ITEM_TYPE_CURRENT_WORKSPACE = -6;
    protected static final int ITEM_TYPE_CONTENT = -7;

    /**
     * Outer callbacks; the boolean results of the select methods tell the adapter whether to
     * rebind rows or mark a menu row checked, and the getters supply the current selection each
     * time a row binds.
     */
    public interface DrawerBaseAdapterListener {
        boolean onAccountSelected(AsperaAccount account);

        boolean onWorkspaceSelected(Workspace workspace);

        boolean onItemSelected(int itemId);

        FragmentActivity getActivity();

        String getSelectedAccountName();

        String getSelectedWorkspaceId();
    }

    /**
     * Chooses which list fills the rows after the beginning offset; the adapter starts in
     * CONTENT_LIST.
     */
    public enum Mode {
        ACCOUNT_LIST,
        CONTENT_LIST,
        WORKSPACE_LIST
    }

    private final Context context;
    protected DrawerBaseAdapterListener listener;

    /**
     * Checked marks for the fixed menu rows, set after a click the listener accepts and kept until
     * resetTemporaryCheckedItems clears them.
     */
    private boolean setSettingsChecked = false;
    private boolean setAddAccountChecked = false;
    private boolean setManageAccountsChecked = false;

    /**
     * Side padding of the menu rows, converted from 16 dp once per adapter and applied again on
     * every bind.
     */
    private int normalItemPadding = ViewUtils.dpToPx(16);

    private Mode selectedMode = Mode.CONTENT_LIST;

    /**
     * Account rows in the order shown; account mode maps position p to index p - 1.
     */
    private List<AsperaAccount> accountList = new ArrayList<>();
    /**
     * Fixed account menu rows placed after the accounts; their order in this list is their order
     * on screen.
     */
    private List<Integer> accountModeMenuItemIds = new ArrayList<>();

    private List<Workspace> workspaceList = new ArrayList<>();

    private List<T> contentItemsList = new ArrayList<>();
    /**
     * Fixed content menu rows after the content items; the constructor puts only the settings id
     * here.
     */
    private List<Integer> contentModeMenuItemIds = new ArrayList<>();

    /**
     * Stores the context used for inflating separators and loading strings, and fills both fixed
     * menu lists so they are in place before the first count is taken.
     */
    public DrawerBaseAdapter(Context context) {
        this.context = context;
        accountModeMenuItemIds.add(R.id.nav_add_account);
        accountModeMenuItemIds.add(R.id.nav_manage_accounts);
        contentModeMenuItemIds.add(R.id.nav_settings);
    }

    /**
     * Creates a view for a type from getItemViewType; each drawer widget gets full width and
     * wrapped height, and each clickable holder receives the shared internalClickListener so all
     * clicks end in the same handlers.
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            /* item types */
            case ITEM_TYPE_CURRENT_WORKSPACE:
                DrawerCurrentWorkspaceView currentWorkspaceItemView = new DrawerCurrentWorkspaceView(parent.getContext());
                currentWorkspaceItemView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new CurrentWorkspaceViewHolder(currentWorkspaceItemView, internalClickListener);
            case ITEM_TYPE_WORKSPACE:
                DrawerWorkspaceView workspaceItemView = new DrawerWorkspaceView(parent.getContext());
                workspaceItemView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new WorkspaceViewHolder(workspaceItemView, internalClickListener);
            case ITEM_TYPE_ACCOUNT:
                DrawerAccountView accountView = new DrawerAccountView(parent.getContext());
                accountView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new AccountViewHolder(accountView, internalClickListener);
            case ITEM_TYPE_SEPARATOR:
                View separatorView = LayoutInflater.from(context).inflate(R.layout.item_drawer_separator, parent, false);
                return new SeparatorViewHolder(separatorView);
            case ITEM_TYPE_DEFAULT:
                DrawerItemView itemView = new DrawerItemView(parent.getContext());
                itemView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(itemView, internalClickListener);
            // Content rows are left to the subclass, which builds its own holder.
            case ITEM_TYPE_CONTENT:
                return createContentItemViewHolder(parent);
            case ITEM_TYPE_HEADER:
                DrawerHeaderView drawerHeaderView = new DrawerHeaderView(parent.getContext());
                // Header height follows the list's current width; before the list is laid out its
                // width is 0, and so is the header height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (parent.getWidth() * DRAWER_HEADER_ASPECT_RATIO));

                // 8 dp gap below the header.
                params.setMargins(0, 0, 0, ViewUtils.dpToPx(8));

                drawerHeaderView.setLayoutParams(params);
                return new HeaderViewHolder(drawerHeaderView, internalClickListener);

        }
        // Reached only for a view type that getItemViewType never returns.
        throw new RuntimeException("Unknown item type");
    }

    /**
     * Finds the data for the row from its type and position and hands it to the matching bind
     * method; holders are reused, so each bind must set every field it shows.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_CONTENT:
                bindContentItemView(holder, position);
                break;
            case ITEM_TYPE_DEFAULT:
                // Fixed menu rows occur in account and content modes; in workspace mode a default
                // type only arises at a position past the count, so nothing is bound for it here.
                if (getMode() == Mode.ACCOUNT_LIST) {
                    int fixedMenuItemId = getAccountModeFixedMenuItemIdForPosition(position);
                    bindDefaultItemView((ItemViewHolder) holder, fixedMenuItemId, position);

                } else if (getMode() == Mode.CONTENT_LIST) {
                    int fixedMenuItemId = getContentModeFixedMenuItemIdForPosition(position);
                    bindDefaultItemView((ItemViewHolder) holder, fixedMenuItemId, position);
                }
                break;
            case ITEM_TYPE_SEPARATOR:
                // Separators carry no data.
                break;
            case ITEM_TYPE_WORKSPACE:
                Workspace workspace = getWorkspaceForPosition(position);
                bindWorkspaceItemView((WorkspaceViewHolder) holder, workspace);
                break;
            // The current workspace is looked up from the listener's selected id on every bind;
            // with no listener the row keeps whatever it showed before.
            case ITEM_TYPE_CURRENT_WORKSPACE:
                if (listener != null) {
                    String selectedWorkspaceId = listener.getSelectedWorkspaceId();
                    bindCurrentWorkspaceItemView((CurrentWorkspaceViewHolder) holder, getWorkspaceFromId(selectedWorkspaceId));
                }
                break;
            case ITEM_TYPE_ACCOUNT:
                AsperaAccount account = getAccountForPosition(position);
                bindAccountItemView((AccountViewHolder) holder, account);
                break;
            case ITEM_TYPE_HEADER:
                bindHeaderItemView((HeaderViewHolder) holder);
                break;
        }
    }

    /**
     * Derives the row type from the mode, the beginning offset and the list sizes, calling
     * getItemCount as needed; this layout must stay in step with getItemCount and the position
     * helpers below.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }

        switch (getMode()) {
            case WORKSPACE_LIST:
                // Positions 1 and 2 hold the current-workspace row and its separator only when
                // workspaces exist (offset 3); with offset 1, position 1 is already a list row.
                if (position == 1 && getBeginningOffset() == FULL_BEGINNING_OFFSET) {
                    return ITEM_TYPE_CURRENT_WORKSPACE;
                } else if (position == 2 && getBeginningOffset() == FULL_BEGINNING_OFFSET) {
                    return ITEM_TYPE_SEPARATOR;
                } else if (position < getItemCount()) {
                    return ITEM_TYPE_WORKSPACE;
                } else {
                    return ITEM_TYPE_DEFAULT;
                }
            case CONTENT_LIST:
                if (position == 1 && getBeginningOffset() == FULL_BEGINNING_OFFSET) {
                    return ITEM_TYPE_CURRENT_WORKSPACE;
                } else if (position == 2 && getBeginningOffset() == FULL_BEGINNING_OFFSET) {
                    return ITEM_TYPE_SEPARATOR;
                } else if (position < getItemCount() - contentModeMenuItemIds.size() - HEADER_ONLY_OFFSET) {
                    return ITEM_TYPE_CONTENT;
                } else if (isSeparatorForFixedMenuItem(position)) {
                    return ITEM_TYPE_SEPARATOR;
                } else {
                    return ITEM_TYPE_DEFAULT;
                }
            case ACCOUNT_LIST:
                // Accounts fill positions 1 to accountList.size(); after them comes one separator
                // if there are accounts, then the menu rows. Example: two accounts give a count of
                // 6, with accounts at 1 and 2, the separator at 3, add account at 4 and manage
                // accounts at 5.
                if (position > accountList.size()) {
                    return (!isSeparatorForFixedMenuItem(position)) ? ITEM_TYPE_DEFAULT : ITEM_TYPE_SEPARATOR;
                } else {
                    return ITEM_TYPE_ACCOUNT;
                }
        }
        // Reached only if the mode is none of the three.
        return ITEM_TYPE_DEFAULT;
    }

    /**
     * Counts the rows for the current mode; content and account modes add one separator row only
     * when their list is not empty. Account mode always uses the header-only offset, so workspaces
     * never change its count.
     */
    @Override
    public int getItemCount() {
        switch (getMode()) {
            case WORKSPACE_LIST:
                return getBeginningOffset() + workspaceList.size();
            case CONTENT_LIST:
                return getBeginningOffset() + contentItemsList.size() +
                        (contentItemsList.size() > 0 ? 1 : 0) +
                        contentModeMenuItemIds.size();
            case ACCOUNT_LIST:
                return HEADER_ONLY_OFFSET + accountList.size() +
                        (accountList.size() > 0 ? 1 : 0) +
                        accountModeMenuItemIds.size();
        }
        return 0;
    }

    /**
     * Replaces any previous listener; the click handlers that report to the listener do nothing
     * while it is null.
     */
    public void setDrawerBaseAdapterListener(final DrawerBaseAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Called from onCreateViewHolder for ITEM_TYPE_CONTENT and must return a holder for a content
     * row.
     */
    protected abstract ViewHolder createContentItemViewHolder(ViewGroup parent);

    /**
     * Receives the raw adapter position; getContentListItem turns it into a list index by
     * subtracting the beginning offset.
     */
    protected abstract void bindContentItemView(ViewHolder holder, int position);

    /**
     * One handler shared by all holders; it reads the outer adapter, so it sees the mode, lists
     * and listener as they are at click time.
     */
    private InternalClickListener internalClickListener = new InternalClickListener() {
        @Override
        public void onItemClicked(View view, int position) {
            if (listener != null) {
                // The clicked view's id is the menu id set in bindDefaultItemView; only when the
                // listener accepts it does that row get its checked mark.
                if (listener.onItemSelected(view.getId())) {
                    switch (view.getId()) {
                        case R.id.nav_add_account:
                            setAddAccountItemChecked();
                            break;
                        case R.id.nav_manage_accounts:
                            setManageAccountsItemChecked();
                            break;
                        case R.id.nav_settings:
                            setSettingsItemChecked();
                            break;
                    }
                }
            }
        }

        @Override
        public void onAccountClicked(View view, int position) {
            // Same guard as in AccountViewHolder, so a stale position never reaches
            // getAccountForPosition.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                if (listener.onAccountSelected(getAccountForPosition(position))) {
                    // A full rebind, since the header and every account row's checked state read
                    // the selection.
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onAccountsDropdownClicked(View view) {
            // Toggles between accounts and content, keeping only the header row in place.
            switchMode((getMode() != Mode.ACCOUNT_LIST) ? Mode.ACCOUNT_LIST : Mode.CONTENT_LIST);
        }

        @Override
        public void onAddAccountClicked() {
            if (listener != null) {
                // Unlike onItemClicked, the result is ignored and no menu row is marked checked.
                listener.onItemSelected(R.id.nav_add_account);
            }

        }

        @Override
        public void onWorkspaceClicked(View view, int position) {
            if (listener != null) {
                // The position becomes a workspace index by subtracting the beginning offset,
                // which is 3 whenever workspace rows exist.
                if (listener.onWorkspaceSelected(getWorkspaceForPosition(position))) {
                    notifyDataSetChanged();
                }
            }
        }

        // Toggles workspace mode from the current-workspace row; the offset of 3 keeps header,
        // current-workspace row and separator in place while the rows after them are replaced.
        // From account mode this also goes to workspace mode.
        @Override
        public void onChangeWorkspaceClicked() {
            if (getMode() != Mode.WORKSPACE_LIST) {
                switchMode(Mode.WORKSPACE_LIST, FULL_BEGINNING_OFFSET);
            } else {
                switchMode(Mode.CONTENT_LIST, FULL_BEGINNING_OFFSET);
            }
        }
    };

    protected interface InternalContentClickListener {
        void onContentItemClicked(View view, int position);
    }

    /**
     * Click events from the view holders, carrying the adapter position when a row in a list was
     * clicked.
     */
    private interface InternalClickListener {
        void onItemClicked(View view, int position);

        void onAccountClicked(View view, int position);

        void onAccountsDropdownClicked(View view);

        void onAddAccountClicked();

        void onWorkspaceClicked(View view, int position);

        void onChangeWorkspaceClicked();
    }

    /**
     * Public mode switch that keeps only the header in place and reports everything after it as
     * replaced.
     */
    public void switchMode(Mode mode) {
        switchMode(mode, HEADER_ONLY_OFFSET);
    }

    /**
     * Clears every checked mark on the fixed menu rows and rebinds all rows.
     */
    public void resetTemporaryCheckedItems() {
        setSettingsChecked = false;
        setAddAccountChecked = false;
        setManageAccountsChecked = false;

        notifyDataSetChanged();
    }

    /**
     * Drops the workspaces, so the beginning offset falls back to 1, and clears checked marks; the
     * notifyDataSetChanged in resetTemporaryCheckedItems also covers the shorter layout.
     */
    public void resetAdapter() {
        workspaceList = new ArrayList<>();
        resetTemporaryCheckedItems();
    }

    public Mode getMode() {
        return selectedMode;
    }

    /**
     * Keeps the given list itself, not a copy; rows rebind only in account mode, so in other modes
     * the header picks up the new list at its next bind.
     */
    public void setAccounts(List<AsperaAccount> accounts) {
        accountList = accounts;
        if (getMode() == Mode.ACCOUNT_LIST) {
            notifyDataSetChanged();
        }
    }

    /**
     * Always rebinds, since the workspace count sets the beginning offset and so shifts rows in
     * content mode too.
     */
    public void setWorkspaces(List<Workspace> workspaces) {
        workspaceList = workspaces;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself; addContentListItem appends to that same list.
     */
    public void setContentItems(List<T> contentItemsList) {
        this.contentItemsList = contentItemsList;
        if (getMode() == Mode.CONTENT_LIST) {
            notifyDataSetChanged();
        }
    }

    // Items before the offset stay in place; everything from the offset on is replaced.
    protected void switchMode(Mode mode, int offset) {
        // Counts are taken on both sides of the mode change, so the removal uses the old layout
        // and the insertion the new one.
        int previousItemCount = getItemCount();
        selectedMode = mode;
        int currentItemCount = getItemCount();
        // Example: content mode with offset 3, four items and settings has 9 rows; switching to
        // workspace mode with two workspaces gives 5, so 6 rows from position 3 are removed and 2
        // rows are inserted there.
        notifyItemRangeRemoved(offset, previousItemCount - offset);
        notifyItemRangeInserted(offset, currentItemCount - offset);
    }

    /**
     * Account mode puts the first account at position 1, so position p maps to index p - 1.
     */
    protected AsperaAccount getAccountForPosition(int position) {
        return accountList.get(position - HEADER_ONLY_OFFSET);
    }

    /**
     * Position 3 is the first workspace whenever workspaces exist; the offset is read again from
     * workspaceList on each call.
     */
    protected Workspace getWorkspaceForPosition(int position) {
        return workspaceList.get(position - getBeginningOffset());
    }

    /**
     * Menu rows are the last rows of the list. Example: with two accounts the count is 6, so the
     * first menu row is 4, and position 5 maps to index 1, manage accounts.
     */
    protected int getAccountModeFixedMenuItemIdForPosition(int position) {
        int firstMenuPosition = getItemCount() - accountModeMenuItemIds.size();
        return accountModeMenuItemIds.get(position - firstMenuPosition);
    }

    /**
     * Same reverse mapping for content mode; with one menu id it is always the last row.
     */
    protected int getContentModeFixedMenuItemIdForPosition(int position) {
        int firstMenuPosition = getItemCount() - contentModeMenuItemIds.size();
        return contentModeMenuItemIds.get(position - firstMenuPosition);
    }

    /**
     * Returns 3 when any workspace is loaded, else 1; the layouts of content and workspace modes
     * depend on this value.
     */
    protected int getBeginningOffset() {
        return workspaceList.size() == 0 ? HEADER_ONLY_OFFSET : FULL_BEGINNING_OFFSET;
    }

    /**
     * True only at the one separator position just before the fixed menu rows, count - 1 - menu
     * size.
     */
    protected boolean isSeparatorForFixedMenuItem(int position) {
        // The header and position 1 are never this separator.
        if (position <= HEADER_ONLY_OFFSET) {
            return false;
        }

        switch (getMode()) {
            case ACCOUNT_LIST:
                return (getItemCount() - 1 - accountModeMenuItemIds.size()) == position;
            case CONTENT_LIST:
                return (getItemCount() - 1 - contentModeMenuItemIds.size()) == position;
            case WORKSPACE_LIST:
                return false;
            default:
                return false;
        }
    }

    /**
     * Appends to the list given to setContentItems without notifying the adapter.
     */
    protected void addContentListItem(T item) {
        contentItemsList.add(item);
    }

    /**
     * Maps an adapter position to a content item by subtracting the beginning offset; gives null
     * when the list is empty.
     */
    protected T getContentListItem(int position) {
        return (contentItemsList.size() > 0 ? contentItemsList.get(position - getBeginningOffset()) : null);
    }

    /**
     * Sets one checked mark and rebinds every row so bindDefaultItemView reads it.
     */
    private void setSettingsItemChecked() {
        setSettingsChecked = true;
        notifyDataSetChanged();
    }

    private void setAddAccountItemChecked() {
        setAddAccountChecked = true;
        notifyDataSetChanged();
    }

    private void setManageAccountsItemChecked() {
        setManageAccountsChecked = true;
        notifyDataSetChanged();
    }

    /**
     * Linear search by name, returning null for a null name or when nothing matches; the header
     * uses it.
     */
    protected AsperaAccount getAccountForName(String accountName) {
        if (accountName != null && accountList.size() > 0) {
            for (AsperaAccount account : accountList) {
                if (accountName.equals(account.name())) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * Linear search by id, returning null for a null id or when nothing matches.
     */
    private Workspace getWorkspaceFromId(String workspaceId) {
        if (workspaceId != null && workspaceList.size() > 0) {
            for (Workspace workspace : workspaceList) {
                if (workspaceId.equals(workspace.id())) {
                    return workspace;
                }
            }
        }
        return null;
    }

    /**
     * Shows the account whose name the listener reports, or null when no account has that name.
     */
    private void bindHeaderItemView(HeaderViewHolder holder) {
        if (listener != null) {
            String selectedAccountName = listener.getSelectedAccountName();
            holder.drawerHeaderView.setAsperaAccount(getAccountForName(selectedAccountName), listener.getActivity());
        }
    }

    private void bindAccountItemView(AccountViewHolder holder, AsperaAccount account) {
        holder.drawerAccountView.setTitle(account.user().fullName());
        holder.drawerAccountView.setSubTitle(account.organization().name());

        String selectedAccountName = null;
        if (listener != null) {
            selectedAccountName = listener.getSelectedAccountName();
        }
        // Checked when the account's name equals the listener's selected name; false when there is
        // none.
        boolean isSelected = selectedAccountName != null && selectedAccountName.equals(account.name());
        holder.drawerAccountView.setChecked(isSelected);
        IconHelper.loadUserIconIntoImageView(
                listener.getActivity(),
                account.user(),
                holder.drawerAccountView.getImageView(),
                40,
                0);
    }

    private void bindWorkspaceItemView(WorkspaceViewHolder holder, Workspace workspace) {
        holder.drawerWorkspaceView.setTitle(workspace.name());
        boolean isSelected = false;
        if (listener != null) {
            // Compares ids with the listener's selected id; a null selected id gives false.
            isSelected = workspace.id().equals(listener.getSelectedWorkspaceId());
        }
        holder.drawerWorkspaceView.setChecked(isSelected);
        IconHelper.loadWorkspaceIconIntoDrawerWorkspaceView(
                listener.getActivity(),
                workspace,
                holder.drawerWorkspaceView);
    }

    /**
     * Shows the selected workspace with a drop-down arrow; when the selected id matches no
     * workspace the row is left as it was.
     */
    private void bindCurrentWorkspaceItemView(CurrentWorkspaceViewHolder holder, Workspace workspace) {
        if (workspace != null) {
            holder.drawerWorkspaceView.setTitle(workspace.name());
            holder.drawerWorkspaceView.setImageView(R.drawable.ic_arrow_drop_down_black_24dp);
            IconHelper.loadWorkspaceIconIntoDrawerWorkspaceView(
                    listener.getActivity(),
                    workspace,
                    holder.drawerWorkspaceView);
        }
    }

    /**
     * Sets the row's view id to the menu id, which onItemClicked reads back to learn which item
     * was clicked, then its icon and title.
     */
    private void bindDefaultItemView(ItemViewHolder holder, int menuItemId, int position) {
        if (menuItemId == R.id.nav_add_account) {
            holder.drawerItemView.setId(menuItemId);
            holder.drawerItemView.setIcon(ContextCompat.getDrawable(holder.drawerItemView.getContext(), R.drawable.aoc_icn_add));
            holder.drawerItemView.setTitle(context.getString(R.string.add_account));
        } else if (menuItemId == R.id.nav_manage_accounts) {
            holder.drawerItemView.setId(menuItemId);
            holder.drawerItemView.setIcon(ContextCompat.getDrawable(holder.drawerItemView.getContext(), R.drawable.aoc_icn_settings));
            holder.drawerItemView.setTitle(context.getString(R.string.manage_accounts));
        } else if (menuItemId == R.id.nav_settings) {
            holder.drawerItemView.setId(menuItemId);
            holder.drawerItemView.setIcon(ContextCompat.getDrawable(holder.drawerItemView.getContext(), R.drawable.aoc_icn_settings));
            holder.drawerItemView.setTitle(context.getString(R.string.nav_settings));
        } else if (menuItemId == R.id.nav_requests) {
            holder.drawerItemView.setId(menuItemId);
            holder.drawerItemView.setIcon(ContextCompat.getDrawable(holder.drawerItemView.getContext(), R.drawable.aspera_icn_requests_24dp));
            holder.drawerItemView.setTitle(context.getString(R.string.nav_requests));
        }
        // These resets run for every id, since a recycled holder may carry state from an earlier
        // bind.
        holder.drawerItemView.setPadding(normalItemPadding, 0, normalItemPadding, 0);
        holder.drawerItemView.setIsSubmenu(false);
        holder.drawerItemView.setActionText(null);

        // Checked state comes only from the three temporary flags.
        if (           (menuItemId == R.id.nav_settings && setSettingsChecked)
                    || (menuItemId == R.id.nav_add_account && setAddAccountChecked)
                    || (menuItemId == R.id.nav_manage_accounts && setManageAccountsChecked)) {
            holder.drawerItemView.setChecked(true);
        } else {
            holder.drawerItemView.setChecked(false);
        }
    }

    /**
     * Base for every holder this adapter creates, so subclasses return it from
     * createContentItemViewHolder.
     */
    protected abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected static class CurrentWorkspaceViewHolder extends ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is set when this cast runs; a
         * view of another class would throw ClassCastException.
         */
        DrawerCurrentWorkspaceView drawerWorkspaceView = (DrawerCurrentWorkspaceView) itemView;

        public CurrentWorkspaceViewHolder(View itemView, final InternalClickListener internalClickListener) {
            super(itemView);
            // No position check here: a click always toggles workspace mode.
            drawerWorkspaceView.setOnClickListener(view -> internalClickListener.onChangeWorkspaceClicked());
        }
    }

    protected static class WorkspaceViewHolder extends ViewHolder {
        DrawerWorkspaceView drawerWorkspaceView = (DrawerWorkspaceView) itemView;

        public WorkspaceViewHolder(View itemView, final InternalClickListener internalClickListener) {
            super(itemView);
            drawerWorkspaceView.setOnClickListener(view -> {
                // getAdapterPosition gives NO_POSITION when the holder is no longer tied to a row,
                // such as during a pending update, and such a click is dropped.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                internalClickListener.onWorkspaceClicked(view, adapterPosition);
            });
        }
    }

    /**
     * Holder for fixed menu rows; the view's id, set at bind, tells which menu item it is.
     */
    protected static class ItemViewHolder extends ViewHolder {
        DrawerItemView drawerItemView = (DrawerItemView) itemView;

        ItemViewHolder(View itemView, final InternalClickListener internalClickListener) {
            super(itemView);
            drawerItemView.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                internalClickListener.onItemClicked(view, adapterPosition);
            });
        }
    }

    /**
     * Holder for account rows; clicks report the adapter position, which getAccountForPosition
     * turns into a list index.
     */
    protected static class AccountViewHolder extends ViewHolder {
        DrawerAccountView drawerAccountView = (DrawerAccountView) itemView;

        AccountViewHolder(View itemView, final InternalClickListener internalClickListener) {
            super(itemView);
            drawerAccountView.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                internalClickListener.onAccountClicked(view, adapterPosition);
            });
        }
    }

    /**
     * Header clicks carry no position: the account selector toggles account mode and the add
     * action reports nav_add_account.
     */
    protected static class HeaderViewHolder extends ViewHolder {
        DrawerHeaderView drawerHeaderView = (DrawerHeaderView) itemView;

        HeaderViewHolder(View itemView, final InternalClickListener onClickListener) {
            super(itemView);

            drawerHeaderView.setListener(new DrawerHeaderView.OnDrawerHeaderClickListener() {
                @Override
                public void onAccountSelectClicked() {
                    onClickListener.onAccountsDropdownClicked(drawerHeaderView);
                }

                @Override
                public void onAddAccountClicked() {
                    onClickListener.onAddAccountClicked();
                }
            });
        }
    }

    /**
     * Plain holder; separators are never bound.
     */
    protected static class SeparatorViewHolder extends ViewHolder {
        SeparatorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
