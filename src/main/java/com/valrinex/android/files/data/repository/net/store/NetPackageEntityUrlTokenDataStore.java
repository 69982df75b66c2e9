/*
 * URL-token-scoped network data store for packages, with fewer operations than the account store:
 * create, mark as sent, and fetch one package. postPackage converts one recipient list with
 * getContactsFromContactEntities and sends a create query with no bcc recipients.
 * markPackageAsSent sends the same sent-with-one-transfer update as the account store. The only
 * state is the injected API reference.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@UrlTokenScope
public class NetPackageEntityUrlTokenDataStore {

    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetPackageEntityUrlTokenDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * There is no bcc parameter, so bccRecipients is never set on the builder here. A null
     * recipient list reaches the builder as null, and an empty one as an empty list.
     */
    public Single<PackageApiEntity> postPackage(String packageName,
                                                String packageNote,
                                                List<ContactEntity> recipientEntities,
                                                String workspaceId,
                                                List<String> fileNames,
                                                List<DropboxMetadataValueEntity> metadataValues) {

        PackageApiEntity.CreateQuery.Builder createQueryBuilder = PackageApiEntity.CreateQuery.builder()
                .fileNames(fileNames)
                .name(packageName)
                .recipients(getContactsFromContactEntities(recipientEntities))
                .workspaceId(workspaceId)
                .description(packageNote)
                .metadataValues(metadataValues);

        return asperafilesApi.createPackage(createQueryBuilder.build());
    }

    /**
     * The update query sets only sent to true and transfersExpected to 1.
     */
    public Completable markPackageAsSent(String id) {
        return asperafilesApi.updatePackage(id, PackageApiEntity.UpdateQuery.builder()
                .transfersExpected(1)
                .sent(true)
                .build());
    }

    /**
     * The id is passed through, and the API entity is returned unchanged.
     */
    public Single<PackageApiEntity> getPackage(String id) {
        return asperafilesApi.getPackage(id);
    }

    /**
     * Same mapping as in the account store: one API contact per USER, GROUP or DROPBOX entity,
     * kept in input order. A null input returns null, and other types add nothing.
     */
    private List<ContactApiEntity> getContactsFromContactEntities(List<ContactEntity> entities) {

        if (null == entities)
            return null;

        // Sized to the input, which is the maximum result length.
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
