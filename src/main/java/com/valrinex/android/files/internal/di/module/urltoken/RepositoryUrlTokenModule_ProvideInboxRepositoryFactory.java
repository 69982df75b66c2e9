/*
 * Turns an InboxEntityUrlTokenRepository from the graph into the InboxRepository binding by
 * calling RepositoryUrlTokenModule.provideInboxRepository. The call path is get(), then
 * provideInstance, which resolves the provider, then proxyProvideInboxRepository, which runs the
 * module method and checks the result for null. The factory holds no instance of its own, so each
 * get() asks the provider again.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.provider.store.InboxEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideInboxRepositoryFactory implements Factory<InboxRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Refers to an implementation in the provider.store package; only its type matters to this
   * factory.
   */
  private final Provider<InboxEntityUrlTokenRepository> inboxEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideInboxRepositoryFactory(RepositoryUrlTokenModule module,
      Provider<InboxEntityUrlTokenRepository> inboxEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.inboxEntityUrlTokenRepositoryProvider = inboxEntityUrlTokenRepositoryProvider;
  }

  /**
   * Whether repeated calls share one InboxRepository depends on the provider passed in, because
   * this method creates nothing of its own and keeps nothing.
   */
  @Override
  public InboxRepository get() {
    return provideInstance(module, inboxEntityUrlTokenRepositoryProvider);
  }

  public static InboxRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<InboxEntityUrlTokenRepository> inboxEntityUrlTokenRepositoryProvider) {
    return proxyProvideInboxRepository(module, inboxEntityUrlTokenRepositoryProvider.get());
  }

  public static RepositoryUrlTokenModule_ProvideInboxRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<InboxEntityUrlTokenRepository> inboxEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideInboxRepositoryFactory(module, inboxEntityUrlTokenRepositoryProvider);
  }

  /**
   * Accepts an already resolved implementation, so it can be called directly without any Provider;
   * a null returned by the module ends in an exception carrying the quoted message.
   */
  public static InboxRepository proxyProvideInboxRepository(RepositoryUrlTokenModule instance,
      InboxEntityUrlTokenRepository inboxEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideInboxRepository(inboxEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
