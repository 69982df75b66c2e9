/*
 * Dagger Factory that yields an AccountRepository. Each get() asks the AccountSystemRepository
 * Provider for an object and passes it through RepositoryModule.provideAccountRepository, which
 * returns it unchanged, then throws if the result is null. The factory stores only the module and
 * the Provider, so caching for the @Singleton binding happens in whatever wraps it.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.AccountSystemRepository;
import com.valrinex.android.files.domain.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  private final Provider<AccountSystemRepository> accountEntityRepositoryProvider;

  public RepositoryModule_ProvideAccountRepositoryFactory(RepositoryModule module, Provider<AccountSystemRepository> accountEntityRepositoryProvider) {
    this.module = module;
    this.accountEntityRepositoryProvider = accountEntityRepositoryProvider;
  }

  @Override
  public AccountRepository get() {
    return provideInstance(module, accountEntityRepositoryProvider);
  }

  public static AccountRepository provideInstance(RepositoryModule module, Provider<AccountSystemRepository> accountEntityRepositoryProvider) {
    // The Provider is consulted on every call, so the scoping of AccountSystemRepository itself
    // decides whether repeated calls return the same object.
    return proxyProvideAccountRepository(module, accountEntityRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideAccountRepositoryFactory create(RepositoryModule module, Provider<AccountSystemRepository> accountEntityRepositoryProvider) {
    return new RepositoryModule_ProvideAccountRepositoryFactory(module, accountEntityRepositoryProvider);
  }

  public static AccountRepository proxyProvideAccountRepository(RepositoryModule instance, AccountSystemRepository accountEntityRepository) {
    // Because the module method returns its argument, this null check in effect verifies what the
    // Provider returned.
    return Preconditions.checkNotNull(instance.provideAccountRepository(accountEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
