/*
 * Adds no members to BaseMainView; it serves only as a distinct view type.
 */
package com.valrinex.android.files.presentation.ui.view;

public interface SignInView extends BaseMainView {

}
