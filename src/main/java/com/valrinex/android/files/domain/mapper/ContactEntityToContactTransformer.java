/*
 * Converts a stored contact entity into the presentation Contact. It copies the id and type, then
 * fills the user, group, dropbox and URL-token parts. Each get* helper returns null unless the
 * entity type is its own kind, so for the four types handled exactly one part is non-null. The
 * user and dropbox parts also take image URLs from the optional URL factory. A user is marked as
 * self by comparing its id with the id given at construction.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.Group;
import com.valrinex.android.files.presentation.model.UrlTokenSender;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.util.glide.FilesUrl;

public class ContactEntityToContactTransformer extends BaseLayerDataTransformer<ContactEntity, Contact> {

  /**
   * Id of the signed-in user. It may be null, and then no user contact is ever marked as self.
   */
  private final String selfUserId;

  /**
   * Optional. When it is null, the user and dropbox image URLs are left null instead of being
   * built.
   */
  private final FilesUrl.Factory filesUrlFactory;

  public ContactEntityToContactTransformer(
      String selfUserId, FilesUrl.Factory filesUrlFactory) {
    this.selfUserId = selfUserId;
    this.filesUrlFactory = filesUrlFactory;
  }

  @Override
  protected Contact map(ContactEntity contactEntity) {

    return Contact.builder()
        .id(contactEntity.id())
        .type(transformContactType(contactEntity.type()))
        .user(getUser(contactEntity))
        .group(getGroup(contactEntity))
        .dropbox(getDropbox(contactEntity))
        .urlToken(getUrlTokenSender(contactEntity))
        .build();
  }

  private Contact.Type transformContactType(ContactEntity.Type type) {
    // Maps constants by matching name. Any constant not listed here falls through to the null
    // return.
    switch (type) {
      case USER:
        return Contact.Type.USER;

      case URL_TOKEN:
        return Contact.Type.URL_TOKEN;

      case GROUP:
        return Contact.Type.GROUP;

      case DROPBOX:
        return Contact.Type.DROPBOX;
    }
    return null;
  }

  private User getUser(ContactEntity contactEntity) {
    if (contactEntity.type() != ContactEntity.Type.USER) {
      return null;
    }

    return User.builder()
        .id(contactEntity.id())
        .name(contactEntity.name())
        .email(contactEntity.email())
        .isSelf(
            contactEntity.id() != null
                && selfUserId != null
                && contactEntity.id().equals(selfUserId))
        .imageUrl(filesUrlFactory != null ? filesUrlFactory.buildUser(contactEntity.id()) : null)
        .build();
  }

  private Group getGroup(ContactEntity contactEntity) {
    if (contactEntity.type() != ContactEntity.Type.GROUP) {
      return null;
    }

    // A group carries only its id and name, with no image URL.
    return Group.builder().id(contactEntity.id()).name(contactEntity.name()).build();
  }

  private Dropbox getDropbox(ContactEntity contactEntity) {
    if (contactEntity.type() != ContactEntity.Type.DROPBOX) {
      return null;
    }

    return Dropbox.builder()
        .id(contactEntity.id())
        .name(contactEntity.name())
        .imageUrl(
            filesUrlFactory != null ? filesUrlFactory.buildDropbox(contactEntity.id()) : null)
        .build();
  }

  private UrlTokenSender getUrlTokenSender(ContactEntity contactEntity) {
    if (contactEntity.type() != ContactEntity.Type.URL_TOKEN) {
      return null;
    }

    // A URL-token sender keeps only the id; the entity's name and email are not carried over.
    return UrlTokenSender.builder().id(contactEntity.id()).build();
  }
}
