/*
 * Decrypts on subscription, on the io scheduler, and emits the integer value of the result rather
 * than the enum, so callers compare it with EarUtils.EarResult values. If the path is missing or
 * lacks NodeModule.ENCRYPTED_EXTENSION, the Single fails with IllegalArgumentException before any
 * file is read or written.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.net.Uri;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.internal.di.module.node.NodeModule;
import com.valrinex.mobile.utils.EarUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Decrypts a downloaded ".aspera-env" file next to itself, under its name without that extension,
 * and emits the EarUtils.EarResult value. On success the encrypted copy is removed, so the
 * listings show the decrypted file in its place.
 */
public class DecryptFileUseCase extends SingleUseCase<Integer, DecryptFileUseCase.Params> {

    @Inject
    public DecryptFileUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                              @Named("scheduler.main_thread") Scheduler observingScheduler) {
        super(executionScheduler, observingScheduler);
    }

    @Override
    protected Single<Integer> build(Params params) {
        return Single.fromCallable(() -> {
            // getPath returns null for a Uri without a path part. The check below rejects that
            // case the same way as a wrong extension.
            String filePath = params.fileUri.getPath();
            if (filePath == null || !filePath.endsWith(NodeModule.ENCRYPTED_EXTENSION)) {
                throw new IllegalArgumentException("Not an encrypted file: " + params.fileUri);
            }
            // Exactly the extension's length is cut from the end, so "/dl/report.pdf.aspera-env"
            // gives "/dl/report.pdf" in the same folder.
            String outputFilePath = filePath.substring(0, filePath.length() - NodeModule.ENCRYPTED_EXTENSION.length());

            EarUtils.EarResult result = EarUtils.decryptFile(filePath, params.passphrase, outputFilePath);
            // Any result other than SUCCESS leaves the encrypted file where it was, and its value
            // is still emitted as a normal success of the Single.
            if (result == EarUtils.EarResult.SUCCESS) {
                new File(filePath).delete();
            }
            return result.value;
        });
    }

    public static final class Params {
        private final Uri fileUri;
        private final String passphrase;

        /**
         * fileUri is the file's local uri (file scheme) or a plain path.
         */
        public Params(Uri fileUri, String passphrase) {
            this.fileUri = fileUri;
            this.passphrase = passphrase;
        }
    }
}
