/*
 * Holds an external destination that pairs an account with a workspace. create() always sets type
 * to WORKSPACE, the only Type constant.
 */
package com.valrinex.android.files.presentation.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DestinationExternal {

  public static DestinationExternal create(AsperaAccount account, Workspace workspace) {
    return new AutoValue_DestinationExternal(Type.WORKSPACE, account, workspace);
  }

  public abstract Type type();

  public abstract AsperaAccount account();

  public abstract Workspace workspace();

  public enum Type {
    WORKSPACE
  }
}
