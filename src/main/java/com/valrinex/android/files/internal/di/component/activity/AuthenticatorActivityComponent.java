/*
 * Declares the activity-scoped graph for the sign-in screens, built from the shared ActivityModule
 * plus AuthenticatorActivityModule. Its two inject methods fill the authenticator fragments'
 * injected fields. Objects bound with ActivityScope are shared between those fragments for as long
 * as one component instance lives.
 */
package com.valrinex.android.files.internal.di.component.activity;

import com.valrinex.android.files.internal.di.component.AbstractActivityComponent;
import com.valrinex.android.files.internal.di.module.ActivityModule;
import com.valrinex.android.files.internal.di.module.activity.AuthenticatorActivityModule;
import com.valrinex.android.files.internal.di.scope.ActivityScope;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorAuthorizationResponseFragment;
import com.valrinex.android.files.presentation.ui.fragment.AuthenticatorFragment;

import dagger.Subcomponent;

/**
 * Activity graph for the sign-in screens; it runs before any account exists, so it hangs off the
 * base component.
 */
@ActivityScope
@Subcomponent(modules = {ActivityModule.class, AuthenticatorActivityModule.class})
public interface AuthenticatorActivityComponent extends AbstractActivityComponent {
    void inject(AuthenticatorFragment fragment);
    void inject(AuthenticatorAuthorizationResponseFragment fragment);
}
