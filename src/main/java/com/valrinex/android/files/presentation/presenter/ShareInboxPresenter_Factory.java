/*
 * Builds ShareInboxPresenter instances for dependency injection from three Provider objects, one
 * for each use case the presenter's constructor takes. The factory holds the providers and defers
 * every lookup to get(). get() goes through the static provideInstance, so both paths share one
 * construction step. create wraps providers in a new factory, while newShareInboxPresenter skips
 * providers and takes already-resolved use cases.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadInboxMembershipsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveInboxMembershipsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see ShareInboxPresenter
 */
public final class ShareInboxPresenter_Factory implements Factory<ShareInboxPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<LoadInboxMembershipsUseCase> loadInboxMembershipsUseCaseProvider;

  private final Provider<SaveInboxMembershipsUseCase> saveInboxMembershipsUseCaseProvider;

  private final Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider;

  /**
   * Only stores the three providers, so building a factory does not touch the use cases.
   */
  public ShareInboxPresenter_Factory(
      Provider<LoadInboxMembershipsUseCase> loadInboxMembershipsUseCaseProvider,
      Provider<SaveInboxMembershipsUseCase> saveInboxMembershipsUseCaseProvider,
      Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider) {
    this.loadInboxMembershipsUseCaseProvider = loadInboxMembershipsUseCaseProvider;
    this.saveInboxMembershipsUseCaseProvider = saveInboxMembershipsUseCaseProvider;
    this.autoCompleteContactUseCaseProvider = autoCompleteContactUseCaseProvider;
  }

  @Override
  public ShareInboxPresenter get() {
    // Each call asks every provider again and constructs a new ShareInboxPresenter, so two calls
    // give two presenter objects.
    return provideInstance(loadInboxMembershipsUseCaseProvider, saveInboxMembershipsUseCaseProvider, autoCompleteContactUseCaseProvider);
  }

  public static ShareInboxPresenter provideInstance(Provider<LoadInboxMembershipsUseCase> loadInboxMembershipsUseCaseProvider, Provider<SaveInboxMembershipsUseCase> saveInboxMembershipsUseCaseProvider, Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider) {
    // Providers are called in constructor argument order: load, then save, then auto-complete.
    return new ShareInboxPresenter(loadInboxMembershipsUseCaseProvider.get(), saveInboxMembershipsUseCaseProvider.get(), autoCompleteContactUseCaseProvider.get());
  }

  public static ShareInboxPresenter_Factory create(Provider<LoadInboxMembershipsUseCase> loadInboxMembershipsUseCaseProvider, Provider<SaveInboxMembershipsUseCase> saveInboxMembershipsUseCaseProvider, Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories, which hand back
    // one shared instance.
    return new ShareInboxPresenter_Factory(loadInboxMembershipsUseCaseProvider, saveInboxMembershipsUseCaseProvider, autoCompleteContactUseCaseProvider);
  }

  /**
   * For callers that already hold the use cases; no Provider is involved.
   */
  public static ShareInboxPresenter newShareInboxPresenter(LoadInboxMembershipsUseCase loadInboxMembershipsUseCase, SaveInboxMembershipsUseCase saveInboxMembershipsUseCase, GetContactAutoCompleteUseCase autoCompleteContactUseCase) {
    return new ShareInboxPresenter(loadInboxMembershipsUseCase, saveInboxMembershipsUseCase, autoCompleteContactUseCase);
  }
}
