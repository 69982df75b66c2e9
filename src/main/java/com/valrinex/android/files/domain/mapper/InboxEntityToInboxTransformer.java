/*
 * Converts a stored inbox entity into the presentation Inbox. It copies the ids and unread count
 * and translates the inbox type constant by constant. It holds no state and leaves the dropbox
 * field for the full-inbox mapper to fill.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.presentation.model.Inbox;

public class InboxEntityToInboxTransformer
        extends BaseLayerDataTransformer<InboxEntity, Inbox> {

  public InboxEntityToInboxTransformer() {}

  @Override
  protected Inbox map(InboxEntity inboxEntity) {

    return Inbox.builder()
            .id(inboxEntity.id())
            .workspaceId(inboxEntity.workspace_id())
            .type(getType(inboxEntity.type()))
            .dropboxId(inboxEntity.dropbox_id())
            .unreadCount(inboxEntity.unread_count())
            .build();
  }

  private Inbox.Type getType(InboxEntity.Type type) {
    // Maps each inbox type by matching name. Any constant not listed here falls through to the
    // null return.
    switch (type) {
      case ALL_INBOXES:
        return Inbox.Type.ALL_INBOXES;
      case MY_INBOX:
        return Inbox.Type.MY_INBOX;
      case SENT:
        return Inbox.Type.SENT;
      case ARCHIVED:
        return Inbox.Type.ARCHIVED;
      case TRASHED:
        return Inbox.Type.TRASHED;
      case DROPBOX_ID:
        return Inbox.Type.DROPBOX_ID;
    }

    return null;
  }

}
