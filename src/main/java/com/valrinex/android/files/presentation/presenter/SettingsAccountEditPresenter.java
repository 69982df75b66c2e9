/*
 * Drives the settings screen for editing the account: it loads the account for display and submits
 * changes to first and last name, the voice-note flag and the profile image. getAccount runs
 * GetAsperaAccountUseCase and renders the result. updateAccount runs UpdateUserUseCase, and its
 * subscriber toggles the view's loading state around the request and signals completion. Both
 * requests read the bound view for their error resolutions, and each resolution shows its own
 * toast for unexpected errors before deferring to the base resolution.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.net.Uri;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.UpdateUserUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.view.SettingsAccountEditView;
import com.valrinex.android.library.common.util.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class SettingsAccountEditPresenter extends BaseMainPresenter<SettingsAccountEditView> {

    private final GetAsperaAccountUseCase getAsperaAccountUseCase;
    private final UpdateUserUseCase updateUserUseCase;

    @Inject
    public SettingsAccountEditPresenter(final GetAsperaAccountUseCase getAsperaAccountUseCase,
                                        final UpdateUserUseCase updateUserUseCase) {
        this.getAsperaAccountUseCase = getAsperaAccountUseCase;
        this.updateUserUseCase = updateUserUseCase;
    }

    @Override
    public void onDestroy() {
        // Disposes the account lookup after the base class's destroy logic has run.
        super.onDestroy();
        this.getAsperaAccountUseCase.dispose();
    }

    public void getAccount() {
        // Executes with null params; the result goes to GetAsperaAccountSubscriber and errors go
        // to GetAsperaAccountResolution.
        getAsperaAccountUseCase.execute(new GetAsperaAccountSubscriber(new GetAsperaAccountResolution(view.getViewContext(), getBaseResolver())), null);
    }

    /**
     * Returns a Uri for a new temporary image file. When creation fails with an IOException, it
     * prints the stack trace and returns null, so callers must check for null.
     */
    public Uri generateTempFile() {
        try {
            return FileUtils.createTempImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A null imageUri becomes a null image file in the params; otherwise the file is built from
     * the Uri's path, so a Uri whose path is /x/y.jpg gives a File at /x/y.jpg.
     */
    public void updateAccount(final String firstName, final String lastName, final boolean isVoiceNoteEnabled, final Uri imageUri) {
        final File imageFile = imageUri != null ? new File(imageUri.getPath()) : null;

        this.updateUserUseCase.execute(new UpdateUserSubscriber(new UpdateAccountResolution(view.getViewContext(), getBaseResolver())),
                new UpdateUserUseCase.Params(firstName, lastName, isVoiceNoteEnabled, imageFile));
    }

    // region Subscribers

    private class GetAsperaAccountSubscriber extends SimpleSingleObserver<AsperaAccount> {
        public GetAsperaAccountSubscriber(final GetAsperaAccountResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onSuccess(final AsperaAccount asperaAccount) {
            view.renderAccount(asperaAccount);
        }
    }

    private class UpdateUserSubscriber extends SimpleCompletableObserver {

        public UpdateUserSubscriber(final UpdateAccountResolution updateAccountResolution) {
            super(updateAccountResolution);
        }

        @Override
        protected void onStart() {
            // Shows the loading indicator when the request starts; it is paired with hiding it on
            // both error and completion.
            view.showLoading(true);
        }

        @Override
        public void onError(final Throwable e) {
            // Hides the loading indicator before passing the error to the base observer, so the
            // indicator is already off when the error is handled.
            view.showLoading(false);

            super.onError(e);
        }

        @Override
        public void onComplete() {
            // Hides loading before notifying the view, so onAccountUpdated runs with the indicator
            // already cleared.
            view.showLoading(false);
            view.onAccountUpdated();
        }

    }

    // endregion

    // region Resolvers

    private class UpdateAccountResolution extends ToastUIResolution {
        public UpdateAccountResolution(final Context context, final BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(final Throwable throwable) {
            // Shows the update-failed toast, then returns whatever the base resolution returns for
            // the same error.
            baseResolver.showToast(context.getString(R.string.error_update_account));

            return super.onUnexpectedError(throwable);
        }
    }

    private class GetAsperaAccountResolution extends ToastUIResolution {
        public GetAsperaAccountResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            // Shows the account-loading toast, then defers to the base resolution for the return
            // value.
            baseResolver.showToast(context.getString(R.string.error_loading_account));

            return super.onUnexpectedError(throwable);
        }
    }

    // endregion
}
