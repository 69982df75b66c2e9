package com.valrinex.android.files.presentation.ui.view;

/**
 * An interface representing a notices view. In normal circumstances it can be the NoticesActivity itself.
 *
 */
public interface NoticesView extends BaseMainView {

    void showLoading(boolean show);

    /**
     * The notices are passed as a single string.
     */
    void displayNotices(String notices);

}
