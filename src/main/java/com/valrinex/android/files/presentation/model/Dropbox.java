/*
 * Holds a dropbox in which only id is required; every other value, including the Boolean
 * permissions and both metadata lists, may be null. The suppressed warning concerns the List-typed
 * values. hasSubmitExpired and hasMetadata turn nullable values into plain booleans.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.auto.value.AutoValue;

import java.util.List;

import org.threeten.bp.Instant;

@SuppressWarnings("AutoValueImmutableFields")
@AutoValue
public abstract class Dropbox {

  public abstract String id();

  @Nullable public abstract String name();

  @Nullable public abstract FilesUrl imageUrl();

  @Nullable public abstract Long contactId();

  @Nullable public abstract String description();

  @Nullable public abstract Instant submitExpiresAt();

  /**
   * Boolean rather than boolean, so null can mean the value was not supplied; unboxing a null here
   * throws NullPointerException.
   */
  @Nullable public abstract Boolean canSubmitPackages();

  @Nullable public abstract Boolean canReceivePackages();

  @Nullable public abstract Boolean isManager();

  @Nullable public abstract List<DropboxMetadata> metadata();

  @Nullable public abstract String workspaceId();

  @Nullable public abstract Boolean metadataValuesAutoFillEnabled();

  @Nullable public abstract List<DropboxMetadataValue> metadataValues();

  /**
   * A missing expiry means not expired. The result depends on the current clock, so it can change
   * between calls. Because isBefore is strict, an expiry at exactly now does not count as expired,
   * while one a second ago returns true.
   */
  public boolean hasSubmitExpired() {
    return submitExpiresAt() != null && submitExpiresAt().isBefore(Instant.now());
  }

  /**
   * Returns false both for a null list and for an empty one.
   */
  public boolean hasMetadata() {
    return metadata() != null && metadata().size() > 0;
  }

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new AutoValue_Dropbox.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder name(String name);

    public abstract Builder imageUrl(FilesUrl imageUrl);

    public abstract Builder contactId(Long contactId);

    public abstract Builder description(String description);

    public abstract Builder submitExpiresAt(Instant submitExpiresAt);

    public abstract Builder canSubmitPackages(Boolean canSubmitPackages);

    public abstract Builder canReceivePackages(Boolean canReceivePackages);

    public abstract Builder isManager(Boolean isManager);

    public abstract Builder metadata(List<DropboxMetadata> metadata);

    public abstract Builder workspaceId(String workspaceId);

    public abstract Builder metadataValuesAutoFillEnabled(Boolean metadataValuesAutoFillEnabled);

    public abstract Builder metadataValues(List<DropboxMetadataValue> metadataValues);

    public abstract Dropbox build();
  }
}
