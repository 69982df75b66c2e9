/*
 * Runs the package compose screen for a signed-in account in one of two modes: normal compose, or
 * compose to a dropbox submission link. init picks the mode, may ask about phone contacts, and
 * starts LoadPackageComposeUseCase; LoadPackageComposeSubscriber then stores the workspace and
 * either adds the dropbox as the only send-to recipient or stores dropbox contacts and starts
 * autocomplete. The recipient methods keep the send-to and BCC lists, currentDropbox and
 * metadataBundle in step, and refresh the send/next button on every path.
 * performFinishedLoadingCheck swaps loading for content once that mode's data is present. Both use
 * cases are disposed on destroy and on auth errors.
 */
package com.valrinex.android.files.presentation.presenter;

import android.os.Bundle;
import android.os.Handler;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageComposeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.ui.helper.MetadataHelper;
import com.valrinex.android.files.presentation.ui.helper.NameHelper;
import com.valrinex.android.files.presentation.ui.view.PackageComposeView;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.google.firebase.perf.FirebasePerformance;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackageComposeAccountPresenter extends PackageComposePresenter {

  private final GetContactAutoCompleteUseCase autoCompleteContactUseCase;
  /**
   * Taken from the autocomplete use case once, in the constructor; searchForContact pushes query
   * text into it.
   */
  private final Subject<String> autoCompleteContactSubject;
  private final LoadPackageComposeUseCase loadPackageComposeUseCase;
  private final ApplicationPreferencesManager applicationPreferencesManager;

  /**
   * Null until a normal-mode load succeeds; performFinishedLoadingCheck treats null as still
   * loading.
   */
  private List<Contact> dropboxContacts;

  /**
   * Kept even before the workspace loads, so setupAutocomplete can replay the last search.
   */
  private String query;
  /**
   * True once the phone-contacts question is answered, either earlier through the stored
   * preference or now through the dialog. In normal mode it gates both autocomplete setup and
   * showing content.
   */
  private boolean hasAskedReadPhoneContacts = false;

  @Inject
  public PackageComposeAccountPresenter(Credentials credentials,
                                 GetContactAutoCompleteUseCase autoCompleteContactUseCase,
                                 CreateTransferUploadForPackageFilesUseCase createTransferUploadForPackageFilesUseCase,
                                 DownloadAttachmentQueueManager downloadAttachmentQueueManager,
                                 FirebasePerformance firebasePerformance,
                                 LoadPackageComposeUseCase loadPackageComposeUseCase,
                                 ApplicationPreferencesManager applicationPreferencesManager) {
    super(credentials, downloadAttachmentQueueManager, firebasePerformance, createTransferUploadForPackageFilesUseCase);
    this.autoCompleteContactUseCase = autoCompleteContactUseCase;
    this.autoCompleteContactSubject = this.autoCompleteContactUseCase.getContactAutoCompleteSubject();
    this.loadPackageComposeUseCase = loadPackageComposeUseCase;
    this.applicationPreferencesManager = applicationPreferencesManager;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    autoCompleteContactUseCase.dispose();
    loadPackageComposeUseCase.dispose();
  }

  @Override
  public void init(String workspaceId, String dropboxId, String organization, String urlTokenValue, final String[] attachmentUris) {
    super.init(workspaceId, dropboxId, organization, urlTokenValue, attachmentUris);
    // A null dropboxId selects normal compose; any non-null id selects dropbox
    // submission-link compose.
    if (dropboxId == null) {
      this.workspaceId = workspaceId;
      isDropboxSubmissionLinkPackage = false;
      // When the stored ask flag is false, the dialog is shown and loading stays blocked until
      // onReadContactsDialogContinue sets the flag.
      if (!composeAskReadContacts()) {
        hasAskedReadPhoneContacts = false;
        view.showAllowPhoneContactsDialog();
      } else {
        hasAskedReadPhoneContacts = true;
      }

      // If send-to already starts with a dropbox that has metadata, that dropbox becomes current
      // and its metadata form is refilled from the values in metadataBundle.
      if (isFirstRecipientDropboxWithMetadata()) {
        currentDropbox = sendToRecipients.get(0).dropbox();
        view.setupView(true,
                currentDropbox.metadata(),
                MetadataHelper.bundleToDropboxMetaDataValueList(currentDropbox, metadataBundle));
      } else {
        view.setupView(false, null, null);
      }
    } else {
      // In submission-link mode the dropbox is only known after loading, so view setup is left to
      // LoadPackageComposeSubscriber.
      isDropboxSubmissionLinkPackage = true;
    }
    // Must follow the mode flag, because loadPackageCompose reads isDropboxSubmissionLinkPackage
    // to choose the compose type.
    loadPackageCompose(dropboxId);
    initAttachments(attachmentUris);
    view.setSendNextButtonEnabled(shouldEnableSendNextButton());
  }

  /**
   * Submission-link mode needs the dropbox and the workspace. Normal mode needs the workspace, the
   * dropbox contacts and an answered contacts question. showContent is called only if the layout
   * is not already in CONTENT; otherwise loading is shown.
   */
  @Override
  protected void performFinishedLoadingCheck(){
    if (isDropboxSubmissionLinkPackage) {
      if (currentDropbox != null && currentWorkspace != null) {
        if (view.getLayoutState() != StatefulLayout.State.CONTENT) {
          view.showContent();
        }
      } else {
        view.showLoading();
      }

    } else if (currentWorkspace != null && dropboxContacts != null && hasAskedReadPhoneContacts) {
      if (view.getLayoutState() != StatefulLayout.State.CONTENT) {
        view.showContent();
      }
    } else {
      view.showLoading();
    }
  }

  /**
   * Disposes both use cases so no further load or autocomplete results reach the view after an
   * auth failure.
   */
  @Override
  protected void handleAuthError() {
    autoCompleteContactUseCase.dispose();
    loadPackageComposeUseCase.dispose();
  }

  /**
   * Before the workspace loads, the query is only stored; setupAutocomplete replays it later.
   */
  public void searchForContact(String query) {
    this.query = query;
    if (currentWorkspace != null) {
      autoCompleteContactSubject.onNext(query);
    }
  }

  /**
   * Lists are created on first use. A dropbox can only join an empty list, so it is always that
   * list's sole entry. As that first entry it becomes currentDropbox, its metadata values replace
   * metadataBundle when the conversion is non-null, and the view shows its metadata form. Returns
   * true only when the contact was added.
   */
  public boolean addRecipient(Contact contact, boolean isSendTo) {
    if (isSendTo && sendToRecipients == null) {
      sendToRecipients = new ArrayList<>();
    } else if (!isSendTo && bccRecipients == null) {
      bccRecipients = new ArrayList<>();
    }
    List<Contact> list = isSendTo ? sendToRecipients : bccRecipients;

    if (list.size() > 0 && contact.type() == Contact.Type.DROPBOX) {
      view.setSendNextButtonEnabled(shouldEnableSendNextButton());
      return false;
    }
    // Duplicates are checked only against the target list, so a contact already in BCC can still
    // be added to send-to.
    if ((isSendTo && !sendToRecipients.contains(contact)) || !isSendTo && !bccRecipients.contains(contact)) {
      list.add(contact);
      if (list.size() == 1 && contact.type() == Contact.Type.DROPBOX) {
        currentDropbox = contact.dropbox();
        Bundle dropboxToBundle = MetadataHelper.dropboxMetaDataValueListToBundle(currentDropbox.metadataValues());
        if (dropboxToBundle != null) {
          metadataBundle = dropboxToBundle;
        }

        view.setupView(currentDropbox.hasMetadata(),
                currentDropbox.metadata(),
                currentDropbox.metadataValues());
      }
      view.setSendNextButtonEnabled(shouldEnableSendNextButton());
      return true;
    } else {
      view.setSendNextButtonEnabled(shouldEnableSendNextButton());
      return false;
    }
  }

  /**
   * Returns false with no changes when no view is attached. The address is rejected if either list
   * already contains an equal contact, or if the target list holds a USER contact with the same
   * email. For example, typing an address that already sits in send-to as an internal user returns
   * false.
   */
  public boolean addExternalRecipient(String toAddress, boolean isSendTo) {
    if (view == null) {
      return false;
    }

    if (isSendTo && sendToRecipients == null) {
      sendToRecipients = new ArrayList<>();
    } else if (!isSendTo && bccRecipients == null) {
      bccRecipients = new ArrayList<>();
    }
    List<Contact> list = isSendTo ? sendToRecipients : bccRecipients;
    Contact recipient = Contact.createExternalContact(toAddress);

    boolean internalUser = ((sendToRecipients != null && sendToRecipients.contains(recipient))
            || (bccRecipients != null && bccRecipients.contains(recipient)));
    if (!internalUser) {
      for (Contact contact : list) {
        if (contact.type() == Contact.Type.USER && recipient.user().email().equals(contact.user().email())) {
          internalUser = true;
          break;
        }
      }
    }

    if (!internalUser) {
      list.add(recipient);
      view.setSendNextButtonEnabled(shouldEnableSendNextButton());
      return true;
    } else {
      view.setSendNextButtonEnabled(shouldEnableSendNextButton());
      return false;
    }
  }

  /**
   * position must be a valid index in the chosen list, or List.remove throws. A null list only
   * refreshes the button. When both lists end up empty, the metadata form is cleared,
   * currentDropbox is dropped and metadataBundle is reset to an empty Bundle.
   */
  public void removeRecipientAtPosition(int position, boolean isSendTo) {
    if (isSendTo && sendToRecipients != null) {
      sendToRecipients.remove(position);
      if (sendToRecipients.size() == 0 && (bccRecipients == null || bccRecipients.size() == 0)) {
        view.setupView(false, null, null);
        currentDropbox = null;
        metadataBundle = new Bundle();
      }
    } else if (!isSendTo && bccRecipients != null) {
      bccRecipients.remove(position);
      if (bccRecipients.size() == 0 && (sendToRecipients == null || sendToRecipients.size() == 0)) {
        view.setupView(false, null, null);
        currentDropbox = null;
        metadataBundle = new Bundle();
      }
    }

    view.setSendNextButtonEnabled(shouldEnableSendNextButton());
  }

  public List<Contact> getDropboxContacts() {
    return dropboxContacts;
  }

  /**
   * Consent is sticky: the stored preference is OR-ed with the answer, so allow=false never
   * revokes an earlier allow. Setting the ask flag stops init from showing the dialog again. If
   * the workspace is not loaded yet, LoadPackageComposeSubscriber starts autocomplete instead.
   */
  @Override
  public void onReadContactsDialogContinue(boolean allow) {
    boolean allowPhoneContacts = allowPhoneContacts() || allow;
    applicationPreferencesManager.setAllowPhoneContacts(allowPhoneContacts);
    applicationPreferencesManager.setAskReadContacts(true);
    hasAskedReadPhoneContacts = true;
    //the workspace may not be loaded yet when the user answers the dialog
    if(null != currentWorkspace) {
      setupAutocomplete();
    }


  }

  private boolean allowPhoneContacts() {
    return applicationPreferencesManager.getAllowPhoneContacts();
  }

  private boolean composeAskReadContacts() {
    return applicationPreferencesManager.getAskReadContacts();
  }

  /**
   * submissionLinkId is init's dropboxId, so it is null in normal mode. Errors go through
   * LoadPackageComposeResolution.
   */
  private void loadPackageCompose(String submissionLinkId) {
    loadPackageComposeUseCase.execute(new LoadPackageComposeSubscriber(new LoadPackageComposeResolution(view.getViewContext(), getBaseResolver())),
            new LoadPackageComposeUseCase.Params(
                    isDropboxSubmissionLinkPackage ? LoadPackageComposeUseCase.ComposeType.DROPBOX : LoadPackageComposeUseCase.ComposeType.NORMAL, workspaceId, submissionLinkId));
  }

  private boolean isFirstRecipientDropboxWithMetadata() {
    // True only for a non-empty send-to list whose first entry is a dropbox with metadata.
    return sendToRecipients != null
            && sendToRecipients.size() != 0
            && sendToRecipients.get(0).type() == Contact.Type.DROPBOX
            && sendToRecipients.get(0).dropbox().hasMetadata();
  }

  /**
   * It dereferences currentWorkspace, so it is only called after the workspace is set.
   * Autocomplete runs only in normal mode. Phone contacts are included only when both the runtime
   * permission and the stored preference allow them. The loading check runs in both modes.
   */
  private void setupAutocomplete() {
    if (!isDropboxSubmissionLinkPackage) {
      boolean allowPhoneContacts = view.getReadContactsPermissionAllowed() && allowPhoneContacts();
      autoCompleteContactUseCase.execute(new AutoCompleteContactSubscriber(new PassThroughResolution(view.getViewContext())),
          new GetContactAutoCompleteUseCase.Params(
              currentWorkspace.id(),
              currentWorkspace.externalPackageSendingAllowed(),
              currentWorkspace.collaborationWithEmailsAllowed(),
              currentWorkspace.collaborationWhitelistEnabled(),
              allowPhoneContacts));

      if (query != null && query.length() > 0) {
        //Re-run the pending search once autocomplete is set up
        new Handler().post(() -> searchForContact(query));
      }
    }
    performFinishedLoadingCheck();
  }

  /************* Subscribers *************/

  private class LoadPackageComposeSubscriber extends SimpleSingleObserver<LoadPackageComposeUseCase.Result> {

    public LoadPackageComposeSubscriber(LoadPackageComposeResolution resolution) {
      super(resolution);
    }

    /**
     * A performance trace exists only in submission-link mode, and onSuccess stops it only on
     * DROPBOX results.
     */
    @Override
    protected void onStart() {
      if (isDropboxSubmissionLinkPackage) {
        trace = firebasePerformance.newTrace("package_compose_dropbox");
        trace.start();
      }
    }

    /**
     * Stores the workspace and refreshes the options menu. A DROPBOX result becomes
     * currentDropbox: on first init it is added as the sole send-to recipient with BCC hidden, and
     * otherwise its metadata form is rebuilt from the saved metadataBundle. A normal result hands
     * the dropbox contacts to the view and starts autocomplete only if the contacts question is
     * already answered.
     */
    @Override
    public void onSuccess(LoadPackageComposeUseCase.Result result) {
      currentWorkspace = result.workspace();
      view.recreateOptionsMenu();
      if (result.composeType() == LoadPackageComposeUseCase.ComposeType.DROPBOX) {
        trace.stop();
        currentDropbox = result.dropbox();
        view.showContent();
        if (isFirstInit()) {
          // Added to the still-empty send-to list, so addRecipient makes it current and loads its
          // metadata values into metadataBundle.
          Contact dropboxContact = Contact.builder().id(null).type(Contact.Type.DROPBOX).dropbox(currentDropbox).build();
          addRecipient(dropboxContact, true);
          view.renderRecipient(NameHelper.getContactName(view.getViewContext(), dropboxContact), false, true);
          view.hideBCCButton();
        } else {
          view.setupView(currentDropbox.hasMetadata(),
                  currentDropbox.metadata(),
                  MetadataHelper.bundleToDropboxMetaDataValueList(currentDropbox, metadataBundle));
        }
      } else {
        dropboxContacts = result.dropboxContactList();
        view.setDropboxContactList(dropboxContacts);
        if(hasAskedReadPhoneContacts) {
          setupAutocomplete();
        }
      }
    }

  }

  private class AutoCompleteContactSubscriber extends SimpleObservableObserver<List<Contact>>{

    public AutoCompleteContactSubscriber(PassThroughResolution passThroughResolution) {
      super(passThroughResolution);
    }

    /**
     * Every emission renders the list and reruns the loading check, which can reveal content.
     */
    @Override
    public void onNext(List<Contact> list) {
      view.renderContactAutocompleteList(list);
      performFinishedLoadingCheck();
    }
  }
}
