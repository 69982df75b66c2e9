/*
 * Gives User equality based only on id and email. Two users that match on those two are equal even
 * when name, phone, title or the other values differ. hashCode mixes just those two so that it
 * agrees with equals, and both methods are final.
 */
package com.valrinex.android.files.presentation.model;

import com.valrinex.android.files.util.glide.FilesUrl;

final class AutoValue_User extends $AutoValue_User {

   AutoValue_User(
      String id,
      Long lastActivity,
      String name,
      String fullName,
      String email,
      String username,
      Boolean isSelf,
      String phone,
      String title,
      FilesUrl imageUrl) {
    super(id, lastActivity, name, fullName, email, username, isSelf, phone, title, imageUrl);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof User) {
      User other = (User) obj;
      // A null id or email on both sides counts as a match.
      return (this.id() == null ? other.id() == null : this.id().equals(other.id()))
          && (this.email() == null ? other.email() == null : this.email().equals(other.email()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.id() == null) ? 0 : this.id().hashCode();
    h *= 1000003;
    h ^= (this.email() == null) ? 0 : this.email().hashCode();
    return h;
  }
}
