/*
 * Assigns DecryptionBroadcastReceiver's two injected fields from providers held since
 * construction. On every call, injectMembers asks each provider for a value, first the
 * notifications helper and then the account use case, and passes it to a static per-field setter.
 * Those setters write the receiver's package-private fields, so this class must stay in the
 * receiver's package.
 */
package com.valrinex.android.files.presentation.receiver;

import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DecryptionBroadcastReceiver_MembersInjector
    implements MembersInjector<DecryptionBroadcastReceiver> {
  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<GetAccountUseCase> getAccountUseCaseProvider;

  public DecryptionBroadcastReceiver_MembersInjector(
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
  }

  /**
   * Static factory over the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DecryptionBroadcastReceiver> create(
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<GetAccountUseCase> getAccountUseCaseProvider) {
    return new DecryptionBroadcastReceiver_MembersInjector(
        notificationsHelperProvider, getAccountUseCaseProvider);
  }

  @Override
  public void injectMembers(DecryptionBroadcastReceiver instance) {
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectGetAccountUseCase(instance, getAccountUseCaseProvider.get());
  }

  public static void injectNotificationsHelper(
      DecryptionBroadcastReceiver instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  /**
   * Sets only the use case field and leaves notificationsHelper untouched.
   */
  public static void injectGetAccountUseCase(
      DecryptionBroadcastReceiver instance,
      GetAccountUseCase getAccountUseCase) {
    instance.getAccountUseCase = getAccountUseCase;
  }
}
