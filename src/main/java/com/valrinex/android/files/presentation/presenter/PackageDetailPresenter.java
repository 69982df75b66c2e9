/*
 * Drives the package detail screen: it fetches a package by the current credential type, renders
 * it, then fetches the package's node, asks the view for that node's use cases and streams the
 * folder's files into the view. The fetched package, node, file list and node dependencies are
 * shared fields filled in that order by the subscribers; init resets them and starts the chain,
 * and unbindView clears them and disposes the use cases. The download, archive and delete actions
 * read the loaded package. Decryption events heard between onResume and onPause reload the files
 * and show a toast. Each request pairs a subscriber for success with a resolution class that
 * chooses the error UI.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ExitViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastWithSnackbarAuthUIResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.presentation.ui.view.PackageDetailView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The view is bound by BaseMainPresenter; every use case call here reads view.getViewContext(), so
 * requests are only started while a view is attached.
 */
public class PackageDetailPresenter extends BaseMainPresenter<PackageDetailView> {

  protected final FirebasePerformance firebasePerformance;
  /**
   * Set by init; on the URL token path it is replaced with the id of the package that was actually
   * returned, because that path fetches without it.
   */
  protected String packageId;
  /**
   * Folder whose files are listed and downloaded; when null, pkg.contentsFileId() is used as the
   * root instead.
   */
  protected String currentFolderFiledId;
  /**
   * Null until a fetch succeeds, and reset to null by init and unbindView; enableDownloadButton
   * checks it before reading it.
   */
  protected com.valrinex.android.files.presentation.model.Package pkg;
  /**
   * Holds the most recent non-empty batch from the file stream, or an empty list once a stream
   * completes with no files.
   */
  protected List<Afile> files;
  protected Node node;
  /**
   * Built by the view for the loaded node; the presenter disposes its use cases whenever it is
   * replaced or cleared.
   */
  protected PackageDetailView.NodeDependencies nodeDependencies;
  private final GetPackageUseCase getPackageUseCase;
  private final GetUrlTokenInviteForPackageViewUseCase getPackageRemoteFromUrlTokenUseCase;
  private final ListenToFileDecryptionAndInterceptUseCase listenToFileDecryptionAndInterceptUseCase;
  private final CreateTransferDownloadForPackageFilesUseCase downloadPackageFilesUseCase;
  private final SetPackageAsReadUseCase setPackageAsReadUseCase;
  private final SetPackageAsDeletedUseCase setPackageAsDeletedUseCase;
  private final SetPackageAsArchivedUseCase setPackageAsArchivedUseCase;
  private final GetNodeUseCase getNodeUseCase;

  /**
   * Its type chooses between the account and URL token paths in fetchPackage and gates the read,
   * archive and delete requests.
   */
  private final Credentials credentials;

  /**
   * Only stores the injected collaborators; no request starts until init is called.
   */
  @Inject
  public PackageDetailPresenter(GetPackageUseCase getPackageUseCase,
                         GetUrlTokenInviteForPackageViewUseCase getPackageRemoteFromUrlTokenUseCase,
                         ListenToFileDecryptionAndInterceptUseCase listenToFileDecryptionAndInterceptUseCase,
                         CreateTransferDownloadForPackageFilesUseCase downloadPackageFilesUseCase,
                         SetPackageAsReadUseCase setPackageAsReadUseCase,
                         SetPackageAsDeletedUseCase setPackageAsDeletedUseCase,
                         SetPackageAsArchivedUseCase setPackageAsArchivedUseCase,
                         GetNodeUseCase getNodeUseCase,
                         Credentials credentials,
                         FirebasePerformance firebasePerformance) {
    this.getPackageUseCase = getPackageUseCase;
    this.getPackageRemoteFromUrlTokenUseCase = getPackageRemoteFromUrlTokenUseCase;
    this.listenToFileDecryptionAndInterceptUseCase = listenToFileDecryptionAndInterceptUseCase;
    this.downloadPackageFilesUseCase = downloadPackageFilesUseCase;
    this.setPackageAsReadUseCase = setPackageAsReadUseCase;
    this.setPackageAsDeletedUseCase = setPackageAsDeletedUseCase;
    this.setPackageAsArchivedUseCase = setPackageAsArchivedUseCase;
    this.getNodeUseCase = getNodeUseCase;
    this.credentials = credentials;
    this.firebasePerformance = firebasePerformance;
  }

