/*
 * Bundles an account's name, environment, user, organization and type string into one immutable
 * value. None of the five properties is marked @Nullable, so the builder must receive all five,
 * none of them null, before build succeeds.
 */
package com.valrinex.android.files.presentation.model;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AsperaAccount {

  public abstract String name();

  public abstract NetModule.Environment environment();

  public abstract User user();

  public abstract Organization organization();

  public abstract String type();

  public static Builder builder() {
    return new AutoValue_AsperaAccount.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder name(String name);

    public abstract Builder environment(NetModule.Environment environment);

    public abstract Builder user(User user);

    public abstract Builder organization(Organization organization);

    public abstract Builder type(String type);

    public abstract AsperaAccount build();
  }
}
