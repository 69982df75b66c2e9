/*
 * A Dagger Factory for InboxEntityUrlTokenRepository. The repository has no dependencies, so the
 * factory is stateless and create always returns the one shared static instance. get and
 * provideInstance still construct a new repository on every call.
 */
package com.valrinex.android.files.data.repository.provider.store;

import dagger.internal.Factory;

public final class InboxEntityUrlTokenRepository_Factory
    implements Factory<InboxEntityUrlTokenRepository> {
  /**
   * Safe to share across callers only because the factory has no fields.
   */
  private static final InboxEntityUrlTokenRepository_Factory INSTANCE = new InboxEntityUrlTokenRepository_Factory();

  @Override
  public InboxEntityUrlTokenRepository get() {
    return provideInstance();
  }

  public static InboxEntityUrlTokenRepository provideInstance() {
    return new InboxEntityUrlTokenRepository();
  }

  public static InboxEntityUrlTokenRepository_Factory create() {
    return INSTANCE;
  }

  public static InboxEntityUrlTokenRepository newInboxEntityUrlTokenRepository() {
    return new InboxEntityUrlTokenRepository();
  }
}
