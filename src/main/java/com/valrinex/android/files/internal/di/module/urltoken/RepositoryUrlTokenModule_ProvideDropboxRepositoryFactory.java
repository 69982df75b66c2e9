/*
 * Supplies DropboxRepository to the injection graph by asking a provider for a
 * DropboxEntityUrlTokenRepository and passing it through
 * RepositoryUrlTokenModule.provideDropboxRepository. get() delegates to the static
 * provideInstance, which resolves the provider and calls proxyProvideDropboxRepository. There the
 * module method runs and a null result is rejected. Nothing is cached in the factory, so each
 * get() repeats the whole chain.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.DropboxEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory implements Factory<DropboxRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Only resolved when get() or provideInstance runs, not when the factory is built.
   */
  private final Provider<DropboxEntityUrlTokenRepository> dropboxEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory(RepositoryUrlTokenModule module,
      Provider<DropboxEntityUrlTokenRepository> dropboxEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.dropboxEntityUrlTokenRepositoryProvider = dropboxEntityUrlTokenRepositoryProvider;
  }

  @Override
  public DropboxRepository get() {
    return provideInstance(module, dropboxEntityUrlTokenRepositoryProvider);
  }

  public static DropboxRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<DropboxEntityUrlTokenRepository> dropboxEntityUrlTokenRepositoryProvider) {
    return proxyProvideDropboxRepository(module, dropboxEntityUrlTokenRepositoryProvider.get());
  }

  /**
   * Stores the module and provider without calling either, so the factory can exist before its
   * dependency has been created.
   */
  public static RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<DropboxEntityUrlTokenRepository> dropboxEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideDropboxRepositoryFactory(module, dropboxEntityUrlTokenRepositoryProvider);
  }

  /**
   * Throws with the quoted message if provideDropboxRepository returns null, so callers of get()
   * never see a null DropboxRepository.
   */
  public static DropboxRepository proxyProvideDropboxRepository(RepositoryUrlTokenModule instance,
      DropboxEntityUrlTokenRepository dropboxEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideDropboxRepository(dropboxEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
