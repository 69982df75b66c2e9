/*
 * Holds an immutable triple of a value string, an organization subdomain and a NetModule
 * environment, all three required. The constructor throws NullPointerException for the first null
 * argument it meets, checking value, then subdomain, then environment, so no instance has a null
 * field. equals, hashCode and toString read all three fields, and equality accepts any
 * UrlTokenCredentials through its accessors.
 */
package com.valrinex.android.files.presentation.model;

import com.valrinex.android.files.internal.di.module.NetModule;

abstract class $AutoValue_UrlTokenCredentials extends UrlTokenCredentials {

  private final String value;

  private final String organizationSubdomain;

  private final NetModule.Environment organizationEnvironment;

  $AutoValue_UrlTokenCredentials(
      String value,
      String organizationSubdomain,
      NetModule.Environment organizationEnvironment) {
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (organizationSubdomain == null) {
      throw new NullPointerException("Null organizationSubdomain");
    }
    this.organizationSubdomain = organizationSubdomain;
    if (organizationEnvironment == null) {
      throw new NullPointerException("Null organizationEnvironment");
    }
    this.organizationEnvironment = organizationEnvironment;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public String organizationSubdomain() {
    return organizationSubdomain;
  }

  @Override
  public NetModule.Environment organizationEnvironment() {
    return organizationEnvironment;
  }

  /**
   * Prints value in full alongside the other two fields, so logging this object also logs the
   * value.
   */
  @Override
  public String toString() {
    return "UrlTokenCredentials{"
        + "value=" + value + ", "
        + "organizationSubdomain=" + organizationSubdomain + ", "
        + "organizationEnvironment=" + organizationEnvironment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UrlTokenCredentials through its accessors; no null handling is needed because
    // the constructor forbids nulls.
    if (o instanceof UrlTokenCredentials) {
      UrlTokenCredentials that = (UrlTokenCredentials) o;
      return (this.value.equals(that.value()))
           && (this.organizationSubdomain.equals(that.organizationSubdomain()))
           && (this.organizationEnvironment.equals(that.organizationEnvironment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mix as the other value types, folding fields in
    // declaration order.
    int h = 1;
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= organizationSubdomain.hashCode();
    h *= 1000003;
    h ^= organizationEnvironment.hashCode();
    return h;
  }

}
