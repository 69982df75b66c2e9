/*
 * Describes a file, folder or link entry with optional size, URIs, preview, counts, access levels
 * and nested link or target entries. Instances are immutable. createFromRemote starts a
 * remote-only FILE, and the with... methods copy the current entry through toBuilder, changing
 * progress and, where supplied, title, MIME type, local URI and size. id, state and type carry no
 * @Nullable mark, so they must be set before build; every other property may be left null.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.library.common.util.MathUtils;
import com.google.auto.value.AutoValue;

import org.threeten.bp.Instant;

@AutoValue
public abstract class Afile {

  public enum Type {FILE, FOLDER, LINK}

  public enum State {LOCAL, REMOTE, LOCAL_AND_REMOTE}

  public abstract String id();

  @Nullable
  public abstract Long size();

  @Nullable
  public abstract String sizeString();

  @Nullable
  public abstract String localUriString();

  @Nullable
  public abstract String remoteUriString();

  public abstract State state();

  @Nullable
  public abstract Progress progress();

  public abstract Type type();

  @Nullable
  public abstract String title();

  @Nullable
  public abstract String mimeType();

  @Nullable
  public abstract NodeUrl previewUrl();

  @Nullable
  public abstract Instant updatedAt();

  @Nullable
  public abstract Long permissionsCount();

  @Nullable
  public abstract Long recursiveFileCount();

  @Nullable
  public abstract Long recursiveSize();

  @Nullable
  public abstract String recursiveSizeString();

  @Nullable
  public abstract String nodeId();

  @Nullable
  public abstract String parentId();

  @Nullable
  public abstract String targetId();

  @Nullable
  public abstract String targetNodeId();

  /**
   * Depicts file access levels
   *
   * @return access levels
   * @see AccessLevels
   */
  @Nullable
  public abstract AccessLevels accessLevels();

  @Nullable
  public abstract Afile linkFile();

  @Nullable
  public abstract Afile targetFile();

  public abstract Builder toBuilder();

  /**
   * Detection rests only on the title suffix; a null title counts as not encrypted.
   */
  public boolean isEncrypted() {
    return title() != null && title().endsWith(".aspera-env");
  }

  /**
   * Uses the remote URI as the id and treats the entry as a plain file.
   */
  public static Afile createFromRemote(String remoteUriString) {
    // Sets exactly the three non-null properties, so build succeeds with no further input; a null
    // remoteUriString is rejected as a null id.
    return builder()
        .id(remoteUriString)
        .type(Type.FILE)
        .remoteUriString(remoteUriString)
        .state(State.REMOTE)
        .build();
  }

  /**
   * Fills in name, MIME type and size, and resets progress to INFO_RESOLVED at 0, dropping any
   * earlier download progress; sizeString is recomputed from the given size.
   */
  public Afile withInfo(String name, String mimeType, long size) {
    return toBuilder()
        .title(name)
        .mimeType(mimeType)
        .size(size)
        .sizeString(getSizeString(size))
        .progress(Progress.create(Progress.State.INFO_RESOLVED, 0))
        .build();
  }

  /**
   * Only progress changes; title, size and URIs carry over unchanged.
   */
  public Afile withDownloading(int progress) {
    return toBuilder()
        .progress(Progress.create(Progress.State.IN_PROGRESS, progress))
        .build();
  }

  /**
   * Marks success at 100 and records where the file was stored. Size and its text are updated in
   * the same copy, so the two stay consistent.
   */
  public Afile withDownloaded(String localUriString, long size) {
    return toBuilder()
        .progress(Progress.create(Progress.State.SUCCESSFUL, 100))
        .localUriString(localUriString)
        .size(size)
        .sizeString(getSizeString(size))
        .build();
  }

  /**
   * Sets progress to ERROR at 0, so the last percentage is lost while all other fields are kept.
   */
  public Afile withError() {
    return toBuilder()
        .progress(Progress.create(Progress.State.ERROR, 0))
        .build();
  }

  public static Builder builder() {
    return new $AutoValue_Afile.Builder();
  }

  /**
   * Formats with MathUtils.bytesToHumanReadableSize, and a null size gives "--". The with...
   * callers pass a primitive long, so they always get a formatted value.
   */
  private String getSizeString(Long size) {
    return size != null ? MathUtils.bytesToHumanReadableSize(size) : "--";
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder id(String id);

    public abstract Builder size(Long size);

    public abstract Builder sizeString(String sizeString);

    public abstract Builder localUriString(String localUriString);

    public abstract Builder remoteUriString(String remoteUriString);

    public abstract Builder state(State state);

    public abstract Builder progress(Progress progress);

    public abstract Builder type(Type type);

    public abstract Builder title(String title);

    public abstract Builder mimeType(String mimeType);

    public abstract Builder previewUrl(NodeUrl previewUrl);

    public abstract Builder updatedAt(Instant updatedAt);

    public abstract Builder permissionsCount(Long permissionsCount);

    public abstract Builder recursiveFileCount(Long recursiveFileCount);

    public abstract Builder recursiveSize(Long recursiveSize);

    public abstract Builder recursiveSizeString(String recursiveSizeString);

    public abstract Builder nodeId(String nodeId);

    public abstract Builder parentId(String parentId);

    public abstract Builder targetId(String targetId);

    public abstract Builder targetNodeId(String targetNodeId);

    /**
     * Sets file access levels
     *
     * @param accessLevels file access levels
     * @return builder itself
     * @see AccessLevels
     */
    public abstract Builder accessLevels(AccessLevels accessLevels);

    public abstract Builder linkFile(Afile linkFile);

    public abstract Builder targetFile(Afile targetFile);

    public abstract Afile build();
  }
}
