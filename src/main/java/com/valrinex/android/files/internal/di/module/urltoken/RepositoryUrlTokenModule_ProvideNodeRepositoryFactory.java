/*
 * Produces the NodeRepository binding by resolving a NodeEntityUrlTokenRepository and passing it
 * to RepositoryUrlTokenModule.provideNodeRepository. get() hands its stored module and provider to
 * the static provideInstance, which calls the provider once and forwards the value to
 * proxyProvideNodeRepository for the module call and null check. No result is stored, so every
 * get() runs the chain again.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.NodeEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideNodeRepositoryFactory implements Factory<NodeRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Stays unresolved until a NodeRepository is actually requested.
   */
  private final Provider<NodeEntityUrlTokenRepository> nodeEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideNodeRepositoryFactory(RepositoryUrlTokenModule module,
      Provider<NodeEntityUrlTokenRepository> nodeEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.nodeEntityUrlTokenRepositoryProvider = nodeEntityUrlTokenRepositoryProvider;
  }

  @Override
  public NodeRepository get() {
    return provideInstance(module, nodeEntityUrlTokenRepositoryProvider);
  }

  /**
   * Static so that code holding its own module and provider can use the same resolve-then-check
   * path without creating a factory.
   */
  public static NodeRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<NodeEntityUrlTokenRepository> nodeEntityUrlTokenRepositoryProvider) {
    return proxyProvideNodeRepository(module, nodeEntityUrlTokenRepositoryProvider.get());
  }

  public static RepositoryUrlTokenModule_ProvideNodeRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<NodeEntityUrlTokenRepository> nodeEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideNodeRepositoryFactory(module, nodeEntityUrlTokenRepositoryProvider);
  }

  /**
   * A null return from provideNodeRepository is turned into an exception with the quoted message
   * instead of being passed on.
   */
  public static NodeRepository proxyProvideNodeRepository(RepositoryUrlTokenModule instance,
      NodeEntityUrlTokenRepository nodeEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideNodeRepository(nodeEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
