/*
 * Supplies DebugTree by calling BaseModule.provideDebugTree() with no dependencies. get() runs
 * through provideInstance to the proxy's null check. The base module returns null, so get() throws
 * NullPointerException unless a subclass module overrides the method.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.DebugTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideDebugTreeFactory implements Factory<DebugTree> {
  private final BaseModule module;

  public BaseModule_ProvideDebugTreeFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public DebugTree get() {
    return provideInstance(module);
  }

  public static DebugTree provideInstance(BaseModule module) {
    return proxyProvideDebugTree(module);
  }

  public static BaseModule_ProvideDebugTreeFactory create(BaseModule module) {
    return new BaseModule_ProvideDebugTreeFactory(module);
  }

  public static DebugTree proxyProvideDebugTree(BaseModule instance) {
    // This check is what rejects the base module's null default.
    return Preconditions.checkNotNull(instance.provideDebugTree(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
