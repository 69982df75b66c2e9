package com.valrinex.android.files.presentation.ui.view;

/**
 * An interface representing no account on file list.
 *
 */
public interface FileListNoAccountView extends BaseMainView {
    /* nothing for now */
}
