/*
 * Dagger factory for DownloadAttachmentQueueManager, holding providers for the scheduler and the
 * attachment repository. get() and provideInstance resolve both providers and call the
 * constructor, while create wraps the providers in a new factory.
 * newDownloadAttachmentQueueManager takes ready-made instances and skips the providers.
 */
package com.valrinex.android.files.domain.interactor.manager;

import com.valrinex.android.files.domain.repository.AttachmentRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DownloadAttachmentQueueManager_Factory implements Factory<DownloadAttachmentQueueManager> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public DownloadAttachmentQueueManager_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public DownloadAttachmentQueueManager get() {
    // Each call resolves both providers again and constructs a new manager, so this factory never
    // reuses an instance itself.
    return provideInstance(executionSchedulerProvider, attachmentRepositoryProvider);
  }

  public static DownloadAttachmentQueueManager provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new DownloadAttachmentQueueManager(
        executionSchedulerProvider.get(), attachmentRepositoryProvider.get());
  }

  public static DownloadAttachmentQueueManager_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new DownloadAttachmentQueueManager_Factory(
        executionSchedulerProvider, attachmentRepositoryProvider);
  }

  /**
   * Builds the manager straight from already resolved dependencies, without going through any
   * Provider.
   */
  public static DownloadAttachmentQueueManager newDownloadAttachmentQueueManager(
      Scheduler executionScheduler, AttachmentRepository attachmentRepository) {
    return new DownloadAttachmentQueueManager(executionScheduler, attachmentRepository);
  }
}
