/*
 * Binds DbFileEntityDataStore to the user-account database under account scope; all of its
 * behavior is inherited from that superclass.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;
import javax.inject.Named;

@AccountScope
public class DbFileEntityAccountDataStore extends DbFileEntityDataStore {

    @Inject
    public DbFileEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        super(briteDatabase);
    }
}
