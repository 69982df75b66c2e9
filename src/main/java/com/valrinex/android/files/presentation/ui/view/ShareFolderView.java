/*
 * View contract for sharing a folder with contacts, each paired with a Permission. It switches
 * between loading, content and empty states and renders the whole share list or one row by
 * position. It also offers contact autocomplete, asks whether reading contacts is allowed and
 * shows a dialog about it, and tracks save progress and exit.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Permission;

import java.util.List;

import org.javatuples.Pair;

public interface ShareFolderView extends BaseMainView {

  void onExitView(boolean success);

  void showLoading();

  void showContent();

  void showEmpty();

  void renderShareContactList(List<Pair<Permission, Contact>> shareContactList);

  void setItem(Pair<Permission, Contact> item, int position);

  void removeAllChips();

  void renderContactAutocompleteList(List<Contact> contactList);

  boolean getReadContactsPermissionAllowed();

  void showAllowPhoneContactsDialog();

  void setSaveButtonEnabled();

  void showSaveChangesProgress();

  void hideSaveChangesProgress();
}
