/*
 * Defines the lifecycle contract for a presenter tied to a BaseView subtype: binding and unbinding
 * the view, create, resume, pause and destroy callbacks, and saving state into a non-null Bundle.
 */
package com.valrinex.android.files.presentation.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.ui.view.BaseView;

public interface Presenter<T extends BaseView> {
    void bindView(T view);

    void unbindView();

    void onResume();

    void onPause();

    void onCreate(@Nullable Bundle savedInstanceState);
    
    void onDestroy();

    void onSaveInstanceState(@NonNull Bundle outState);
}
