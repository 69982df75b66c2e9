/*
 * Declares no members; the type only extends BaseMainView.
 */
package com.valrinex.android.files.presentation.ui.view;

public interface SettingsGeneralView extends BaseMainView {

}
