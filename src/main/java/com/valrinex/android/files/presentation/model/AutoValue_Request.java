/*
 * Holds a request as an immutable value in which id, name and workspace are always present, while
 * destination and dueDate may be null. Instances come from the nested Builder, either fresh or
 * through toBuilder(). toBuilder() seeds a builder with every field of an existing request, so a
 * caller can change a few fields and build a modified copy while the original stays as it was.
 * equals and hashCode cover all five fields and treat two nulls as equal.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

/**
 * Immutable request value; destination and dueDate may be null, the other fields are required.
 */
final class AutoValue_Request extends Request {

  private final String id;

  private final String name;

  private final Workspace workspace;

  /**
   * Null when the request has no destination; equals and hashCode handle that case explicitly.
   */
  private final Dropbox destination;

  private final Instant dueDate;

  private AutoValue_Request(
      String id,
      String name,
      Workspace workspace,
      @Nullable Dropbox destination,
      @Nullable Instant dueDate) {
    this.id = id;
    this.name = name;
    this.workspace = workspace;
    this.destination = destination;
    this.dueDate = dueDate;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @NonNull
  @Override
  public Workspace workspace() {
    return workspace;
  }

  @Nullable
  @Override
  public Dropbox destination() {
    return destination;
  }

  @Nullable
  @Override
  public Instant dueDate() {
    return dueDate;
  }

  @Override
  public String toString() {
    return "Request{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "workspace=" + workspace + ", "
        + "destination=" + destination + ", "
        + "dueDate=" + dueDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Request) {
      Request that = (Request) o;
      // The three required fields are compared directly, relying on build() having refused nulls.
      // The two optional fields match when both are null or both are equal.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.workspace.equals(that.workspace()))
           && ((this.destination == null) ? (that.destination() == null) : this.destination.equals(that.destination()))
           && ((this.dueDate == null) ? (that.dueDate() == null) : this.dueDate.equals(that.dueDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= workspace.hashCode();
    h$ *= 1000003;
    h$ ^= (destination == null) ? 0 : destination.hashCode();
    h$ *= 1000003;
    h$ ^= (dueDate == null) ? 0 : dueDate.hashCode();
    return h$;
  }

  @Override
  public Request.Builder toBuilder() {
    // Starting point for changes to a request. For example,
    // request.toBuilder().dueDate(null).build() yields a copy with no due date and the same id,
    // name, workspace and destination.
    return new Builder(this);
  }

  static final class Builder extends Request.Builder {
    private String id;
    private String name;
    private Workspace workspace;
    private Dropbox destination;
    private Instant dueDate;
    Builder() {
    }
    /**
     * Copies through the accessors rather than the fields, so any Request can seed it. The
     * workspace and destination objects are shared with the source, not duplicated.
     */
    private Builder(Request source) {
      this.id = source.id();
      this.name = source.name();
      this.workspace = source.workspace();
      this.destination = source.destination();
      this.dueDate = source.dueDate();
    }
    @Override
    public Request.Builder id(String id) {
      // Rejecting null here makes the failure point at the caller's setter. Passing null to
      // destination or dueDate instead clears that value.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Request.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Request.Builder workspace(Workspace workspace) {
      if (workspace == null) {
        throw new NullPointerException("Null workspace");
      }
      this.workspace = workspace;
      return this;
    }
    @Override
    public Request.Builder destination(Dropbox destination) {
      this.destination = destination;
      return this;
    }
    @Override
    public Request.Builder dueDate(Instant dueDate) {
      this.dueDate = dueDate;
      return this;
    }
    @Override
    public Request build() {
      // Checks run in a fixed order, so a builder with only name set fails with "Missing required
      // properties: id workspace".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.workspace == null) {
        missing += " workspace";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Request(
          this.id,
          this.name,
          this.workspace,
          this.destination,
          this.dueDate);
    }
  }

}
