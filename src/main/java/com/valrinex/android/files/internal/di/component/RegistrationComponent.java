/*
 * Subcomponent opened by BaseComponent.plus(RegistrationModule) that only hands out the account
 * create-or-update use case, built from RegistrationModule and singleton bindings.
 */
package com.valrinex.android.files.internal.di.component;

import com.valrinex.android.files.domain.interactor.usecase.CreateOrUpdateAccountWithCredentialsUseCase;
import com.valrinex.android.files.internal.di.module.registration.RegistrationModule;
import com.valrinex.android.files.internal.di.scope.RegistrationScope;

import dagger.Subcomponent;

@RegistrationScope
@Subcomponent(modules = {RegistrationModule.class})
public interface RegistrationComponent {

    // Exposed UseCases
    CreateOrUpdateAccountWithCredentialsUseCase getCreateOrUpdateAccountWithCredentialsUseCase();
}
