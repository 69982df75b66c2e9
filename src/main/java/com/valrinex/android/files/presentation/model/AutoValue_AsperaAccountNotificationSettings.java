/*
 * Stores whether notifications are enabled, whether they vibrate, and an optional sound Uri, with
 * value equality over all three. The Builder keeps the two flags as Boolean so that build() can
 * tell an unset flag from false, while sound needs no call at all.
 */
package com.valrinex.android.files.presentation.model;

import android.net.Uri;
import android.support.annotation.Nullable;

/**
 * Immutable notification settings; the two flags are primitives and sound may be null.
 */
final class AutoValue_AsperaAccountNotificationSettings extends AsperaAccountNotificationSettings {

  private final boolean enabled;

  private final boolean vibrate;

  private final Uri sound;

  private AutoValue_AsperaAccountNotificationSettings(
      boolean enabled,
      boolean vibrate,
      @Nullable Uri sound) {
    this.enabled = enabled;
    this.vibrate = vibrate;
    this.sound = sound;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Override
  public boolean vibrate() {
    return vibrate;
  }

  @Nullable
  @Override
  public Uri sound() {
    return sound;
  }

  @Override
  public String toString() {
    return "AsperaAccountNotificationSettings{"
        + "enabled=" + enabled + ", "
        + "vibrate=" + vibrate + ", "
        + "sound=" + sound
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsperaAccountNotificationSettings) {
      AsperaAccountNotificationSettings that = (AsperaAccountNotificationSettings) o;
      // A null sound equals only another null sound; otherwise Uri.equals decides.
      return (this.enabled == that.enabled())
           && (this.vibrate == that.vibrate())
           && ((this.sound == null) ? (that.sound() == null) : this.sound.equals(that.sound()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
    // contributes what its boxed form would.
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= vibrate ? 1231 : 1237;
    h$ *= 1000003;
    // A null sound contributes 0, matching the null branch in equals.
    h$ ^= (sound == null) ? 0 : sound.hashCode();
    return h$;
  }

  static final class Builder extends AsperaAccountNotificationSettings.Builder {
    /**
     * Boxed so that null can mean "never set"; enabled(false) stores FALSE and passes build().
     */
    private Boolean enabled;
    private Boolean vibrate;
    private Uri sound;
    Builder() {
    }
    @Override
    public AsperaAccountNotificationSettings.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public AsperaAccountNotificationSettings.Builder vibrate(boolean vibrate) {
      this.vibrate = vibrate;
      return this;
    }
    @Override
    public AsperaAccountNotificationSettings.Builder sound(Uri sound) {
      this.sound = sound;
      return this;
    }
    @Override
    public AsperaAccountNotificationSettings build() {
      String missing = "";
      // Only the two flags are checked; with neither one set, the message ends with " enabled
      // vibrate".
      if (this.enabled == null) {
        missing += " enabled";
      }
      if (this.vibrate == null) {
        missing += " vibrate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AsperaAccountNotificationSettings(
          this.enabled,
          this.vibrate,
          this.sound);
    }
  }

}
