/*
 * Dagger factory for the TransferQueueManager interface. Each get asks the provider for an Impl
 * and passes it to BaseModule.transferQueueManager, then returns that method's non-null result.
 * The factory holds no instance itself, so each call repeats both steps, and sharing depends
 * entirely on how the Impl provider and the component are scoped.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes TransferQueueManagerImpl as the TransferQueueManager interface
 * through BaseModule.transferQueueManager.
 */
public final class BaseModule_TransferQueueManagerFactory implements Factory<TransferQueueManager> {

  private final BaseModule module;

  /**
   * Asked once on every get; the factory never stores the Impl it receives, so a new or shared
   * Impl depends on that provider alone.
   */
  private final Provider<TransferQueueManagerImpl> transferQueueManagerProvider;

  public BaseModule_TransferQueueManagerFactory(BaseModule module,
      Provider<TransferQueueManagerImpl> transferQueueManagerProvider) {
    this.module = module;
    // The module is kept only to call transferQueueManager on it; the factory reads no other
    // module state.
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public TransferQueueManager get() {
    return provideInstance(module, transferQueueManagerProvider);
  }

  /**
   * The Impl comes from its own provider, so its scoping decides whether callers share one queue
   * manager.
   */
  public static TransferQueueManager provideInstance(BaseModule module,
      Provider<TransferQueueManagerImpl> transferQueueManagerProvider) {
    return proxyTransferQueueManager(module, transferQueueManagerProvider.get());
  }

  public static BaseModule_TransferQueueManagerFactory create(BaseModule module,
      Provider<TransferQueueManagerImpl> transferQueueManagerProvider) {
    return new BaseModule_TransferQueueManagerFactory(module, transferQueueManagerProvider);
  }

  /**
   * The module method has no "provide" prefix, so the proxy name has none either. A null result
   * throws a NullPointerException.
   */
  public static TransferQueueManager proxyTransferQueueManager(BaseModule instance,
      TransferQueueManagerImpl transferQueueManager) {
    return Preconditions.checkNotNull(
        instance.transferQueueManager(transferQueueManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
