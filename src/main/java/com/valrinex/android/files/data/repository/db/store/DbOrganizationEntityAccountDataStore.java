/*
 * Binds DbOrganizationEntityDataStore to the database named "db.brite.user_account" in the account
 * scope, adding no behaviour of its own.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;
import javax.inject.Named;

@AccountScope
public class DbOrganizationEntityAccountDataStore extends DbOrganizationEntityDataStore {

    @Inject
    public DbOrganizationEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        super(briteDatabase);
    }

}
