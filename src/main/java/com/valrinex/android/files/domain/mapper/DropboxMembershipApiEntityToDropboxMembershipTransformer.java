/*
 * Converts a network dropbox-membership entity into the presentation model. It copies the id, the
 * dropbox id and the permission flags, and converts the nested member through a contact
 * transformer built from the same self-user id and URL factory.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.presentation.model.DropboxMembership;
import com.valrinex.android.files.util.glide.FilesUrl;

public class DropboxMembershipApiEntityToDropboxMembershipTransformer
    extends BaseLayerDataTransformer<DropboxMembershipApiEntity, DropboxMembership> {

  private final ContactApiEntityToContactTransformer contactApiEntityToContactTransformer;

  public DropboxMembershipApiEntityToDropboxMembershipTransformer(
      String selfUserId, FilesUrl.Factory filesUrlFactory) {
    // Both constructor arguments go only to this contact transformer, so they decide the member's
    // self flag and image URL.
    contactApiEntityToContactTransformer =
        new ContactApiEntityToContactTransformer(selfUserId, filesUrlFactory);
  }

  @Override
  protected DropboxMembership map(DropboxMembershipApiEntity membershipApiEntity) {

    // The member is passed to the contact transformer's map directly rather than through
    // transform.
    return DropboxMembership.builder()
        .id(membershipApiEntity.id())
        .dropboxId(membershipApiEntity.dropboxId())
        .canReceivePackages(membershipApiEntity.canReceivePackages())
        .canSubmitPackages(membershipApiEntity.canSubmitPackages())
        .manager(membershipApiEntity.manager())
        .contact(contactApiEntityToContactTransformer.map(membershipApiEntity.member()))
        .build();
  }
}
