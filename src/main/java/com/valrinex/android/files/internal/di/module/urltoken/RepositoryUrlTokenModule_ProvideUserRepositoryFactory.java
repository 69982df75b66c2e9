/*
 * Makes UserRepository injectable by resolving a UserEntityUrlTokenRepository and passing it
 * through RepositoryUrlTokenModule.provideUserRepository. get() forwards to provideInstance, which
 * calls the provider once and hands the result to proxyProvideUserRepository. That method runs the
 * module call and the null check. Nothing is cached in the factory.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.UserEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Resolved on every get(), so the factory itself never holds a UserEntityUrlTokenRepository.
   */
  private final Provider<UserEntityUrlTokenRepository> userEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideUserRepositoryFactory(RepositoryUrlTokenModule module,
      Provider<UserEntityUrlTokenRepository> userEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.userEntityUrlTokenRepositoryProvider = userEntityUrlTokenRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, userEntityUrlTokenRepositoryProvider);
  }

  public static UserRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<UserEntityUrlTokenRepository> userEntityUrlTokenRepositoryProvider) {
    return proxyProvideUserRepository(module, userEntityUrlTokenRepositoryProvider.get());
  }

  /**
   * Builds the factory without calling the provider; any problem creating the user repository
   * shows up on the first get().
   */
  public static RepositoryUrlTokenModule_ProvideUserRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<UserEntityUrlTokenRepository> userEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideUserRepositoryFactory(module, userEntityUrlTokenRepositoryProvider);
  }

  /**
   * Throws with the quoted message if provideUserRepository returns null, so a null never reaches
   * code that injects UserRepository.
   */
  public static UserRepository proxyProvideUserRepository(RepositoryUrlTokenModule instance,
      UserEntityUrlTokenRepository userEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideUserRepository(userEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
