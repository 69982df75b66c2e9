package com.valrinex.android.files.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The {@link RequestManager} for Glide Integration library.
 * Use it like you would {@link RequestManager}.
 * {@see com.bumptech.glide.manager.RequestManagerRetriever}
 */
public class GlideRequests extends RequestManager {

    /**
     * Glide's generated request manager. Each override only narrows the return type to
     * GlideRequest or GlideRequests so the app's extension options stay chained.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle
            , @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every as* and load call ends here, which is what makes the casts in the other overrides
        // hold.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Sets the default {@link RequestOptions} to use for all loads started with this
     * {@link com.bumptech.glide.manager.RequestManager} that don't have overriding options on the request
     * level.
     * <p>
     * <p class="note">With the exception of {@link com.bumptech.glide.RequestBuilder#apply}, calling the methods in this class
     * after initiating the request for a given load is likely to yield undefined results.
     * Set {@link RequestOptions} that you reuse frequently when possible using this type
     * and any others you might want to set for every request to minimize the chance of undefined
     * interactions with options applied to the {@link com.bumptech.glide.RequestBuilder} for a given load.
     * </p>
     *
     * @param requestOptions The default options to apply to all loads for which a request
     *                       options is not provided or which don't have specific options applied to the overall
     *                       {@link com.bumptech.glide.RequestBuilder}.
     */
    @NonNull
    @Override
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The cast holds because the superclass returns this.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Replaces the current default {@link RequestOptions} for this RequestManager{@link com.bumptech.glide.request.RequestBuilder}
     * with the given {@link RequestOptions}.
     * <p>
     * <p>{@code RequestOptions} specified for each pending {@link com.bumptech.glide.request.RequestBuilder}
     * using {link#apply} and all other overrides in {@link com.bumptech.glide.request.RequestBuilder} will still be applied.
     * This is only useful for changing the base set of options which any given request will build upon.
     * <p>
     * <p class="note">Only ever use this method with a set of default {@link RequestOptions} that
     * are retrieved in full before they're changed. Do not change the {@link RequestOptions}
     * set as a result of this method and then re-use them later. Every change to this set of
     * {@link RequestOptions} uses a disk cache key and if you change the options frequently you will
     * churn the disk cache by storing the many unique versions of your options.
     *
     * @param requestOptions the new default {@link RequestOptions} to apply to all loads started
     *                       with this RequestManager that do not have overridden options set on
     *                       the request level.
     */
    @NonNull
    @Override
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The cast holds because the superclass returns this.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast is valid only because as() above builds GlideRequest instances.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        // The cast is valid only because as() above builds GlideRequest instances.
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        // The cast is valid only because as() above builds GlideRequest instances.
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        // The cast is valid only because as() above builds GlideRequest instances.
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Kept to override the deprecated superclass method. The warning is suppressed on purpose.
        return (GlideRequest<Drawable>) super.load(url);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all overload; FilesUrl and NodeUrl models go through here to their registered
        // loaders.
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        // The cast is valid only because as() above builds GlideRequest instances.
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    /**
     * {@inheritDoc}
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options are wrapped in GlideOptions so that later casts to the generated options type
        // hold; options that are already GlideOptions pass through unchanged.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
