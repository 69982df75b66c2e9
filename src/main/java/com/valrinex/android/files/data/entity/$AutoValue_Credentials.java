/*
 * Holds an immutable credentials value made of a required type, an optional Android Account and
 * optional UrlTokenCredentials. All three fields are set once in the constructor, and equality,
 * hashing and toString read all of them.
 */
package com.valrinex.android.files.data.entity;

import android.accounts.Account;
import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

@SuppressWarnings("ALL")
abstract class $AutoValue_Credentials extends Credentials {

  private final com.valrinex.android.files.data.entity.Credentials.Type type;

  private final Account account;

  private final UrlTokenCredentials urlTokenCredentials;

  $AutoValue_Credentials(
      Type type,
      @Nullable Account account,
      @Nullable UrlTokenCredentials urlTokenCredentials) {
    // Rejecting a null type keeps type() non-null, which equals and hashCode rely on when they
    // dereference it directly.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.account = account;
    this.urlTokenCredentials = urlTokenCredentials;
  }

  @Override
  public Type type() {
    return type;
  }

  @Nullable
  @Override
  public Account account() {
    return account;
  }

  @Nullable
  @Override
  public UrlTokenCredentials urlTokenCredentials() {
    return urlTokenCredentials;
  }

  @Override
  public String toString() {
    return "Credentials{"
        + "type=" + type + ", "
        + "account=" + account + ", "
        + "urlTokenCredentials=" + urlTokenCredentials
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Credentials) {
      Credentials that = (Credentials) o;
      // Matches any Credentials with equal type, account and urlTokenCredentials, where a null
      // field equals only null.
      return this.type.equals(that.type())
           && ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
           && ((this.urlTokenCredentials == null) ? (that.urlTokenCredentials() == null) : this.urlTokenCredentials.equals(that.urlTokenCredentials()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For type T with account and urlTokenCredentials both null, the result is ((1*1000003 ^
    // T.hashCode())*1000003 ^ 0)*1000003 ^ 0, computed in wrapping int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (account == null) ? 0 : account.hashCode();
    h *= 1000003;
    h ^= (urlTokenCredentials == null) ? 0 : urlTokenCredentials.hashCode();
    return h;
  }

}
