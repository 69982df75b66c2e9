/*
 * Supplies a TransferRepository to Dagger by taking a TransferEntityRepository from its provider
 * and passing it to RepositoryModule.provideTransferRepository. A call to get() goes through
 * provideInstance, which resolves the dependency anew each time, and then through
 * proxyProvideTransferRepository, which throws with the fixed message when the module returns
 * null.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.TransferEntityRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTransferRepositoryFactory implements Factory<TransferRepository> {
  private final RepositoryModule module;

  private final Provider<TransferEntityRepository> transferEntityRepositoryProvider;

  public RepositoryModule_ProvideTransferRepositoryFactory(RepositoryModule module,
      Provider<TransferEntityRepository> transferEntityRepositoryProvider) {
    this.module = module;
    this.transferEntityRepositoryProvider = transferEntityRepositoryProvider;
  }

  /**
   * Each call asks the provider again, so whether callers share one repository depends on how the
   * provider and the module method are scoped, not on this factory.
   */
  @Override
  public TransferRepository get() {
    return provideInstance(module, transferEntityRepositoryProvider);
  }

  public static TransferRepository provideInstance(RepositoryModule module,
      Provider<TransferEntityRepository> transferEntityRepositoryProvider) {
    return proxyProvideTransferRepository(module, transferEntityRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTransferRepositoryFactory create(RepositoryModule module,
      Provider<TransferEntityRepository> transferEntityRepositoryProvider) {
    return new RepositoryModule_ProvideTransferRepositoryFactory(module, transferEntityRepositoryProvider);
  }

  /**
   * Static path that works without a factory instance, so a null from the module method fails here
   * instead of reaching the caller.
   */
  public static TransferRepository proxyProvideTransferRepository(RepositoryModule instance,
      TransferEntityRepository transferEntityRepository) {
    return Preconditions.checkNotNull(instance.provideTransferRepository(transferEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