  /**
   * Clears all package state and disposes the use cases, so results arriving later are not
   * delivered to a detached view. The decryption listener is disposed in onPause instead.
   */
  @Override
  public void unbindView() {
    packageId = null;
    currentFolderFiledId = null;
    pkg = null;
    node = null;
    files = null;
    getPackageUseCase.dispose();
    getPackageRemoteFromUrlTokenUseCase.dispose();
    getNodeUseCase.dispose();
    downloadPackageFilesUseCase.dispose();
    setPackageAsReadUseCase.dispose();
    setPackageAsDeletedUseCase.dispose();
    setPackageAsArchivedUseCase.dispose();
    // Disposes the node-specific use cases, which are not fields of this class, and drops the
    // reference.
    unsubscribeNodeDependencies();
    super.unbindView();
  }

  /**
   * Builds a fresh subscriber and resolution on each resume with the current view context; the use
   * case takes no parameters.
   */
  @Override
  public void onResume() {
    super.onResume();
    listenToFileDecryptionAndInterceptUseCase.execute(
        new ListenToFileDecryptionSubscriber(
            new ListenToFileDecryptionResolution(view.getViewContext(), getBaseResolver())
        ), null
    );
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stops the decryption listener so its events are not handled while the screen is paused;
    // onResume subscribes again.
    listenToFileDecryptionAndInterceptUseCase.dispose();
  }

  /**
   * Initializes the presenter by start retrieving a package and all of its content. Set packageId
   * and currentFolderFileId will be saved for later display and refresh of its contents.
   *
   * @param packageId Id of the package to be viewed.
   */
  public void init(String packageId, String currentFolderFileId) {
    this.packageId = packageId;
    currentFolderFiledId = currentFolderFileId;
    files = null;
    pkg = null;
    node = null;
    // Stops any file stream left from a previous package before the new fetch starts.
    unsubscribeNodeDependencies();
    fetchPackage();
  }

  /**
   * Replacing the dependencies first disposes the old ones, so only one file stream is active at a
   * time.
   */
  public void setNodeDependencies(PackageDetailView.NodeDependencies nodeDependencies) {
    unsubscribeNodeDependencies();
    this.nodeDependencies = nodeDependencies;
  }

  public boolean enableDownloadButton() {
    // False before the package loads, and also false for a loaded package that lacks content or is
    // not complete.
    return pkg != null && pkg.hasContent() && pkg.complete();
  }

  /**
   * Requests a file decryption.
   *
   * @param file the file to be decrypted.
   */
  public void prepareDecryptionOfFile(Afile file) {
    // The presenter only hands the title and local URI to the view; the outcome returns through
    // the decryption listener started in onResume.
    view.onFileDecryptionRequired(file.title(), file.localUriString());
  }

  /**
   * Order a download of files in a package.
   *
   * @param directories list of items to download, or null to download the whole package.
   */
  public void downloadPackageFiles(List<String> directories) {
    // Expects pkg to be loaded. With directories == null the whole package is requested and the
    // package name is passed; for a list such as ["a", "b"] the name is null and only those items
    // are sent. The folder is currentFolderFiledId when set, otherwise the package's contents
    // root.
    CreateTransferDownloadForPackageFilesUseCase downloadPackage = downloadPackageFilesUseCase;
    DownloadPackageFilesSubscriber subscriber = new DownloadPackageFilesSubscriber(
        new DownloadPackageFilesResolution(view.getViewContext(), getBaseResolver())
    );
    CreateTransferDownloadForPackageFilesUseCase.Params params;
    params = new CreateTransferDownloadForPackageFilesUseCase.Params(
        pkg.workspaceId(),
        pkg.id(),
        directories == null ? pkg.name() : null,
        currentFolderFiledId != null ? currentFolderFiledId : pkg.contentsFileId(),
        pkg.nodeId(),
        directories);
    downloadPackage.execute(subscriber, params);
  }

