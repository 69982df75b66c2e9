/*
 * Supplies a WorkspaceRepository by giving RepositoryAccountModule a
 * WorkspaceEntityAccountRepository drawn from a provider. A call enters at get and passes through
 * the static provideInstance, which resolves the provider. It ends in
 * proxyProvideWorkspaceRepository, which runs provideWorkspaceRepository and rejects null. The two
 * final fields, set by the constructor or create, are the only state.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.WorkspaceEntityAccountRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideWorkspaceRepositoryFactory implements Factory<WorkspaceRepository> {
  private final RepositoryAccountModule module;

  /**
   * Resolved on each get call rather than when the factory is built.
   */
  private final Provider<WorkspaceEntityAccountRepository> workspaceEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideWorkspaceRepositoryFactory(RepositoryAccountModule module,
      Provider<WorkspaceEntityAccountRepository> workspaceEntityRepositoryProvider) {
    this.module = module;
    this.workspaceEntityRepositoryProvider = workspaceEntityRepositoryProvider;
  }

  /**
   * Stores nothing between calls, so each result comes from a new trip through the provider and
   * module.
   */
  @Override
  public WorkspaceRepository get() {
    return provideInstance(module, workspaceEntityRepositoryProvider);
  }

  public static WorkspaceRepository provideInstance(RepositoryAccountModule module,
      Provider<WorkspaceEntityAccountRepository> workspaceEntityRepositoryProvider) {
    return proxyProvideWorkspaceRepository(module, workspaceEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideWorkspaceRepositoryFactory create(RepositoryAccountModule module,
      Provider<WorkspaceEntityAccountRepository> workspaceEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideWorkspaceRepositoryFactory(module, workspaceEntityRepositoryProvider);
  }

  public static WorkspaceRepository proxyProvideWorkspaceRepository(RepositoryAccountModule instance,
      WorkspaceEntityAccountRepository workspaceEntityRepository) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWorkspaceRepository(workspaceEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
