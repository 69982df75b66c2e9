/*
 * Declares the contract for composing a package. It covers rendering recipients and contact
 * suggestions, listing attachments and package size, flagging required metadata fields, handling
 * the contacts permission, switching between loading, error and content states, and signalling
 * creation. setupView receives whether roles exist together with the metadata definitions and
 * values. getLayoutState lets the caller read back which layout state is showing.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.DropboxMetadata;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

import java.util.List;

/**
 * An interface representing a package compose view.
 *
 */
@SuppressWarnings({ "UnusedParams" })
public interface PackageComposeView extends BaseMainView {

    void renderRecipient(String email, boolean isShared, boolean isViewer);

    void renderContactAutocompleteList(List<Contact> contactList);

    void setDropboxContactList(List<Contact> contactList);

    void setAttachmentItems(List<Afile> afileObjects);

    void setAttachmentItem(Afile afile);

    void showRequiredErrorForMetadata(int index);

    void setPackageSizeText(String formattedPackageSize);

    void showAllowPhoneContactsDialog();

    boolean getReadContactsPermissionAllowed();

    // Redeclared from BaseMainView with the parameter named text. The signature is unchanged, so
    // any BaseMainView toast implementation satisfies it.
    @Override
    void showToast(String text);

    void showLoading();

    void showError();

    void showContent();

    void showWorkspace(Workspace workspace);

    void showBottomSheet(boolean shouldShow);

    void showBCCButton();

    void hideBCCButton();

    void disableChipLayout(boolean disable);

    /**
     * @return the correct state incase of an error on package compose.
     */
    StatefulLayout.State getLayoutState();

    void onPackageCreated();

    void recreateOptionsMenu();

    /**
     * Control the state of the "Send Next" Button.
     *
     * @param shouldShow <code>true</code> if the button should show, <code>false</code> otherwise.
     */
    void setSendNextButtonEnabled(boolean shouldShow);

    void setupView(boolean hasRoles, List<DropboxMetadata> fileObjects, List<DropboxMetadataValue> metadataObjectList);
}
