/*
 * View contract for an inbox's memberships. It covers loading, content and empty states and
 * whether the user may manage. It renders memberships or one row by position, removes chips,
 * offers contact autocomplete, and tracks save progress and exit with a success flag.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.DropboxMembership;

import java.util.List;

public interface ShareInboxView extends BaseMainView {

  void onExitView(boolean success);

  void showLoading();

  void showContent();

  void showEmpty();

  void setCanManage(boolean canManage);

  void setSaveButtonEnabled();

  void renderMemberships(List<DropboxMembership> memberships);

  void setItem(DropboxMembership membership, int position);

  void removeAllChips();

  void renderContactAutocompleteList(List<Contact> contactList);

  void showSaveChangesProgress();

  void hideSaveChangesProgress();
}
