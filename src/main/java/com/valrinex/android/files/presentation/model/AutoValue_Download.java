/*
 * Records one finished download: a Long id, an optional package id, the account name, the
 * completion Instant and an optional transfer UUID. Instances are made through the Builder, which
 * refuses null for required fields at the setter and lists any fields still unset in build().
 * toBuilder starts a new Builder from an existing record so that one field can be changed. No
 * equals or hashCode is defined in this class.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

/**
 * Immutable download record; packageId and transferUUID may be null, the other fields are
 * required.
 */
final class AutoValue_Download extends Download {

  private final Long id;

  private final String packageId;

  private final String accountName;

  private final Instant completedAt;

  private final String transferUUID;

  /**
   * Private; the nullable parameters match the setters that accept null, while the rest rely on
   * build() having checked them.
   */
  private AutoValue_Download(
      Long id,
      @Nullable String packageId,
      String accountName,
      Instant completedAt,
      @Nullable String transferUUID) {
    this.id = id;
    this.packageId = packageId;
    this.accountName = accountName;
    this.completedAt = completedAt;
    this.transferUUID = transferUUID;
  }

  @Override
  public Long id() {
    return id;
  }

  @Nullable
  @Override
  public String packageId() {
    return packageId;
  }

  @Override
  public String accountName() {
    return accountName;
  }

  @Override
  public Instant completedAt() {
    return completedAt;
  }

  @Nullable
  @Override
  public String transferUUID() {
    return transferUUID;
  }

  @Override
  public String toString() {
    return "Download{"
        + "id=" + id + ", "
        + "packageId=" + packageId + ", "
        + "accountName=" + accountName + ", "
        + "completedAt=" + completedAt + ", "
        + "transferUUID=" + transferUUID
        + "}";
  }

  /**
   * Public, so any caller can derive a modified copy; the source record itself is never changed.
   */
  @Override
  public Download.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Download.Builder {
    private Long id;
    private String packageId;
    private String accountName;
    private Instant completedAt;
    private String transferUUID;
    Builder() {
    }
    /**
     * Copies all five values, so a builder made from an existing record passes build() as it is.
     */
    private Builder(Download source) {
      this.id = source.id();
      this.packageId = source.packageId();
      this.accountName = source.accountName();
      this.completedAt = source.completedAt();
      this.transferUUID = source.transferUUID();
    }
    @Override
    public Download.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Download.Builder packageId(String packageId) {
      this.packageId = packageId;
      return this;
    }
    @Override
    public Download.Builder accountName(String accountName) {
      if (accountName == null) {
        throw new NullPointerException("Null accountName");
      }
      this.accountName = accountName;
      return this;
    }
    @Override
    public Download.Builder completedAt(Instant completedAt) {
      if (completedAt == null) {
        throw new NullPointerException("Null completedAt");
      }
      this.completedAt = completedAt;
      return this;
    }
    @Override
    public Download.Builder transferUUID(String transferUUID) {
      this.transferUUID = transferUUID;
      return this;
    }
    @Override
    public Download build() {
      // Reports id, accountName and completedAt together; for example, a builder with only id set
      // throws with " accountName completedAt".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.accountName == null) {
        missing += " accountName";
      }
      if (this.completedAt == null) {
        missing += " completedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Download(
          this.id,
          this.packageId,
          this.accountName,
          this.completedAt,
          this.transferUUID);
    }
  }

}
