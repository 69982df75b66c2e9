/*
 * Declares no members of its own; it only names a view type that extends BaseMainView.
 */
package com.valrinex.android.files.presentation.ui.view;

public interface PackageListNoAccountView extends BaseMainView {
}
