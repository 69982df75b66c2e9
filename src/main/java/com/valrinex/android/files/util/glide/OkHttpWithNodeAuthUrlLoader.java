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
 * Loads {@link NodeUrl}s through {@link OkHttpWithNodeAuthStreamFetcher}s.
 */
public class OkHttpWithNodeAuthUrlLoader implements ModelLoader<NodeUrl, InputStream> {

    /**
     * Accepts every NodeUrl; the constructor already guarantees a non-empty URL and non-null
     * headers.
     */
    @Override
    public boolean handles(@NonNull NodeUrl url) {
        return true;
    }

    /**
     * ObjectKey relies on NodeUrl.equals/hashCode, so the cache key depends on the URL string
     * alone.
     */
    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull NodeUrl url, int width, int height, @NonNull Options options) {
        // Its important we use the NodeUrl as the key for the Key interface so we use the same disk cache
        // entries across the various image sizes the app may request.
        return new LoadData<>(new ObjectKey(url), new OkHttpWithNodeAuthStreamFetcher(url));
    }

    /**
     * The factory for {@link OkHttpWithNodeAuthUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<NodeUrl, InputStream> {

        @Override
        @NonNull
        public ModelLoader<NodeUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader is stateless, so a new instance per build is sufficient and teardown has
            // nothing to release.
            return new OkHttpWithNodeAuthUrlLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}
