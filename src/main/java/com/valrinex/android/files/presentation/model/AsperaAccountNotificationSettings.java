/*
 * Holds notification preferences: whether notifications are enabled, whether to vibrate and an
 * optional sound Uri. enabled and vibrate are primitives, but they still have to be set on the
 * builder before build; sound may stay null.
 */
package com.valrinex.android.files.presentation.model;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AsperaAccountNotificationSettings {

  public abstract boolean enabled();

  public abstract boolean vibrate();

  @Nullable
  public abstract Uri sound();

  public static Builder builder() {
    return new AutoValue_AsperaAccountNotificationSettings.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder enabled(boolean enabled);

    public abstract Builder vibrate(boolean vibrate);

    public abstract Builder sound(Uri sound);

    public abstract AsperaAccountNotificationSettings build();
  }
}
