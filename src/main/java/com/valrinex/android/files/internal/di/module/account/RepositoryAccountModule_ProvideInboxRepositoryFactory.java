/*
 * Supplies an InboxRepository by giving RepositoryAccountModule an InboxEntityAccountRepository
 * taken from a provider. get hands the stored module and provider to provideInstance, which
 * resolves the provider. It then calls proxyProvideInboxRepository, where the module method runs
 * and a null return becomes an exception.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.InboxEntityAccountRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideInboxRepositoryFactory implements Factory<InboxRepository> {
  private final RepositoryAccountModule module;

  /**
   * Kept as a Provider so the entity repository is resolved on each get, not at construction.
   */
  private final Provider<InboxEntityAccountRepository> inboxEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideInboxRepositoryFactory(RepositoryAccountModule module,
      Provider<InboxEntityAccountRepository> inboxEntityRepositoryProvider) {
    this.module = module;
    this.inboxEntityRepositoryProvider = inboxEntityRepositoryProvider;
  }

  @Override
  public InboxRepository get() {
    return provideInstance(module, inboxEntityRepositoryProvider);
  }

  public static InboxRepository provideInstance(RepositoryAccountModule module,
      Provider<InboxEntityAccountRepository> inboxEntityRepositoryProvider) {
    // Resolving the provider here means a failure in building the entity repository surfaces
    // before the module is called.
    return proxyProvideInboxRepository(module, inboxEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideInboxRepositoryFactory create(RepositoryAccountModule module,
      Provider<InboxEntityAccountRepository> inboxEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideInboxRepositoryFactory(module, inboxEntityRepositoryProvider);
  }

  public static InboxRepository proxyProvideInboxRepository(RepositoryAccountModule instance,
      InboxEntityAccountRepository inboxEntityRepository) {
    // A null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideInboxRepository(inboxEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
