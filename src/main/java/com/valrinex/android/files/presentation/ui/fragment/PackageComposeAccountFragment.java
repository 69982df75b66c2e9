/*
 * Runs the account variant of the package compose screen, which has two recipient chip fields:
 * send-to and BCC. Each field gets its own contact autocomplete popup. The popup is created when
 * the field gains focus and is discarded when focus is lost, so at most one popup is on screen at
 * a time. Typed text becomes a chip when a comma is typed, on the editor action, or on focus loss,
 * but only if it matches an email pattern and the presenter allows external sending. The presenter
 * answers searches through renderContactAutocompleteList and setDropboxContactList, which reach
 * only the popups that currently exist. Picking a DROPBOX-type contact locks the send-to field and
 * hides everything BCC-related.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.presenter.PackageComposeAccountPresenter;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.KeyboardHelper;
import com.valrinex.android.files.presentation.ui.helper.NameHelper;
import com.valrinex.android.files.presentation.ui.widget.ContactAutoCompletePopupWindow;
import com.valrinex.android.library.chiplayout.ChipLayout;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.List;

public class PackageComposeAccountFragment extends PackageComposeFragment<PackageComposeAccountPresenter> {

    /**
     * Each dialog field keeps only the most recent dialog of its kind, because every show call
     * builds a new one and replaces the reference, so that onPause can dismiss whatever is still
     * open.
     */
    private AlertDialog invalidRecipientDialog;
    private AlertDialog externalSendingDisallowedDialog;
    private AlertDialog allowPhoneContactsDialog;

    public static PackageComposeAccountFragment newInstance() {
        return new PackageComposeAccountFragment();
    }

    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityAccountComponent.class).inject(this);
    }

    /**
     * Called from both the click and the focus-change listeners of each field's edit text, with
     * isSendTo choosing the field. A click always passes hasFocus true. The other field's popup is
     * dismissed first, so gaining focus on one field never leaves both popups open.
     */
    @Override
    protected void onAddresseeFocusChanged(View v, boolean hasFocus, boolean isSendTo) {

        ContactAutoCompletePopupWindow currentActivePopup;
        ChipLayout currentChipLayout;
        if (isSendTo) {
            currentChipLayout = packageComposeViewHolder.sendToChipLayout;
            currentActivePopup = sendToContactAutoCompletePopupWindow;
            if (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing()) {
                bccContactAutoCompletePopupWindow.dismiss();
            }
        } else {
            currentChipLayout = packageComposeViewHolder.bccChipLayout;
            currentActivePopup = bccContactAutoCompletePopupWindow;
            if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
                sendToContactAutoCompletePopupWindow.dismiss();
            }
        }
        if (hasFocus) {
            // If the popup already exists and is showing, nothing happens here, so repeated taps
            // on a focused field do not re-anchor or reseed it.
            if (currentActivePopup == null || !currentActivePopup.isShowing()) {
                if (currentActivePopup == null) {
                    if (isSendTo) {
                        sendToContactAutoCompletePopupWindow = new ContactAutoCompletePopupWindow(getContext(), true);
                        sendToContactAutoCompletePopupWindow.setListener(this);
                        currentActivePopup = sendToContactAutoCompletePopupWindow;
                    } else {
                        bccContactAutoCompletePopupWindow = new ContactAutoCompletePopupWindow(getContext(), false);
                        bccContactAutoCompletePopupWindow.setListener(this);
                        currentActivePopup = bccContactAutoCompletePopupWindow;
                    }
                }
                // A new or reused popup is seeded with the presenter's default contact list each
                // time it is opened.
                currentActivePopup.setDefaultData(presenter.getDropboxContacts());
                // Showing is posted to the handler rather than done inline, so it runs after the
                // current focus callback returns. The fields are re-read inside the runnable
                // because a focus loss handled before it runs sets them to null, and then nothing
                // is shown.
                new Handler().post(() -> {
                    if (isSendTo && sendToContactAutoCompletePopupWindow != null) {
                        // Send-to anchors under sendToBccDivider and BCC under
                        // chipLayoutDividerView, each shifted up by ViewUtils.dpToPx(10).
                        sendToContactAutoCompletePopupWindow.showAsDropDown(packageComposeViewHolder.sendToBccDivider, 0, ViewUtils.dpToPx(10) * -1);
                    } else if (!isSendTo && bccContactAutoCompletePopupWindow != null) {
                        bccContactAutoCompletePopupWindow.showAsDropDown(packageComposeViewHolder.chipLayoutDividerView, 0, ViewUtils.dpToPx(10) * -1);
                    }
                });
            }
        } else {
            if (currentActivePopup != null) {
                // On focus loss, a valid typed address is committed as a chip
                if (currentActivePopup.isShowing()) {
                    String address = currentChipLayout.getEditText().getText().toString();
                    // Unlike the comma and editor paths, an invalid or disallowed address on focus
                    // loss shows no dialog; the text just stays in the edit text.
                    if (presenter.getExternalPackageSendingAllowed() && Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                        // The chip is added only when the presenter accepts the recipient, so the
                        // chips and the presenter's list stay in step.
                        if (presenter.addExternalRecipient(address, isSendTo)) {
                            currentChipLayout.addChip(address);
                        }
                    }
                }
                currentActivePopup.dismiss();
                // Clearing the field makes the next focus gain build a fresh popup, and it makes
                // the render callbacks skip this field until then.
                if (isSendTo) {
                    sendToContactAutoCompletePopupWindow = null;
                } else {
                    bccContactAutoCompletePopupWindow = null;
                }
            }
        }
    }

    @Override
    protected void setupChipLayoutOnHeaderView() {
        packageComposeViewHolder.sendToChipLayout.setListener(new ChipLayout.ChipsLayoutListener() {
            @Override
            public void onTextFieldChanged(String text) {
                if (text != null && text.length() > 1 && text.endsWith(",")) {
                    String address = text.substring(0, text.length() - 1);
                    if (presenter.getExternalPackageSendingAllowed()) {
                        if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                            if (presenter.addExternalRecipient(address, true)) {
                                packageComposeViewHolder.sendToChipLayout.addChip(address);
                            }
                        } else {
                            showInvalidRecipientDialog(address);
                            packageComposeViewHolder.sendToChipLayout.getEditText().setText(address);
                            packageComposeViewHolder.sendToChipLayout.getEditText().setSelection(address.length());
                        }
                    } else {
                        showExternalSendingDisallowedDialog();
                        packageComposeViewHolder.sendToChipLayout.getEditText().setText(address);
                        packageComposeViewHolder.sendToChipLayout.getEditText().setSelection(address.length());
                    }
                } else {
                    // Any other text starts a contact search, and the spinner is shown only if the
                    // popup is open. For send-to the search runs even when the popup is hidden.
                    if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
                        sendToContactAutoCompletePopupWindow.showLoading(true);
                    }
                    presenter.searchForContact(text);
                }
            }

            @Override
            public boolean onPreImeBackPressed() {
                if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
                    sendToContactAutoCompletePopupWindow.dismiss();
                    packageComposeViewHolder.sendToChipLayout.getEditText().clearFocus();
                    KeyboardHelper.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }

            @Override
            public void onEditorActionPressed(String value) {
                // An empty editor action moves focus to the title field, which fires this field's
                // focus-loss path.
                if (value != null && value.length() > 0) {
                    if (presenter.getExternalPackageSendingAllowed()) {
                        if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                            if (presenter.addExternalRecipient(value, true)) {
                                packageComposeViewHolder.sendToChipLayout.addChip(value);
                            }
                        } else {
                            showInvalidRecipientDialog(value);
                        }
                    } else {
                        showExternalSendingDisallowedDialog();
                    }
                } else {
                    packageComposeViewHolder.titleText.requestFocus();
                }
            }

            @Override
            public void onChipDeleted(int position) {
                presenter.removeRecipientAtPosition(position, true);
                packageComposeViewHolder.sendToChipLayout.setEnabled(true);
                showBCCButton();
            }

            @Override
            public void onChipLoad(int position, ImageView chipIconView) {
                // A null recipient at this position leaves the chip icon untouched.
                if (presenter.getRecipient(position, true) != null) {
                    IconHelper.loadContactIconIntoImageView(PackageComposeAccountFragment.this, presenter.getRecipient(position, true), chipIconView, 32, 1, false);
                }
            }
        });

        // Mirrors the send-to listener with isSendTo false, except that a search is started only
        // while the BCC popup is showing.
        packageComposeViewHolder.bccChipLayout.setListener(new ChipLayout.ChipsLayoutListener() {
            @Override
            public void onTextFieldChanged(String text) {
                if (text != null && text.length() > 1 && text.endsWith(",")) {
                    String address = text.substring(0, text.length() - 1);
                    if (presenter.getExternalPackageSendingAllowed()) {
                        if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                            if (presenter.addExternalRecipient(address, false)) {
                                packageComposeViewHolder.bccChipLayout.addChip(address);
                            }
                        } else {
                            showInvalidRecipientDialog(address);
                            packageComposeViewHolder.bccChipLayout.getEditText().setText(address);
                            packageComposeViewHolder.bccChipLayout.getEditText().setSelection(address.length());
                        }
                    } else {
                        showExternalSendingDisallowedDialog();
                        packageComposeViewHolder.bccChipLayout.getEditText().setText(address);
                        packageComposeViewHolder.bccChipLayout.getEditText().setSelection(address.length());
                    }
                } else {
                    if (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing()) {
                        bccContactAutoCompletePopupWindow.showLoading(true);
                        presenter.searchForContact(text);
                    }
                }
            }

            @Override
            public boolean onPreImeBackPressed() {
                if (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing()) {
                    bccContactAutoCompletePopupWindow.dismiss();
                    packageComposeViewHolder.bccChipLayout.getEditText().clearFocus();
                    KeyboardHelper.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }

            @Override
            public void onEditorActionPressed(String value) {
                if (value != null && value.length() > 0) {
                    if (presenter.getExternalPackageSendingAllowed()) {
                        if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                            if (presenter.addExternalRecipient(value, false)) {
                                packageComposeViewHolder.bccChipLayout.addChip(value);
                            }
                        } else {
                            showInvalidRecipientDialog(value);
                        }
                    } else {
                        showExternalSendingDisallowedDialog();
                    }
                } else {
                    packageComposeViewHolder.titleText.requestFocus();
                }
            }

            @Override
            public void onChipDeleted(int position) {
                presenter.removeRecipientAtPosition(position, false);
                packageComposeViewHolder.sendToChipLayout.setEnabled(true);
            }

            @Override
            public void onChipLoad(int position, ImageView chipIconView) {
                if (presenter.getRecipient(position, false) != null) {
                    IconHelper.loadContactIconIntoImageView(PackageComposeAccountFragment.this, presenter.getRecipient(position, false), chipIconView, 32, 1, false);
                }
            }
        });

        // The divider anchors move as the chip layouts wrap onto new lines, so every layout pass
        // re-anchors whichever popup is showing, send-to first. Passing -1 as width and height to
        // PopupWindow.update keeps the popup's current size.
        packageComposeViewHolder.sendToChipLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
                sendToContactAutoCompletePopupWindow.update(packageComposeViewHolder.sendToBccDivider, 0, ViewUtils.dpToPx(10) * -1, -1, -1);
            } else if (bccContactAutoCompletePopupWindow != null && bccContactAutoCompletePopupWindow.isShowing()) {
                bccContactAutoCompletePopupWindow.update(packageComposeViewHolder.chipLayoutDividerView, 0, ViewUtils.dpToPx(10) * -1, -1, -1);
            }
        });

        // Routing clicks here with hasFocus true lets a tap on an already focused field reopen a
        // popup that was dismissed while focus stayed.
        packageComposeViewHolder.sendToChipLayout.getEditText().setOnClickListener(v -> onAddresseeFocusChanged(v, true, true));
        packageComposeViewHolder.sendToChipLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> onAddresseeFocusChanged(v, hasFocus, true));

        packageComposeViewHolder.bccChipLayout.getEditText().setOnClickListener(v -> onAddresseeFocusChanged(v, true, false));
        packageComposeViewHolder.bccChipLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> onAddresseeFocusChanged(v, hasFocus, false));
    }

    @Override
    protected void navigateUp() {
        activityListener.returnToPackageList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (invalidRecipientDialog != null && invalidRecipientDialog.isShowing()) {
            invalidRecipientDialog.dismiss();
        }
        if (externalSendingDisallowedDialog != null && externalSendingDisallowedDialog.isShowing()) {
            externalSendingDisallowedDialog.dismiss();
        }
        if (allowPhoneContactsDialog != null && allowPhoneContactsDialog.isShowing()) {
            allowPhoneContactsDialog.dismiss();
        }
    }

    public void showInvalidRecipientDialog(String address) {
        // The rejected address is formatted into the message string so the user sees exactly what
        // failed.
        invalidRecipientDialog = new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.invalid_recipient, address))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).create();
        invalidRecipientDialog.show();
    }

    public void showExternalSendingDisallowedDialog() {
        externalSendingDisallowedDialog = new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.send_to_external_users_disallowed))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).create();
        externalSendingDisallowedDialog.show();
    }

    @Override
    public void onItemClick(View view, int position, Contact contact) {
        // The target field is inferred from which popup is showing. If the send-to popup is absent
        // or hidden, the contact goes to BCC.
        boolean addToSendTo = sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing();
        ChipLayout currentChipLayout = addToSendTo ? packageComposeViewHolder.sendToChipLayout : packageComposeViewHolder.bccChipLayout;
        // A false result means the presenter refused the contact. The toast assumes that a DROPBOX
        // contact is disallowed and that any other contact is already present.
        if (presenter.addRecipient(contact, addToSendTo)) {
            currentChipLayout.addChip(NameHelper.getContactName(getContext(), contact));
            // A DROPBOX pick closes the send-to popup, locks the send-to field and hides the BCC
            // row, its divider and its button. On KITKAT and lower, bugFixLayout is hidden instead
            // of the BCC chip layout itself.
            if (contact.type() == Contact.Type.DROPBOX) {
                if (sendToContactAutoCompletePopupWindow != null && sendToContactAutoCompletePopupWindow.isShowing()) {
                    sendToContactAutoCompletePopupWindow.dismiss();
                }
                packageComposeViewHolder.sendToChipLayout.setEnabled(false, true);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    bugFixLayout.setVisibility(View.GONE);
                } else {
                    packageComposeViewHolder.bccChipLayout.setVisibility(View.GONE);
                }
                packageComposeViewHolder.chipLayoutDividerView.setVisibility(View.GONE);
                hideBCCButton();
            }
        } else {
            if (contact.type() == Contact.Type.DROPBOX) {
                showToast(getString(R.string.dropbox_disallowed_dialog));
            } else {
                showToast(getString(R.string.recipient_already_added));
            }
        }
    }

    @Override
    public void onItemLoad(Contact contact, ImageView iconImageView) {
        IconHelper.loadContactIconIntoImageView(this, contact, iconImageView, 32, 0, false);
    }

    @Override
    public void renderContactAutocompleteList(List<Contact> contacts) {
        // Search results go to the send-to popup if it exists, otherwise to BCC. The flag is true
        // when that field's text is empty.
        if (sendToContactAutoCompletePopupWindow != null) {
            sendToContactAutoCompletePopupWindow.setAutoCompleteData(contacts, packageComposeViewHolder.sendToChipLayout.getEditText().length() == 0);
        } else if (bccContactAutoCompletePopupWindow != null) {
            bccContactAutoCompletePopupWindow.setAutoCompleteData(contacts, packageComposeViewHolder.bccChipLayout.getEditText().length() == 0);
        }
    }

    @Override
    public void setDropboxContactList(List<Contact> dropboxes) {
        // Unlike autocomplete results, the DROPBOX list is pushed to both popups if they exist.
        if (sendToContactAutoCompletePopupWindow != null) {
            sendToContactAutoCompletePopupWindow.setDropboxesData(dropboxes);
        }
        if (bccContactAutoCompletePopupWindow != null) {
            bccContactAutoCompletePopupWindow.setDropboxesData(dropboxes);
        }
    }

    @Override
    public void showAllowPhoneContactsDialog() {
        allowPhoneContactsDialog = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.access_phone_contacts))
                .setMessage(getString(R.string.access_phone_contacts_description))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK hands control to the permissions dispatcher, which runs the fragment's
                    // read-contacts handler under a permission check. Dismiss tells the presenter
                    // to continue without phone contacts.
                    PackageComposeFragmentPermissionsDispatcher.onReadContactsDialogFinishedWithPermissionCheck(this);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.dismiss, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onReadContactsDialogContinue(false);
                }).create();
        allowPhoneContactsDialog.show();
    }
}
