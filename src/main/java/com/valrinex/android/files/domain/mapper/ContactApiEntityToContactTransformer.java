/*
 * Maps a ContactApiEntity from the network layer to a Contact whose id is the entity id. It fills
 * a User for USER entities or a Group for GROUP entities and leaves the other null. The selfUserId
 * given at construction drives the isSelf flag on user contacts. The optional FilesUrl.Factory
 * supplies their image URL.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Group;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.util.glide.FilesUrl;

public class ContactApiEntityToContactTransformer extends BaseLayerDataTransformer<ContactApiEntity, Contact> {

    private final String selfUserId;
    private final FilesUrl.Factory filesUrlFactory;

    public ContactApiEntityToContactTransformer(String selfUserId, FilesUrl.Factory filesUrlFactory) {
        this.selfUserId = selfUserId;
        this.filesUrlFactory = filesUrlFactory;
    }

    @Override
    protected Contact map(ContactApiEntity api) {
        return Contact.builder()
                .id(api.id())
                .type(transformContactType(api.type()))
                .user(getUser(api))
                .group(getGroup(api))
                .build();
    }

    /**
     * A null type throws NullPointerException at the switch. Any value other than USER or GROUP
     * returns null.
     */
    private Contact.Type transformContactType(ContactApiEntity.Type type) {
        switch (type) {
            case USER:
                return Contact.Type.USER;
            case GROUP:
                return Contact.Type.GROUP;
        }

        return null;
    }

    private User getUser(ContactApiEntity api) {
        if (api.type() != ContactApiEntity.Type.USER) {
            return null;
        }

        // isSelf is true only when both ids are non-null and equal. For example, id u1 with
        // selfUserId u1 gives true, and a null on either side gives false. imageUrl stays null
        // when no factory was given.
        return User.builder()
                .id(api.id())
                .name(api.name())
                .email(api.email())
                .isSelf((api.id() != null && selfUserId != null) && api.id().equals(selfUserId))
                .imageUrl(filesUrlFactory != null ? filesUrlFactory.buildUser(api.id()) : null)
                .build();
    }

    private Group getGroup(ContactApiEntity api) {
        if (api.type() != ContactApiEntity.Type.GROUP) {
            return null;
        }

        // Groups carry only id and name from the entity. Email and image are not set.
        return Group.builder()
                .id(api.id())
                .name(api.name())
                .build();
    }

}
