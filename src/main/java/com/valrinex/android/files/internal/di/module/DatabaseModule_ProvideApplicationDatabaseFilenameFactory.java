/*
 * Exposes DatabaseModule.provideApplicationDatabaseFilename as a String binding. get calls the
 * module directly, with no dependencies, and rejects a null result.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideApplicationDatabaseFilenameFactory implements Factory<String> {

  private final DatabaseModule module;

  public DatabaseModule_ProvideApplicationDatabaseFilenameFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(DatabaseModule module) {
    return proxyProvideApplicationDatabaseFilename(module);
  }

  public static DatabaseModule_ProvideApplicationDatabaseFilenameFactory create(DatabaseModule module
      ) {
    return new DatabaseModule_ProvideApplicationDatabaseFilenameFactory(module);
  }

  /**
   * The module builds the name from its prefix, "main" and its suffix, so the check here only
   * guards against a null return.
   */
  public static String proxyProvideApplicationDatabaseFilename(DatabaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationDatabaseFilename(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
