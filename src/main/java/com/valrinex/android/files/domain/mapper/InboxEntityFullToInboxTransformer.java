/*
 * Builds an Inbox from a combined record holding an inbox and its dropbox. The inbox part is
 * mapped by the plain inbox transformer, and its dropbox field is then replaced with the
 * separately converted dropbox.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.util.glide.FilesUrl;

public class InboxEntityFullToInboxTransformer
    extends BaseLayerDataTransformer<InboxEntity.InboxFull, Inbox> {

  private final InboxEntityToInboxTransformer inboxEntityToInboxTransformer;

  private final DropboxEntityToDropboxTransformer dropboxEntityToDropboxTransformer;

  public InboxEntityFullToInboxTransformer(FilesUrl.Factory filesUrlFactory) {
    inboxEntityToInboxTransformer = new InboxEntityToInboxTransformer();
    dropboxEntityToDropboxTransformer = new DropboxEntityToDropboxTransformer(filesUrlFactory);
  }

  @Override
  protected Inbox map(InboxEntity.InboxFull inboxFull) {

    // The dropbox goes through the public transform of the dropbox transformer, which was built
    // with the URL factory given at construction.
    Dropbox dropbox = dropboxEntityToDropboxTransformer.transform(inboxFull.dropbox());

    // Maps the inner inbox with map, then copies it through toBuilder so that only the dropbox
    // field changes.
    return inboxEntityToInboxTransformer.map(inboxFull.inbox()).toBuilder().dropbox(dropbox).build();
  }
}
