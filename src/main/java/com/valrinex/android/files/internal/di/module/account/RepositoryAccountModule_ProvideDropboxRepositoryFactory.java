/*
 * Supplies a DropboxRepository by passing a DropboxEntityAccountRepository, taken from its
 * provider, to RepositoryAccountModule.provideDropboxRepository. The instance path (get) and the
 * static path (provideInstance) both end in proxyProvideDropboxRepository. That method is the only
 * place where the module is called and where a null result is checked.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.DropboxEntityAccountRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideDropboxRepositoryFactory implements Factory<DropboxRepository> {
  private final RepositoryAccountModule module;

  /**
   * This provider is read only inside provideInstance, once per call.
   */
  private final Provider<DropboxEntityAccountRepository> dropboxEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideDropboxRepositoryFactory(RepositoryAccountModule module,
      Provider<DropboxEntityAccountRepository> dropboxEntityRepositoryProvider) {
    this.module = module;
    this.dropboxEntityRepositoryProvider = dropboxEntityRepositoryProvider;
  }

  /**
   * Holds no state besides the two final fields, so repeated calls each produce a fresh lookup
   * through the module.
   */
  @Override
  public DropboxRepository get() {
    return provideInstance(module, dropboxEntityRepositoryProvider);
  }

  public static DropboxRepository provideInstance(RepositoryAccountModule module,
      Provider<DropboxEntityAccountRepository> dropboxEntityRepositoryProvider) {
    return proxyProvideDropboxRepository(module, dropboxEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideDropboxRepositoryFactory create(RepositoryAccountModule module,
      Provider<DropboxEntityAccountRepository> dropboxEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideDropboxRepositoryFactory(module, dropboxEntityRepositoryProvider);
  }

  public static DropboxRepository proxyProvideDropboxRepository(RepositoryAccountModule instance,
      DropboxEntityAccountRepository dropboxEntityRepository) {
    // Fails fast with NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.provideDropboxRepository(dropboxEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
