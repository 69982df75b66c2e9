/*
 * Organization store bound to the BriteDatabase named "db.brite.url_token", one instance per
 * UrlTokenScope; all write logic comes from DbOrganizationEntityDataStore.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;

import javax.inject.Inject;
import javax.inject.Named;

@UrlTokenScope
public class DbOrganizationEntityUrlTokenDataStore extends DbOrganizationEntityDataStore {
  @Inject
  public DbOrganizationEntityUrlTokenDataStore(
      @Named("db.brite.url_token") BriteDatabase briteDatabase) {
    super(briteDatabase);
  }
}
