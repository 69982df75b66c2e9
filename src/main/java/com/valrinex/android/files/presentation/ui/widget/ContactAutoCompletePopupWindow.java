/*
 * A PopupWindow whose content is a FrameLayout holding a RecyclerView of suggestions, with a
 * progress spinner over its top. The setters store results, dropboxes and the empty-text flag in
 * fields, then call adapter.refresh(). refresh() rebuilds the flat row list from those fields,
 * which the inner adapter class reads directly. setAutoCompleteData also hides the spinner that
 * showLoading(true) shows.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.ui.helper.NameHelper;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drop-down under a recipient field listing contact suggestions. It shows the autocomplete
 * results for the typed text and, while the field is empty and the popup was created with
 * showDropboxes, the shared inboxes (dropboxes) under their own header. It does not take focus,
 * so typing continues in the field. Icons are loaded and clicks handled by the listener.
 */
public class ContactAutoCompletePopupWindow extends PopupWindow {

    /**
     * Row view types: header rows come from ContactHeader items and contact rows from Contact
     * items.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    private final Context context;
    private final boolean showDropboxes;
    private final ProgressBar progressBar;
    private final ContactAdapter adapter = new ContactAdapter();

    private ContactAutoCompleteListener listener;
    /**
     * The fields start as empty lists so refresh() works before any data arrives; isTextEmpty
     * starts true, so dropboxes show for a fresh field.
     */
    private List<Contact> autoCompleteContacts = Collections.emptyList();
    private List<Contact> dropboxContacts = Collections.emptyList();
    private boolean isTextEmpty = true;

    /**
     * @param showDropboxes whether the dropbox section may be shown (only fields that accept a
     *                      dropbox recipient)
     */
    public ContactAutoCompletePopupWindow(Context context, boolean showDropboxes) {
        super(context);
        this.context = context;
        this.showDropboxes = showDropboxes;

        FrameLayout content = new FrameLayout(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A wrap-content list height lets the popup, also wrap content, grow with the number of
        // rows.
        content.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        int progressSize = ViewUtils.dpToPx(32);
        // A 32 dp spinner centred at the top with 8 dp margins; it is added after the list, so it
        // is drawn over the first rows.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(progressSize, progressSize,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        progressParams.topMargin = ViewUtils.dpToPx(8);
        progressParams.bottomMargin = ViewUtils.dpToPx(8);
        content.addView(progressBar, progressParams);

        setContentView(content);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Elevation, which adds a shadow under the white background, exists only from Lollipop
        // (API 21), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(ViewUtils.dpToPx(4));
        }
        // Not focusable, so the field keeps the keyboard; the popup fits above the keyboard.
        setFocusable(false);
        setInputMethodMode(INPUT_METHOD_NEEDED);
    }

    public void setListener(ContactAutoCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Contents for an empty field: the given dropboxes (null for none) and no autocomplete
     * results.
     */
    public void setDefaultData(List<Contact> dropboxes) {
        // A null list becomes an empty one, so refresh() can call isEmpty on it.
        dropboxContacts = dropboxes != null ? dropboxes : Collections.<Contact>emptyList();
        autoCompleteContacts = Collections.emptyList();
        isTextEmpty = true;
        adapter.refresh();
    }

    public void setDropboxesData(List<Contact> dropboxes) {
        // Replaces only the dropbox section; the results and the empty-text flag stay as they
        // were.
        dropboxContacts = dropboxes;
        adapter.refresh();
    }

    /**
     * New results for the typed text; hides the loading indicator.
     *
     * @param isTextEmpty whether the field is empty, which shows the dropbox section
     */
    public void setAutoCompleteData(List<Contact> contacts, boolean isTextEmpty) {
        // The list is kept as given and copied into the rows by refresh().
        autoCompleteContacts = contacts;
        this.isTextEmpty = isTextEmpty;
        showLoading(false);
        adapter.refresh();
    }

    public void showLoading(boolean show) {
        // The spinner overlays the list without clearing it, so old results stay visible while
        // loading.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Header of a section of the list; name() is the raw section name that
     * NameHelper.getContactHeaderName turns into display text.
     */
    public static class ContactHeader {
        /**
         * Shared constant; refresh() inserts this one instance as the header of the dropbox
         * section.
         */
        static final ContactHeader DROPBOXES = new ContactHeader("Dropboxes");

        private final String name;

        private ContactHeader(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }
    }

    public interface ContactAutoCompleteListener {
        /**
         * @param position position of the row in the popup list
         */
        void onItemClick(View view, int position, Contact contact);

        /**
         * Asks for the contact's icon to be loaded into imageView.
         */
        void onItemLoad(Contact contact, ImageView imageView);
    }

    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Each entry is a Contact or a ContactHeader.
         */
        private final List<Object> items = new ArrayList<>();

        /**
         * Rows are rebuilt in full on each call: results first, then the header and the dropboxes.
         * With two results, three dropboxes, an empty field and showDropboxes set, rows 0 and 1
         * are results, row 2 is the header and rows 3 to 5 are dropboxes. Once text is typed, only
         * the two results remain. No header is added when there are no dropboxes.
         */
        void refresh() {
            items.clear();
            items.addAll(autoCompleteContacts);
            if (showDropboxes && isTextEmpty && !dropboxContacts.isEmpty()) {
                items.add(ContactHeader.DROPBOXES);
                items.addAll(dropboxContacts);
            }
            // The whole list changed, so the adapter reports a full data change rather than item
            // ranges.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type follows the item's class, so a holder always matches the item it is
            // bound to.
            return items.get(position) instanceof ContactHeader ? TYPE_HEADER : TYPE_CONTACT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new HeaderViewHolder(inflater.inflate(R.layout.row_download_list_sub_header, parent, false));
            }
            return new ContactViewHolder(inflater.inflate(R.layout.row_account, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).headerText.setText(
                        NameHelper.getContactHeaderName(context, (ContactHeader) item));
            } else {
                ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                Contact contact = (Contact) item;
                contactViewHolder.text1.setText(NameHelper.getContactName(context, contact));
                // Users show their email under the name; other contact types have no second line.
                String email = contact.type() == Contact.Type.USER && contact.user() != null
                        ? contact.user().email() : null;
                contactViewHolder.text2.setText(email);
                // GONE removes the empty second line, so rows without an email are shorter.
                contactViewHolder.text2.setVisibility(email != null ? View.VISIBLE : View.GONE);
                // Icon loading is left to the listener; without one, no icon is requested.
                if (listener != null) {
                    listener.onItemLoad(contact, contactViewHolder.icon);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void onContactClicked(ContactViewHolder holder) {
            // The row's current position is read at click time; NO_POSITION, when the holder is
            // not bound to a row, ignores the click.
            int position = holder.getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // Only contact rows get a click handler, so the item there is a Contact. Position
                // counts header rows too, so it indexes the popup's rows, not a contact list.
                listener.onItemClick(holder.itemView, position, (Contact) items.get(position));
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            final TextView headerText;

            HeaderViewHolder(View itemView) {
                super(itemView);
                headerText = itemView.findViewById(R.id.header_text);
            }
        }

        class ContactViewHolder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView text1;
            final TextView text2;

            ContactViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                text1 = itemView.findViewById(R.id.text1);
                text2 = itemView.findViewById(R.id.text2);
                // Set once when the holder is created; the position is looked up on each click, so
                // recycled holders report their current row.
                itemView.setOnClickListener(v -> onContactClicked(this));
            }
        }
    }
}
