/*
 * Creates the file-info screen variant whose dependencies come from
 * SimpleActivityUrlTokenComponent. The shared-folder display flag is carried in its arguments for
 * FileInfoFragment.onCreate to read.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valrinex.android.files.internal.di.component.activity.SimpleActivityUrlTokenComponent;

/**
 * File info fragment injected through the url token activity component.
 */
public class FileInfoUrlTokenFragment extends FileInfoFragment {

    /**
     * Passing true makes every folder show the shared-folder icon, whatever its permission count.
     */
    public static Fragment newInstance(boolean showFolderAsSharedFolder) {
        Fragment fragment = new FileInfoUrlTokenFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_SHOW_FOLDER_AS_SHARED_FOLDER, showFolderAsSharedFolder);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void injectActivityComponent() {
        // Injection goes through the url token component, not through the account component that
        // FileListAccountFragment uses.
        getComponent(SimpleActivityUrlTokenComponent.class).inject(this);
    }
}
