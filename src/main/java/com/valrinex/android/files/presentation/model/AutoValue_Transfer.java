/*
 * Holds the full state of one file transfer as an immutable value. That state covers its identity,
 * direction and state, progress counters and timing, the node or package involved, the token
 * entity and URL token value, the data list with its parent ids, and account and workspace ids.
 * Only id, direction, state, UUID and addedAt are guaranteed non-null. A value changes by calling
 * toBuilder(), setting the fields that moved and calling build(), which yields a new instance and
 * leaves the old one untouched. This class declares no equals or hashCode, so comparison falls
 * back to whatever Transfer inherits or declares.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * Immutable transfer value; id, direction, state, UUID and addedAt are required, every other field
 * may be null.
 */
final class AutoValue_Transfer extends Transfer {

  /**
   * Boxed Long yet required: build() refuses to run without it, so id() never returns null on a
   * built instance.
   */
  private final Long id;

  private final Transfer.Direction direction;

  private final Transfer.State state;

  private final String error;

  private final String UUID;

  private final String urlTokenValue;

  private final Instant completedAt;

  /**
   * These four counters are boxed Long, so each may be null, unlike the primitive counters in
   * TransferProgress. Nothing here ties currentSize to totalSize or checks their range.
   */
  private final Long currentETA;

  private final Long currentSize;

  private final Long currentSpeed;

  private final Long totalSize;

  private final Node node;

  private final OAuthTokenApiEntity oAuthTokenApiEntity;

  /**
   * The list reference is stored exactly as the builder held it, with no copy made here. Changes
   * the caller makes to that list after build() therefore show through data().
   */
  private final List<String> data;

  private final String dataParentFileId;

  private final String dataParentNodeId;

  private final String destinationPath;

  private final Package pkg;

  private final String packageId;

  private final String packageName;

  private final String accountName;

  private final String workspaceId;

  private final Instant addedAt;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the five
   * required arguments. The constructor itself checks nothing.
   */
  private AutoValue_Transfer(
      Long id,
      Transfer.Direction direction,
      Transfer.State state,
      @Nullable String error,
      String UUID,
      @Nullable String urlTokenValue,
      @Nullable Instant completedAt,
      @Nullable Long currentETA,
      @Nullable Long currentSize,
      @Nullable Long currentSpeed,
      @Nullable Long totalSize,
      @Nullable Node node,
      @Nullable OAuthTokenApiEntity oAuthTokenApiEntity,
      @Nullable List<String> data,
      @Nullable String dataParentFileId,
      @Nullable String dataParentNodeId,
      @Nullable String destinationPath,
      @Nullable Package pkg,
      @Nullable String packageId,
      @Nullable String packageName,
      @Nullable String accountName,
      @Nullable String workspaceId,
      Instant addedAt) {
    this.id = id;
    this.direction = direction;
    this.state = state;
    this.error = error;
    this.UUID = UUID;
    this.urlTokenValue = urlTokenValue;
    this.completedAt = completedAt;
    this.currentETA = currentETA;
    this.currentSize = currentSize;
    this.currentSpeed = currentSpeed;
    this.totalSize = totalSize;
    this.node = node;
    this.oAuthTokenApiEntity = oAuthTokenApiEntity;
    this.data = data;
    this.dataParentFileId = dataParentFileId;
    this.dataParentNodeId = dataParentNodeId;
    this.destinationPath = destinationPath;
    this.pkg = pkg;
    this.packageId = packageId;
    this.packageName = packageName;
    this.accountName = accountName;
    this.workspaceId = workspaceId;
    this.addedAt = addedAt;
  }

  @NonNull
  @Override
  public Long id() {
    return id;
  }

  @NonNull
  @Override
  public Transfer.Direction direction() {
    return direction;
  }

  @NonNull
  @Override
  public Transfer.State state() {
    return state;
  }

  @Nullable
  @Override
  public String error() {
    return error;
  }

  @NonNull
  @Override
  public String UUID() {
    return UUID;
  }

  @Nullable
  @Override
  public String urlTokenValue() {
    return urlTokenValue;
  }

  @Nullable
  @Override
  public Instant completedAt() {
    return completedAt;
  }

  @Nullable
  @Override
  public Long currentETA() {
    return currentETA;
  }

  @Nullable
  @Override
  public Long currentSize() {
    return currentSize;
  }

  @Nullable
  @Override
  public Long currentSpeed() {
    return currentSpeed;
  }

  @Nullable
  @Override
  public Long totalSize() {
    return totalSize;
  }

