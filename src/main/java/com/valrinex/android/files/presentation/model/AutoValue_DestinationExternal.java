/*
 * Pairs a destination type with an AsperaAccount and a Workspace as an immutable value; the
 * constructor rejects any null, and equals, hashCode and toString cover all three fields.
 */
package com.valrinex.android.files.presentation.model;

/**
 * Immutable destination value; type, account and workspace are all required.
 */
final class AutoValue_DestinationExternal extends DestinationExternal {

  private final DestinationExternal.Type type;

  private final AsperaAccount account;

  private final Workspace workspace;

  /**
   * Package-private with no Builder, so code in this package constructs it directly; each argument
   * is checked before it is assigned, and the first null found stops construction with a
   * NullPointerException that names it.
   */
  AutoValue_DestinationExternal(
      DestinationExternal.Type type,
      AsperaAccount account,
      Workspace workspace) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (account == null) {
      throw new NullPointerException("Null account");
    }
    this.account = account;
    if (workspace == null) {
      throw new NullPointerException("Null workspace");
    }
    this.workspace = workspace;
  }

  @Override
  public DestinationExternal.Type type() {
    return type;
  }

  @Override
  public AsperaAccount account() {
    return account;
  }

  @Override
  public Workspace workspace() {
    return workspace;
  }

  @Override
  public String toString() {
    return "DestinationExternal{"
        + "type=" + type + ", "
        + "account=" + account + ", "
        + "workspace=" + workspace
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DestinationExternal) {
      DestinationExternal that = (DestinationExternal) o;
      return (this.type.equals(that.type()))
           && (this.account.equals(that.account()))
           && (this.workspace.equals(that.workspace()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR chain as the other values, so the order type,
    // account, workspace affects the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= account.hashCode();
    h$ *= 1000003;
    h$ ^= workspace.hashCode();
    return h$;
  }

}
