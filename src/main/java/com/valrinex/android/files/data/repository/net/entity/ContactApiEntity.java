/*
 * Describes a contact that is a user, group, dropbox or URL token, as an immutable AutoValue type
 * whose builder and Gson adapter come from generated classes. The three factory methods set only
 * id and type, leaving every other property null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ContactApiEntity {

  public static ContactApiEntity createUser(String id) {
    return ContactApiEntity.builder()
        .id(id)
        .type(Type.USER)
        .build();
  }

  public static ContactApiEntity createGroup(String id) {
    return ContactApiEntity.builder()
        .id(id)
        .type(Type.GROUP)
        .build();
  }

  public static ContactApiEntity createDropbox(String id) {
    return ContactApiEntity.builder()
        .id(id)
        .type(Type.DROPBOX)
        .build();
  }

  public static TypeAdapter<ContactApiEntity> typeAdapter(final Gson gson) {
    return new AutoValue_ContactApiEntity.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_ContactApiEntity.Builder();
  }

  @Nullable
  @SerializedName("id")
  public abstract String id();

  @Nullable
  @SerializedName("type")
  public abstract Type type();

  @Nullable
  @SerializedName("name")
  public abstract String name();

  @Nullable
  @SerializedName("email")
  public abstract String email();

  @Nullable
  public abstract UserApiEntity user();

  @Nullable
  abstract GroupApiEntity group();

  public enum Type {
    @SerializedName("user")
    USER(1),
    @SerializedName("group")
    GROUP(2),
    @SerializedName("dropbox")
    DROPBOX(3),
    @SerializedName("url_token")
    URL_TOKEN(4);

    /**
     * Filled once in the static block after all constants exist, so valueOf(int) sees every code:
     * valueOf(3) returns DROPBOX, and a code outside 1 to 4, such as 0, returns null because
     * SparseArray.get gives null for a missing key.
     */
    private static SparseArray<Type> map = new SparseArray<>();

    static {
      for (Type t : Type.values()) map.put(t.value, t);
    }

    /**
     * Numeric code kept apart from the JSON name, so URL_TOKEN is 4 in code but url_token in JSON.
     */
    public final int value;

    Type(int n) {
      value = n;
    }

    public static Type valueOf(int n) {
      return map.get(n);
    }
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder type(Type type);

    public abstract Builder name(String name);

    public abstract Builder email(String email);

    public abstract Builder user(UserApiEntity user);

    public abstract Builder group(GroupApiEntity group);

    public abstract ContactApiEntity build();
  }

}