  public void markPackageAsArchived(boolean isArchived) {
    // Only account credentials send the request; any other credential type returns without
    // feedback.
    switch (credentials.type()) {
      case ACCOUNT:
        // The use case takes a list of package ids, so the single id is wrapped in a list of one.
        List<String> packages = new ArrayList<>(1);
        packages.add(pkg.id());
        setPackageAsArchivedUseCase.execute(
            new SetPackageAsArchivedSubscriber(
                isArchived,
                new SetPackageAsArchivedResolution(view.getViewContext(), getBaseResolver())
            ),
            new SetPackageAsArchivedUseCase.Params(packages, isArchived)
        );
        break;
      default:
        break;
    }
  }

  /**
   * As with archiving, only account credentials issue the delete; other types do nothing.
   */
  public void markPackageAsDeleted() {
    switch (credentials.type()) {
      case ACCOUNT:
        List<String> packages = new ArrayList<>(1);
        packages.add(pkg.id());
        setPackageAsDeletedUseCase.execute(
            new SetPackageAsDeletedSubscriber(
                new SetPackageAsDeletedResolution(view.getViewContext(), getBaseResolver())
            ),
            new SetPackageAsDeletedUseCase.Params(packages)
        );
        break;
      default:
        break;
    }
  }

  /***********************************************************************************************
   *  Private functions
   ***********************************************************************************************/

  /**
   * Unsubscribes all use cases used by {@link PackageDetailView.NodeDependencies} clearing any
   * pending request.
   */
  private void unsubscribeNodeDependencies() {
    // The null check makes this a no-op when no node has loaded yet or when it has already been
    // called.
    if (nodeDependencies != null) {
      nodeDependencies.decryptFileUseCase.dispose();
      nodeDependencies.loadPackageFilesUseCase.dispose();
      nodeDependencies = null;
    }
  }

  /**
   * Called only from the package subscribers, after pkg has been stored, because it reads
   * pkg.nodeId().
   */
  private void getNode() {
    getNodeUseCase.execute(
        new GetNodeSubscriber(new GetNodeResolution(view.getViewContext(), getBaseResolver())),
        new GetNodeUseCase.Params(pkg.nodeId())
    );
  }

  /**
   * Fetches the package.
   */
  private void fetchPackage() {
    // Account credentials fetch by packageId. URL token credentials pass null params, and the
    // package is taken from the result. Any other type starts no request. Both paths use
    // GetPackageResolution, so their errors are handled the same way.
    switch (credentials.type()) {
      case ACCOUNT:
        getPackageUseCase.execute(
            new GetPackageSubscriber(
                new GetPackageResolution(view.getViewContext(), getBaseResolver())
            ), new GetPackageUseCase.Params(packageId)
        );
        break;
      // packageId may be null here; GetRemotePackageSubscriber fills it in from the result.
      case URL_TOKEN:
        getPackageRemoteFromUrlTokenUseCase.execute(
            new GetRemotePackageSubscriber(
                new GetPackageResolution(view.getViewContext(), getBaseResolver())
            ), null
        );
        break;
    }
  }

  /**
   * Loads folder files as a stream of files.
   */
  private void getFilesAsStream() {
    // Needs nodeDependencies to be set. It is called after setNodeDependencies in
    // GetNodeSubscriber and again for each decryption event.
    final String rootFolderId =
        currentFolderFiledId != null ? currentFolderFiledId : pkg.contentsFileId();
    nodeDependencies.loadPackageFilesUseCase.execute(
        new LoadFilesAsStreamSubscriber(
            new LoadFilesResolution(view.getViewContext(), getBaseResolver())
        ),
        new LoadPackageFilesUseCase.Params(packageId, rootFolderId)
    );
  }

