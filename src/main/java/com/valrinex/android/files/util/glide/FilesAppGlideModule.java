/*
 * Hooks two custom URL model types into Glide when it initialises, so that a request for a
 * FilesUrl or NodeUrl is fetched as an InputStream by the matching loader.
 */
package com.valrinex.android.files.util.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * The app's Glide module, from which GlideApp, GlideRequests, GlideRequest and GlideOptions are
 * generated. It registers the loaders that fetch {@link FilesUrl} and {@link NodeUrl} images over
 * the authenticated OkHttp client each model carries.
 */
@GlideModule
public final class FilesAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append places these loaders after any already registered for the same model and data
        // classes, and each Factory builds the loader Glide uses for its model type.
        registry.append(FilesUrl.class, InputStream.class, new OkHttpWithFilesAuthUrlLoader.Factory());
        registry.append(NodeUrl.class, InputStream.class, new OkHttpWithNodeAuthUrlLoader.Factory());
    }
}
