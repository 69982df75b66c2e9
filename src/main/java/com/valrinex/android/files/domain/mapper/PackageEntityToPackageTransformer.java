/*
 * Converts a stored package entity into the presentation Package. It copies the scalar fields and
 * status flags, runs the metadata values through the metadata-value transformer, and converts the
 * sender, recipients and BCC recipients through a contact transformer. Both nested transformers
 * are created once in the constructor and reused. The self-user id and URL factory reach only the
 * contact transformer, where they decide the self flags and image URLs.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.util.glide.FilesUrl;

import java.util.ArrayList;
import java.util.List;

public class PackageEntityToPackageTransformer
    extends BaseLayerDataTransformer<PackageEntity, Package> {

  private final DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer
      dropboxMetaDataValueEntityToDropboxMetaDataValueTransformer;

  private final ContactEntityToContactTransformer contactEntityToContactTransformer;

  public PackageEntityToPackageTransformer(
      String selfUserId, FilesUrl.Factory filesUrlFactory) {

    dropboxMetaDataValueEntityToDropboxMetaDataValueTransformer =
        new DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer();
    contactEntityToContactTransformer =
        new ContactEntityToContactTransformer(selfUserId, filesUrlFactory);
  }

  @Override
  protected Package map(PackageEntity packageEntity) {
    // The metadata values are converted by the collection overload of transform. The sender is
    // converted alone, while the recipient and BCC lists go through the list helper below.
    return Package.builder()
        .id(packageEntity.id())
        .name(packageEntity.name())
        .description(packageEntity.description())
        .encryptionPassphrase(packageEntity.encryption_passphrase())
        .metadataValueList(
            dropboxMetaDataValueEntityToDropboxMetaDataValueTransformer.transform(
                packageEntity.metadata_values()))
        .nodeId(packageEntity.node_id())
        .contentsFileId(packageEntity.contents_file_id())
        .workspaceId(packageEntity.workspace_id())
        .read(packageEntity.read())
        .size(packageEntity.size())
        .fileCount(packageEntity.file_count())
        .sentAt(packageEntity.sent_at())
        .hasContent(packageEntity.has_content())
        .archived(packageEntity.archived())
        .expired(packageEntity.expired())
        .deleted(packageEntity.deleted())
        .received(packageEntity.received())
        .sent(packageEntity.sent())
        .complete(packageEntity.complete())
        .failed(packageEntity.failed())
        .sender(getContact(packageEntity.sender()))
        .recipientList(getContact(packageEntity.recipients()))
        .bccRecipientList(getContact(packageEntity.bcc_recipients()))
        .sending(packageEntity.sending())
        .build();
  }

  /**
   * A null list gives an empty list rather than null, so the recipient fields always receive a
   * list.
   */
  private List<Contact> getContact(List<ContactEntity> contactEntityList) {
    List<Contact> contact = new ArrayList<>();
    if (contactEntityList != null) {
      for (ContactEntity contactEntity : contactEntityList) {
        // Each entry is converted in order, so the output keeps the input's order and length.
        contact.add(getContact(contactEntity));
      }
    }
    return contact;
  }

  private Contact getContact(ContactEntity contactEntity) {
    return contactEntityToContactTransformer.transform(contactEntity);
  }
}
