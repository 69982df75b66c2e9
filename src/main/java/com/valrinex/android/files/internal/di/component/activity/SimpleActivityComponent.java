/*
 * Declares the activity-scoped graph for onboarding, sign-in, link dispatch, account choice,
 * notices, settings, sending, transfer and decryption screens. It is built from ActivityModule and
 * SimpleActivityModule. Each inject overload fills the injected fields of one fragment type, and
 * only the types listed here can be injected from it. ActivityScope bindings last as long as the
 * component instance the activity keeps.
 */
package com.valrinex.android.files.internal.di.component.activity;

import com.valrinex.android.files.internal.di.component.AbstractActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.SimpleActivityModule;
import com.valrinex.android.files.internal.di.scope.ActivityScope;
import com.valrinex.android.files.presentation.ui.fragment.ChooseAccountFragment;
import com.valrinex.android.files.presentation.ui.fragment.LinkDispatcherFragment;
import com.valrinex.android.files.presentation.ui.fragment.NoticesFragment;
import com.valrinex.android.files.presentation.ui.fragment.OnBoardingFragment;
import com.valrinex.android.files.presentation.ui.fragment.SendToExternalFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsFragment;
import com.valrinex.android.files.presentation.ui.fragment.SettingsGeneralFragment;
import com.valrinex.android.files.presentation.ui.fragment.SignInFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListBottomFragment;
import com.valrinex.android.files.presentation.ui.fragment.TransferListFragment;
import com.valrinex.android.files.presentation.ui.fragment.TriggerFileDecryptionFragment;

import dagger.Subcomponent;

/**
 * Activity graph for screens that need no account; built from the base component, or from an
 * account component for screens that may also run with one.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class, SimpleActivityModule.class})
public interface SimpleActivityComponent extends AbstractActivityComponent {
    void inject(OnBoardingFragment fragment);
    void inject(SignInFragment fragment);
    void inject(LinkDispatcherFragment fragment);
    void inject(ChooseAccountFragment fragment);
    void inject(NoticesFragment fragment);
    void inject(SettingsFragment fragment);
    void inject(SettingsGeneralFragment fragment);
    void inject(SendToExternalFragment fragment);
    // This overload is also declared in SimpleActivityAccountComponent. Java picks the method by
    // the static type of the component the caller holds, so the caller decides which graph
    // supplies the fields.
    void inject(TransferListBottomFragment fragment);
    void inject(TransferListFragment fragment);
    void inject(TriggerFileDecryptionFragment fragment);
}