  @Nullable
  @Override
  public Node node() {
    return node;
  }

  @Nullable
  @Override
  public OAuthTokenApiEntity oAuthTokenApiEntity() {
    return oAuthTokenApiEntity;
  }

  @Nullable
  @Override
  public List<String> data() {
    return data;
  }

  @Nullable
  @Override
  public String dataParentFileId() {
    return dataParentFileId;
  }

  @Nullable
  @Override
  public String dataParentNodeId() {
    return dataParentNodeId;
  }

  @Nullable
  @Override
  public String destinationPath() {
    return destinationPath;
  }

  @Nullable
  @Override
  public Package pkg() {
    return pkg;
  }

  @Nullable
  @Override
  public String packageId() {
    return packageId;
  }

  @Nullable
  @Override
  public String packageName() {
    return packageName;
  }

  @Nullable
  @Override
  public String accountName() {
    return accountName;
  }

  @Nullable
  @Override
  public String workspaceId() {
    return workspaceId;
  }

  @NonNull
  @Override
  public Instant addedAt() {
    return addedAt;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, showing null fields as "null" and the data list
    // through its own toString.
    return "Transfer{"
        + "id=" + id + ", "
        + "direction=" + direction + ", "
        + "state=" + state + ", "
        + "error=" + error + ", "
        + "UUID=" + UUID + ", "
        + "urlTokenValue=" + urlTokenValue + ", "
        + "completedAt=" + completedAt + ", "
        + "currentETA=" + currentETA + ", "
        + "currentSize=" + currentSize + ", "
        + "currentSpeed=" + currentSpeed + ", "
        + "totalSize=" + totalSize + ", "
        + "node=" + node + ", "
        + "oAuthTokenApiEntity=" + oAuthTokenApiEntity + ", "
        + "data=" + data + ", "
        + "dataParentFileId=" + dataParentFileId + ", "
        + "dataParentNodeId=" + dataParentNodeId + ", "
        + "destinationPath=" + destinationPath + ", "
        + "pkg=" + pkg + ", "
        + "packageId=" + packageId + ", "
        + "packageName=" + packageName + ", "
        + "accountName=" + accountName + ", "
        + "workspaceId=" + workspaceId + ", "
        + "addedAt=" + addedAt
        + "}";
  }

  @Override
  public Transfer.Builder toBuilder() {
    // Returns a builder preloaded with all 23 fields. For example,
    // transfer.toBuilder().state(s).completedAt(t).build() returns a new transfer with only those
    // two values changed and the original intact.
    return new Builder(this);
  }

