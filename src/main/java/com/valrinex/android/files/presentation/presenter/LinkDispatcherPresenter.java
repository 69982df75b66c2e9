/*
 * Routes an incoming link to a screen on the view, choosing first by host and then by path.
 * startUriDispatch checks the host: links under one domain suffix go through path matching in
 * uriDispatch, links under a second suffix go straight to account selection or the default screen,
 * the two short-link hosts are resolved asynchronously and the resulting Uri is fed back into
 * startUriDispatch, and any other host is rejected. The accountName field, set beforehand through
 * setAccountName, decides most branches. When it is null, the user is sent to account selection
 * with organization and environment parsed from the host. When it holds a name, the link leads to
 * file, package or startup-driven redirects, some of which wait on a use case before calling the
 * view.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetInboxIdUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadStartupUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ResolveShortAsperaUriUseCase;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ExitViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.AfilePath;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.view.LinkDispatcherView;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LinkDispatcherPresenter extends BaseMainPresenter<LinkDispatcherView> {

    /**
     * Wildcard authority handed to UriMatcher, so each pattern matches whatever host the link has
     * and only the path decides the match.
     */
    private static final String AUTHORITY = "*";

    private final ResolveShortAsperaUriUseCase resolveShortAsperaUriUseCase;
    private final LoadStartupUseCase loadStartupUseCase;
    private final GetInboxIdUseCase getInboxIdUseCase;
    private final Analytics analytics;

    /**
     * Null means no account is known. Every logged-in branch reads this field, so setAccountName
     * must run before startUriDispatch for those branches to be taken.
     */
    private String accountName;

    @Inject
    public LinkDispatcherPresenter(ResolveShortAsperaUriUseCase resolveShortAsperaUriUseCase,
                                   LoadStartupUseCase loadStartupUseCase,
                                   GetInboxIdUseCase getInboxIdUseCase,
                                   Analytics analytics) {
        this.resolveShortAsperaUriUseCase = resolveShortAsperaUriUseCase;
        this.loadStartupUseCase = loadStartupUseCase;
        this.getInboxIdUseCase = getInboxIdUseCase;
        this.analytics = analytics;
    }

    @Override
    public void onDestroy() {
        // Disposes the short-link and startup use cases so their pending callbacks stop once the
        // presenter is destroyed.
        resolveShortAsperaUriUseCase.dispose();
        loadStartupUseCase.dispose();
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Entry point for every link, including links re-entered after short-link resolution. The two
     * domain suffixes are compared with endsWith, but the two short-link hosts with equals, so a
     * subdomain of a short-link host falls through to the error branch.
     */
    public void startUriDispatch(@NonNull Uri uri) {
        Timber.i("Dispatching URI: %s", uri.toString());

        if (uri.getHost().endsWith(".ibmaspera.com")) {
            uriDispatch(uri);

        } else if (uri.getHost().endsWith(".asperafiles.com")) {
            // The path is ignored for this suffix: without an account the user picks one,
            // otherwise the saved startup screen is used.
            if (accountName == null) {
                selectAccount(uri);
            } else {
                redirectToDefaultScreen(accountName);
            }

        } else if (uri.getHost().equals("aspera.pub") || uri.getHost().equals("qa.aspera.pub")) {
            // Resolution is asynchronous; nothing more happens here until the subscriber's
            // onSuccess re-enters startUriDispatch or the resolution shows an error toast.
            resolveShortAsperaUriUseCase.execute(
                    new ResolveShortAsperaUriSubscriber(
                            new ResolveShortAsperaUriResolution(
                                    view.getViewContext(),
                                    getBaseResolver()
                            )),
                    new ResolveShortAsperaUriUseCase.Params(uri)
            );

        } else {
            // Logs an exception carrying a stack trace without throwing it, then lets the view
            // handle the unsupported link.
            Timber.e(new IllegalStateException("Uri is not valid"));
            view.redirectWrongUri(uri);
        }
    }

    /**
     * Builds a fresh matcher on each call, registering every Navigator.Link path with its ordinal
     * as the match code, so a match result indexes straight back into Link.values(). Path segments
     * are read by zero-based index, so get(2) is the third segment; each case assumes its pattern
     * yields that many segments.
     */
    private void uriDispatch(@NonNull Uri uri) {

        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        for (Navigator.Link path : Navigator.Link.values()) {
            matcher.addURI(AUTHORITY, path.path, path.ordinal());
        }

        int ordinal = matcher.match(uri);

        if (ordinal != UriMatcher.NO_MATCH) {

            // Works because the codes came from ordinal(), which equals each constant's position
            // in values().
            Navigator.Link anchor = Navigator.Link.values()[ordinal];
            List<String> segments = uri.getPathSegments();

            switch (anchor) {
                // The analytics event is sent only when no account is set, just before account
                // selection starts.
                case ROOT:
                    if (accountName == null) {
                        // Not logged in, display Login screen
                        analytics.sendEvent(AnalyticsEvent.loginTriggeredFromEmail());
                        selectAccount(uri);

                    } else {
                        // Logged in already, display default screen
                        redirectToDefaultScreen(accountName);
                    }

                    break;

                // Neither form carries a workspace, so the file list opens with no workspace, page
                // or path.
                case FILES:
                case FILES_WORKSPACE:
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        redirectToFileList(accountName, null, null, null,
                                false);
                    }

                    break;

                // Public token links need no account. Organization and environment come from the
                // host labels and the token from the query, and a link without the token is
                // treated as invalid.
                case FILES_PUBLIC: {
                    if (uri.getQueryParameter(Navigator.QueryParameter.URL_TOKEN.value) != null) {
                        String organization = parseOrganizationFromUri(uri);
                        NetModule.Environment environment = parseEnvironmentFromUri(uri);

                        view.redirectToFileListWithInvitePublicToken(
                                createUrlTokenCredentials(
                                        organization,
                                        uri.getQueryParameter(Navigator.QueryParameter.URL_TOKEN.value),
                                        environment
                                )
                        );

                    } else {
                        redirectInvalidUri(uri);
                    }
                    break;
                }

                // With an account, the third segment is the workspace id. No page type is passed,
                // so redirectToFileList opens the workspace without a page.
                case FILES_WORKSPACE_ID: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        String workspaceId = segments.get(2);
                        redirectToFileList(accountName, workspaceId, null, null, false);
                    }

                    break;
                }

                // A page segment that matches no FilesPageType value still opens the workspace,
                // but without a page.
                case FILES_WORKSPACE_ID_PAGE: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        String workspaceId = segments.get(2);
                        String page = segments.get(3);
                        redirectToFileList(accountName, workspaceId, page, null, false);
                    }

                    break;
                }

                // The fifth segment is parsed by getFilesPathList. The registration-token flag is
                // true only when that query parameter is present, and it survives only if the page
                // segment is a known FilesPageType.
                case FILES_WORKSPACE_ID_PAGE_PATH: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        String workspaceId = segments.get(2);
                        String page = segments.get(3);
                        String path = segments.get(4);
                        redirectToFileList(accountName, workspaceId, page, path,
                                uri.getQueryParameter(Navigator.QueryParameter.IBM_ID_REGISTRATION_TOKEN.value) != null);
                    }

                    break;
                }

                // Forces the ALL page type, with the fourth segment as the path and the
                // registration-token flag set to true.
                case FILES_SHARE_EXTERNAL_USER:
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        redirectToFileList(accountName,
                                segments.get(2),
                                Navigator.FilesPageType.ALL.value,
                                segments.get(3),
                                true);
                    }

                    break;

                // Neither form carries a workspace, so the package list opens without workspace or
                // inbox.
                case PACKAGES:
                case PACKAGES_WORKSPACE:
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        redirectToPackageList(accountName, null, null, null);
                    }

                    break;

                // No page type is given, so no inbox lookup happens and the workspace opens
                // directly.
                case PACKAGES_WORKSPACE_ID: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        String workspaceId = segments.get(2);
                        redirectToPackageList(accountName, workspaceId, null, null);
                    }

                    break;
                }

                case PACKAGES_WORKSPACE_ID_PAGE: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        String workspaceId = segments.get(2);
                        String page = segments.get(3);
                        redirectToPackageList(accountName, workspaceId, page, null);
                    }

                    break;
                }

                // With a known page type, the workspace, page type and fifth segment go to
                // GetInboxIdUseCase to find an inbox id before navigating.
                case PACKAGES_WORKSPACE_ID_PAGE_ID: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        String workspaceId = segments.get(2);
                        String page = segments.get(3);
                        String id = segments.get(4);
                        redirectToPackageList(accountName, workspaceId, page, id);
                    }

                    break;
                }

                // A package query parameter takes precedence and opens that package's details
                // within the workspace from the third segment; otherwise it behaves like
                // PACKAGES_WORKSPACE_ID_PAGE_ID.
                case PACKAGES_WORKSPACE_ID_PAGE_ID_PACKAGES: {
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        if (uri.getQueryParameter(Navigator.QueryParameter.PACKAGE.value) != null) {
                            String archiveId = uri.getQueryParameter(Navigator.QueryParameter.PACKAGE.value);
                            view.redirectToPackageDetails(accountName, segments.get(2), archiveId);

                        } else {
                            String workspaceId = segments.get(2);
                            String page = segments.get(3);
                            String id = segments.get(4);
                            redirectToPackageList(accountName, workspaceId, page, id);
                        }
                    }
                    break;
                }

                // Same token handling as FILES_PUBLIC, but leading to the compose screen.
                case PACKAGES_PUBLIC_SEND:
                    if (uri.getQueryParameter(Navigator.QueryParameter.URL_TOKEN.value) != null) {
                        String organization = parseOrganizationFromUri(uri);
                        NetModule.Environment environment = parseEnvironmentFromUri(uri);
                        view.redirectToPackageComposeWithInvitePublicToken(
                                createUrlTokenCredentials(
                                        organization,
                                        uri.getQueryParameter(Navigator.QueryParameter.URL_TOKEN.value),
                                        environment
                                )
                        );
                    } else {
                        redirectInvalidUri(uri);
                    }
                    break;

                // Same token handling as FILES_PUBLIC, but leading to package details.
                case PACKAGES_PUBLIC_RECEIVE:
                    if (uri.getQueryParameter(Navigator.QueryParameter.URL_TOKEN.value) != null) {
                        String organization = parseOrganizationFromUri(uri);
                        NetModule.Environment environment = parseEnvironmentFromUri(uri);
                        view.redirectToPackageDetailsWithInvitePublicToken(
                                createUrlTokenCredentials(
                                        organization,
                                        uri.getQueryParameter(Navigator.QueryParameter.URL_TOKEN.value),
                                        environment
                                )
                        );
                    } else {
                        redirectInvalidUri(uri);
                    }
                    break;

                // The fourth segment goes to redirectToPackageComposeWithDropboxId. This is the
                // last case, so the missing break changes nothing.
                case PACKAGES_SUBMISSIONS_AUTHENTICATED_INBOX:
                    if (accountName == null) {
                        selectAccount(uri);
                    } else {
                        view.redirectToPackageComposeWithDropboxId(accountName, segments.get(3));
                    }

            }

        } else {
            // No path pattern matches: show an error and redirect to the default screen, or select an account first.
            redirectInvalidUri(uri);
        }
    }

    /**
     * Without an account the user is sent to account selection for this link and no error is
     * shown. With an account, the error is shown before the asynchronous default-screen load
     * starts.
     */
    private void redirectInvalidUri(@NonNull Uri uri) {
        if (accountName == null) {
            selectAccount(uri);
        } else {
            view.showInvalidUriError();
            redirectToDefaultScreen(accountName);
        }
    }

    /**
     * The parameter shadows the field, and callers pass the field's value. Loads the last used
     * main screen and workspace for the account and opens it. Any screen not listed falls back to
     * the file list, and a failed load opens the package list with no workspace.
     */
    private void redirectToDefaultScreen(String accountName) {
        loadStartupUseCase.execute(
                new SimpleSingleObserver<LoadStartupUseCase.Result>(new PassThroughResolution(null)) {
                    @Override
                    public void onSuccess(LoadStartupUseCase.Result result) {
                        switch (result.lastUsedMainActivity()) {
                            case PACKAGE_LIST:
                                view.redirectToPackageList(accountName, result.lastUsedWorkspaceId(), null);
                                break;
                            case FILE_LIST:
                                view.redirectToFileList(accountName, result.lastUsedWorkspaceId(), null, null, false);
                                break;
                            case DOWNLOAD_LIST:
                                view.redirectToDownloadList(accountName);
                                break;
                            default:
                                view.redirectToFileList(accountName, result.lastUsedWorkspaceId(), null, null, false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.redirectToPackageList(accountName, null, null);
                    }
                },
                new LoadStartupUseCase.Params(accountName)
        );
    }

    /**
     * Three outcomes. With no workspace, a plain package list opens. A workspace with an empty or
     * unknown page type opens at once without an inbox. A known page type triggers
     * GetInboxIdUseCase, and the view is called from its callback with the id, or with null if the
     * lookup fails. Example: workspace "w1" with page "x" not among the PackagesPageType values
     * gives redirectToPackageList(account, "w1", null) at once.
     */
    private void redirectToPackageList(@android.support.annotation.NonNull String accountName,
                                       String workspaceId,
                                       String pageType,
                                       String pageId) {
        if (workspaceId != null) {
            Navigator.PackagesPageType type = getPackagesPageType(pageType);
            if (type != null) {
                getInboxIdUseCase.execute(
                        new SimpleSingleObserver<Long>(new PassThroughResolution(null)) {
                            @Override
                            public void onSuccess(Long inboxId) {
                                view.redirectToPackageList(accountName, workspaceId, inboxId);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                view.redirectToPackageList(accountName, workspaceId,
                                        null);
                            }
                        },
                        new GetInboxIdUseCase.Params(
                                accountName,
                                workspaceId,
                                type,
                                pageId)
                );

            } else {
                view.redirectToPackageList(accountName, workspaceId, null);
            }

        } else {
            view.redirectToPackageList(accountName, null, null);
        }
    }

    /**
     * Runs synchronously. The page type must match a FilesPageType value exactly for the path and
     * registration flag to be used; otherwise both are dropped and false is sent. The path list
     * may be null for an empty path, or empty for a malformed one.
     */
    private void redirectToFileList(@android.support.annotation.NonNull String accountName,
                                    String workspaceId,
                                    String pageType,
                                    String path,
                                    boolean registrationToken) {
        if (workspaceId != null) {
            Navigator.FilesPageType type = getFilesPageType(pageType);
            if (type != null) {
                List<AfilePath> pathList = getFilesPathList(path);
                view.redirectToFileList(accountName, workspaceId, type, pathList,
                        registrationToken);

            } else {
                view.redirectToFileList(accountName, workspaceId, null, null, false);
            }

        } else {
            view.redirectToFileList(accountName, null, null, null, false);
        }
    }

    /**
     * Organization and environment come from the first two host labels. A registration-token query
     * parameter switches to the password-reset variant, which also receives the token.
     */
    private void selectAccount(Uri uri) {

        if (uri.getQueryParameter(Navigator.QueryParameter.IBM_ID_REGISTRATION_TOKEN.value) != null) {
            view.getAccountFromPasswordReset(parseOrganizationFromUri(uri),
                    parseEnvironmentFromUri(uri),
                    uri.getQueryParameter(Navigator.QueryParameter.IBM_ID_REGISTRATION_TOKEN.value));

        } else {
            view.getAccount(parseOrganizationFromUri(uri),
                    parseEnvironmentFromUri(uri));
        }

    }

    /**
     * Maps a page-type string to its enum constant by exact, case-sensitive match on value. The
     * list is filled in values() order, so indexOf equals the ordinal. Empty, null or unknown
     * input gives null, and if two constants share a value the first one wins.
     */
    private Navigator.PackagesPageType getPackagesPageType(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        List<String> types = new ArrayList<>(Navigator.PackagesPageType.values().length);
        for (Navigator.PackagesPageType packagesType : Navigator.PackagesPageType.values()) {
            types.add(packagesType.value);
        }
        int i = types.indexOf(type);
        return (i != -1) ? Navigator.PackagesPageType.values()[i] : null;
    }

    /**
     * Same lookup as getPackagesPageType, but over FilesPageType.
     */
    private Navigator.FilesPageType getFilesPageType(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        List<String> types = new ArrayList<>(Navigator.FilesPageType.values().length);
        for (Navigator.FilesPageType filesType : Navigator.FilesPageType.values()) {
            types.add(filesType.value);
        }
        int i = types.indexOf(type);
        return (i != -1) ? Navigator.FilesPageType.values()[i] : null;
    }

    /**
     * Splits the path on commas into entries and each entry on colons. Two or four parts build an
     * AfilePath; any other count discards the whole list and returns an empty one. Example:
     * "a:b,c:d:e:f" gives two entries, while "a:b,c" gives an empty list. String.split drops
     * trailing empty parts, so "a:" counts as one part. Empty input returns null, and an exception
     * keeps whatever was added before it.
     */
    private List<AfilePath> getFilesPathList(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        List<AfilePath> list = new ArrayList<>();
        try {
            String[] paths = path.split(",");
            for (String item : paths) {
                String[] pathItems = item.split(":");
                if (pathItems.length == 2) {
                    list.add(AfilePath.create(pathItems[0], pathItems[1]));
                } else if (pathItems.length == 4) {
                    list.add(AfilePath.create(pathItems[0], pathItems[1], pathItems[2],
                            pathItems[3]));
                } else {
                    return new ArrayList<>(0);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Example: host "org.env.example.com" gives "org". The dot is escaped because split takes a
     * regular expression.
     */
    private String parseOrganizationFromUri(@NonNull Uri uri) {
        return uri.getHost().split("\\.")[0]; // First host label.
    }

    /**
     * Passes the second host label, "env" for "org.env.example.com", to
     * NetModule.Environment.from. A host with a single label makes index 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    private NetModule.Environment parseEnvironmentFromUri(@NonNull Uri uri) {
        return NetModule.Environment.from(uri.getHost().split("\\.")[1]); // Second host label.
    }

    /**
     * The argument order differs from UrlTokenCredentials.create, which takes the token first.
     */
    private UrlTokenCredentials createUrlTokenCredentials(String organization,
                                                          String urlToken,
                                                          NetModule.Environment environment) {
        return UrlTokenCredentials.create(urlToken, organization, environment);
    }

/// region Inner class

    private class ResolveShortAsperaUriSubscriber extends SimpleSingleObserver<Uri> {

        public ResolveShortAsperaUriSubscriber(ResolveShortAsperaUriResolution templateResolution) {
            super(templateResolution);
        }

        /**
         * The resolved Uri goes back through startUriDispatch, so its host decides the branch
         * again.
         */
        @Override
        public void onSuccess(Uri uri) {
            startUriDispatch(uri);
        }

    }

    /**
     * Each override shows a toast for its error kind, then returns whatever ExitViewUIResolution
     * decides for that error.
     */
    private class ResolveShortAsperaUriResolution extends ExitViewUIResolution {

        public ResolveShortAsperaUriResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ignored) {
            baseResolver.showToast(context.getString(R.string.authentication_required));
            return super.onNotAuthorizedError(ignored);
        }

        @Override
        public boolean onNetworkError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_network));
            return super.onNetworkError(throwable);
        }

        /**
         * API and bad-request errors share the same generic HTTP message.
         */
        @Override
        public boolean onApiError(ApiException ignored) {
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onApiError(ignored);
        }

        @Override
        public boolean onBadRequestError(ApiException ignored) {
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onBadRequestError(ignored);
        }

        @Override
        public boolean onNotFoundError(Throwable ignored) {
            baseResolver.showToast(context.getString(R.string.error_resource_not_found));
            return super.onNotFoundError(ignored);
        }

        @Override
        public boolean onUnexpectedError(Throwable ignored) {
            baseResolver.showToast(context.getString(R.string.error_resolving_link));
            return super.onUnexpectedError(ignored);
        }

        @Override
        public boolean onNoPermissionsError(ApiException ignored) {
            baseResolver.showToast(context.getString(R.string.error_no_permissions));
            return super.onNoPermissionsError(ignored);
        }

    }

/// endregion Inner Classes

}
