package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes TransferQueueManagerImpl as the TransferQueueManager interface
 * through BaseModule.transferQueue2Manager.
 */
public final class BaseModule_TransferQueue2ManagerFactory implements Factory<TransferQueueManager> {

  private final BaseModule module;

  private final Provider<TransferQueueManagerImpl> transferQueue2ManagerProvider;

  public BaseModule_TransferQueue2ManagerFactory(BaseModule module,
      Provider<TransferQueueManagerImpl> transferQueue2ManagerProvider) {
    this.module = module;
    this.transferQueue2ManagerProvider = transferQueue2ManagerProvider;
  }

  @Override
  public TransferQueueManager get() {
    return provideInstance(module, transferQueue2ManagerProvider);
  }

  /**
   * The Impl comes from its own provider, so its scoping decides whether callers share one queue
   * manager.
   */
  public static TransferQueueManager provideInstance(BaseModule module,
      Provider<TransferQueueManagerImpl> transferQueue2ManagerProvider) {
    return proxyTransferQueue2Manager(module, transferQueue2ManagerProvider.get());
  }

  public static BaseModule_TransferQueue2ManagerFactory create(BaseModule module,
      Provider<TransferQueueManagerImpl> transferQueue2ManagerProvider) {
    return new BaseModule_TransferQueue2ManagerFactory(module, transferQueue2ManagerProvider);
  }

  /**
   * The module method has no "provide" prefix, so the proxy name has none either. A null result
   * throws a NullPointerException.
   */
  public static TransferQueueManager proxyTransferQueue2Manager(BaseModule instance,
      TransferQueueManagerImpl transferQueue2Manager) {
    return Preconditions.checkNotNull(
        instance.transferQueue2Manager(transferQueue2Manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