  static final class Builder extends Transfer.Builder {
    private Long id;
    private Transfer.Direction direction;
    private Transfer.State state;
    private String error;
    private String UUID;
    private String urlTokenValue;
    private Instant completedAt;
    private Long currentETA;
    private Long currentSize;
    private Long currentSpeed;
    private Long totalSize;
    private Node node;
    private OAuthTokenApiEntity oAuthTokenApiEntity;
    private List<String> data;
    private String dataParentFileId;
    private String dataParentNodeId;
    private String destinationPath;
    private Package pkg;
    private String packageId;
    private String packageName;
    private String accountName;
    private String workspaceId;
    private Instant addedAt;
    Builder() {
    }
    /**
     * Reads every property through the accessors, so any Transfer can seed it. Objects such as
     * node, pkg, oAuthTokenApiEntity and the data list are shared with the source rather than
     * copied.
     */
    private Builder(Transfer source) {
      this.id = source.id();
      this.direction = source.direction();
      this.state = source.state();
      this.error = source.error();
      this.UUID = source.UUID();
      this.urlTokenValue = source.urlTokenValue();
      this.completedAt = source.completedAt();
      this.currentETA = source.currentETA();
      this.currentSize = source.currentSize();
      this.currentSpeed = source.currentSpeed();
      this.totalSize = source.totalSize();
      this.node = source.node();
      this.oAuthTokenApiEntity = source.oAuthTokenApiEntity();
      this.data = source.data();
      this.dataParentFileId = source.dataParentFileId();
      this.dataParentNodeId = source.dataParentNodeId();
      this.destinationPath = source.destinationPath();
      this.pkg = source.pkg();
      this.packageId = source.packageId();
      this.packageName = source.packageName();
      this.accountName = source.accountName();
      this.workspaceId = source.workspaceId();
      this.addedAt = source.addedAt();
    }
    @Override
    public Transfer.Builder id(Long id) {
      // Required setters throw NullPointerException at once, so a null never reaches build(). It
      // also follows that a required field copied by toBuilder() can be replaced but never
      // cleared.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Transfer.Builder direction(Transfer.Direction direction) {
      if (direction == null) {
        throw new NullPointerException("Null direction");
      }
      this.direction = direction;
      return this;
    }
    @Override
    public Transfer.Builder state(Transfer.State state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public Transfer.Builder error(String error) {
      // Optional setters accept null, which is how a value carried over by toBuilder() is removed
      // from the next instance.
      this.error = error;
      return this;
    }
    @Override
    public Transfer.Builder UUID(String UUID) {
      if (UUID == null) {
        throw new NullPointerException("Null UUID");
      }
      this.UUID = UUID;
      return this;
    }
    @Override
    public Transfer.Builder urlTokenValue(String urlTokenValue) {
      this.urlTokenValue = urlTokenValue;
      return this;
    }
    @Override
    public Transfer.Builder completedAt(Instant completedAt) {
      this.completedAt = completedAt;
      return this;
    }
    @Override
    public Transfer.Builder currentETA(Long currentETA) {
      this.currentETA = currentETA;
      return this;
    }
    @Override
    public Transfer.Builder currentSize(Long currentSize) {
      this.currentSize = currentSize;
      return this;
    }
    @Override
    public Transfer.Builder currentSpeed(Long currentSpeed) {
      this.currentSpeed = currentSpeed;
      return this;
    }
    @Override
    public Transfer.Builder totalSize(Long totalSize) {
      this.totalSize = totalSize;
      return this;
    }
    @Override
    public Transfer.Builder node(Node node) {
      this.node = node;
      return this;
    }
    @Override
    public Transfer.Builder oAuthTokenApiEntity(OAuthTokenApiEntity oAuthTokenApiEntity) {
      this.oAuthTokenApiEntity = oAuthTokenApiEntity;
      return this;
    }
    @Override
    public Transfer.Builder data(List<String> data) {
      this.data = data;
      return this;
    }
    @Override
    public Transfer.Builder dataParentFileId(String dataParentFileId) {
      this.dataParentFileId = dataParentFileId;
      return this;
    }
    @Override
    public Transfer.Builder dataParentNodeId(String dataParentNodeId) {
      this.dataParentNodeId = dataParentNodeId;
      return this;
    }
    @Override
    public Transfer.Builder destinationPath(String destinationPath) {
      this.destinationPath = destinationPath;
      return this;
    }
    @Override
    public Transfer.Builder pkg(Package pkg) {
      this.pkg = pkg;
      return this;
    }
    @Override
    public Transfer.Builder packageId(String packageId) {
      this.packageId = packageId;
      return this;
    }
    @Override
    public Transfer.Builder packageName(String packageName) {
      this.packageName = packageName;
      return this;
    }
    @Override
    public Transfer.Builder accountName(String accountName) {
      this.accountName = accountName;
      return this;
    }
    @Override
    public Transfer.Builder workspaceId(String workspaceId) {
      this.workspaceId = workspaceId;
      return this;
    }
    @Override
    public Transfer.Builder addedAt(Instant addedAt) {
      if (addedAt == null) {
        throw new NullPointerException("Null addedAt");
      }
      this.addedAt = addedAt;
      return this;
    }
    @Override
    public Transfer build() {
      // Every unset required property is appended in a fixed order before throwing. An empty
      // builder fails with "Missing required properties: id direction state UUID addedAt", while
      // one missing only addedAt names just that.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.direction == null) {
        missing += " direction";
      }
      if (this.state == null) {
        missing += " state";
      }
      if (this.UUID == null) {
        missing += " UUID";
      }
      if (this.addedAt == null) {
        missing += " addedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order must match the constructor's parameter list exactly. Many neighbouring
      // parameters share the type String or Long, so a swap would still compile and would mix
      // values without any error.
      return new AutoValue_Transfer(
          this.id,
          this.direction,
          this.state,
          this.error,
          this.UUID,
          this.urlTokenValue,
          this.completedAt,
          this.currentETA,
          this.currentSize,
          this.currentSpeed,
          this.totalSize,
          this.node,
          this.oAuthTokenApiEntity,
          this.data,
          this.dataParentFileId,
          this.dataParentNodeId,
          this.destinationPath,
          this.pkg,
          this.packageId,
          this.packageName,
          this.accountName,
          this.workspaceId,
          this.addedAt);
    }
  }

}
