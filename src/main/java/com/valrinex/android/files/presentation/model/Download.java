/*
 * Holds a finished download: its id, account name, completion instant, and an optional package id
 * and transfer UUID. Identity is by id alone, because equals and hashCode ignore every other
 * value.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import org.threeten.bp.Instant;

@AutoValue
public abstract class Download {

  public abstract Long id();

  @Nullable public abstract String packageId();

  public abstract String accountName();

  public abstract Instant completedAt();

  @Nullable public abstract String transferUUID();

  /**
   * A non-null package id means a package download, and anything else counts as a single file, so
   * type() never returns UNKNOWN.
   */
  public Type type() {
    if (packageId() != null) {
      return Type.PACKAGE;
    } else {
      return Type.FILE;
    }
  }

  @Override
  public boolean equals(Object other) {
    // Two downloads with the same id are equal even when their package, account or completion time
    // differ.
    if (other instanceof Download) {
      return id().equals(((Download)other).id());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return id().hashCode();
  }

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new AutoValue_Download.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(Long id);

    public abstract Builder packageId(String packageId);

    public abstract Builder accountName(String accountName);

    public abstract Builder completedAt(Instant completedAt);

    public abstract Builder transferUUID(String transferUUID);

    public abstract Download build();
  }

  public enum Type {
    PACKAGE,
    FILE,
    UNKNOWN
  }
}
