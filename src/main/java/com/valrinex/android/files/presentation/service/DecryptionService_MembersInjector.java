/*
 * Supplies the decryption use case to an existing DecryptionService through its package-private
 * field.
 */
package com.valrinex.android.files.presentation.service;

import com.valrinex.android.files.domain.interactor.usecase.DecryptFileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link DecryptionService}.
 */
public final class DecryptionService_MembersInjector implements MembersInjector<DecryptionService> {
  private final Provider<DecryptFileUseCase> decryptFileUseCaseProvider;

  /**
   * Only stores the provider; get() is deferred until injectMembers runs.
   */
  public DecryptionService_MembersInjector(
      Provider<DecryptFileUseCase> decryptFileUseCaseProvider) {
    this.decryptFileUseCaseProvider = decryptFileUseCaseProvider;
  }

  public static MembersInjector<DecryptionService> create(
      Provider<DecryptFileUseCase> decryptFileUseCaseProvider) {
    return new DecryptionService_MembersInjector(decryptFileUseCaseProvider);
  }

  @Override
  public void injectMembers(DecryptionService instance) {
    // Fetches a use case from the provider on every call and assigns it, replacing any earlier
    // value.
    injectDecryptFileUseCase(instance, decryptFileUseCaseProvider.get());
  }

  public static void injectDecryptFileUseCase(
      DecryptionService instance, DecryptFileUseCase decryptFileUseCase) {
    instance.decryptFileUseCase = decryptFileUseCase;
  }
}
