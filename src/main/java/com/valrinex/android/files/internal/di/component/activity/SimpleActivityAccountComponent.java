/*
 * Declares the activity-scoped graph for account screens, combining ActivityModule with
 * SimpleActivityAccountModule. Each inject overload fills the injected fields of one fragment
 * type, so a fragment must be passed to its own overload. A fragment type not listed here cannot
 * be injected from this component. Objects bound with ActivityScope are shared by every fragment
 * injected from the same component instance, so the list, detail, compose and settings screens of
 * one activity see the same instances.
 */
package com.valrinex.android.files.internal.di.component.activity;

import com.valrinex.android.files.internal.di.component.AbstractActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityAccountModule;
import com.valrinex.android.files.internal.di.scope.ActivityScope;
import com.valrinex.android.files.presentation.ui.fragment.DownloadListFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileInfoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FileListNoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.FilePreviewAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageComposeAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageDetailAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageListFragment;
import com.valrinex.android.files.presentation.ui.fragment.PackageListNoAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.RequestListFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountEditFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.ShareFolderFragment;
import com.valrinex.android.files.presentation.ui.fragment.ShareInboxFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;

import dagger.Subcomponent;

/**
 * Activity graph under an account component, for screens that show one account's data.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class, SimpleActivityAccountModule.class})
public interface SimpleActivityAccountComponent extends AbstractActivityComponent {
    void inject(PackageListFragment fragment);
    // Fragments named NoAccount are also listed here, so they take their bindings from this graph
    // whenever it is the one their activity built.
    void inject(PackageListNoAccountFragment fragment);
    void inject(RequestListFragment fragment);
    void inject(FileListAccountFragment fragment);
    void inject(FileListNoAccountFragment fragment);
    void inject(PackageDetailAccountFragment fragment);
    void inject(SettingsAccountFragment fragment);
    void inject(PackageComposeAccountFragment fragment);
    void inject(DownloadListFragment fragment);
    void inject(FilePreviewAccountFragment fragment);
    void inject(FileInfoAccountFragment fragment);
    // TransferListBottomFragment also has an overload in SimpleActivityComponent, so it can be
    // injected from whichever of the two graphs its activity holds.
    void inject(TransferListBottomFragment fragment);
    void inject(ShareFolderFragment fragment);
    void inject(ShareInboxFragment fragment);
    void inject(SettingsAccountEditFragment fragment);
}
