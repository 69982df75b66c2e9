package com.valrinex.android.files.util.glide;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/**
 * Loads {@link FilesUrl}s through {@link OkHttpWithFilesAuthStreamFetcher}s.
 */
public class OkHttpWithFilesAuthUrlLoader implements ModelLoader<FilesUrl, InputStream> {

    /**
     * Accepts every FilesUrl. Null URLs from the Factory must be filtered before loading.
     */
    @Override
    public boolean handles(@NonNull FilesUrl url) {
        return true;
    }

    /**
     * ObjectKey relies on FilesUrl.equals/hashCode, so the cache key depends only on the URL
     * string and ignores width, height and options.
     */
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull FilesUrl url, int width, int height, @NonNull Options options) {
        // Its important we use the FilesUrl as the key for the Key interface so we use the same disk cache
        // entries across the various image sizes the app may request.
        return new LoadData<>(new ObjectKey(url), new OkHttpWithFilesAuthStreamFetcher(url));
    }

    /**
     * The factory for {@link OkHttpWithFilesAuthUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<FilesUrl, InputStream> {

        @Override
        @NonNull
        public ModelLoader<FilesUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader is stateless, so a new instance per build is sufficient and teardown has
            // nothing to release.
            return new OkHttpWithFilesAuthUrlLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
