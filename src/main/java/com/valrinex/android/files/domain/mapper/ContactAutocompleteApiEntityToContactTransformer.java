/*
 * Maps a contact autocomplete result to a Contact keyed by its sourceId. It attaches a User for
 * USER sources and a Group for GROUP sources, leaving the other null. Unlike
 * ContactApiEntityToContactTransformer, it holds no self id, so isSelf is always false. The
 * optional FilesUrl.Factory supplies user image URLs.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.Group;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.util.glide.FilesUrl;

public class ContactAutocompleteApiEntityToContactTransformer extends BaseLayerDataTransformer<ContactAutocompleteApiEntity, Contact> {

    private final FilesUrl.Factory filesUrlFactory;

    public ContactAutocompleteApiEntityToContactTransformer(FilesUrl.Factory filesUrlFactory) {
        this.filesUrlFactory = filesUrlFactory;
    }

    @Override
    protected Contact map(ContactAutocompleteApiEntity api) {
        return Contact.builder()
                .id(api.sourceId())
                .type(getType(api.sourceType()))
                .user(getUser(api))
                .group(getGroup(api))
                .build();
    }

    /**
     * A null sourceType throws NullPointerException at the switch. Any other value returns null,
     * and then getUser and getGroup also return null, leaving a Contact with only its id set.
     */
    private Contact.Type getType(ContactAutocompleteApiEntity.SourceType sourceType) {
        switch (sourceType) {
            case GROUP:
                return Contact.Type.GROUP;
            case USER:
                return Contact.Type.USER;
        }
        return null;
    }

    private User getUser(ContactAutocompleteApiEntity api) {
        if (api.sourceType() != ContactAutocompleteApiEntity.SourceType.USER) {
            return null;
        }

        // The image URL is built from sourceId when a factory is present and is null otherwise.
        return User.builder()
                .id(api.sourceId())
                .name(api.name())
                .email(api.email())
                .imageUrl(filesUrlFactory != null ? filesUrlFactory.buildUser(api.sourceId()) : null)
                .isSelf(false)
                .build();
    }

    private Group getGroup(ContactAutocompleteApiEntity api) {
        if (api.sourceType() != ContactAutocompleteApiEntity.SourceType.GROUP) {
            return null;
        }

        // Uses the same sourceId and name fields as the user branch. Email is not carried over for
        // groups.
        return Group.builder()
                .id(api.sourceId())
                .name(api.name())
                .build();
    }

    private Dropbox getDropbox(ContactAutocompleteApiEntity api) {
        return null;
    }

}
