/*
 * Reuses every DbFileEntityDataStore read and write against the BriteDatabase named
 * "db.brite.url_token" instead of "db.scoped_wrapper", with one instance per UrlTokenScope
 * component.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;
import javax.inject.Named;

@UrlTokenScope
public class DbFileEntityUrlTokenDataStore extends DbFileEntityDataStore {

    @Inject
    public DbFileEntityUrlTokenDataStore(@Named("db.brite.url_token") BriteDatabase briteDatabase) {
        super(briteDatabase);
    }
}
