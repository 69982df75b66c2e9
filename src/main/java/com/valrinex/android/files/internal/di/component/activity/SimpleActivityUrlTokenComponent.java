/*
 * Declares the activity-scoped graph for the file list, compose, detail, preview and info screens
 * that work from a url token. It combines ActivityModule with SimpleActivityUrlTokenModule. Each
 * overload fills the injected fields of one fragment type. ActivityScope bindings are shared by
 * all fragments injected from one component instance.
 */
package com.valrinex.android.files.internal.di.component.activity;

import com.valrinex.android.files.internal.di.component.AbstractActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityUrlTokenModule;
import com.valrinex.android.files.internal.di.scope.ActivityScope;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeUrlTokenFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailUrlTokenFragment;

import dagger.Subcomponent;

/**
 * Activity graph under a url token component, for screens opened from a public link.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class, SimpleActivityUrlTokenModule.class})
public interface SimpleActivityUrlTokenComponent extends AbstractActivityComponent {
    // Each UrlToken fragment here has an Account counterpart injected by
    // SimpleActivityAccountComponent. They are separate types, so each needs its own overload.
    void inject(FileListUrlTokenFragment target);
    void inject(PackageComposeUrlTokenFragment target);
    void inject(PackageDetailUrlTokenFragment target);
    void inject(FilePreviewUrlTokenFragment target);
    void inject(FileInfoUrlTokenFragment target);
}