  /**
   * Marks a received package as read.
   */
  private void markPackageAsRead() {
    // Only account credentials, and only when the package is unread, trigger the request, so
    // reopening a package that has already been read sends nothing.
    switch (credentials.type()) {
      case ACCOUNT:
        if (!pkg.read()) {
          // PassThroughResolution is used, and the subscriber has no success handler, so marking a
          // package as read adds no messages of its own.
          setPackageAsReadUseCase.execute(
              new SetPackageAsReadSubscriber(new PassThroughResolution(view.getViewContext())),
              new SetPackageAsReadUseCase.Params(pkg.id())
          );
        }
        break;
      default:
        break;
    }
  }

  /***********************************************************************************************
   *  Subscribers
   ***********************************************************************************************/

  /**
   * Handle when a package is expected to be retrieved, managing all its other dependencies. Manages
   * its result by loading its contents or informing it when an exception appears.
   */
  private class GetPackageSubscriber extends SimpleSingleObserver<com.valrinex.android.files.presentation.model.Package> {

    /**
     * Created in onStart and stopped in onSuccess, so the trace covers the time from subscription
     * to result.
     */
    private Trace trace;

    public GetPackageSubscriber(GetPackageResolution resolution) {
      super(resolution);
    }

    @Override
    public void onStart() {
      trace = firebasePerformance.newTrace("package_details_db");
      trace.start();
    }

    /**
     * Example: a package with 3 metadata values adds 3 to metadata_count, and a null list adds 0.
     * The package is stored before rendering and before markPackageAsRead, which reads pkg.
     */
    @Override
    public void onSuccess(
        com.valrinex.android.files.presentation.model.Package pkg) {
      trace.incrementCounter("metadata_count", pkg.metadataValueList() != null ?
          pkg.metadataValueList().size() : 0);
      trace.stop();
      PackageDetailPresenter.this.pkg = pkg;
      view.renderPackage(PackageDetailPresenter.this.pkg);
      view.showContent();
      markPackageAsRead();
      // If the package has any content, and it's not expired, get the node
      if (PackageDetailPresenter.this.pkg.hasContent() && !PackageDetailPresenter.this.pkg
          .expired()) {
        // Expired packages and packages without content stop here, so no node is fetched and no
        // file list is loaded.
        getNode();
      }
    }
  }

  /**
   * Handle when a package is expected to be retrieved from remote link. Manages
   * its result by loading its contents or informing it when an exception appears.
   */
  private class GetRemotePackageSubscriber extends SimpleSingleObserver<UrlTokenInvite> {

    /**
     * Same trace name as the account path, so both ways of fetching a package are measured under
     * one trace.
     */
    private Trace trace;

    public GetRemotePackageSubscriber(GetPackageResolution resolution) {
      super(resolution);
    }

    @Override
    public void onStart() {
      trace = firebasePerformance.newTrace("package_details_db");
      trace.start();
    }

    /**
     * pkg is assigned first because the trace counter below reads it from the field.
     */
    @Override
    public void onSuccess(UrlTokenInvite urlTokenInvite) {
      PackageDetailPresenter.this.pkg = urlTokenInvite.pkg();
      trace.incrementCounter("metadata_count", PackageDetailPresenter.this.pkg.metadataValueList() != null ? PackageDetailPresenter.this.pkg.metadataValueList().size() : 0);
      trace.stop();
      PackageDetailPresenter.this.packageId = PackageDetailPresenter.this.pkg.id();
      view.renderPackage(PackageDetailPresenter.this.pkg);
      view.setActivityPackageId(PackageDetailPresenter.this.pkg.id());
      view.showContent();
      // If the package has any content, and it's not expired, get the node
      if (PackageDetailPresenter.this.pkg.hasContent() && !PackageDetailPresenter.this.pkg.expired()) {
        getNode();
      }
    }
  }

  /**
   * Second step of the loading chain, run only after a package with content that has not expired
   * has loaded.
   */
  protected class GetNodeSubscriber extends SimpleSingleObserver<Node> {

    public GetNodeSubscriber(GetNodeResolution resolution) {
      super(resolution);
    }

