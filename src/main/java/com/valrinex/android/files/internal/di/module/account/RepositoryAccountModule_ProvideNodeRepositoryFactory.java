/*
 * Supplies a NodeRepository by asking RepositoryAccountModule to convert a
 * NodeEntityAccountRepository into the domain interface. Control runs from get through
 * provideInstance, which reads the provider, to proxyProvideNodeRepository, which calls the module
 * and checks the result against null. The fields are final and set once.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.NodeEntityAccountRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideNodeRepositoryFactory implements Factory<NodeRepository> {
  private final RepositoryAccountModule module;

  private final Provider<NodeEntityAccountRepository> nodeEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideNodeRepositoryFactory(RepositoryAccountModule module,
      Provider<NodeEntityAccountRepository> nodeEntityRepositoryProvider) {
    this.module = module;
    this.nodeEntityRepositoryProvider = nodeEntityRepositoryProvider;
  }

  /**
   * Stores no previous result, so every call goes through the provider and the module again.
   */
  @Override
  public NodeRepository get() {
    return provideInstance(module, nodeEntityRepositoryProvider);
  }

  public static NodeRepository provideInstance(RepositoryAccountModule module,
      Provider<NodeEntityAccountRepository> nodeEntityRepositoryProvider) {
    return proxyProvideNodeRepository(module, nodeEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideNodeRepositoryFactory create(RepositoryAccountModule module,
      Provider<NodeEntityAccountRepository> nodeEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideNodeRepositoryFactory(module, nodeEntityRepositoryProvider);
  }

  /**
   * Usable directly when an entity repository is already at hand, bypassing the provider.
   */
  public static NodeRepository proxyProvideNodeRepository(RepositoryAccountModule instance,
      NodeEntityAccountRepository nodeEntityRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideNodeRepository(nodeEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
