/*
 * Account-scoped network data store for packages: it creates, updates, deletes and reads single
 * packages or paged lists. postPackage converts the recipient and bcc contact lists into API
 * contact entities with getContactsFromContactEntities, assembles a create query and sends it.
 * markPackageAsSent and updatePackage both send update queries for a given package id. The list
 * methods only move their arguments into the API's page-first order. The only state is the
 * injected API reference.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AccountScope
public class NetPackageEntityAccountDataStore {

    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetPackageEntityAccountDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Both recipient lists pass through the same conversion, so a null list reaches the builder as
     * null, while an empty list becomes an empty list. File names and metadata values are passed
     * on as given.
     */
    public Single<PackageApiEntity> postPackage(String packageName,
                                                String packageNote,
                                                List<ContactEntity> recipientEntities,
                                                List<ContactEntity> bccRecipientEntities,
                                                String workspaceId,
                                                List<String> fileNames,
                                                List<DropboxMetadataValueEntity> metadataValues) {

        PackageApiEntity.CreateQuery.Builder createQueryBuilder = PackageApiEntity.CreateQuery.builder()
                .fileNames(fileNames)
                .name(packageName)
                .recipients(getContactsFromContactEntities(recipientEntities))
                .bccRecipients(getContactsFromContactEntities(bccRecipientEntities))
                .workspaceId(workspaceId)
                .description(packageNote)
                .metadataValues(metadataValues);

        // The query is built only after every field is set, and the returned Single carries the
        // package entity the API returns.
        return asperafilesApi.createPackage(createQueryBuilder.build());
    }

    /**
     * The update sets sent to true and transfersExpected to 1. It never calls read or archived, so
     * those fields are not set by this query.
     */
    public Completable markPackageAsSent(String id) {
        return asperafilesApi.updatePackage(id, PackageApiEntity.UpdateQuery.builder()
                                                        .transfersExpected(1)
                                                        .sent(true)
                                                        .build());
    }

    /**
     * Both flags are put in the query from the arguments on every call. For example,
     * updatePackage(id, true, false) sends read true and archived false. It does not touch sent or
     * transfersExpected.
     */
    public Completable updatePackage(String id, boolean read, boolean archive) {
        return asperafilesApi.updatePackage(id, PackageApiEntity.UpdateQuery.builder()
                                                        .read(read)
                                                        .archived(archive)
                                                        .build());
    }

    /**
     * The id is passed through unchanged, and completion or error comes straight from the API.
     */
    public Completable deletePackage(String id) {
        return asperafilesApi.deletePackage(id);
    }

    /**
     * This method takes workspaceId before the paging arguments, but the API call takes page and
     * perPage first. Keep that reordering in mind when changing either signature. The same
     * applies to the list methods below.
     */
    public Single<List<PackageApiEntity>> getPackagesAllInboxes(String workspaceId, int page, int perPage, String query) {
        return asperafilesApi.getPackagesAllInboxes(page, perPage, workspaceId, query);
    }

    public Single<List<PackageApiEntity>> getPackagesMyInboxes(String workspaceId, int page, int perPage, String query) {
        // Same argument mapping as getPackagesAllInboxes, but it calls the API's my-inbox list.
        return asperafilesApi.getPackagesMyInbox(page, perPage, workspaceId, query);
    }

    /**
     * The dropbox id is placed after workspaceId in the API call's argument order.
     */
    public Single<List<PackageApiEntity>> getPackagesDropbox(String workspaceId, String dropboxId, int page, int perPage, String query) {
        return asperafilesApi.getPackagesDropbox(page, perPage, workspaceId, dropboxId, query);
    }

    public Single<List<PackageApiEntity>> getPackagesSent(String workspaceId, int page, int perPage, String query) {
        // Sent, archived and trashed lists follow the same page, perPage, workspaceId, query
        // mapping.
        return asperafilesApi.getPackagesSent(page, perPage, workspaceId, query);
    }

    public Single<List<PackageApiEntity>> getPackagesArchived(String workspaceId, int page, int perPage, String query) {
        return asperafilesApi.getPackagesArchived(page, perPage, workspaceId, query);
    }

    public Single<List<PackageApiEntity>> getPackagesTrashed(String workspaceId, int page, int perPage, String query) {
        return asperafilesApi.getPackagesTrashed(page, perPage, workspaceId, query);
    }

    /**
     * Here the page size parameter is called perPage and there is no filter argument.
     */
    public Single<List<PackageApiEntity>> getPackages(int page, int perPage, String query) {
        return asperafilesApi.getPackages(page, perPage, query);
    }

    public Single<PackageApiEntity> getPackage(String id) {
        // The id is passed through, and the package comes back as the API entity without
        // conversion.
        return asperafilesApi.getPackage(id);
    }

    /**
     * Maps contact entities to API contact entities one for one, in input order, choosing the
     * factory by type: USER uses createUser, GROUP uses createGroup and DROPBOX uses
     * createDropbox, each with the entity id. A type matching none of these cases adds nothing, so
     * the result can be shorter than the input.
     */
    private List<ContactApiEntity> getContactsFromContactEntities(List<ContactEntity> entities) {

        // A null input returns null rather than an empty list, so postPackage hands null to the
        // builder for that recipient field.
        if (null == entities)
            return null;

        // Capacity is the input size, which is the largest the result can reach.
        List<ContactApiEntity> contactApiEntities = new ArrayList<>(entities.size());

        for (final ContactEntity entity : entities) {
            switch (entity.type()) {
                case USER:
                    contactApiEntities.add(ContactApiEntity.createUser(entity.id()));
                    break;

                case GROUP:
                    contactApiEntities.add(ContactApiEntity.createGroup(entity.id()));
                    break;

                case DROPBOX:
                    contactApiEntities.add(ContactApiEntity.createDropbox(entity.id()));
                    break;
            }
        }

        return contactApiEntities;
    }
}
