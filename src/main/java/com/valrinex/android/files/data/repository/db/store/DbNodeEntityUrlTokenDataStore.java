/*
 * Reuses every node operation of DbNodeEntityAccountDataStore against the database named
 * "db.brite.url_token", under the URL-token scope instead of account scope.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;
import javax.inject.Named;

@UrlTokenScope
public class DbNodeEntityUrlTokenDataStore extends DbNodeEntityAccountDataStore {

    @Inject
    public DbNodeEntityUrlTokenDataStore(@Named("db.brite.url_token") BriteDatabase briteDatabase) {
        super(briteDatabase);
    }

}
