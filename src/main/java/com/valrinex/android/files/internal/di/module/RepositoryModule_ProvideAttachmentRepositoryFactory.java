/*
 * Dagger Factory that yields an AttachmentRepository. On each get() it takes an
 * AttachmentEntityRepository from its Provider, runs it through
 * RepositoryModule.provideAttachmentRepository, which hands it back unchanged, and rejects a null
 * result. No object is kept between calls, so the @Singleton behaviour of the binding depends on
 * the caller wrapping this factory.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.AttachmentEntityRepository;
import com.valrinex.android.files.domain.repository.AttachmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAttachmentRepositoryFactory implements Factory<AttachmentRepository> {
  private final RepositoryModule module;

  /**
   * The Provider is held rather than resolved in the constructor, so building the factory does not
   * construct the attachment repository.
   */
  private final Provider<AttachmentEntityRepository> attachmentEntityRepositoryProvider;

  public RepositoryModule_ProvideAttachmentRepositoryFactory(RepositoryModule module, Provider<AttachmentEntityRepository> attachmentEntityRepositoryProvider) {
    this.module = module;
    this.attachmentEntityRepositoryProvider = attachmentEntityRepositoryProvider;
  }

  @Override
  public AttachmentRepository get() {
    return provideInstance(module, attachmentEntityRepositoryProvider);
  }

  public static AttachmentRepository provideInstance(RepositoryModule module, Provider<AttachmentEntityRepository> attachmentEntityRepositoryProvider) {
    return proxyProvideAttachmentRepository(module, attachmentEntityRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideAttachmentRepositoryFactory create(RepositoryModule module, Provider<AttachmentEntityRepository> attachmentEntityRepositoryProvider) {
    return new RepositoryModule_ProvideAttachmentRepositoryFactory(module, attachmentEntityRepositoryProvider);
  }

  public static AttachmentRepository proxyProvideAttachmentRepository(RepositoryModule instance, AttachmentEntityRepository attachmentEntityRepository) {
    // A null here raises NullPointerException with the fixed message. Since the module passes its
    // argument straight back, a null would mean the Provider yielded null.
    return Preconditions.checkNotNull(instance.provideAttachmentRepository(attachmentEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
