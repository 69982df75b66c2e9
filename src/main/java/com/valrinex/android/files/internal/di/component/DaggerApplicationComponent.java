/*
 * Builds the application-level graph from one ApplicationModule and exposes the application and
 * its context. Builder collects the module, and build refuses to continue without it. The
 * constructor then copies the module into the component through initialize. Each accessor calls
 * the module's provide method through its factory's static proxy on every request.
 */
package com.valrinex.android.files.internal.di.component;

import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.internal.di.module.ApplicationModule;
import com.valrinex.android.files.internal.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valrinex.android.files.internal.di.module.ApplicationModule_ProvideApplicationFactory;

import dagger.internal.Preconditions;

/**
 * Dagger component for ApplicationComponent. Both bindings are unscoped, so each call asks the
 * module again; the module hands out the same application object every time.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The builder's module is the only state the component keeps, and both accessors read it.
    this.applicationModule = builder.applicationModule;
  }

  @Override
  public AsperaApplication getApplication() {
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  @Override
  public Context getApplicationContext() {
    return ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
        applicationModule);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * ApplicationModule has no default: it needs the application, so build() fails without it.
     */
    public ApplicationComponent build() {
      // The check happens here rather than in the setter, so calling build before setting the
      // module throws an IllegalStateException that names the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull rejects a null argument at once with a NullPointerException, so a null module
      // never reaches build through this setter.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
