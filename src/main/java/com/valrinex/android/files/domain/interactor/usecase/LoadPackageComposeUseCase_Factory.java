/*
 * Supplies LoadPackageComposeUseCase instances to Dagger from five Providers held by the factory.
 * get delegates to provideInstance, which calls get() once on each provider. It passes the values
 * to the use case constructor in parameter order: execution scheduler, observing scheduler,
 * workspace repository, dropbox repository, url factory. Every get call builds a new use case.
 * create only wraps the providers, and newLoadPackageComposeUseCase builds one directly from ready
 * values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadPackageComposeUseCase_Factory
		implements Factory<LoadPackageComposeUseCase> {
	/**
	 * Both scheduler providers have the type Provider<Scheduler>, so only argument order keeps the
	 * execution and observing schedulers apart.
	 */
	private final Provider<Scheduler> executionSchedulerProvider;

	private final Provider<Scheduler> observingSchedulerProvider;

	private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

	private final Provider<DropboxRepository> dropboxRepositoryProvider;

	private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

	public LoadPackageComposeUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
											 Provider<Scheduler> observingSchedulerProvider,
											 Provider<WorkspaceRepository> workspaceRepositoryProvider,
											 Provider<DropboxRepository> dropboxRepositoryProvider,
											 Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
		this.executionSchedulerProvider = executionSchedulerProvider;
		this.observingSchedulerProvider = observingSchedulerProvider;
		this.workspaceRepositoryProvider = workspaceRepositoryProvider;
		this.dropboxRepositoryProvider = dropboxRepositoryProvider;
		this.filesUrlFactoryProvider = filesUrlFactoryProvider;
	}

	@Override
	public LoadPackageComposeUseCase get() {
		// Provider values are fetched on each call and not cached here, so any sharing of
		// instances comes from the providers themselves.
		return provideInstance(executionSchedulerProvider, observingSchedulerProvider, workspaceRepositoryProvider,
							   dropboxRepositoryProvider, filesUrlFactoryProvider);
	}

	public static LoadPackageComposeUseCase provideInstance(
			Provider<Scheduler> executionSchedulerProvider, Provider<Scheduler> observingSchedulerProvider,
			Provider<WorkspaceRepository> workspaceRepositoryProvider,
			Provider<DropboxRepository> dropboxRepositoryProvider,
			Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
		return new LoadPackageComposeUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(),
											 workspaceRepositoryProvider.get(), dropboxRepositoryProvider.get(),
											 filesUrlFactoryProvider.get());
	}

	/**
	 * Only stores the providers; nothing is resolved until get is called.
	 */
	public static LoadPackageComposeUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider,
														   Provider<Scheduler> observingSchedulerProvider,
														   Provider<WorkspaceRepository> workspaceRepositoryProvider,
														   Provider<DropboxRepository> dropboxRepositoryProvider,
														   Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
		return new LoadPackageComposeUseCase_Factory(
				executionSchedulerProvider, observingSchedulerProvider, workspaceRepositoryProvider,
				dropboxRepositoryProvider, filesUrlFactoryProvider);
	}

	/**
	 * Bypasses providers, for callers that already hold every dependency.
	 */
	public static LoadPackageComposeUseCase newLoadPackageComposeUseCase(Scheduler executionScheduler,
																		 Scheduler observingScheduler,
																		 WorkspaceRepository workspaceRepository,
																		 DropboxRepository dropboxRepository,
																		 FilesUrl.Factory filesUrlFactory) {
		return new LoadPackageComposeUseCase(executionScheduler, observingScheduler, workspaceRepository,
											 dropboxRepository, filesUrlFactory);
	}
}
