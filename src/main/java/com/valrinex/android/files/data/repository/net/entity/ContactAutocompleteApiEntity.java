/*
 * Holds one contact suggestion, a name with optional email plus the id and kind of its source, and
 * the nested CreateQuery body that asks for a contact by email within a workspace. Both are
 * AutoValue types whose builders and Gson adapters live in generated classes.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ContactAutocompleteApiEntity {

  public static Builder builder() {
    return new $AutoValue_ContactAutocompleteApiEntity.Builder();
  }

  public static TypeAdapter<ContactAutocompleteApiEntity> typeAdapter(final Gson gson) {
    return new AutoValue_ContactAutocompleteApiEntity.GsonTypeAdapter(gson);
  }

  @SerializedName("name")
  public abstract String name();

  @SerializedName("email")
  @Nullable
  public abstract String email();

  @SerializedName("source_id")
  public abstract String sourceId();

  @SerializedName("source_type")
  public abstract SourceType sourceType();

  /**
   * Only user and group sources exist here, unlike the four kinds in ContactApiEntity.Type.
   */
  public enum SourceType {
    @SerializedName("user")
    USER,
    @SerializedName("group")
    GROUP
  }

  @AutoValue
  public abstract static class CreateQuery {

    public static Builder builder() {
      return new $AutoValue_ContactAutocompleteApiEntity_CreateQuery.Builder();
    }

    public static TypeAdapter<CreateQuery> typeAdapter(final Gson gson) {
      return new AutoValue_ContactAutocompleteApiEntity_CreateQuery.GsonTypeAdapter(gson);
    }

    @SerializedName("email")
    public abstract String email();

    @SerializedName("current_workspace_id")
    public abstract String currentWorkspaceId();

    /**
     * A primitive, yet AutoValue still requires it to be set on the builder before build(),
     * alongside email and currentWorkspaceId.
     */
    @SerializedName("package_contact")
    public abstract boolean packageContact();

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder email(String email);

      public abstract Builder currentWorkspaceId(String workspaceId);

      public abstract Builder packageContact(boolean packageContact);

      public abstract CreateQuery build();
    }

  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder name(String name);

    public abstract Builder email(String email);

    public abstract Builder sourceId(String sourceId);

    public abstract Builder sourceType(SourceType sourceType);

    public abstract ContactAutocompleteApiEntity build();
  }

}
