/*
 * Dagger Factory that yields a DownloadRepository. It fetches a DownloadEntityPublicRepository
 * from its Provider on every get(), passes it to RepositoryModule.provideDownloadRepository, which
 * returns the same object, and throws on null. The factory holds only the module and the Provider,
 * so any reuse of a single repository instance must be arranged by the component that owns this
 * factory.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.DownloadEntityPublicRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDownloadRepositoryFactory implements Factory<DownloadRepository> {
  private final RepositoryModule module;

  private final Provider<DownloadEntityPublicRepository> downloadEntityPublicRepositoryProvider;

  public RepositoryModule_ProvideDownloadRepositoryFactory(RepositoryModule module, Provider<DownloadEntityPublicRepository> downloadEntityPublicRepositoryProvider) {
    this.module = module;
    this.downloadEntityPublicRepositoryProvider = downloadEntityPublicRepositoryProvider;
  }

  @Override
  public DownloadRepository get() {
    // Delegates to the static path, so instance callers and static callers share the same
    // resolve-then-check sequence.
    return provideInstance(module, downloadEntityPublicRepositoryProvider);
  }

  public static DownloadRepository provideInstance(RepositoryModule module, Provider<DownloadEntityPublicRepository> downloadEntityPublicRepositoryProvider) {
    return proxyProvideDownloadRepository(module, downloadEntityPublicRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideDownloadRepositoryFactory create(RepositoryModule module, Provider<DownloadEntityPublicRepository> downloadEntityPublicRepositoryProvider) {
    return new RepositoryModule_ProvideDownloadRepositoryFactory(module, downloadEntityPublicRepositoryProvider);
  }

  public static DownloadRepository proxyProvideDownloadRepository(RepositoryModule instance, DownloadEntityPublicRepository downloadEntityPublicRepository) {
    // The check runs after the module call: a null DownloadEntityPublicRepository passes into the
    // module untested and is caught only here on the way out.
    return Preconditions.checkNotNull(instance.provideDownloadRepository(downloadEntityPublicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
