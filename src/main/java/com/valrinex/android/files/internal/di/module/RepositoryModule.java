/*
 * Binds each domain repository interface to a data-layer class by returning the injected concrete
 * object unchanged, with no wrapping or adaptation. Every binding is @Singleton, so consumers of
 * an interface within one component share one object. Each concrete parameter type must itself be
 * obtainable from the graph, or resolution fails.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.AccountSystemRepository;
import com.valrinex.android.files.data.repository.AttachmentEntityRepository;
import com.valrinex.android.files.data.repository.DownloadEntityPublicRepository;
import com.valrinex.android.files.data.repository.PrimaryEntityPublicRepository;
import com.valrinex.android.files.data.repository.TransferEntityRepository;
import com.valrinex.android.files.data.repository.UrlTokenCredentialsEntityRepository;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides repository bindings to repositories implementations.
 */
@dagger.Module
public class RepositoryModule {

    @Provides
    @Singleton
    protected AccountRepository provideAccountRepository(AccountSystemRepository accountEntityRepository) {
        // Returns the argument as is. The @Singleton scope caches the first
        // AccountSystemRepository obtained, so later AccountRepository requests get that same
        // object even if the concrete type is unscoped.
        return accountEntityRepository;
    }

    @Provides
    @Singleton
    protected AttachmentRepository provideAttachmentRepository(AttachmentEntityRepository attachmentEntityRepository) {
        return attachmentEntityRepository;
    }

    @Provides
    @Singleton
    protected DownloadRepository provideDownloadRepository(DownloadEntityPublicRepository downloadEntityPublicRepository) {
        return downloadEntityPublicRepository;
    }

    @Provides
    @Singleton
    protected PrimaryRepository providePrimaryRepository(PrimaryEntityPublicRepository primaryPublicRepository) {
        return primaryPublicRepository;
    }

    @Provides
    @Singleton
    protected TransferRepository provideTransferRepository(TransferEntityRepository transferEntityRepository) {
        return transferEntityRepository;
    }

    @Provides
    @Singleton
    protected UrlTokenCredentialsRepository provideUrlTokenRepository(UrlTokenCredentialsEntityRepository urlTokenCredentialsEntityRepository) {
        // Follows the same pass-through pattern. To switch implementations, change only the
        // parameter type here; consumers see only the interface.
        return urlTokenCredentialsEntityRepository;
    }
}
