/*
 * Fills the seven dependency fields of an already constructed
 * NotificationPackagesBroadcastReceiver from seven Providers. The providers are captured once,
 * through the constructor or the static create factory, and kept for the injector's lifetime. Each
 * injectMembers call asks every provider for a value and hands it to a matching static inject
 * method, which writes straight into the receiver's field. Because those static methods are
 * public, other code can set a single field without building an injector at all.
 */
package com.valrinex.android.files.presentation.receiver;

import com.valrinex.android.files.domain.interactor.usecase.GetPackagesMarkedAsNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsNotNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackagesInInboxAsNotNewUseCase;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationPackagesBroadcastReceiver_MembersInjector
    implements MembersInjector<NotificationPackagesBroadcastReceiver> {
  /**
   * Each provider field is final and set once in the constructor; whether get() returns a new or a
   * shared object is decided by the provider, not by this class.
   */
  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<GetPackagesMarkedAsNewUseCase> getPackagesMarkedAsNewUseCaseProvider;

  private final Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider;

  private final Provider<SetPackageAsNotNewUseCase> setPackageAsNotNewUseCaseProvider;

  private final Provider<SetPackagesInInboxAsNotNewUseCase>
      setPackagesInInboxAsNotNewUseCaseProvider;

  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

  /**
   * Stores the providers without calling get(), so nothing is built until injectMembers runs; a
   * null provider is kept as given and only fails when injectMembers reaches it.
   */
  public NotificationPackagesBroadcastReceiver_MembersInjector(
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<GetPackagesMarkedAsNewUseCase> getPackagesMarkedAsNewUseCaseProvider,
      Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider,
      Provider<SetPackageAsNotNewUseCase> setPackageAsNotNewUseCaseProvider,
      Provider<SetPackagesInInboxAsNotNewUseCase> setPackagesInInboxAsNotNewUseCaseProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider) {
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.getPackagesMarkedAsNewUseCaseProvider = getPackagesMarkedAsNewUseCaseProvider;
    this.setPackageAsReadUseCaseProvider = setPackageAsReadUseCaseProvider;
    this.setPackageAsNotNewUseCaseProvider = setPackageAsNotNewUseCaseProvider;
    this.setPackagesInInboxAsNotNewUseCaseProvider = setPackagesInInboxAsNotNewUseCaseProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the interface type so callers depend
   * only on MembersInjector.
   */
  public static MembersInjector<NotificationPackagesBroadcastReceiver> create(
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<GetPackagesMarkedAsNewUseCase> getPackagesMarkedAsNewUseCaseProvider,
      Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider,
      Provider<SetPackageAsNotNewUseCase> setPackageAsNotNewUseCaseProvider,
      Provider<SetPackagesInInboxAsNotNewUseCase> setPackagesInInboxAsNotNewUseCaseProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider) {
    return new NotificationPackagesBroadcastReceiver_MembersInjector(
        notificationsHelperProvider,
        packageRepositoryProvider,
        getPackagesMarkedAsNewUseCaseProvider,
        setPackageAsReadUseCaseProvider,
        setPackageAsNotNewUseCaseProvider,
        setPackagesInInboxAsNotNewUseCaseProvider,
        accountPreferencesManagerProvider);
  }

  /**
   * Assigns fields in a fixed order, notifications helper first and account preferences manager
   * last. get() is called once per field per call, so injecting the same receiver twice replaces
   * every field with what the providers return the second time. If a provider throws, the fields
   * after it keep their previous values.
   */
  @Override
  public void injectMembers(NotificationPackagesBroadcastReceiver instance) {
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectPackageRepository(instance, packageRepositoryProvider.get());
    injectGetPackagesMarkedAsNewUseCase(instance, getPackagesMarkedAsNewUseCaseProvider.get());
    injectSetPackageAsReadUseCase(instance, setPackageAsReadUseCaseProvider.get());
    injectSetPackageAsNotNewUseCase(instance, setPackageAsNotNewUseCaseProvider.get());
    injectSetPackagesInInboxAsNotNewUseCase(instance, setPackagesInInboxAsNotNewUseCaseProvider.get());
    injectAccountPreferencesManager(instance, accountPreferencesManagerProvider.get());
  }

  /**
   * Each static inject method writes one field directly, which requires the receiver's field to be
   * visible here; the receiver is in this same package, so package-private fields suffice.
   */
  public static void injectNotificationsHelper(
      NotificationPackagesBroadcastReceiver instance, NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectPackageRepository(
      NotificationPackagesBroadcastReceiver instance, PackageRepository packageRepository) {
    instance.packageRepository = packageRepository;
  }

  public static void injectGetPackagesMarkedAsNewUseCase(
      NotificationPackagesBroadcastReceiver instance,
      GetPackagesMarkedAsNewUseCase getPackagesMarkedAsNewUseCase) {
    instance.getPackagesMarkedAsNewUseCase = getPackagesMarkedAsNewUseCase;
  }

  public static void injectSetPackageAsReadUseCase(
      NotificationPackagesBroadcastReceiver instance,
      SetPackageAsReadUseCase setPackageAsReadUseCase) {
    instance.setPackageAsReadUseCase = setPackageAsReadUseCase;
  }

  public static void injectSetPackageAsNotNewUseCase(
      NotificationPackagesBroadcastReceiver instance,
      SetPackageAsNotNewUseCase setPackageAsNotNewUseCase) {
    instance.setPackageAsNotNewUseCase = setPackageAsNotNewUseCase;
  }

  public static void injectSetPackagesInInboxAsNotNewUseCase(
      NotificationPackagesBroadcastReceiver instance,
      SetPackagesInInboxAsNotNewUseCase setPackagesInInboxAsNotNewUseCase) {
    instance.setPackagesInInboxAsNotNewUseCase = setPackagesInInboxAsNotNewUseCase;
  }

  /**
   * Last field set by injectMembers; like the other inject methods it assigns whatever it is
   * given, null included, without checks.
   */
  public static void injectAccountPreferencesManager(
      NotificationPackagesBroadcastReceiver instance,
      AccountPreferencesManager accountPreferencesManager) {
    instance.accountPreferencesManager = accountPreferencesManager;
  }
}
