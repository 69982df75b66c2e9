/*
 * Supplies WorkspaceRepository to the injection graph by resolving a
 * WorkspaceEntityUrlTokenRepository and passing it to
 * RepositoryUrlTokenModule.provideWorkspaceRepository. get() delegates to the static
 * provideInstance, which asks the provider for the implementation. It then calls
 * proxyProvideWorkspaceRepository, where the module method runs and its result is checked for
 * null. The factory keeps only the module and provider, so each get() repeats this sequence.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.WorkspaceEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory implements Factory<WorkspaceRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Asked for its value only when a WorkspaceRepository is requested.
   */
  private final Provider<WorkspaceEntityUrlTokenRepository> workspaceEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory(
      RepositoryUrlTokenModule module,
      Provider<WorkspaceEntityUrlTokenRepository> workspaceEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.workspaceEntityUrlTokenRepositoryProvider = workspaceEntityUrlTokenRepositoryProvider;
  }

  @Override
  public WorkspaceRepository get() {
    return provideInstance(module, workspaceEntityUrlTokenRepositoryProvider);
  }

  /**
   * Fetches one implementation per call; sharing across calls depends on the provider passed in.
   */
  public static WorkspaceRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<WorkspaceEntityUrlTokenRepository> workspaceEntityUrlTokenRepositoryProvider) {
    return proxyProvideWorkspaceRepository(module, workspaceEntityUrlTokenRepositoryProvider.get());
  }

  public static RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<WorkspaceEntityUrlTokenRepository> workspaceEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideWorkspaceRepositoryFactory(module, workspaceEntityUrlTokenRepositoryProvider);
  }

  /**
   * A null returned by provideWorkspaceRepository is rejected with the quoted message rather than
   * handed to callers.
   */
  public static WorkspaceRepository proxyProvideWorkspaceRepository(
      RepositoryUrlTokenModule instance,
      WorkspaceEntityUrlTokenRepository workspaceEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideWorkspaceRepository(workspaceEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
