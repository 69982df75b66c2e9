/*
 * Subclass of FileInfoFragment that is injected by the account-scoped activity component and is
 * built with the folder-icon flag already in its arguments.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;

/**
 * File info fragment injected through the account activity component.
 */
public class FileInfoAccountFragment extends FileInfoFragment {

    /**
     * The flag travels in the arguments so that a fragment recreated by the system keeps the same
     * folder-icon choice.
     */
    public static Fragment newInstance(boolean showFolderAsSharedFolder) {
        Fragment fragment = new FileInfoAccountFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_SHOW_FOLDER_AS_SHARED_FOLDER, showFolderAsSharedFolder);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void injectActivityComponent() {
        // The host activity must provide SimpleActivityAccountComponent for this lookup to inject
        // the fragment.
        getComponent(SimpleActivityAccountComponent.class).inject(this);
    }
}
