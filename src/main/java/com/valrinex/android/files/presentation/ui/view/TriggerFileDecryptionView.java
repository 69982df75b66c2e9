/*
 * Adds no members to BaseMainView; it exists only as its own view type.
 */
package com.valrinex.android.files.presentation.ui.view;

public interface TriggerFileDecryptionView extends BaseMainView {
}
