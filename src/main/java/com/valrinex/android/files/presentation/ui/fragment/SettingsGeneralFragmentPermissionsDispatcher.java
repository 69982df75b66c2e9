/*
 * Drives the READ_CONTACTS flow for SettingsGeneralFragment. If the permission is held,
 * onAllowPhoneContacts runs at once. Otherwise the fragment either shows its rationale or requests
 * the permission with a fixed code. The request's result is mapped to the grant, denied or
 * never-ask handler.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingsGeneralFragmentPermissionsDispatcher {
	/**
	 * Request code matched in onRequestPermissionsResult. Results for any other code are ignored.
	 */
	private static final int REQUEST_ONALLOWPHONECONTACTS = 3;
	private static final String[] PERMISSION_ONALLOWPHONECONTACTS = new String[] {"android.permission.READ_CONTACTS"};

	private SettingsGeneralFragmentPermissionsDispatcher() {
	}

	static void onAllowPhoneContactsWithPermissionCheck(SettingsGeneralFragment target) {
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONALLOWPHONECONTACTS)) {
			target.onAllowPhoneContacts();
		} else {
			// The rationale is shown only when Android reports that one should be; otherwise the
			// request goes straight to the system.
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONALLOWPHONECONTACTS)) {
				target.showRationaleForStorage(new SettingsGeneralFragmentOnAllowPhoneContactsPermissionRequest(target));
			} else {
				target.requestPermissions(PERMISSION_ONALLOWPHONECONTACTS, REQUEST_ONALLOWPHONECONTACTS);
			}
		}
	}

	static void onRequestPermissionsResult(SettingsGeneralFragment target, int requestCode,
			int[] grantResults) {
		switch (requestCode) {
			case REQUEST_ONALLOWPHONECONTACTS:
			if (PermissionUtils.verifyPermissions(grantResults)) {
				target.onAllowPhoneContacts();
			} else {
				// After a denial, if Android no longer offers a rationale, the user chose never to
				// be asked again.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONALLOWPHONECONTACTS)) {
					target.showNeverAskForStorage();
				} else {
					target.showDeniedForStorage();
				}
			}
			break;
			default:
			break;
		}
	}

	/**
	 * Holds the fragment weakly, so a pending rationale dialog does not keep it alive. If the
	 * fragment is gone, proceed and cancel do nothing.
	 */
	private static final class SettingsGeneralFragmentOnAllowPhoneContactsPermissionRequest implements PermissionRequest {
		private final WeakReference<SettingsGeneralFragment> weakTarget;

		private SettingsGeneralFragmentOnAllowPhoneContactsPermissionRequest(SettingsGeneralFragment target) {
			this.weakTarget = new WeakReference<SettingsGeneralFragment>(target);
		}

		@Override
		public void proceed() {
			SettingsGeneralFragment target = weakTarget.get();
			if (target == null) return;
			// Proceeding from the rationale issues the real system request.
			target.requestPermissions(PERMISSION_ONALLOWPHONECONTACTS, REQUEST_ONALLOWPHONECONTACTS);
		}

		@Override
		public void cancel() {
			SettingsGeneralFragment target = weakTarget.get();
			if (target == null) return;
			target.showDeniedForStorage();
		}
	}
}
