/*
 * Supplies a ContactRepository by asking RepositoryAccountModule to turn a
 * ContactEntityAccountRepository into the domain interface. A call runs from get to
 * provideInstance to proxyProvideContactRepository, which takes one entity repository from the
 * provider and rejects a null result from the module.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.ContactEntityAccountRepository;
import com.valrinex.android.files.domain.repository.ContactRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideContactRepositoryFactory implements Factory<ContactRepository> {
  private final RepositoryAccountModule module;

  /**
   * Nothing is fetched from this provider until get runs.
   */
  private final Provider<ContactEntityAccountRepository> contactEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideContactRepositoryFactory(RepositoryAccountModule module,
      Provider<ContactEntityAccountRepository> contactEntityRepositoryProvider) {
    this.module = module;
    this.contactEntityRepositoryProvider = contactEntityRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each call asks the provider and the module again; whether instances
   * are reused depends on them.
   */
  @Override
  public ContactRepository get() {
    return provideInstance(module, contactEntityRepositoryProvider);
  }

  public static ContactRepository provideInstance(RepositoryAccountModule module,
      Provider<ContactEntityAccountRepository> contactEntityRepositoryProvider) {
    return proxyProvideContactRepository(module, contactEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideContactRepositoryFactory create(RepositoryAccountModule module,
      Provider<ContactEntityAccountRepository> contactEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideContactRepositoryFactory(module, contactEntityRepositoryProvider);
  }

  public static ContactRepository proxyProvideContactRepository(RepositoryAccountModule instance,
      ContactEntityAccountRepository contactEntityRepository) {
    // A null from provideContactRepository raises a NullPointerException with this message instead
    // of reaching callers.
    return Preconditions.checkNotNull(instance.provideContactRepository(contactEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
