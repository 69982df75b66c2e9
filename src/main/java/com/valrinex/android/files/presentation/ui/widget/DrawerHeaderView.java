/*
 * Drawer header that shows either the signed-in account or an add-account button. setAsperaAccount
 * switches between the two modes. With an account it shows the user's name, the organization name
 * and the avatar, and tapping the text area or the avatar calls onAccountSelectClicked. With null
 * it hides the avatar and arrow, shows the add-account button and clears any avatar image. Click
 * handlers are set once at inflation and only forward to the listener, which may be set at any
 * time.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.util.glide.GlideApp;

public class DrawerHeaderView extends FrameLayout {

    private ImageView avatarImageView;
    private TextView text1;
    private TextView text2;
    private ImageView arrowIcon;
    private Button addAccountButton;
    private FrameLayout textLayout;
    private OnDrawerHeaderClickListener listener;

    public DrawerHeaderView(Context context) {
        this(context, null);
    }

    public DrawerHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews();
    }

    private void initializeViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_drawer_header, this, true);
        avatarImageView = (ImageView) findViewById(R.id.avatar);
        textLayout = (FrameLayout) findViewById(R.id.text_layout);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        addAccountButton = (Button) findViewById(R.id.drawer_add_account_button);
        arrowIcon = (ImageView) findViewById(R.id.arrowIcon);

        // The text area and the avatar share one action. Each handler checks the listener because
        // it may not be set yet.
        this.textLayout.setOnClickListener(view -> {
            if(listener != null) {
                listener.onAccountSelectClicked();
            }
        });
        avatarImageView.setOnClickListener(view -> {
            if(listener != null) {
                listener.onAccountSelectClicked();
            }
        });

        addAccountButton.setOnClickListener(view -> {
            if(listener != null) {
                listener.onAddAccountClicked();
            }
        });

        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.B1));
    }

    public void setAsperaAccount(final AsperaAccount asperaAccount, FragmentActivity activity)
    {
        if (asperaAccount != null) {
            // setOnClickListener already made the text area clickable. This line turns clicking
            // back on after a null account turned it off.
            textLayout.setClickable(true);
            arrowIcon.setVisibility(VISIBLE);
            avatarImageView.setVisibility(VISIBLE);
            addAccountButton.setVisibility(GONE);
            setText(asperaAccount.user().fullName(), asperaAccount.organization().name());
            // Loads the avatar for the account's user through IconHelper, with the activity passed
            // in as the loading context.
            IconHelper.loadUserIconIntoImageView(activity, asperaAccount.user(), avatarImageView, 56, 0);
        } else {
            // With no account the text area stops responding to taps, so onAccountSelectClicked is
            // not sent.
            textLayout.setClickable(false);
            arrowIcon.setVisibility(GONE);
            avatarImageView.setVisibility(GONE);
            addAccountButton.setVisibility(VISIBLE);
            setText("");
            // Clears the avatar view through Glide, which drops any pending or earlier user image.
            GlideApp.with(activity).clear(avatarImageView);
        }
    }

    /**
     * Two-line form. It shows the subtitle again, since the single-line form below hides it.
     */
    private void setText(@NonNull final String text1, @NonNull final String text2) {
        this.text1.setText(text1);
        this.text2.setText(text2);
        this.text2.setVisibility(VISIBLE);
    }

    /**
     * Single-line form used for the empty state. It hides text2 but leaves its old text in place.
     */
    private void setText(@NonNull final String text) {
        this.text1.setText(text);
        this.text2.setVisibility(GONE);
    }

    public void setListener(OnDrawerHeaderClickListener listener) {
        this.listener = listener;
    }

    public interface OnDrawerHeaderClickListener {
        void onAccountSelectClicked();
        void onAddAccountClicked();
    }
}
