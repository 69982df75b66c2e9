/*
 * Writes organization rows received from the network into the "organization" table of whichever
 * BriteDatabase the subclass supplies. Each write is wrapped in Single.fromCallable, so its
 * statement is compiled and run only when the Single is subscribed. insertOrUpdate hands both
 * deferred writes to DatabaseHelper.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.OrganizationModel;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Single;

public abstract class DbOrganizationEntityDataStore {
  private final BriteDatabase briteDatabase;

  public DbOrganizationEntityDataStore(BriteDatabase briteDatabase) {
    this.briteDatabase = briteDatabase;
  }

  public Single<Long> insert(OrganizationApiEntity organizationApiEntity) {
    return Single.fromCallable(() -> {
      OrganizationModel.Insert_row insertStatement = new OrganizationModel.Insert_row(
          briteDatabase.getWritableDatabase());

      // All four API fields are bound. executeInsert emits the new row id and makes sqlbrite
      // notify queries observing the organization table.
      insertStatement.bind(organizationApiEntity.id(),
          organizationApiEntity.name(),
          organizationApiEntity.subDomainName(),
          organizationApiEntity.urlId());

      return briteDatabase.executeInsert("organization", insertStatement);
    });
  }

  public Single<Integer> update(OrganizationApiEntity organizationApiEntity) {
    return Single.fromCallable(() -> {
      OrganizationModel.Update_row updateStatement = new OrganizationModel.Update_row(
          briteDatabase.getWritableDatabase());

      // Only name and id are bound, so subdomain and urlId keep their stored values; the Single
      // emits how many rows changed.
      updateStatement.bind(organizationApiEntity.name(),
          organizationApiEntity.id());

      return briteDatabase.executeUpdateDelete("organization", updateStatement);
    });
  }

  public Single<Boolean> insertOrUpdate(OrganizationApiEntity organizationApiEntity) {
    // Neither Single has touched the database yet, so DatabaseHelper decides which write actually
    // runs and when.
    return DatabaseHelper.insertOrUpdate(insert(organizationApiEntity),
        update(organizationApiEntity));
  }
}
