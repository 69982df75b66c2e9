/*
 * Builds GetUrlTokenInviteForPackageSubmissionUseCase instances from nine injected providers: two
 * schedulers, credentials, five repositories and a FilesUrl.Factory. A graph holds one factory
 * made through create, and each call to get resolves every provider afresh and passes the values,
 * in a fixed order, to the use case constructor. newGetUrlTokenInviteForPackageSubmissionUseCase
 * skips the providers for callers that already hold the resolved values. The only state is the
 * provider references, which are set once and never replaced.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the graph can ask for the use case through get without
 * knowing its constructor.
 */
public final class GetUrlTokenInviteForPackageSubmissionUseCase_Factory implements Factory<GetUrlTokenInviteForPackageSubmissionUseCase> {
  /**
   * Both scheduler providers have the same type, so only their position tells them apart; swapping
   * them would still compile but would pass the execution scheduler where the observing one is
   * expected.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<UrlTokenRepository> urlTokenRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DropboxRepository> dropboxRepositoryProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetUrlTokenInviteForPackageSubmissionUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // The constructor only stores references; no provider is called until get runs, so building
    // the factory never creates a dependency.
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.credentialsProvider = credentialsProvider;
    this.urlTokenRepositoryProvider = urlTokenRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dropboxRepositoryProvider = dropboxRepositoryProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetUrlTokenInviteForPackageSubmissionUseCase get() {
    // Delegates to provideInstance, so get and the static path share the one place where argument
    // order is fixed.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, credentialsProvider, urlTokenRepositoryProvider, organizationRepositoryProvider, workspaceRepositoryProvider, userRepositoryProvider, dropboxRepositoryProvider, filesUrlFactoryProvider);
  }

  public static GetUrlTokenInviteForPackageSubmissionUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Each Provider is asked on every call, so two calls give two use case objects and, unless a
    // provider caches, two sets of dependencies; the arguments are resolved left to right in
    // constructor order.
    return new GetUrlTokenInviteForPackageSubmissionUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), credentialsProvider.get(), urlTokenRepositoryProvider.get(), organizationRepositoryProvider.get(), workspaceRepositoryProvider.get(), userRepositoryProvider.get(), dropboxRepositoryProvider.get(), filesUrlFactoryProvider.get());
  }

  /**
   * Static entry point for wiring the factory into a graph; it does the same as calling the
   * constructor with the same nine providers.
   */
  public static GetUrlTokenInviteForPackageSubmissionUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetUrlTokenInviteForPackageSubmissionUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, credentialsProvider, urlTokenRepositoryProvider, organizationRepositoryProvider, workspaceRepositoryProvider, userRepositoryProvider, dropboxRepositoryProvider, filesUrlFactoryProvider);
  }

  public static GetUrlTokenInviteForPackageSubmissionUseCase newGetUrlTokenInviteForPackageSubmissionUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler, Credentials credentials,
      UrlTokenRepository urlTokenRepository, OrganizationRepository organizationRepository,
      WorkspaceRepository workspaceRepository, UserRepository userRepository,
      DropboxRepository dropboxRepository, FilesUrl.Factory filesUrlFactory) {
    // Same construction as provideInstance but with values already resolved, so a caller or test
    // can build the use case without any Provider wrapping.
    return new GetUrlTokenInviteForPackageSubmissionUseCase(executionScheduler, observingScheduler, credentials, urlTokenRepository, organizationRepository, workspaceRepository, userRepository, dropboxRepository, filesUrlFactory);
  }
}
