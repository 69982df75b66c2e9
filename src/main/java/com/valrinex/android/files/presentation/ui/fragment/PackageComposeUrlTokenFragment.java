/*
 * Compose screen variant whose single recipient comes from the presenter and cannot be edited. It
 * injects through the URL-token activity component, hides the BCC button, draws chip icons from
 * the presenter's recipient and disables the chip field. The contact autocomplete, contact list,
 * item and phone-contacts dialog hooks from the base class are left empty, so those features do
 * nothing here.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.presenter.PackageComposeUrlTokenPresenter;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.library.chiplayout.ChipLayout;

import java.util.List;

public class PackageComposeUrlTokenFragment extends PackageComposeFragment<PackageComposeUrlTokenPresenter> {


    public static PackageComposeUrlTokenFragment newInstance() {
        return new PackageComposeUrlTokenFragment();
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityUrlTokenComponent.class).inject(this);
    }

    @Override
    protected void setupChipLayoutOnHeaderView() {
        hideBCCButton();
        packageComposeViewHolder.sendToChipLayout.setListener(new ChipLayout.ChipsLayoutListener() {
            @Override
            public boolean onPreImeBackPressed() {
                return false;
            }

            @Override
            public void onEditorActionPressed(String finalText) {
            }

            @Override
            public void onTextFieldChanged(String partialText) {
            }

            @Override
            public void onChipLoad(int position, ImageView imageView) {
                // The position is not used, so every chip shows the icon of the one recipient from
                // getSendToRecipient.
                Contact sendToRecipient = presenter.getSendToRecipient();
                IconHelper.loadContactIconIntoImageView(PackageComposeUrlTokenFragment.this, sendToRecipient,
                        imageView, 32, 1, false);
            }

            @Override
            public void onChipDeleted(int position) {
            }
        });

        // Disabled only after the listener is set, which stops the user from editing the fixed
        // recipient.
        packageComposeViewHolder.sendToChipLayout.setEnabled(false);
    }


    @Override
    public void renderContactAutocompleteList(List<Contact> accounts) {
    }

    @Override
    public void setDropboxContactList(List<Contact> accounts) {
    }

    @Override
    public void onItemLoad(Contact contact, ImageView imageView) {
    }

    @Override
    public void onItemClick(View itemView, int position, Contact contact) {
    }

    @Override
    public void showAllowPhoneContactsDialog() {
    }
}
