/*
 * Supplies ContentResolver by resolving a Context and calling BaseModule.provideContentResolver(),
 * which returns context.getContentResolver(). get() follows provideInstance and
 * proxyProvideContentResolver to a null check. The binding is unscoped, so every get() calls the
 * module method again.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_ProvideContentResolverFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideInstance(module, contextProvider);
  }

  public static ContentResolver provideInstance(BaseModule module,
      Provider<Context> contextProvider) {
    // The Context provider is queried at each call, so the resolver comes from the Context current
    // at that moment.
    return proxyProvideContentResolver(module, contextProvider.get());
  }

  public static BaseModule_ProvideContentResolverFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver proxyProvideContentResolver(BaseModule instance, Context context) {
    // A null resolver from an override throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContentResolver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
