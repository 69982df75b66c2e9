/*
 * Produces ShareFolderPresenter instances for Dagger from four providers: contact autocomplete,
 * share-folder loading, folder permission saving and application preferences. The factory only
 * stores the providers; get() hands them to provideInstance, which reads each one and passes the
 * results to the presenter's constructor. create builds a factory from the same four providers,
 * and newShareFolderPresenter builds a presenter from objects already resolved, with no provider
 * lookup.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadShareFolderUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SaveFolderPermissionsUseCase;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFolderPresenter_Factory implements Factory<ShareFolderPresenter> {
  /**
   * The four provider fields are final, set once in the constructor, and kept in the same order
   * the presenter's constructor expects its arguments.
   */
  private final Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider;

  private final Provider<LoadShareFolderUseCase> loadShareFolderUseCaseProvider;

  private final Provider<SaveFolderPermissionsUseCase> saveFolderPermissionsUseCaseProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  public ShareFolderPresenter_Factory(
      Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider,
      Provider<LoadShareFolderUseCase> loadShareFolderUseCaseProvider,
      Provider<SaveFolderPermissionsUseCase> saveFolderPermissionsUseCaseProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    this.autoCompleteContactUseCaseProvider = autoCompleteContactUseCaseProvider;
    this.loadShareFolderUseCaseProvider = loadShareFolderUseCaseProvider;
    this.saveFolderPermissionsUseCaseProvider = saveFolderPermissionsUseCaseProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
  }

  @Override
  public ShareFolderPresenter get() {
    // Delegating to the static method means injection through get() and direct static calls share
    // one construction path.
    return provideInstance(
        autoCompleteContactUseCaseProvider,
        loadShareFolderUseCaseProvider,
        saveFolderPermissionsUseCaseProvider,
        applicationPreferencesManagerProvider);
  }

  public static ShareFolderPresenter provideInstance(
      Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider,
      Provider<LoadShareFolderUseCase> loadShareFolderUseCaseProvider,
      Provider<SaveFolderPermissionsUseCase> saveFolderPermissionsUseCaseProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    // Each provider is read once per call, in the listed order, and the values are passed by
    // position; all four types are distinct, so a swapped argument fails to compile rather than
    // silently wiring the wrong dependency.
    return new ShareFolderPresenter(
        autoCompleteContactUseCaseProvider.get(),
        loadShareFolderUseCaseProvider.get(),
        saveFolderPermissionsUseCaseProvider.get(),
        applicationPreferencesManagerProvider.get());
  }

  public static ShareFolderPresenter_Factory create(
      Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider,
      Provider<LoadShareFolderUseCase> loadShareFolderUseCaseProvider,
      Provider<SaveFolderPermissionsUseCase> saveFolderPermissionsUseCaseProvider,
      Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    return new ShareFolderPresenter_Factory(
        autoCompleteContactUseCaseProvider,
        loadShareFolderUseCaseProvider,
        saveFolderPermissionsUseCaseProvider,
        applicationPreferencesManagerProvider);
  }

  public static ShareFolderPresenter newShareFolderPresenter(
      GetContactAutoCompleteUseCase autoCompleteContactUseCase,
      LoadShareFolderUseCase loadShareFolderUseCase,
      SaveFolderPermissionsUseCase saveFolderPermissionsUseCase,
      ApplicationPreferencesManager applicationPreferencesManager) {
    // Uses the same argument order as provideInstance; callers supply dependencies that are
    // already built, so nothing is fetched from a provider here.
    return new ShareFolderPresenter(
        autoCompleteContactUseCase,
        loadShareFolderUseCase,
        saveFolderPermissionsUseCase,
        applicationPreferencesManager);
  }
}
