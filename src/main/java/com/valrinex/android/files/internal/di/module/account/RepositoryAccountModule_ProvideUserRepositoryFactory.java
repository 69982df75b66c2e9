/*
 * Supplies a UserRepository by asking RepositoryAccountModule to turn a
 * UserEntityAccountRepository into the domain interface. get delegates to provideInstance, which
 * takes one value from the provider and passes it to proxyProvideUserRepository. There the module
 * method is called and a null return is refused.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.UserEntityAccountRepository;
import com.valrinex.android.files.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryAccountModule module;

  /**
   * This provider is consulted on every call to get, never ahead of time.
   */
  private final Provider<UserEntityAccountRepository> userEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideUserRepositoryFactory(RepositoryAccountModule module,
      Provider<UserEntityAccountRepository> userEntityRepositoryProvider) {
    this.module = module;
    this.userEntityRepositoryProvider = userEntityRepositoryProvider;
  }

  /**
   * Without any caching here, each call repeats the provider lookup and the module call.
   */
  @Override
  public UserRepository get() {
    return provideInstance(module, userEntityRepositoryProvider);
  }

  public static UserRepository provideInstance(RepositoryAccountModule module,
      Provider<UserEntityAccountRepository> userEntityRepositoryProvider) {
    return proxyProvideUserRepository(module, userEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideUserRepositoryFactory create(RepositoryAccountModule module,
      Provider<UserEntityAccountRepository> userEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideUserRepositoryFactory(module, userEntityRepositoryProvider);
  }

  public static UserRepository proxyProvideUserRepository(RepositoryAccountModule instance,
      UserEntityAccountRepository userEntityRepository) {
    // A null from provideUserRepository fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserRepository(userEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
