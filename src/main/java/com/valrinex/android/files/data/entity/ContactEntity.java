/*
 * Defines a contact value that is read through abstract accessors, assembled with a Builder, and
 * converted to JSON by the Gson adapter that typeAdapter returns. Type maps stable integer codes
 * to its four constants.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.Instant;

public abstract class ContactEntity {
  public enum Type {
    USER(1),
    GROUP(2),
    DROPBOX(3),
    URL_TOKEN(4);

    /**
     * Filled once by the static block after all constants exist; the constructor never touches it,
     * so the constants can be created before the map is assigned.
     */
    private static SparseArray<Type> map = new SparseArray<>();

    static {
      for (Type pageType : Type.values()) {
        map.put(pageType.value, pageType);
      }
    }

    public final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Looks up by numeric code, not by constant name; a code without a constant, such as 0 or 5,
     * returns null rather than throwing.
     */
    public static Type valueOf(int pageType) {
      return map.get(pageType);
    }
  }

  public static TypeAdapter<ContactEntity> typeAdapter(Gson gson) {
    return new AutoValue_ContactEntity.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String id();

  @Nullable
  public abstract String name();

  @Nullable
  public abstract String email();

  public abstract Type type();

  @Nullable
  public abstract Instant expiresAt();

  public static Builder builder() {
    return new $AutoValue_ContactEntity.Builder();
  }

  public abstract static class Builder {
    public abstract Builder id(String id);

    public abstract Builder name(String name);

    public abstract Builder email(String email);

    public abstract Builder type(Type type);

    public abstract Builder expiresAt(Instant expiresAt);

    public abstract ContactEntity build();
  }
}
