/*
 * Fills the three base fields of a Dependencies object: node repository, package repository and
 * credentials. The static setter for each field is public, so the injectors for
 * AccountDependencies and UrlTokenDependencies reuse them instead of repeating the assignments,
 * which keeps the base fields defined in one place. injectMembers resolves each provider once and
 * hands the result to the matching setter.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessTransferQueueUseCase_Dependencies_MembersInjector implements MembersInjector<ProcessTransferQueueUseCase.Dependencies> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<Credentials> credentialsProvider;

  public ProcessTransferQueueUseCase_Dependencies_MembersInjector(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Credentials> credentialsProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<ProcessTransferQueueUseCase.Dependencies> create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Credentials> credentialsProvider) {
    return new ProcessTransferQueueUseCase_Dependencies_MembersInjector(nodeRepositoryProvider, packageRepositoryProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(ProcessTransferQueueUseCase.Dependencies instance) {
    // Providers are resolved in this fixed order on every call. Nothing caches the results, so
    // injecting two objects asks each provider twice.
    injectNodeRepository(instance, nodeRepositoryProvider.get());
    injectPackageRepository(instance, packageRepositoryProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectNodeRepository(ProcessTransferQueueUseCase.Dependencies instance,
      NodeRepository nodeRepository) {
    // A direct write to the field, so renaming it or making it private in Dependencies breaks this
    // class and both subclass injectors that call this setter.
    instance.nodeRepository = nodeRepository;
  }

  public static void injectPackageRepository(ProcessTransferQueueUseCase.Dependencies instance,
      PackageRepository packageRepository) {
    instance.packageRepository = packageRepository;
  }

  public static void injectCredentials(ProcessTransferQueueUseCase.Dependencies instance,
      Credentials credentials) {
    instance.credentials = credentials;
  }
}
