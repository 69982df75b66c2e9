/*
 * Opens the fragment's bottom-sheet picker only once the external-storage write permission is
 * held. Callers go through showBottomSheetPickerWithPermissionCheck. If the permission is already
 * granted, the picker opens at once. Otherwise the fragment either shows a rationale that carries
 * a request object, or asks the system directly. The fragment must forward its permission result
 * to onRequestPermissionsResult, which opens the picker on a grant or reports the denial. Both
 * paths share the request code and the permission array, which is how a result is matched to its
 * request.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FileListFragmentPermissionsDispatcher {
  /**
   * The value passed to requestPermissions must equal the case in onRequestPermissionsResult;
   * otherwise the result is silently ignored.
   */
  private static final int REQUEST_SHOWBOTTOMSHEETPICKER = 0;

  private static final String[] PERMISSION_SHOWBOTTOMSHEETPICKER = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  private FileListFragmentPermissionsDispatcher() {
  }

  static void showBottomSheetPickerWithPermissionCheck(FileListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWBOTTOMSHEETPICKER)) {
      target.showBottomSheetPicker();
    } else {
      // The rationale is shown when the system reports an earlier denial without never-ask. The
      // request object then lets the fragment ask again or cancel once the user has read it.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWBOTTOMSHEETPICKER)) {
        target.showRationaleForStorage(new FileListFragmentShowBottomSheetPickerPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWBOTTOMSHEETPICKER, REQUEST_SHOWBOTTOMSHEETPICKER);
      }
    }
  }

  static void onRequestPermissionsResult(FileListFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWBOTTOMSHEETPICKER:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showBottomSheetPicker();
        } else {
          // After a denial, a false rationale flag means the user chose never to be asked again,
          // so the never-ask message is shown instead of the plain denied one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWBOTTOMSHEETPICKER)) {
            target.showNeverAskForStorage();
          } else {
            target.showDeniedForStorage();
          }
        }
        break;
      // Results for any other request code are left to other handlers and do nothing here.
      default:
        break;
    }
  }

  private static final class FileListFragmentShowBottomSheetPickerPermissionRequest implements PermissionRequest {
    /**
     * The fragment is held weakly so a pending rationale does not keep a destroyed fragment alive.
     * Both callbacks return quietly once it has been collected.
     */
    private final WeakReference<FileListFragment> weakTarget;

    private FileListFragmentShowBottomSheetPickerPermissionRequest(FileListFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      FileListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWBOTTOMSHEETPICKER, REQUEST_SHOWBOTTOMSHEETPICKER);
    }

    @Override
    public void cancel() {
      FileListFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForStorage();
    }
  }
}
