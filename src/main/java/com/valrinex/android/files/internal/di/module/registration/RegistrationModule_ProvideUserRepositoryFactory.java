/*
 * Makes RegistrationModule.provideUserRepository available as a Dagger Factory of UserRepository.
 * get() resolves the UserEntityRegistrationRepository implementation through its provider, and the
 * module method returns that same object typed as the interface. create builds the factory, and
 * the static proxy lets a component call the module method with a repository it already holds.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.UserEntityRegistrationRepository;
import com.valrinex.android.files.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RegistrationModule module;

  private final Provider<UserEntityRegistrationRepository> userEntityRegistrationRepositoryProvider;

  public RegistrationModule_ProvideUserRepositoryFactory(
      RegistrationModule module,
      Provider<UserEntityRegistrationRepository> userEntityRegistrationRepositoryProvider) {
    this.module = module;
    this.userEntityRegistrationRepositoryProvider = userEntityRegistrationRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, userEntityRegistrationRepositoryProvider);
  }

  public static UserRepository provideInstance(
      RegistrationModule module,
      Provider<UserEntityRegistrationRepository> userEntityRegistrationRepositoryProvider) {
    // The implementation is requested again on every call. This factory keeps no instance of its
    // own, so any sharing comes only from the provider's scoping.
    return proxyProvideUserRepository(module, userEntityRegistrationRepositoryProvider.get());
  }

  public static RegistrationModule_ProvideUserRepositoryFactory create(
      RegistrationModule module,
      Provider<UserEntityRegistrationRepository> userEntityRegistrationRepositoryProvider) {
    return new RegistrationModule_ProvideUserRepositoryFactory(module, userEntityRegistrationRepositoryProvider);
  }

  public static UserRepository proxyProvideUserRepository(
      RegistrationModule instance,
      UserEntityRegistrationRepository userEntityRegistrationRepository) {
    // Throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(instance.provideUserRepository(userEntityRegistrationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
