/*
 * Creates GetUrlTokenInviteForFileListViewUseCase instances for Dagger from nine providers. get
 * delegates to provideInstance, which calls every provider once and passes the results to the
 * constructor, so each get builds a new use case. create wraps the providers into a factory.
 * newGetUrlTokenInviteForFileListViewUseCase takes already-resolved values and skips the providers
 * entirely.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetUrlTokenInviteForFileListViewUseCase_Factory implements Factory<GetUrlTokenInviteForFileListViewUseCase> {
  /**
   * The providers are stored unresolved and are only queried when get runs.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<UrlTokenRepository> urlTokenRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory triggers no
   * dependency creation.
   */
  public GetUrlTokenInviteForFileListViewUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.urlTokenRepositoryProvider = urlTokenRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetUrlTokenInviteForFileListViewUseCase get() {
    // Nothing is cached here, so any reuse of instances must come from a scope applied outside
    // this factory.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, urlTokenRepositoryProvider, organizationRepositoryProvider, workspaceRepositoryProvider, nodeRepositoryProvider, filesUrlFactoryProvider);
  }

  public static GetUrlTokenInviteForFileListViewUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // The arguments follow the constructor's order. Both schedulers share the type Scheduler, so
    // swapping the execution and observing providers would still compile but would run work on the
    // wrong threads.
    return new GetUrlTokenInviteForFileListViewUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), credentialsProvider.get(), urlTokenRepositoryProvider.get(), organizationRepositoryProvider.get(), workspaceRepositoryProvider.get(), nodeRepositoryProvider.get(), filesUrlFactoryProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, used to build the factory from providers.
   */
  public static GetUrlTokenInviteForFileListViewUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetUrlTokenInviteForFileListViewUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, urlTokenRepositoryProvider, organizationRepositoryProvider, workspaceRepositoryProvider, nodeRepositoryProvider, filesUrlFactoryProvider);
  }

  /**
   * Builds the use case directly from resolved values, without any provider lookup.
   */
  public static GetUrlTokenInviteForFileListViewUseCase newGetUrlTokenInviteForFileListViewUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      Credentials credentials,
      UrlTokenRepository urlTokenRepository,
      OrganizationRepository organizationRepository,
      WorkspaceRepository workspaceRepository,
      NodeRepository nodeRepository,
      FilesUrl.Factory filesUrlFactory) {
    return new GetUrlTokenInviteForFileListViewUseCase(executionScheduler, observingScheduler, context, credentials, urlTokenRepository, organizationRepository, workspaceRepository, nodeRepository, filesUrlFactory);
  }
}