    /**
     * The order matters: the node is stored, the view builds dependencies for it,
     * setNodeDependencies disposes the old ones, and only then does getFilesAsStream use the new
     * loader.
     */
    @Override
    public void onSuccess(Node node) {
      PackageDetailPresenter.this.node = node;
      // get node dependencies and pass them to the view.
      PackageDetailView.NodeDependencies nd = view.getNodeDependencies(credentials, PackageDetailPresenter.this.node);
      PackageDetailPresenter.this.setNodeDependencies(nd);
      getFilesAsStream();
    }
  }

  /**
   * Handles the decryption actions being triggered by users.
   */
  protected class ListenToFileDecryptionSubscriber extends
      SimpleObservableObserver<ListenToFileDecryptionAndInterceptUseCase.DecryptionEvent> {

    /**
     * Failures of the event stream go to ListenToFileDecryptionResolution, which shows the same
     * decryption error for every kind of error.
     */
    public ListenToFileDecryptionSubscriber(ListenToFileDecryptionResolution resolution) {
      super(resolution);
    }

    /**
     * The file list is reloaded before the toast for any event type, including types that match no
     * case below.
     */
    @Override
    public void onNext(ListenToFileDecryptionAndInterceptUseCase.DecryptionEvent event) {
      // Reload the file list to reflect the decryption result
      getFilesAsStream();
      // Types 0, 1 and 2 each pick a different string resource; any other value shows no toast.
      switch (event.type) {
        case 0:
          PackageDetailPresenter.this.view.showToast(view.getViewContext()
              .getString(R.string.decryption_finished));
          break;
        case 1:
          PackageDetailPresenter.this.view.showToast(view.getViewContext()
              .getString(R.string.invalid_passphrase));
          break;
        case 2:
          PackageDetailPresenter.this.view.showToast(view.getViewContext()
              .getString(R.string.error_while_decryption));
          break;
      }
    }
  }

  /**
   * Subscriber for rendering the package files as they are loaded.
   */
  private class LoadFilesAsStreamSubscriber extends
      SimpleObservableObserver<LoadPackageFilesUseCase.Result> {

    /**
     * Errors go to LoadFilesResolution, which also hides the attachments loading indicator.
     */
    public LoadFilesAsStreamSubscriber(LoadFilesResolution resolution) {
      super(resolution);
    }

    /**
     * Each non-empty batch replaces files rather than adding to it. A batch with no files is
     * ignored unless its state is COMPLETED; then an empty list is stored and rendered, so the
     * view shows an empty folder instead of waiting.
     */
    @Override
    public void onNext(LoadPackageFilesUseCase.Result results) {
      if (results.files() != null && results.files().size() > 0) {
        PackageDetailPresenter.this.files = results.files();
        view.renderAttachments(results.files());
      } else if (results.state() == LoadPackageFilesUseCase.Result.State.COMPLETED) {
        PackageDetailPresenter.this.files = new ArrayList<>();
        view.renderAttachments(PackageDetailPresenter.this.files);
      }
    }
  }

  /**
   * Subscriber for managing the result of calling for a package download request.
   */
  protected class DownloadPackageFilesSubscriber extends SimpleCompletableObserver {

    /**
     * Errors go to DownloadPackageFilesResolution; only a completed request reaches onComplete.
     */
    public DownloadPackageFilesSubscriber(DownloadPackageFilesResolution resolution) {
      super(resolution);
    }

    @Override
    public void onComplete() {
      // The view is told the download started only after the use case completes, not when the
      // request is made.
      PackageDetailPresenter.this.view.onDownloadStarted();
    }
  }

  /**
   * Subscriber for managing the result of calling for setting a package as read.
   */
  private class SetPackageAsReadSubscriber extends SimpleCompletableObserver {

    /**
     * Has no onComplete override, so a successful read update changes nothing in the UI.
     */
    public SetPackageAsReadSubscriber(PassThroughResolution resolution) {
      super(resolution);
    }
  }

  /**
   * Subscriber for managing the result of calling for setting a package as deleted.
   */
  private class SetPackageAsDeletedSubscriber extends SimpleCompletableObserver {

    /**
     * Failures go to SetPackageAsDeletedResolution.
     */
    public SetPackageAsDeletedSubscriber(SetPackageAsDeletedResolution resolution) {
      super(resolution);
    }

