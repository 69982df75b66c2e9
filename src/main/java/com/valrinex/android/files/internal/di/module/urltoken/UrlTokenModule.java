/*
 * Supplies the dependencies of the URL-token scope, all derived from the one UrlTokenCredentials
 * passed to the constructor. The credentials provider hands that object out, and the other three
 * providers take it as a parameter to build the Credentials, the Organization and the
 * NodePreferencesManager, so each of them reflects the same token data.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;
import com.valrinex.android.files.util.preferences.UrlTokenNodePreferencesManager;

import dagger.Provides;

@dagger.Module
public class UrlTokenModule {

    /**
     * Shared module instance whose credentials are created from two empty strings and the
     * production environment.
     */
    public static UrlTokenModule INVALID = new UrlTokenModule(UrlTokenCredentials.create("", "", NetModule.Environment.PRODUCTION));

    private final UrlTokenCredentials urlTokenCredentials;

    public UrlTokenModule(UrlTokenCredentials urlTokenCredentials) {
        this.urlTokenCredentials = urlTokenCredentials;
    }

    @UrlTokenScope
    @Provides
    public UrlTokenCredentials providerUrlTokenCredentials() {
        return urlTokenCredentials;
    }

    @UrlTokenScope
    @Provides
    protected Credentials provideCredentials(UrlTokenCredentials urlTokenCredentials) {
        // Wraps the scope's token credentials in a Credentials entity through its url-token
        // factory method.
        return Credentials.createUrlToken(urlTokenCredentials);
    }

    @UrlTokenScope
    @Provides
    protected NetModule.Organization provideOrganization(UrlTokenCredentials urlTokenCredentials) {
        // Only the organization subdomain is taken from the credentials; the second Organization
        // argument is passed as null.
        return new NetModule.Organization(urlTokenCredentials.organizationSubdomain(), null);
    }

    @UrlTokenScope
    @Provides
    protected NodePreferencesManager provideNodePreferencesManager(Context context, UrlTokenCredentials urlTokenCredentials) {
        return new UrlTokenNodePreferencesManager(context, urlTokenCredentials);
    }
}
