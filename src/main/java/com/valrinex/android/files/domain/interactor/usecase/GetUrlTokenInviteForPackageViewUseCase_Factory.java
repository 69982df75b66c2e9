/*
 * Creates GetUrlTokenInviteForPackageViewUseCase objects from eight providers matching its
 * injected constructor: two schedulers, credentials, four repositories and a FilesUrl.Factory. The
 * graph obtains one factory through create; each get then resolves every provider and passes the
 * values on in constructor order. newGetUrlTokenInviteForPackageViewUseCase does the same with
 * values already in hand.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Lets the graph supply the use case through get without calling its constructor directly.
 */
public final class GetUrlTokenInviteForPackageViewUseCase_Factory implements Factory<GetUrlTokenInviteForPackageViewUseCase> {
  /**
   * Feeds the constructor's "scheduler.io" parameter, and the next provider feeds
   * "scheduler.main_thread"; both share one type, so a swap here would still compile.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<UrlTokenRepository> urlTokenRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  /**
   * Only this factory of the two supplies a PackageRepository; the use case reads and saves
   * packages through it.
   */
  private final Provider<PackageRepository> packageRepositoryProvider;

  /**
   * The use case does not keep the FilesUrl.Factory but passes it on to its workspace and package
   * transformers.
   */
  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetUrlTokenInviteForPackageViewUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Stores the providers without calling them, so creating the factory builds nothing.
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.credentialsProvider = credentialsProvider;
    this.urlTokenRepositoryProvider = urlTokenRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetUrlTokenInviteForPackageViewUseCase get() {
    // Routes through provideInstance so the argument order lives in one place.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, credentialsProvider, urlTokenRepositoryProvider, organizationRepositoryProvider, workspaceRepositoryProvider, packageRepositoryProvider, filesUrlFactoryProvider);
  }

  public static GetUrlTokenInviteForPackageViewUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Every provider is asked on each call, so each get produces a new use case, and with it new
    // transformer objects built in its constructor.
    return new GetUrlTokenInviteForPackageViewUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), credentialsProvider.get(), urlTokenRepositoryProvider.get(), organizationRepositoryProvider.get(), workspaceRepositoryProvider.get(), packageRepositoryProvider.get(), filesUrlFactoryProvider.get());
  }

  public static GetUrlTokenInviteForPackageViewUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<UrlTokenRepository> urlTokenRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Wraps the providers unchanged; the same instance can serve any number of get calls.
    return new GetUrlTokenInviteForPackageViewUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, credentialsProvider, urlTokenRepositoryProvider, organizationRepositoryProvider, workspaceRepositoryProvider, packageRepositoryProvider, filesUrlFactoryProvider);
  }

  public static GetUrlTokenInviteForPackageViewUseCase newGetUrlTokenInviteForPackageViewUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler, Credentials credentials,
      UrlTokenRepository urlTokenRepository, OrganizationRepository organizationRepository,
      WorkspaceRepository workspaceRepository, PackageRepository packageRepository,
      FilesUrl.Factory filesUrlFactory) {
    // Bypasses the providers for callers that already hold the values, such as tests building the
    // use case by hand.
    return new GetUrlTokenInviteForPackageViewUseCase(executionScheduler, observingScheduler, credentials, urlTokenRepository, organizationRepository, workspaceRepository, packageRepository, filesUrlFactory);
  }
}
