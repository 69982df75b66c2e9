/*
 * Reuses the account user store against the url-token database, passing no account manager or
 * account, so every user it inserts is stored as a non-account user.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;
import javax.inject.Named;

@UrlTokenScope
public class DbUserEntityUrlTokenDataStore extends DbUserEntityAccountDataStore{

    @Inject
    public DbUserEntityUrlTokenDataStore(@Named("db.brite.url_token") BriteDatabase briteDatabase) {
        super(briteDatabase, null, null);
    }
}