    @Override
    public void onComplete() {
      // Shows a confirmation and then leaves the screen, since the deleted package no longer has a
      // detail view.
      PackageDetailPresenter.this.view.showToast(view.getViewContext()
          .getString(R.string.package_deleted));
      PackageDetailPresenter.this.view.onExitView();
    }
  }

  /**
   * Subscriber for managing the result of calling for setting a package as archived or unarchived.
   */
  private class SetPackageAsArchivedSubscriber extends SimpleCompletableObserver {

    /**
     * Captured when the request is made, so the toast matches the direction asked for, archive or
     * unarchive.
     */
    private boolean isArchive;

    public SetPackageAsArchivedSubscriber(boolean isArchive,
                                   SetPackageAsArchivedResolution resolution) {
      super(resolution);
      this.isArchive = isArchive;
    }

    @Override
    public void onComplete() {
      PackageDetailPresenter.this.view.showToast(isArchive ? view.getViewContext()
          .getString(R.string.package_archived) : view.getViewContext()
          .getString(R.string.package_unarchived));
      // Leaves the screen after either an archive or an unarchive.
      PackageDetailPresenter.this.view.onExitView();
    }
  }

  // Some individual error handlers

  /**
   * UI resolution for managing a error while retrieving a package.
   */
  protected class GetPackageResolution extends ExitViewUIResolution {

