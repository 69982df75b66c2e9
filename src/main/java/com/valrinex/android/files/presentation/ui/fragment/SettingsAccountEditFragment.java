/*
 * Shows the current account's profile for editing and lets the user replace or remove the photo
 * before saving. onActivityCreated asks the presenter for the account, which comes back through
 * renderAccount to fill the fields and make the icon clickable. Tapping the icon opens a
 * three-item dialog. Picking or taking a photo returns through onActivityResult into a square
 * UCrop session, and renderPhoto records the cropped result in selectedImageUri and imageUpdated.
 * The save menu item hands both names and that photo state to the presenter, and onAccountUpdated
 * passes success on to the host activity.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.presenter.SettingsAccountEditPresenter;
import com.valrinex.android.files.presentation.ui.dialog.ItemListDialogFragment;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.view.SettingsAccountEditView;
import com.valrinex.android.files.presentation.ui.widget.GlideCircleTransform;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.dialog.ListDialogFragment;
import com.valrinex.android.library.common.dialog.LoadingDialogFragment;
import com.valrinex.android.library.common.util.DrawableUtils;
import com.quanturium.android.library.bottomsheetpicker.IntentUtils;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsAccountEditFragment extends BaseMainFragment<SettingsAccountEditPresenter>
    implements SettingsAccountEditView,
    ListDialogFragment.ItemsListDialogFragmentListener<String> {

  //<editor-fold desc="Constants">
  private static final String FRAGMENT_CHANGE_PHOTO = "fragment_change_photo";
  /**
   * Request codes for the gallery and the camera; onActivityResult checks them in the same chain
   * as UCrop.REQUEST_CROP, so each must differ from it and from the other.
   */
  private static final int REQUEST_SELECT_PHOTO = 1;
  private static final int REQUEST_TAKE_PHOTO = 2;
  private static final String FRAGMENT_LOADING = "fragment_loading";
  //</editor-fold>

  //<editor-fold desc="Views">
  @BindView(R.id.scroll_view) ScrollView scrollView;
  @BindView(R.id.icon) ImageView icon;
  @BindView(R.id.email_edit_text) TextInputEditText emailEditText;
  @BindView(R.id.first_name_edit_text) TextInputEditText firstNameEditText;
  @BindView(R.id.last_name_edit_text) TextInputEditText lastNameEditText;
  //</editor-fold>

  //<editor-fold desc="Listener">
  private SettingsAccountEditListener activityListener;
  //</editor-fold>

  private AsperaAccount asperaAccount;

  /**
   * Photo to send on save: the cropped image, or null when the user chose to remove the photo; it
   * only matters while imageUpdated is true.
   */
  private Uri selectedImageUri;
  /**
   * Working Uri for the photo flow: first the camera output target, then the crop output once
   * UCrop returns.
   */
  private Uri tempImageUri;

  /**
   * Set by renderPhoto and not cleared anywhere here, so once any photo change has been shown,
   * save passes true, even when the change was a removal with a null Uri.
   */
  private boolean imageUpdated;

  public static Fragment newInstance() {
    return new SettingsAccountEditFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host activity must implement the listener; attaching to any other context fails at once
    // rather than later, when onAccountUpdated is forwarded.
    if (context instanceof SettingsAccountEditListener) {
      activityListener = (SettingsAccountEditListener) context;
    } else {
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_settings_account_edit,
        container,
        false);
    // Fills the @BindView fields from the inflated layout; they stay null until this runs, and
    // onActivityCreated and the later callbacks depend on them.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Puts the initial focus on the photo icon rather than on one of the text fields.
    icon.requestFocus();

    emailEditText.setBackground(
        DrawableUtils.tintDrawable(emailEditText.getBackground(),
            getContext(),
            android.R.color.white));

    // Starts the load; renderAccount makes the scroll view visible only once the account data
    // arrives.
    presenter.getAccount();
  }

  //<editor-fold desc="BaseFragment">
  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityAccountComponent.class).inject(this);
  }
  //</editor-fold>

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_settings_account_edit, menu);

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        return true;
      case R.id.menu_save:
        // Only the first and last names are sent, and the email field is shown but not read back.
        // imageUpdated tells the presenter whether selectedImageUri, where null means removal,
        // should be applied.
        presenter.updateAccount(firstNameEditText.getText().toString(),
            lastNameEditText.getText().toString(),
            imageUpdated,
            selectedImageUri);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each request code leads to a different next step: gallery and camera results go to cropping,
    // and the crop result is displayed. Results other than RESULT_OK leave the current photo state
    // untouched.
    if (resultCode == Activity.RESULT_OK) {
      if ((requestCode == REQUEST_SELECT_PHOTO) && (data != null)) {
        showCropPhoto(data.getData());
      } else if ((requestCode == REQUEST_TAKE_PHOTO) && (tempImageUri != null)) {
        showCropPhoto(tempImageUri);
      } else if ((requestCode == UCrop.REQUEST_CROP) && (data != null)) {
        // The cropped output replaces tempImageUri and becomes the photo waiting to be saved,
        // through renderPhoto.
        tempImageUri = UCrop.getOutput(data);

        renderPhoto(tempImageUri);
      }
    }
  }

  @Override
  public void renderAccount(@NonNull final AsperaAccount account) {
    asperaAccount = account;

    IconHelper.loadUserIconIntoImageView(this, account.user(), icon, 80, 0);

    // The icon becomes clickable only after an account is loaded, so asperaAccount is always set
    // before the photo dialog can lead to renderPhoto(null).
    icon.setOnClickListener(view -> showSelectPhotoDialog());

    emailEditText.setText(account.user().email());
    firstNameEditText.setText(account.user().firstName());
    lastNameEditText.setText(account.user().lastName());

    scrollView.setVisibility(View.VISIBLE);
  }

  @Override
  public void renderPhoto(@Nullable Uri selectedImageUri) {
    // Marks the photo as changed even when the Uri is null, so a removal is also sent on save.
    imageUpdated = true;
    this.selectedImageUri = selectedImageUri;

    if (selectedImageUri == null) {
      // For a removal, the icon is redrawn from the stored user rebuilt with a null imageUrl, so
      // the preview looks like an account without a photo.
      IconHelper.loadUserIconIntoImageView(this,
          asperaAccount.user().toBuilder()
                       .imageUrl(null)
                       .build(),
                                icon,
                                80,
                                0);
    } else {
      // A chosen image is loaded straight from its local Uri and drawn as a circle.
      GlideApp.with(this)
              .load(selectedImageUri)
              .transforms(new GlideCircleTransform(getContext()))
              .into(icon);
    }
  }

  @Override
  public void showSelectPhotoDialog() {
    // The labels also serve as identifiers: onItemClicked matches these exact strings, so adding
    // or renaming an option needs a matching branch there.
    List<String> items = new ArrayList<>(
        Arrays.asList(
            getString(R.string.remove_photo),
            getString(R.string.take_photo),
            getString(R.string.choose_photo)
        ));

    ItemListDialogFragment dialogFragment = ItemListDialogFragment.newInstance(getString(R.string.change_photo));
    // The choice comes back through onItemClicked on this fragment.
    dialogFragment.setDialogListener(this);
    dialogFragment.setItems(items);
    dialogFragment.show(getFragmentManager(), FRAGMENT_CHANGE_PHOTO);
  }

  @Override
  public void showSelectPhoto() {
    // Opens a gallery picker limited to images; the chosen Uri comes back as the data of the
    // result intent.
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");

    startActivityForResult(intent, REQUEST_SELECT_PHOTO);
  }

  @Override
  public void showTakePhoto() {
    // The helper starts the camera and returns the Uri it will write to; that Uri is kept so
    // onActivityResult can crop from it.
    tempImageUri = IntentUtils.sendCameraImageIntent(this, REQUEST_TAKE_PHOTO);
  }

  @Override
  public void showCropPhoto(@NonNull Uri pickedImageUri) {
    // The presenter supplies the destination file, so the crop is written there rather than over
    // the picked image.
    Uri destinationUri = presenter.generateTempFile();

    UCrop.Options options = new UCrop.Options();

    options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.B1_80_black));
    options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.B1));
    options.setActiveWidgetColor(ContextCompat.getColor(getContext(), R.color.B1));

    // The 1:1 aspect ratio makes the crop square; the result comes back to onActivityResult under
    // UCrop.REQUEST_CROP.
    UCrop.of(pickedImageUri, destinationUri)
         .withOptions(options)
         .withAspectRatio(1, 1)
         .start(getContext(), this);
  }

  //<editor-fold desc="BaseView">
  @Override
  public void showLoading(boolean show) {
    // The loading dialog is tracked only by its tag: showing it while one exists adds nothing, and
    // hiding it when none exists does nothing.
    FragmentManager fm = getFragmentManager();
    LoadingDialogFragment loading = (LoadingDialogFragment) fm.findFragmentByTag(FRAGMENT_LOADING);

    if (show) {
      if (loading == null) {
        LoadingDialogFragment.newInstance(getString(R.string.processing))
                             .show(fm, FRAGMENT_LOADING);
      }
    } else {
      if (loading != null) {
        loading.dismiss();
      }
    }
  }
  //</editor-fold>

  //<editor-fold desc="SettingsAccountEditView">
  @Override
  public void onAccountUpdated() {
    // Passes a successful save on to the host activity.
    activityListener.onAccountUpdated();
  }

  @Override
  public void onImageSavedLocally(@NonNull Uri tempImageUri) {
    // Stores the Uri as tempImageUri and sends it straight to cropping, the same path a camera
    // capture takes.
    this.tempImageUri = tempImageUri;

    showCropPhoto(tempImageUri);
  }

  @Override
  public void onImageSavedError() {
    showToast(getString(R.string.error_download_file));
  }
  //</editor-fold>

  //<editor-fold desc="ItemsListDialogFragmentListener">
  @Override
  public void onItemClicked(DialogFragment dialog, int position, String itemData) {
    dialog.dismiss();

    // A label that matches none of the branches falls through, so the dialog is simply closed.
    if (itemData.equals(getString(R.string.remove_photo))) {
      renderPhoto(null);
    } else if (itemData.equals(getString(R.string.take_photo))) {
      showTakePhoto();
    } else if (itemData.equals(getString(R.string.choose_photo))) {
      showSelectPhoto();
    }
  }

  @Override
  public void onDialogCanceled(DialogFragment dialog) {
  }
  //</editor-fold>

  //<editor-fold desc="Listener">
  public interface SettingsAccountEditListener {
    void onAccountUpdated();
  }
  //</editor-fold>
}
