/*
 * Represents an attachment as a URI, an optional downloaded URI, title and MIME type, two byte
 * counts, a State and an int progress. No equals or hashCode appears in this class, so how two
 * instances compare depends on what Attachment provides. toBuilder copies every field into a new
 * Builder, letting a caller change one property, such as progress, and build a fresh instance
 * while the original stays unchanged.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

/**
 * Immutable attachment value; uriString and state are required, the sizes and progress are
 * primitives and the other fields may be null.
 */
final class AutoValue_Attachment extends Attachment {

  private final String uriString;

  private final String downloadedUriString;

  private final String title;

  private final String mimeType;

  private final long size;

  private final long estimatedSize;

  private final Attachment.State state;

  private final int progress;

  /**
   * Private: instances come only from Builder.build(), which has already made sure that uriString
   * and state are non-null.
   */
  private AutoValue_Attachment(
      String uriString,
      @Nullable String downloadedUriString,
      @Nullable String title,
      @Nullable String mimeType,
      long size,
      long estimatedSize,
      Attachment.State state,
      int progress) {
    this.uriString = uriString;
    this.downloadedUriString = downloadedUriString;
    this.title = title;
    this.mimeType = mimeType;
    this.size = size;
    this.estimatedSize = estimatedSize;
    this.state = state;
    this.progress = progress;
  }

  @Override
  public String uriString() {
    return uriString;
  }

  @Nullable
  @Override
  public String downloadedUriString() {
    return downloadedUriString;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String mimeType() {
    return mimeType;
  }

  @Override
  public long size() {
    return size;
  }

  @Override
  public long estimatedSize() {
    return estimatedSize;
  }

  @Override
  public Attachment.State state() {
    return state;
  }

  @Override
  public int progress() {
    return progress;
  }

  @Override
  public String toString() {
    return "Attachment{"
        + "uriString=" + uriString + ", "
        + "downloadedUriString=" + downloadedUriString + ", "
        + "title=" + title + ", "
        + "mimeType=" + mimeType + ", "
        + "size=" + size + ", "
        + "estimatedSize=" + estimatedSize + ", "
        + "state=" + state + ", "
        + "progress=" + progress
        + "}";
  }

  /**
   * Protected, so only code in this package or in subclasses can start a copy.
   */
  @Override
  protected Attachment.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Attachment.Builder {
    private String uriString;
    private String downloadedUriString;
    private String title;
    private String mimeType;
    /**
     * The size, estimatedSize and progress fields are boxed here so that build() can tell "never
     * set" from a real 0; their setters take primitives, so once set these fields cannot become
     * null again.
     */
    private Long size;
    private Long estimatedSize;
    private Attachment.State state;
    private Integer progress;
    Builder() {
    }
    /**
     * Copy constructor used by toBuilder; the primitives are boxed on the way in, so a copied
     * builder already passes every required-field check.
     */
    private Builder(Attachment source) {
      this.uriString = source.uriString();
      this.downloadedUriString = source.downloadedUriString();
      this.title = source.title();
      this.mimeType = source.mimeType();
      this.size = source.size();
      this.estimatedSize = source.estimatedSize();
      this.state = source.state();
      this.progress = source.progress();
    }
    @Override
    public Attachment.Builder uriString(String uriString) {
      // Required properties fail fast with NullPointerException at the setter; the nullable
      // setters below accept null, which also clears a value copied in by toBuilder.
      if (uriString == null) {
        throw new NullPointerException("Null uriString");
      }
      this.uriString = uriString;
      return this;
    }
    @Override
    public Attachment.Builder downloadedUriString(String downloadedUriString) {
      this.downloadedUriString = downloadedUriString;
      return this;
    }
    @Override
    public Attachment.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public Attachment.Builder mimeType(String mimeType) {
      this.mimeType = mimeType;
      return this;
    }
    @Override
    public Attachment.Builder size(long size) {
      this.size = size;
      return this;
    }
    @Override
    public Attachment.Builder estimatedSize(long estimatedSize) {
      this.estimatedSize = estimatedSize;
      return this;
    }
    @Override
    public Attachment.Builder state(Attachment.State state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public Attachment.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public Attachment build() {
      // Only uriString, size, estimatedSize, state and progress are required; for example, a
      // builder with uriString and state set but no numbers fails with " size estimatedSize
      // progress".
      String missing = "";
      if (this.uriString == null) {
        missing += " uriString";
      }
      if (this.size == null) {
        missing += " size";
      }
      if (this.estimatedSize == null) {
        missing += " estimatedSize";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Long and Integer fields here cannot throw, since the checks above ruled out
      // null.
      return new AutoValue_Attachment(
          this.uriString,
          this.downloadedUriString,
          this.title,
          this.mimeType,
          this.size,
          this.estimatedSize,
          this.state,
          this.progress);
    }
  }

}
