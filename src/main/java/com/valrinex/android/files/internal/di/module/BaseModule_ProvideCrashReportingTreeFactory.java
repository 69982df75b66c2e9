/*
 * Supplies CrashReportingTree by passing a Context to BaseModule.provideCrashReportingTree().
 * get() runs through provideInstance to the proxy, which checks for null. The base module returns
 * null for this method, so get() throws unless a subclass module overrides it to return a tree.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.CrashReportingTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideCrashReportingTreeFactory implements Factory<CrashReportingTree> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideCrashReportingTreeFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashReportingTree get() {
    return provideInstance(module, contextProvider);
  }

  public static CrashReportingTree provideInstance(BaseModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved before the module method, even when that method ignores it and
    // returns null.
    return proxyProvideCrashReportingTree(module, contextProvider.get());
  }

  public static BaseModule_ProvideCrashReportingTreeFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideCrashReportingTreeFactory(module, contextProvider);
  }

  public static CrashReportingTree proxyProvideCrashReportingTree(BaseModule instance,
      Context context) {
    // With the base module's null default, this is where the failure surfaces: a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCrashReportingTree(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
