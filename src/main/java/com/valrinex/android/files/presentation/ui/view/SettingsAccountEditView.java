/*
 * View contract for editing an account. It renders the account and its photo, offers choosing,
 * taking and cropping a photo, and is told whether an image was saved locally or failed, and when
 * the account update finished.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.net.Uri;

import com.valrinex.android.files.presentation.model.AsperaAccount;

public interface SettingsAccountEditView extends BaseMainView {

  void showLoading(boolean show);

  void renderAccount(AsperaAccount account);

  void showSelectPhotoDialog();

  void renderPhoto(Uri photoUri);

  void showSelectPhoto();

  void showTakePhoto();

  void showCropPhoto(Uri imageUri);

  void onImageSavedError();

  void onImageSavedLocally(Uri imageUri);

  void onAccountUpdated();
}
