/*
 * Fills the injectable fields of a UrlTokenDependencies object from four providers. Node
 * repository, package repository and credentials go through the static setters of the Dependencies
 * injector, which compiles only because UrlTokenDependencies is a Dependencies. The URL token
 * repository is then written by this class's own setter. The layout mirrors the account injector,
 * with the URL token repository in place of the account and contact repository.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessTransferQueueUseCase_UrlTokenDependencies_MembersInjector implements MembersInjector<ProcessTransferQueueUseCase.UrlTokenDependencies> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<UrlTokenRepository> urlTokenRepositoryProvider;

  /**
   * Providers are stored but not resolved; nothing is looked up until injectMembers runs.
   */
  public ProcessTransferQueueUseCase_UrlTokenDependencies_MembersInjector(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.urlTokenRepositoryProvider = urlTokenRepositoryProvider;
  }

  /**
   * Returning the MembersInjector interface keeps callers independent of this concrete class.
   */
  public static MembersInjector<ProcessTransferQueueUseCase.UrlTokenDependencies> create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider) {
    return new ProcessTransferQueueUseCase_UrlTokenDependencies_MembersInjector(nodeRepositoryProvider, packageRepositoryProvider, credentialsProvider, urlTokenRepositoryProvider);
  }

  @Override
  public void injectMembers(ProcessTransferQueueUseCase.UrlTokenDependencies instance) {
    // The shared fields are written before the specific one. If any provider throws, the fields
    // after it keep their earlier values.
    ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectNodeRepository(instance, nodeRepositoryProvider.get());
    ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectPackageRepository(instance, packageRepositoryProvider.get());
    ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    injectUrlTokenRepository(instance, urlTokenRepositoryProvider.get());
  }

  public static void injectUrlTokenRepository(
      ProcessTransferQueueUseCase.UrlTokenDependencies instance,
      UrlTokenRepository urlTokenRepository) {
    // Direct field write, so the urlTokenRepository field must not be private for this to compile.
    instance.urlTokenRepository = urlTokenRepository;
  }
}
