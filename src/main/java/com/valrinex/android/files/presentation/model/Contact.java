/*
 * Holds a contact tagged with a Type that says which of its user, group, dropbox or url token
 * values it carries. Three create factories copy the id from the wrapped object and set the
 * matching type. createExternalContact instead builds a fresh User from an email, and optionally a
 * name, without setting a contact id. name() reads the display name from whichever value type()
 * selects.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Contact {

  /**
   * The display name that name() returns for URL_TOKEN contacts.
   */
  public static final String URL_TOKEN_NAME = "Anonymous";

  public static Contact create(Dropbox dropbox) {
    return builder()
        .id(dropbox.id())
        .type(Type.DROPBOX)
        .dropbox(dropbox)
        .build();
  }

  public static Contact create(User user) {
    return builder()
        .id(user.id())
        .type(Type.USER)
        .user(user)
        .build();
  }

  public static Contact create(Group group) {
    return builder()
        .id(group.id())
        .type(Type.GROUP)
        .group(group)
        .build();
  }

  /**
   * The contact id is never set, so id() is null for contacts made here, and the new user always
   * has isSelf false and no image url.
   */
  public static Contact createExternalContact(String email) {
    final User user = User.builder()
        .email(email)
        .imageUrl(null)
        .isSelf(false)
        .build();

    return builder()
        .type(Contact.Type.USER)
        .user(user)
        .build();
  }

  public static Contact createExternalContact(String name, String email) {
    final User user = User.builder()
        .name(name)
        .email(email)
        .imageUrl(null)
        .isSelf(false)
        .build();

    return builder()
        .type(Contact.Type.USER)
        .user(user)
        .build();
  }

  @Nullable public abstract String id();

  public abstract Type type();

  @Nullable public abstract User user();

  @Nullable public abstract Group group();

  @Nullable public abstract Dropbox dropbox();

  /**
   * Holds the url token sender for URL_TOKEN contacts; none of the factories in this class fills
   * it.
   */
  @Nullable public abstract UrlTokenSender urlToken();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new $AutoValue_Contact.Builder();
  }

  /**
   * Each branch reads the value that matches type(); a USER contact gives the user's fullName, not
   * its name. UNKNOWN matches no case and falls through to return null.
   */
  public String name() {
    switch (type()) {
      case USER:
        return user().fullName();
      case GROUP:
        return group().name();
      case DROPBOX:
        return dropbox().name();
      case URL_TOKEN:
        return URL_TOKEN_NAME;
    }

    return null;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder type(Type type);

    public abstract Builder user(User user);

    public abstract Builder group(Group group);

    public abstract Builder dropbox(Dropbox dropbox);

    public abstract Builder urlToken(UrlTokenSender urlToken);

    public abstract Contact build();
  }

  public enum Type {
    USER,
    GROUP,
    DROPBOX,
    URL_TOKEN,
    UNKNOWN
  }
}
