/*
 * Release application that builds the dependency graph from release modules: an
 * ApplicationComponent bound to this application feeds a BaseComponent built with release base,
 * net and analytics modules.
 */
package com.valrinex.android.files;

import com.valrinex.android.files.internal.di.DependencyManager;
import com.valrinex.android.files.internal.di.component.ApplicationComponent;
import com.valrinex.android.files.internal.di.component.BaseComponent;
import com.valrinex.android.files.internal.di.component.DaggerApplicationComponent;
import com.valrinex.android.files.internal.di.component.DaggerBaseComponent;
import com.valrinex.android.files.internal.di.module.ApplicationModule;
import com.valrinex.android.files.internal.di.module.ReleaseAnalyticsModule;
import com.valrinex.android.files.internal.di.module.ReleaseBaseModule;
import com.valrinex.android.files.internal.di.module.ReleaseNetModule;

public class AsperaApplicationImpl extends AsperaApplication {
    @Override
    protected DependencyManager createDependencyManager() {
        return new DependencyManager() {
            @Override
            protected BaseComponent initBaseComponent() {
                // Built first because the BaseComponent builder below takes it as a component
                // dependency.
                ApplicationComponent applicationComponent = DaggerApplicationComponent.builder()
                        .applicationModule(new ApplicationModule(AsperaApplicationImpl.this))
                        .build();
                // The application component must be supplied here; Dagger's build() throws for a
                // missing required component dependency.
                return DaggerBaseComponent.builder()
                        .applicationComponent(applicationComponent)
                        .baseModule(new ReleaseBaseModule())
                        .netModule(new ReleaseNetModule())
                        .analyticsModule(new ReleaseAnalyticsModule())
                        .build();
            }
        };
    }
}
