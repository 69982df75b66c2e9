/*
 * Wraps a single required TagAspera value, serialised under the JSON key aspera, and offers a
 * Builder that refuses to build without it.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class $AutoValue_TagEntity extends TagEntity {

  private final TagEntity.TagAspera tagAspera;

  $AutoValue_TagEntity(
      TagEntity.TagAspera tagAspera) {
    // Failing fast on null lets equals, hashCode and toString use tagAspera without checks.
    if (tagAspera == null) {
      throw new NullPointerException("Null tagAspera");
    }
    this.tagAspera = tagAspera;
  }

  @SerializedName("aspera")
  @Override
  public TagEntity.TagAspera tagAspera() {
    return tagAspera;
  }

  @Override
  public String toString() {
    return "TagEntity{"
        + "tagAspera=" + tagAspera
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TagEntity) {
      TagEntity that = (TagEntity) o;
      // Equality is delegated entirely to TagAspera.equals, so two tags are equal exactly when
      // their aspera parts are.
      return this.tagAspera.equals(that.tagAspera());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 ^ tagAspera.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= tagAspera.hashCode();
    return h;
  }

  static final class Builder extends TagEntity.Builder {
    private TagEntity.TagAspera tagAspera;
    Builder() {
    }
    @Override
    public TagEntity.Builder tagAspera(TagEntity.TagAspera tagAspera) {
      if (tagAspera == null) {
        throw new NullPointerException("Null tagAspera");
      }
      this.tagAspera = tagAspera;
      return this;
    }
    @Override
    public TagEntity build() {
      String missing = "";
      // Reached only if tagAspera() was never called, since that setter throws on null.
      if (this.tagAspera == null) {
        missing += " tagAspera";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TagEntity(
          this.tagAspera);
    }
  }

}
