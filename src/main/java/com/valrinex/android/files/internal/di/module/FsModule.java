/*
 * Declares the named bindings for the app's cache and files directories. Internal locations are
 * plain Files: the cache root comes from Context.getCacheDir(), and the logs and workspaces
 * folders are built under it and created with mkdirs() while their provider method runs. External
 * locations are ExternalStorageFile objects built around a lambda, so the Context lookup and, for
 * subfolders, the mkdirs() run whenever that lambda is invoked rather than when the binding is
 * made. Each subfolder provider receives its parent through the parent's @Named key, so a parent
 * binding and the providers that consume it must use the same constant.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.Provides;

import java.io.File;

import javax.inject.Named;

@dagger.Module
public class FsModule {
    public static final String BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_DIR = "fs.internal_cache_dir";

    public static final String BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_DIR = "fs.external_cache_dir";

    public static final String BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_LOGS_DIR = "fs.internal_cache_dir.logs";

    public static final String BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_WORKSPACES_DIR = "fs.internal_cache_dir.workspaces";

    public static final String BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_WORKSPACES_DIR = "fs.external_cache_dir.workspaces";

    /**
     * The key string ends in attachments, but the folder it resolves to takes its name from
     * CACHE_TRANSFERS_DIR_NAME, so changing one leaves the other as it is.
     */
    public static final String BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_TRANSFERS_DIR = "fs.external_cache_dir.attachments";

    public static final String BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_DIR = "fs.external_files_dir";

    public static final String BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_PACKAGES_DIR = "fs.external_files_dir.packages";

    public static final String BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_FILES_DIR = "fs.external_files_dir.files";

    /**
     * Child folder names appended to a parent directory. For example, the logs binding resolves to
     * the internal cache directory plus /logs.
     */
    private static final String CACHE_LOGS_DIR_NAME = "logs";
    private static final String CACHE_TRANSFERS_DIR_NAME = "transfers";
    private static final String CACHE_WORKSPACES_DIR_NAME = "workspaces";

    private static final String FILES_PACKAGES_DIR_NAME = "packages";
    private static final String FILES_FILES_DIR_NAME = "files";

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_DIR)
    protected File provideInternalCacheDir(Context context) {
        return context.getCacheDir();
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_LOGS_DIR)
    protected File provideInternalCacheLogsDir(@Named(BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_DIR) File cacheDir) {
        // The folder is created eagerly. mkdirs() returns false both when the directory already
        // exists and when creation fails, so its result is ignored and the File is returned either
        // way.
        final File cacheLogsDir = new File(cacheDir, CACHE_LOGS_DIR_NAME);
        //noinspection ResultOfMethodCallIgnored
        cacheLogsDir.mkdirs();
        return cacheLogsDir;
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_WORKSPACES_DIR)
    protected File provideInternalCacheWorkspacesDir(@Named(BINDING_NAMED_FILESYSTEM_INTERNAL_CACHE_DIR) File cacheDir) {
        // Same pattern as the logs folder, giving the internal cache directory plus /workspaces,
        // created on each call.
        final File cacheWorkspacesDir = new File(cacheDir, CACHE_WORKSPACES_DIR_NAME);
        //noinspection ResultOfMethodCallIgnored
        cacheWorkspacesDir.mkdirs();
        return cacheWorkspacesDir;
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_DIR)
    protected ExternalStorageFile provideExternalCacheDir(Context context) {
        // The method reference is not invoked here. getExternalCacheDir() runs each time the
        // wrapped lambda is called, so every lookup sees the storage state at that time.
        return new ExternalStorageFile(context::getExternalCacheDir);
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_DIR)
    protected ExternalStorageFile provideExternalFilesDir(Context context) {
        // Passing null to getExternalFilesDir asks for the root of the app's external files area
        // rather than a typed subfolder.
        return new ExternalStorageFile(
            () -> context.getExternalFilesDir(null)
        );
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_TRANSFERS_DIR)
    protected ExternalStorageFile provideExternalCacheAttachmentsDir(@Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_DIR) ExternalStorageFile externalCacheDir) {
        return new ExternalStorageFile(() -> {
            // The parent is read through externalCacheDir.getFile() inside the lambda, so the
            // parent lookup and the mkdirs() below repeat on every invocation instead of running
            // once at binding time.
            final File externalCacheAttachmentsDir = new File(externalCacheDir.getFile(), CACHE_TRANSFERS_DIR_NAME);
            //noinspection ResultOfMethodCallIgnored
            externalCacheAttachmentsDir.mkdirs();
            return externalCacheAttachmentsDir;
        });
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_WORKSPACES_DIR)
    protected ExternalStorageFile provideExternalCacheWorkspacesDir(@Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_CACHE_DIR) ExternalStorageFile externalCacheDir) {
        return new ExternalStorageFile(() -> {
            // Builds the workspaces folder under the current external cache directory and creates
            // it each time the lambda runs.
            final File externalCacheWorkspacesDir = new File(externalCacheDir.getFile(), CACHE_WORKSPACES_DIR_NAME);
            //noinspection ResultOfMethodCallIgnored
            externalCacheWorkspacesDir.mkdirs();
            return externalCacheWorkspacesDir;
        });
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_PACKAGES_DIR)
    protected ExternalStorageFile provideExternalFilesPackagesDir(@Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_DIR) ExternalStorageFile externalFilesDir) {
        return new ExternalStorageFile(() -> {
            // Packages folder under the external files root. As with the cache subfolders, the
            // parent is resolved and mkdirs() is called each time the lambda runs.
            final File externalFilesFilesDir = new File(externalFilesDir.getFile(), FILES_PACKAGES_DIR_NAME);
            //noinspection ResultOfMethodCallIgnored
            externalFilesFilesDir.mkdirs();
            return externalFilesFilesDir;
        });
    }

    @Provides
    @Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_FILES_DIR)
    protected ExternalStorageFile provideExternalFilesFilesDir(@Named(BINDING_NAMED_FILESYSTEM_EXTERNAL_FILES_DIR) ExternalStorageFile externalFilesDir) {
        return new ExternalStorageFile(() -> {
            // Appends the files folder name to whatever the external files root resolves to at
            // invocation time, then creates it.
            final File externalFilesFilesDir = new File(externalFilesDir.getFile(), FILES_FILES_DIR_NAME);
            //noinspection ResultOfMethodCallIgnored
            externalFilesFilesDir.mkdirs();
            return externalFilesFilesDir;
        });
    }
}
