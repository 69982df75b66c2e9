/*
 * Reads and writes the "package" table of the url-token BriteDatabase, turning PackageApiEntity
 * values from the network into rows and rows back into PackageEntity objects. Every method returns
 * a Single whose database work runs only on subscription. Server packages go through insert,
 * update or insertOrUpdate. createLocal writes a package under a caller-supplied UUID, and the two
 * updateLocal methods change existing rows. Contacts are converted from API to database form by
 * getContacts, getContact and getContactType before binding.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.entity.PackageModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

@UrlTokenScope
public class DbPackageEntityUrlTokenDataStore {
  private final BriteDatabase briteDatabase;

  @Inject
  public DbPackageEntityUrlTokenDataStore(
      @Named("db.brite.url_token") BriteDatabase briteDatabase) {
    this.briteDatabase = briteDatabase;
  }

  public Single<Long> insert(PackageApiEntity packageApiEntity) {
    return Single.fromCallable(() -> {
      PackageModel.Insert_package insertStatement = new PackageModel.Insert_package(
          briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);

      // Every API field is bound, including read() followed by its negation, so a read package
      // stores true then false. Sender and both recipient lists are converted to ContactEntity
      // first, and a null list throws during that conversion.
      insertStatement.bind(packageApiEntity.id(),
          packageApiEntity.fileId(),
          packageApiEntity.name(),
          packageApiEntity.description(),
          packageApiEntity.metadataValues(),
          packageApiEntity.nodeId(),
          packageApiEntity.contentFileId(),
          packageApiEntity.workspaceId(),
          packageApiEntity.hasContent(),
          packageApiEntity.failed(),
          packageApiEntity.complete(),
          packageApiEntity.received(),
          packageApiEntity.archived(),
          packageApiEntity.expired(),
          packageApiEntity.deleted(),
          packageApiEntity.read(),
          !packageApiEntity.read(),
          packageApiEntity.sent(),
          packageApiEntity.sentAt(),
          packageApiEntity.fileCount(),
          packageApiEntity.size(),
          getContact(packageApiEntity.sender()),
          getContacts(packageApiEntity.recipients()),
          getContacts(packageApiEntity.bccRecipients()));

      // Emits the new row id, and sqlbrite notifies queries observing the package table.
      return briteDatabase.executeInsert("package", insertStatement);
    });
  }

  public Single<Integer> update(PackageApiEntity packageApiEntity) {
    return Single.fromCallable(() -> {
      PackageModel.Update_package updateStatement = new PackageModel.Update_package(
          briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);

      // Only status, size, count and file-reference fields are bound, with id last. Name,
      // description, metadata and contacts keep their stored values, and the Single emits how many
      // rows changed.
      updateStatement.bind(packageApiEntity.archived(),
          packageApiEntity.sent(),
          packageApiEntity.sentAt(),
          packageApiEntity.complete(),
          packageApiEntity.failed(),
          packageApiEntity.hasContent(),
          packageApiEntity.expired(),
          packageApiEntity.deleted(),
          packageApiEntity.size(),
          packageApiEntity.fileCount(),
          packageApiEntity.fileId(),
          packageApiEntity.nodeId(),
          packageApiEntity.fileId(),
          packageApiEntity.read(),
          packageApiEntity.received(),
          packageApiEntity.id());

      return briteDatabase.executeUpdateDelete("package", updateStatement);
    });
  }

  public Single<Boolean> insertOrUpdate(PackageApiEntity packageApiEntity) {
    // Both Singles are still unsubscribed here, so DatabaseHelper chooses whether the insert or
    // the update runs.
    return DatabaseHelper.insertOrUpdate(insert(packageApiEntity), update(packageApiEntity));
  }

  public Single<String> createLocal(UUID uuid,
      ContactEntity senderEntity,
      List<ContactEntity> recipientEntities,
      String workspaceId,
      String name,
      String description,
      String encryptionPassphrase,
      List<DropboxMetadataValueEntity> metadataValueEntities,
      PackageExtraFields extraFields) {
    return Single.fromCallable(() -> {
      // The caller's UUID becomes the package id, and that string is what the Single emits rather
      // than the row id from executeInsert.
      String packageId = uuid.toString();

      PackageModel.Create_local_package insertStatement = new PackageModel.Create_local_package(
          briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);

      // Each Instant.now() is evaluated when the Single is subscribed, not when createLocal is
      // called.
      insertStatement.bind(packageId,
          name,
          description,
          encryptionPassphrase,
          metadataValueEntities,
          workspaceId,
          extraFields,
          Instant.now(),
          senderEntity,
          recipientEntities,
          null,
          Instant.now());

      briteDatabase.executeInsert("package", insertStatement);

      return packageId;
    });
  }

  public Single<Integer> updateLocalWithCreated(String fileId,
      PackageApiEntity packageApiEntity) {
    return Single.fromCallable(() -> {
      PackageModel.Update_local_package_as_created updateStatement
          = new PackageModel.Update_local_package_as_created(briteDatabase.getWritableDatabase(),
          PackageEntity.FACTORY);

      // Server id, name, description, content file and node are bound, then an explicit null and
      // fileId last. Emits the changed row count, 0 if nothing matched.
      updateStatement.bind(packageApiEntity.id(),
          packageApiEntity.name(),
          packageApiEntity.description(),
          packageApiEntity.contentFileId(),
          packageApiEntity.nodeId(),
          null,
          fileId);

      return briteDatabase.executeUpdateDelete("package", updateStatement);
    });
  }

  public Single<Integer> updateLocalWithCompleted(String packageId) {
    return Single.fromCallable(() -> {
      PackageModel.Update_local_package_as_completed updateStatement
          = new PackageModel.Update_local_package_as_completed(briteDatabase.getWritableDatabase());

      // Only the package id is bound; the Single emits the number of rows the completion update
      // touched.
      updateStatement.bind(packageId);

      return briteDatabase.executeUpdateDelete("package", updateStatement);
    });
  }

  public Single<PackageEntity> getPackage(String id) {
    // The query object is built immediately, but the cursor is opened only on subscription and
    // handed to CursorOperator.mapToOne with MAPPER.
    SqlDelightQuery query = PackageEntity.FACTORY.select_by_id(id);

    return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
        .lift(CursorOperator.mapToOne(PackageEntity.MAPPER::map));
  }

  public Single<List<PackageEntity>> getPackagesWithSyncState(SyncState state) {
    // Same pattern as getPackage, but every row for the given sync state is mapped into a list by
    // CursorOperator.mapToList.
    SqlDelightQuery query = PackageEntity.FACTORY.select_by_sync_state(state);

    return Single.fromCallable(() -> briteDatabase.getReadableDatabase().query(query))
        .lift(CursorOperator.mapToList(PackageEntity.MAPPER::map));
  }

  public Single<Map<String, PackageEntity.PackageWithWorkspace>> getPackagesWithWorkspace(
      List<String> idList) {
    return Single.fromCallable(() -> {
      // The id array is copied inside the callable, so idList is read at subscription time. Rows
      // are mapped by MAPPER_WORKSPACE into a map keyed by String.
      String[] ids = idList.toArray(new String[idList.size()]);
      SqlDelightQuery query = PackageEntity.FACTORY.select_with_workspace(ids);
      return briteDatabase.getReadableDatabase().query(query);
    }).lift(CursorOperator.mapToMap(PackageEntity.MAPPER_WORKSPACE::map));
  }

  private List<ContactEntity> getContacts(List<ContactApiEntity> contactApiEntities) {
    // Keeps input order and returns an empty list for an empty input; a null input throws
    // NullPointerException in the loop.
    List<ContactEntity> entities = new ArrayList<>();
    for (ContactApiEntity contactApiEntity : contactApiEntities) {
      entities.add(getContact(contactApiEntity));
    }
    return entities;
  }

  private ContactEntity getContact(ContactApiEntity contactApiEntity) {
    // Copies id, name and email unchanged and translates the type through getContactType.
    return ContactEntity.builder()
        .id(contactApiEntity.id())
        .name(contactApiEntity.name())
        .type(getContactType(contactApiEntity.type()))
        .email(contactApiEntity.email())
        .build();
  }

  private ContactEntity.Type getContactType(ContactApiEntity.Type type) {
    // Maps the four API contact types one to one. Any other constant returns null, and a null type
    // throws NullPointerException at the switch.
    switch (type) {
      case USER:
        return ContactEntity.Type.USER;
      case GROUP:
        return ContactEntity.Type.GROUP;
      case DROPBOX:
        return ContactEntity.Type.DROPBOX;
      case URL_TOKEN:
        return ContactEntity.Type.URL_TOKEN;
      default:
        return null;
    }
  }
}
