/*
 * Supplies CachedStorage by calling BaseModule.cachedStorage(). get() goes through the static
 * provideInstance and then proxyCachedStorage, so the same checked call is also reachable without
 * a factory object. The factory keeps only the module and caches nothing, so each get() calls the
 * module method again.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.domain.interactor.CachedStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_CachedStorageFactory implements Factory<CachedStorage> {
  private final BaseModule module;

  public BaseModule_CachedStorageFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public CachedStorage get() {
    return provideInstance(module);
  }

  public static CachedStorage provideInstance(BaseModule module) {
    return proxyCachedStorage(module);
  }

  public static BaseModule_CachedStorageFactory create(BaseModule module) {
    return new BaseModule_CachedStorageFactory(module);
  }

  public static CachedStorage proxyCachedStorage(BaseModule instance) {
    // A null from the module method becomes a NullPointerException with this message instead of an
    // injected null.
    return Preconditions.checkNotNull(instance.cachedStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
