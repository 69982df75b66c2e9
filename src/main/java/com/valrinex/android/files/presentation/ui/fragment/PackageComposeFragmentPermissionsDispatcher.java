/*
 * Gates two fragment actions behind Android runtime permissions: showing the bottom sheet needs
 * external storage write access, and finishing the read-contacts dialog needs contact read access.
 * Each WithPermissionCheck method runs its action at once if the permission is already held.
 * Otherwise it either hands the fragment a request object for its rationale UI or asks the system
 * directly. The caller must pass the system's answer to onRequestPermissionsResult, which matches
 * it by request code and then runs the action or shows the denied or never-ask message.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import com.valrinex.android.files.presentation.presenter.PackageComposePresenter;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PackageComposeFragmentPermissionsDispatcher {

    /**
     * Request codes tie a system result back to its action, so the two values must differ, and
     * each must match between requestPermissions and the switch in onRequestPermissionsResult.
     */
    private static final int REQUEST_SHOWBOTTOMSHEET = 2;

    private static final int REQUEST_ONREADCONTACTSDIALOGFINISHED = 1;

    /**
     * Each array holds one permission; hasSelfPermissions passes only when every listed permission
     * is granted.
     */
    private static final String[] PERMISSION_SHOWBOTTOMSHEET = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_ONREADCONTACTSDIALOGFINISHED = new String[]{"android.permission.READ_CONTACTS"};

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private PackageComposeFragmentPermissionsDispatcher() {
    }

    static <P extends PackageComposePresenter> void showBottomSheetWithPermissionCheck(PackageComposeFragment<P> target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWBOTTOMSHEET)) {
            target.showBottomSheet();
        } else {
            // Rationale is true after an earlier denial in which the user did not choose never ask
            // again; the fragment explains first and the request object then continues or cancels.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWBOTTOMSHEET)) {
                target.showRationaleForStorage(new PackageComposeFragmentShowBottomSheetPermissionRequest<P>(target));
            } else {
                // No rationale is due, for example on the first request, so ask straight away; the
                // answer comes back under code 2.
                target.requestPermissions(PERMISSION_SHOWBOTTOMSHEET, REQUEST_SHOWBOTTOMSHEET);
            }
        }
    }

    /**
     * Same flow as the storage check, but for contacts, answering under code 1.
     */
    static <P extends PackageComposePresenter> void onReadContactsDialogFinishedWithPermissionCheck(PackageComposeFragment<P> target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONREADCONTACTSDIALOGFINISHED)) {
            target.onReadContactsDialogFinished();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREADCONTACTSDIALOGFINISHED)) {
                target.showRationaleForContact(new PackageComposeFragmentOnReadContactsDialogFinishedPermissionRequest<P>(target));
            } else {
                target.requestPermissions(PERMISSION_ONREADCONTACTSDIALOGFINISHED, REQUEST_ONREADCONTACTSDIALOGFINISHED);
            }
        }
    }

    /**
     * grantResults follows the order of the requested permission array, which here has a single
     * entry per request.
     */
    static <P extends PackageComposePresenter> void onRequestPermissionsResult(PackageComposeFragment<P> target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWBOTTOMSHEET:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showBottomSheet();
                } else {
                    // After a denial, a false rationale means the user chose not to be asked
                    // again, so the never-ask message replaces the plain denied one.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWBOTTOMSHEET)) {
                        target.showNeverAskForStorage();
                    } else {
                        target.showDeniedForStorage();
                    }
                }
                break;
            case REQUEST_ONREADCONTACTSDIALOGFINISHED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onReadContactsDialogFinished();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONREADCONTACTSDIALOGFINISHED)) {
                        target.showNeverAskForContact();
                    } else {
                        target.showDeniedForContact();
                    }
                }
                break;
            // Codes other than 1 and 2 are ignored, so other permission requests from the same
            // fragment pass through untouched.
            default:
                break;
        }
    }

    /**
     * Passed to the storage rationale UI: proceed reissues the system request with code 2, and
     * cancel reports a denial.
     */
    private static final class PackageComposeFragmentShowBottomSheetPermissionRequest<P extends PackageComposePresenter> implements PermissionRequest {

        /**
         * A weak reference keeps a pending rationale dialog from holding a destroyed fragment;
         * both callbacks do nothing once the fragment has been collected.
         */
        private final WeakReference<PackageComposeFragment<P>> weakTarget;

        private PackageComposeFragmentShowBottomSheetPermissionRequest(PackageComposeFragment<P> target) {
            this.weakTarget = new WeakReference<PackageComposeFragment<P>>(target);
        }

        @Override
        public void proceed() {
            PackageComposeFragment<P> target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWBOTTOMSHEET, REQUEST_SHOWBOTTOMSHEET);
        }

        @Override
        public void cancel() {
            PackageComposeFragment<P> target = weakTarget.get();
            if (target == null) return;
            // Dismissing the rationale counts as a plain denial, not never-ask.
            target.showDeniedForStorage();
        }
    }

    /**
     * Contact counterpart of the storage request object; proceed asks again with code 1.
     */
    private static final class PackageComposeFragmentOnReadContactsDialogFinishedPermissionRequest<P extends PackageComposePresenter> implements PermissionRequest {

        private final WeakReference<PackageComposeFragment<P>> weakTarget;

        private PackageComposeFragmentOnReadContactsDialogFinishedPermissionRequest(PackageComposeFragment<P> target) {
            this.weakTarget = new WeakReference<PackageComposeFragment<P>>(target);
        }

        @Override
        public void proceed() {
            PackageComposeFragment<P> target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_ONREADCONTACTSDIALOGFINISHED, REQUEST_ONREADCONTACTSDIALOGFINISHED);
        }

        @Override
        public void cancel() {
            PackageComposeFragment<P> target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForContact();
        }
    }
}
