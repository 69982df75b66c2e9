/*
 * A search bar inside a FrameLayout that callers open with showSearchBar and that closes on the
 * back button, a tap on the overlay, or a submit. The isShowing flag guards both opening and
 * closing, so repeated calls do not clear text or move the keyboard twice. Any editor action
 * submits non-empty text to the Listener and then closes the bar. SavedState keeps the open flag
 * and query across state saves, and onRestoreInstanceState replays them by reopening the bar and
 * putting the text back with the cursor at its end.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.helper.KeyboardHelper;

public class AppBarSearchView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.search_view_layout)
    FrameLayout searchViewLayout;

    @BindView(R.id.overlay_view)
    View overlayView;

    @BindView(R.id.search_bar_layout)
    RelativeLayout searchBarLayout;

    @BindView(R.id.back_button)
    ImageButton backButton;

    @BindView(R.id.search_text)
    EditText searchText;

    /**
     * May be null; submits are ignored until one is set.
     */
    private Listener listener;
    /**
     * Starts false, so the first showSearchBar always makes the layout visible.
     */
    private boolean isShowing = false;

    public AppBarSearchView(@NonNull Context context) {
        this(context, null);
    }

    public AppBarSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBarSearchView(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating in the constructor means the bound fields are set before any public method can
        // run.
        initializeViews();
    }

    private void initializeViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this as the root the layout is attached as a child, and the returned view is this,
        // so binding against it finds the children.
        View view = inflater.inflate(R.layout.item_search_view, this);
        ButterKnife.bind(this, view);

        // Every editor action submits, and returning true consumes it even when onSubmitSearch
        // ignores empty text.
        searchText.setOnEditorActionListener((textView, actionId, event) -> {
            onSubmitSearch();
            return true;
        });

        // Both clicks reach onClick, which closes the bar.
        backButton.setOnClickListener(this);
        overlayView.setOnClickListener(this);
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {

        // The query is saved even while the bar is closed, but restore uses it only when isShowing
        // was true.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.query = searchText.getText() != null ? searchText.getText().toString() : null;
        ss.isShowing = this.isShowing;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // States this class did not create go straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;

        // Reopens before setting the query because showSearchBarInternal clears the text; in the
        // other order the restored query would be wiped.
        if (savedState.isShowing) {
            showSearchBarInternal();
            setQuery(savedState.query);
        }

        // The superclass receives only its own nested state, not this wrapper.
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    public void showSearchBar() {
        showSearchBarInternal();
    }

    /**
     * When already closed it only sets the flag to false; text, keyboard, focus and visibility are
     * left untouched.
     */
    public void closeSearchBar() {
        if (isShowing) {
            searchText.setText(null);
            KeyboardHelper.hideKeyboard(this);
            this.clearFocus();
            searchViewLayout.setVisibility(GONE);
        }
        this.isShowing = false;
    }

    /**
     * When already open it only sets the flag, so a query being typed is not cleared.
     */
    private void showSearchBarInternal() {
        if (!isShowing) {
            searchViewLayout.setVisibility(VISIBLE);
            searchText.setText(null);
            KeyboardHelper.showKeyboard(searchText);
        }
        this.isShowing = true;
    }

    private void onSubmitSearch() {
        // Needs non-empty text and a listener; for example, empty text with a listener set sends
        // nothing and leaves the bar open.
        if (searchText.getText() != null && !TextUtils.isEmpty(searchText.getText()) && listener
            != null) {
            listener.onSubmitSearch(searchText.getText().toString());
            // The query string is taken before closeSearchBar clears the field, so the listener
            // gets the full text.
            closeSearchBar();
        }
    }

    private void setQuery(String query) {
        searchText.setText(query);
        if (query != null) {
            // Puts the cursor after the last character; it is skipped for null because there is
            // nothing to select past.
            searchText.setSelection(query.length());
        }
    }


    @Override
    public void onClick(View v) {
        // Both buttons have the same effect; other views never reach this listener.
        if (v == backButton) {
            closeSearchBar();
        } else if (v == overlayView) {
            closeSearchBar();
        }
    }

    public interface Listener {
        void onSubmitSearch(String query);
    }

    /**
     * Stores the query and open flag beside the superclass state. The Parcel constructor must read
     * in the order writeToParcel writes: superclass state, then the query, then the flag as 1 or
     * 0.
     */
    static class SavedState extends BaseSavedState {
        String query;
        boolean isShowing;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // If reading fails, the state falls back to a closed bar with no query instead of
            // throwing.
            try {
                this.query = in.readString();
                this.isShowing = in.readInt() == 1;
            } catch (Exception e) {
                query = null;
                isShowing = false;
            }
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.query);
            out.writeInt(this.isShowing ? 1 : 0);
        }

        /**
         * Android finds this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
