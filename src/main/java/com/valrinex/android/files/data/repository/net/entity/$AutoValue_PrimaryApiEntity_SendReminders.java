package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Value type carrying the email for a reminder request; email is required and non-null.
 */
abstract class $AutoValue_PrimaryApiEntity_SendReminders extends PrimaryApiEntity.SendReminders {

  private final String email;

  $AutoValue_PrimaryApiEntity_SendReminders(
      String email) {
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }


  @SerializedName("email")
  @Override public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "SendReminders{"
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrimaryApiEntity.SendReminders) {
      PrimaryApiEntity.SendReminders that = (PrimaryApiEntity.SendReminders) o;
      // Equality is an exact, case-sensitive string comparison of the email.
      return (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A single field XORed into the seed; the result depends only on the email's String hash.
    h ^= this.email.hashCode();
    return h;
  }

}
