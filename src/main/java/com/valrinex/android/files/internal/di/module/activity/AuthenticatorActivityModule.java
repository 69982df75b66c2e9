/*
 * Dagger module that builds the AppAuth AuthorizationService for an activity. The service's
 * configuration keeps a blacklisted browser range out of the authorization flow and opens its HTTP
 * connections through the builder that NetModule supplies.
 */
package com.valrinex.android.files.internal.di.module.activity;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;

import dagger.Provides;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.browser.BrowserBlacklist;
import net.openid.appauth.browser.Browsers;
import net.openid.appauth.browser.VersionRange;
import net.openid.appauth.browser.VersionedBrowserMatcher;

@dagger.Module
public class AuthenticatorActivityModule {

    /**
     * Unscoped, so every request for an AuthorizationService builds a new one bound to the
     * activity passed in.
     */
    @Provides
    protected AuthorizationService provideAuthorizationService(BaseActivity baseActivity) {
        // The blacklist removes only browsers that match this package, the Browsers.SBrowser
        // signature set, custom-tab use and a version of at most 5.3. Any other browser stays
        // eligible.
        AppAuthConfiguration appAuthConfig = new AppAuthConfiguration.Builder()
                .setBrowserMatcher(
                        new BrowserBlacklist(
                                new VersionedBrowserMatcher(
                                        "com.sec.android.app.sbrowser",
                                        Browsers.SBrowser.SIGNATURE_SET,
                                        true,
                                        VersionRange.atMost("5.3")
                                )
                        )
                )
                .setConnectionBuilder(NetModule.appAuthConnectionBuilder())
                .build();
        return new AuthorizationService(baseActivity, appAuthConfig);
    }
}