    /**
     * Each override shows a message specific to the package screen, then lets ExitViewUIResolution
     * decide the return value.
     */
    public GetPackageResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException exc) {
      // Unlike the other resolutions, it also puts the view into its error state before showing
      // the sign-in snackbar.
      PackageDetailPresenter.this.view.showError();
      baseResolver.showAuthRequiredSnackbar(exc.getAuthenticationIntent());
      return super.onNotAuthorizedError(exc);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_network_package_detail));
      return super.onNetworkError(throwable);
    }

    @Override
    public boolean onApiError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_generic_http_error));
      return super.onApiError(exc);
    }

    @Override
    public boolean onBadRequestError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_generic_http_error));
      return super.onBadRequestError(exc);
    }

    @Override
    public boolean onNotFoundError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_resource_not_found_package_detail));
      return super.onNotFoundError(throwable);
    }

    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_loading_package));
      return super.onUnexpectedError(throwable);
    }

    @Override
    public boolean onNoPermissionsError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_no_permissions_package_detail));
      return super.onNoPermissionsError(exc);
    }
  }

  /**
   * UI resolution for managing a error while trying to load attachments.
   */
  protected class GetNodeResolution extends ErrorUIResolution {

    /**
     * Unlike GetPackageResolution, most overrides here return fixed values instead of calling
     * super; only the not-authorized case delegates.
     */
    public GetNodeResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException exc) {
      baseResolver.showAuthRequiredSnackbar(exc.getAuthenticationIntent());
      return super.onNotAuthorizedError(exc);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_network_package_detail_attachments));
      return true;
    }

    @Override
    public boolean onApiError(ApiException exc) {
      baseResolver
          .showToast(context.getString(R.string.error_generic_http_package_detail_attachments));
      return true;
    }

    /**
     * Bad request and unexpected errors return false, while the other overrides return true.
     */
    @Override
    public boolean onBadRequestError(ApiException exc) {
      baseResolver
          .showToast(context.getString(R.string.error_generic_http_package_detail_attachments));
      return false;
    }

    @Override
    public boolean onNotFoundError(Throwable throwable) {
      baseResolver.showToast(
          context.getString(R.string.error_resource_not_found_package_detail_attachments));
      return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_loading_detail_attachments));
      return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException exc) {
      baseResolver.showToast(
          context.getString(R.string.error_no_permissions_package_detail_attachments));
      return true;
    }
  }

  /**
   * UI resolution for when handling decrypt file errors.
   */
  protected class ListenToFileDecryptionResolution extends ErrorUIResolution {

    /**
     * Every error type shows the same decryption error message; only the return values differ, in
     * the same pattern as the attachment resolutions.
     */
    public ListenToFileDecryptionResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException exc) {
      baseResolver.showAuthRequiredSnackbar(exc.getAuthenticationIntent());
      return super.onNotAuthorizedError(exc);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_while_decryption));
      return true;
    }

    @Override
    public boolean onApiError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_while_decryption));
      return true;
    }

    @Override
    public boolean onBadRequestError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_while_decryption));
      return false;
    }

    @Override
    public boolean onNotFoundError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_while_decryption));
      return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_while_decryption));
      return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_while_decryption));
      return true;
    }
  }

  /**
   * UI resolution for loading folder files.
   */
  private class LoadFilesResolution extends ErrorUIResolution {

    /**
     * Each override first hides the attachments loading indicator so it does not stay visible
     * after a failed load, then shows the matching message.
     */
    public LoadFilesResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException exc) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver.showAuthRequiredSnackbar(exc.getAuthenticationIntent());
      return super.onNotAuthorizedError(exc);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver.showToast(context.getString(R.string.error_network_package_detail_attachments));
      return true;
    }

    @Override
    public boolean onApiError(ApiException exc) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver
          .showToast(context.getString(R.string.error_generic_http_package_detail_attachments));
      return true;
    }

    /**
     * Returns false, as onUnexpectedError does; the other overrides return true.
     */
    @Override
    public boolean onBadRequestError(ApiException exc) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver
          .showToast(context.getString(R.string.error_generic_http_package_detail_attachments));
      return false;
    }

    @Override
    public boolean onNotFoundError(Throwable throwable) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver.showToast(
          context.getString(R.string.error_resource_not_found_package_detail_attachments));
      return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver.showToast(context.getString(R.string.error_loading_detail_attachments));
      return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException exc) {
      PackageDetailPresenter.this.view.showAttachmentsLoading(false);
      baseResolver.showToast(
          context.getString(R.string.error_no_permissions_package_detail_attachments));
      return true;
    }
  }

  /**
   * UI resolution for managing the result of requesting a file to be downloaded.
   */
  protected class DownloadPackageFilesResolution extends ErrorUIResolution {

    /**
     * Uses the app's general error messages, except for unexpected errors, which get a
     * download-specific message.
     */
    public DownloadPackageFilesResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onNotAuthorizedError(AuthenticationRequiredException exc) {
      baseResolver.showAuthRequiredSnackbar(exc.getAuthenticationIntent());
      return super.onNotAuthorizedError(exc);
    }

    @Override
    public boolean onNetworkError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_network));
      return true;
    }

    @Override
    public boolean onApiError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_generic_http_error));
      return true;
    }

    @Override
    public boolean onBadRequestError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_generic_http_error));
      return false;
    }

    @Override
    public boolean onNoPermissionsError(ApiException exc) {
      baseResolver.showToast(context.getString(R.string.error_no_permissions));
      return true;
    }

    @Override
    public boolean onNotFoundError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_resource_not_found));
      return true;
    }

    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_download_attachments));
      return false;
    }
  }

  /**
   * UI resolution for managing error on marking package as deleted.
   */
  private class SetPackageAsDeletedResolution extends ToastWithSnackbarAuthUIResolution {

    /**
     * Only unexpected errors are overridden here; the other cases keep the handling of
     * ToastWithSnackbarAuthUIResolution.
     */
    public SetPackageAsDeletedResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      // Shows a delete-specific message, and returns false like the other resolutions do for
      // unexpected errors.
      baseResolver.showToast(context.getString(R.string.error_delete_package));
      return false;
    }
  }

  /**
   * UI resolution for managing error on marking package as archived.
   */
  private class SetPackageAsArchivedResolution extends ToastWithSnackbarAuthUIResolution {

    /**
     * Mirrors SetPackageAsDeletedResolution, with its own message for unexpected errors.
     */
    public SetPackageAsArchivedResolution(Context context, BaseResolver baseResolver) {
      super(context, baseResolver);
    }

    /**
     * The same message appears whether the request was to archive or unarchive.
     */
    @Override
    public boolean onUnexpectedError(Throwable throwable) {
      baseResolver.showToast(context.getString(R.string.error_archive_package));
      return false;
    }
  }
}
