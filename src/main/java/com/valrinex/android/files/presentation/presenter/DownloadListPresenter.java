/*
 * Drives the downloads screen: it loads the list of downloaded files for one folder in a chosen
 * order, deletes some or all downloads, and reacts to file decryption events. Each load runs
 * GetDownloadsAndFilesUseCase with the shared parentFile and order fields, and the result goes to
 * view.renderDownloads. Both delete paths and every decryption event trigger the same reload, so
 * the list is rebuilt from the use case rather than edited in place. The decryption listener runs
 * from onResume until onPause, and unbindView disposes all four use cases. Failures go to the
 * inner resolution classes, which turn them into toasts, snackbars or an empty view.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsAllUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetDownloadsAndFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ListViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.SnackbarAuthUIResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.ui.view.DownloadListView;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class DownloadListPresenter extends BaseMainPresenter<DownloadListView> {

    private final GetDownloadsAndFilesUseCase getDownloadsAndFilesUseCase;
    private final DeleteDownloadsUseCase deleteDownloadsUseCase;
    private final DeleteDownloadsAllUseCase deleteDownloadsAllUseCase;
    private final ListenToFileDecryptionAndInterceptUseCase listenToFileDecryptionAndInterceptUseCase;
    /**
     * Stays null when init gets a null path, and is then passed as the parent in every load.
     */
    private Afile parentFile;
    /**
     * Kept across reloads so that later loads and toggleSortOrder use the order set by init.
     */
    private GetDownloadsAndFilesUseCase.Params.Order order = GetDownloadsAndFilesUseCase.Params.Order.NORMAL;

    @Inject
    public DownloadListPresenter(GetDownloadsAndFilesUseCase getDownloadsAndFilesUseCase,
                          DeleteDownloadsUseCase deleteDownloadsUseCase,
                          DeleteDownloadsAllUseCase deleteDownloadsAllUseCase,
                          ListenToFileDecryptionAndInterceptUseCase listenToFileDecryptionAndInterceptUseCase) {
        this.getDownloadsAndFilesUseCase = getDownloadsAndFilesUseCase;
        this.deleteDownloadsUseCase = deleteDownloadsUseCase;
        this.deleteDownloadsAllUseCase = deleteDownloadsAllUseCase;
        this.listenToFileDecryptionAndInterceptUseCase = listenToFileDecryptionAndInterceptUseCase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts listening each time the screen resumes, because onPause disposes the listener.
        listenToFileDecryption();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops decryption events while paused, so no toasts or reloads come from a hidden screen.
        listenToFileDecryptionAndInterceptUseCase.dispose();
    }

    @Override
    public void unbindView() {
        // Each use case is disposed before super.unbindView, because their subscribers call
        // methods on view.
        getDownloadsAndFilesUseCase.dispose();
        deleteDownloadsUseCase.dispose();
        deleteDownloadsAllUseCase.dispose();
        listenToFileDecryptionAndInterceptUseCase.dispose();

        super.unbindView();
    }

    /**
     * sortByDateDesc true maps to NORMAL and false to REVERSE, so init(path, false) loads in
     * REVERSE order.
     */
    public void init(String path, boolean sortByDateDesc) {
        order = sortByDateDesc
                ? GetDownloadsAndFilesUseCase.Params.Order.NORMAL
                : GetDownloadsAndFilesUseCase.Params.Order.REVERSE;

        // Wraps the path in a local folder Afile so it can serve as the parent in the load params;
        // the id is a random int as text, for example "-42", so each init gives a new id.
        parentFile = path == null ? null : Afile.builder()
                .id(Integer.toString(new Random().nextInt()))
                .localUriString(path)
                .state(Afile.State.LOCAL)
                .type(Afile.Type.FOLDER)
                .build();

        getDownloadList();
    }

    public void deleteDownloads(List<Afile> files) {
        // Needs a bound view, since the resolution is built from view.getViewContext(); the list
        // reloads only when the delete completes.
        deleteDownloadsUseCase.execute(new DeleteDownloadsSubscriber(new DeleteDownloadsResolution(view.getViewContext(), getBaseResolver())), new DeleteDownloadsUseCase.Params(files));
    }

    public void deleteAllDownloads() {
        // Passes null params, since this use case deletes every download.
        deleteDownloadsAllUseCase.execute(new DeleteDownloadsAllSubscriber(new DeleteDownloadsResolution(view.getViewContext(), getBaseResolver())), null);
    }

    /**
     * Decrypts nothing here; it only hands the file's title and local URI to the view.
     */
    public void prepareDecryptionOfFile(Afile file) {
        view.onFileDecryptionRequired(file.title(), file.localUriString());
    }

    public void shareDownloads(List<Afile> files) {
        view.onShareDownloads(files);
    }

    /**
     * Flips between the two orders and reloads; from NORMAL one call gives REVERSE and a second
     * gives NORMAL again.
     */
    public void toggleSortOrder() {
        order = order == GetDownloadsAndFilesUseCase.Params.Order.NORMAL
                ? GetDownloadsAndFilesUseCase.Params.Order.REVERSE
                : GetDownloadsAndFilesUseCase.Params.Order.NORMAL;

        getDownloadList();
    }

    private void listenToFileDecryption() {
        listenToFileDecryptionAndInterceptUseCase.execute(new ListenToFileDecryptionSubscriber(new ListenToFileDecryptionResolution(view.getViewContext(), getBaseResolver())), null);
    }

    private void getDownloadList() {
        // Each call builds a new subscriber and resolution with the current parentFile and order.
        getDownloadsAndFilesUseCase.execute(new GetDownloadsAndFilesSubscriber(new GetDownloadsAndFilesResolution(view.getViewContext(), getBaseResolver())), new GetDownloadsAndFilesUseCase.Params(parentFile, order));
    }

    private class ListenToFileDecryptionSubscriber extends SimpleObservableObserver<ListenToFileDecryptionAndInterceptUseCase.DecryptionEvent> {

        ListenToFileDecryptionSubscriber(ListenToFileDecryptionResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(ListenToFileDecryptionAndInterceptUseCase.DecryptionEvent event) {
            // Reloads before the toast so that the list shows the file's new state; an event type
            // other than 0, 1 or 2 reloads with no toast.
            getDownloadList();
            // 0: finished, 1: invalid passphrase, 2: decryption error
            switch (event.type) {
                case 0:
                    view.showToast(view.getViewContext().getString(R.string.decryption_finished));
                    break;
                case 1:
                    view.showToast(view.getViewContext().getString(R.string.invalid_passphrase));
                    break;
                case 2:
                    view.showToast(view.getViewContext().getString(R.string.error_while_decryption));
                    break;
            }
        }
    }

    private class GetDownloadsAndFilesSubscriber extends SimpleObservableObserver<List<Afile>> {

        GetDownloadsAndFilesSubscriber(GetDownloadsAndFilesResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(List<Afile> files) {
            // Runs the decryption listener use case again on every list emission, and also renders
            // the files.
            listenToFileDecryption();
            view.renderDownloads(files);
        }
    }

    private class DeleteDownloadsAllSubscriber extends SimpleCompletableObserver {

        DeleteDownloadsAllSubscriber(DeleteDownloadsResolution resolution) {
            super(resolution);
        }

        @Override
        public void onComplete() {
            // After all downloads are deleted, the list reloads to show what remains.
            getDownloadList();
        }
    }

    private class DeleteDownloadsSubscriber extends SimpleCompletableObserver {

        DeleteDownloadsSubscriber(DeleteDownloadsResolution resolution) {
            super(resolution);
        }

        @Override
        public void onComplete() {
            // Reloads after deleting the chosen files, rather than removing them from the shown
            // list.
            getDownloadList();
        }
    }

    /**
     * Every error kind shows the same decryption error toast; network, API, permission and
     * not-found errors return true, while bad-request and unexpected errors return false.
     */
    private class ListenToFileDecryptionResolution extends SnackbarAuthUIResolution {

        ListenToFileDecryptionResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onNetworkError(Throwable e) {
            baseResolver.showToast(context.getString(R.string.error_while_decryption));
            return true;
        }

        @Override
        public boolean onApiError(ApiException e) {
            baseResolver.showToast(context.getString(R.string.error_while_decryption));
            return true;
        }

        @Override
        public boolean onBadRequestError(ApiException e) {
            baseResolver.showToast(context.getString(R.string.error_while_decryption));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException e) {
            baseResolver.showToast(context.getString(R.string.error_while_decryption));
            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable e) {
            baseResolver.showToast(context.getString(R.string.error_while_decryption));
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            baseResolver.showToast(context.getString(R.string.error_while_decryption));
            return false;
        }
    }

    /**
     * Both overrides show the loading-error snackbar, hide the app bar text and show the empty
     * view; they differ only in returning true for not-found and false for unexpected errors.
     */
    private class GetDownloadsAndFilesResolution extends ListViewUIResolution {

        GetDownloadsAndFilesResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onNotFoundError(Throwable e) {
            baseResolver.showSnackbar(context.getString(R.string.error_loading_downloads));
            view.hideAppBarTextLayout();
            view.showEmptyView(true);
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            baseResolver.showSnackbar(context.getString(R.string.error_loading_downloads));
            view.hideAppBarTextLayout();
            view.showEmptyView(true);
            return false;
        }
    }

    /**
     * Only unexpected errors are overridden here, with a delete-error snackbar; other error kinds
     * keep the inherited ListViewUIResolution handling.
     */
    private class DeleteDownloadsResolution extends ListViewUIResolution {

        DeleteDownloadsResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable e) {
            baseResolver.showSnackbar(context.getString(R.string.error_delete_downloads));
            return false;
        }
    }
}
