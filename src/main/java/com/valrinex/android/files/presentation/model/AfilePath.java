/*
 * Identifies a file by node id and file id, optionally paired with the node id and file id of a
 * link leading to it, and can be passed between Android components as a Parcelable. The two create
 * overloads fill the builder; the short one leaves both link ids null.
 */
package com.valrinex.android.files.presentation.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AfilePath implements Parcelable {

  /**
   * Both link ids must be present; if one is set and the other is null, the entry does not count
   * as a link target.
   */
  public boolean isTargetOfALink() {
    return linkNodeId() != null && linkFileId() != null;
  }

  public abstract String nodeId();
  public abstract String fileId();
  @Nullable public abstract String linkNodeId();
  @Nullable public abstract String linkFileId();

  /**
   * nodeId and fileId are required and must not be null, while either link id may be null.
   */
  public static AfilePath create(String nodeId, String fileId, String linkNodeId, String linkFileId) {
    return builder()
            .nodeId(nodeId)
            .fileId(fileId)
            .linkNodeId(linkNodeId)
            .linkFileId(linkFileId)
            .build();
  }

  public static AfilePath create(String nodeId, String fileId) {
    return builder()
            .nodeId(nodeId)
            .fileId(fileId)
            .build();
  }

  public static Builder builder() {
    return new $AutoValue_AfilePath.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder nodeId(String nodeId);
    public abstract Builder fileId(String fileId);
    public abstract Builder linkNodeId(String linkNodeId);
    public abstract Builder linkFileId(String linkFileId);
    public abstract AfilePath build();
  }
}
