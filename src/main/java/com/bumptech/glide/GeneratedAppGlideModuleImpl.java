/*
 * Plugs the app's FilesAppGlideModule into Glide. The constructor builds one instance of it, and
 * applyOptions, registerComponents and isManifestParsingEnabled forward to that instance, so all
 * Glide configuration lives in that module. No module class is excluded, and request managers are
 * produced by GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.valrinex.android.files.util.glide.FilesAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide under this name at start-up; hands Glide the app's {@link FilesAppGlideModule}
 * and the request manager factory that builds {@link com.valrinex.android.files.util.glide.GlideRequests}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final FilesAppGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new FilesAppGlideModule();
        // The debug line is written only when the "Glide" tag is loggable at DEBUG, so nothing is
        // logged otherwise.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.valrinex.android.files.util.glide.FilesAppGlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // The app module's answer decides whether Glide also reads modules declared in the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is excluded.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // Each call returns a new factory.
        return new GeneratedRequestManagerFactory();
    }
}
