/*
 * Wraps RegistrationModule.provideWorkspaceRepository as a Dagger Factory of the
 * WorkspaceRepository interface. Each get() takes a WorkspaceEntityRegistrationRepository from its
 * provider and routes it through the module method, which returns it as is under the interface
 * type. The static create constructs the factory, while get and provideInstance both funnel into
 * the static proxy, which calls the module method and checks the result.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.WorkspaceEntityRegistrationRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideWorkspaceRepositoryFactory implements Factory<WorkspaceRepository> {
  private final RegistrationModule module;

  private final Provider<WorkspaceEntityRegistrationRepository> workspaceEntityRegistrationRepositoryProvider;

  public RegistrationModule_ProvideWorkspaceRepositoryFactory(
      RegistrationModule module,
      Provider<WorkspaceEntityRegistrationRepository> workspaceEntityRegistrationRepositoryProvider) {
    this.module = module;
    this.workspaceEntityRegistrationRepositoryProvider = workspaceEntityRegistrationRepositoryProvider;
  }

  @Override
  public WorkspaceRepository get() {
    return provideInstance(module, workspaceEntityRegistrationRepositoryProvider);
  }

  public static WorkspaceRepository provideInstance(
      RegistrationModule module,
      Provider<WorkspaceEntityRegistrationRepository> workspaceEntityRegistrationRepositoryProvider) {
    // This is a fresh lookup on each call: the factory caches nothing, so whether callers share
    // one repository depends on the provider's scope.
    return proxyProvideWorkspaceRepository(module, workspaceEntityRegistrationRepositoryProvider.get());
  }

  public static RegistrationModule_ProvideWorkspaceRepositoryFactory create(
      RegistrationModule module,
      Provider<WorkspaceEntityRegistrationRepository> workspaceEntityRegistrationRepositoryProvider) {
    return new RegistrationModule_ProvideWorkspaceRepositoryFactory(module, workspaceEntityRegistrationRepositoryProvider);
  }

  public static WorkspaceRepository proxyProvideWorkspaceRepository(
      RegistrationModule instance,
      WorkspaceEntityRegistrationRepository workspaceEntityRegistrationRepository) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null injection.
    return Preconditions.checkNotNull(instance.provideWorkspaceRepository(workspaceEntityRegistrationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
