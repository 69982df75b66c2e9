/*
 * Fills the two injectable fields of SyncFilesUseCase.Dependencies from the providers held by the
 * injector. injectMembers calls each provider once per call, node repository first and credentials
 * second, so every holder gets whatever instances the providers' scopes hand out. The static
 * setters let callers assign a single field without going through the providers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.NodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncFilesUseCase_Dependencies_MembersInjector implements MembersInjector<SyncFilesUseCase.Dependencies> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<Credentials> credentialsProvider;

  public SyncFilesUseCase_Dependencies_MembersInjector(Provider<NodeRepository> nodeRepositoryProvider, Provider<Credentials> credentialsProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * Returns a new injector on each call; the same providers are shared with the caller.
   */
  public static MembersInjector<SyncFilesUseCase.Dependencies> create(Provider<NodeRepository> nodeRepositoryProvider, Provider<Credentials> credentialsProvider) {
    return new SyncFilesUseCase_Dependencies_MembersInjector(nodeRepositoryProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(SyncFilesUseCase.Dependencies instance) {
    injectNodeRepository(instance, nodeRepositoryProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  public static void injectNodeRepository(SyncFilesUseCase.Dependencies instance, NodeRepository nodeRepository) {
    instance.nodeRepository = nodeRepository;
  }

  public static void injectCredentials(SyncFilesUseCase.Dependencies instance, Credentials credentials) {
    instance.credentials = credentials;
  }
}
