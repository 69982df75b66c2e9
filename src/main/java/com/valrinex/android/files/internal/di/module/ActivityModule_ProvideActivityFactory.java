/*
 * Supplies BaseActivity to an activity graph by asking the ActivityModule it wraps. get passes
 * through provideInstance to the static proxy, which calls provideActivity and rejects null. A
 * module built with a null activity therefore fails on first use rather than passing null on.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.ui.activity.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the activity an activity component was built for; the module holds it.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideInstance(module);
  }

  public static BaseActivity provideInstance(ActivityModule module) {
    return proxyProvideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static BaseActivity proxyProvideActivity(ActivityModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
