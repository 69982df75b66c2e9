/*
 * Holds an account as five non-null values (name, environment, user, organization and type) that
 * are compared and hashed field by field. Instances come only from the nested Builder: its setters
 * reject null at once, and build() reports every unset field together before calling the private
 * constructor. Because equals accepts any AsperaAccount and reads the other side through its
 * accessors, an instance of another subclass with equal values also counts as equal.
 */
package com.valrinex.android.files.presentation.model;

import com.valrinex.android.files.internal.di.module.NetModule;

/**
 * Immutable account value; name, environment, user, organization and type are all required.
 */
final class AutoValue_AsperaAccount extends AsperaAccount {

  private final String name;

  private final NetModule.Environment environment;

  private final User user;

  private final Organization organization;

  private final String type;

  /**
   * Private, so the null checks in the Builder are the only guard; equals and hashCode later call
   * methods on these fields without checking for null.
   */
  private AutoValue_AsperaAccount(
      String name,
      NetModule.Environment environment,
      User user,
      Organization organization,
      String type) {
    this.name = name;
    this.environment = environment;
    this.user = user;
    this.organization = organization;
    this.type = type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public NetModule.Environment environment() {
    return environment;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public Organization organization() {
    return organization;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "AsperaAccount{"
        + "name=" + name + ", "
        + "environment=" + environment + ", "
        + "user=" + user + ", "
        + "organization=" + organization + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AsperaAccount) {
      AsperaAccount that = (AsperaAccount) o;
      // The fields are known to be non-null, so equals is called on them directly, and the chain
      // stops at the first field that differs.
      return (this.name.equals(that.name()))
           && (this.environment.equals(that.environment()))
           && (this.user.equals(that.user()))
           && (this.organization.equals(that.organization()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order affects
    // the result; starting from 1, the first step gives 1000003 ^ name.hashCode(), and later int
    // overflow simply wraps, as Java defines.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= environment.hashCode();
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= organization.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  /**
   * Mutable; build() can be called more than once, and each call returns a new instance made from
   * the current values.
   */
  static final class Builder extends AsperaAccount.Builder {
    private String name;
    private NetModule.Environment environment;
    private User user;
    private Organization organization;
    private String type;
    Builder() {
    }
    @Override
    public AsperaAccount.Builder name(String name) {
      // Null is refused when a value is set, so a field can be null in build() only if its setter
      // was never called.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public AsperaAccount.Builder environment(NetModule.Environment environment) {
      if (environment == null) {
        throw new NullPointerException("Null environment");
      }
      this.environment = environment;
      return this;
    }
    @Override
    public AsperaAccount.Builder user(User user) {
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }
    @Override
    public AsperaAccount.Builder organization(Organization organization) {
      if (organization == null) {
        throw new NullPointerException("Null organization");
      }
      this.organization = organization;
      return this;
    }
    @Override
    public AsperaAccount.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public AsperaAccount build() {
      // Collects every missing name instead of failing on the first one; for example, with only
      // name and type set, the message ends with " environment user organization".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.environment == null) {
        missing += " environment";
      }
      if (this.user == null) {
        missing += " user";
      }
      if (this.organization == null) {
        missing += " organization";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AsperaAccount(
          this.name,
          this.environment,
          this.user,
          this.organization,
          this.type);
    }
  }

}
