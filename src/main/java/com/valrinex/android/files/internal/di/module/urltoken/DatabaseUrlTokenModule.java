/*
 * Builds a separate SQLite database for each URL-token credential and wraps it for reactive
 * queries, all as Dagger bindings. The credentials produce a filename. The filename and
 * credentials produce an open helper, whose callback also gets the application's main
 * BriteDatabase. That helper and the IO scheduler produce a logging BriteDatabase, and a last
 * binding republishes it under another name. The first three bindings carry @UrlTokenScope; the
 * last does not.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;

import com.valrinex.android.files.data.repository.db.DatabaseUrlTokenCallback;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

import timber.log.Timber;

@Module
public class DatabaseUrlTokenModule {

    /**
     * The prefix and suffix wrap the credential value, so each credential gets its own database
     * file.
     */
    public static final String DATABASE_PREFIX = "files_url_token_";
    public static final String DATABASE_SUFFIX = ".db";

    public static final String BINDING_NAMED_DATABASE_URL_TOKEN_FILENAME = "db.url_token_filename";
    public static final String BINDING_NAMED_DB_OPEN_HELPER_URL_TOKEN = "db.open_helper.url_token";
    public static final String BINDING_NAMED_DB_BRITE_URL_TOKEN = "db.brite.url_token";

    @Provides
    @Named(BINDING_NAMED_DATABASE_URL_TOKEN_FILENAME)
    @UrlTokenScope
    protected String provideUrlTokenDatabaseFilename(UrlTokenCredentials urlTokenCredentials) {
        // For a value "abc123" this yields "files_url_token_abc123.db". A null value gives
        // "files_url_token_null.db", because string concatenation never returns null.
        return DATABASE_PREFIX + urlTokenCredentials.value() + DATABASE_SUFFIX;
    }

    @Provides
    @Named(BINDING_NAMED_DB_OPEN_HELPER_URL_TOKEN)
    @UrlTokenScope
    protected SupportSQLiteOpenHelper provideDatabaseOpenHelper(Context context,
                                                                @Named(BINDING_NAMED_DATABASE_URL_TOKEN_FILENAME) String dbFilename,
                                                                UrlTokenCredentials credentials,
                                                                @Named("db.brite.application") BriteDatabase mainDatabase) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(dbFilename)
                .callback(new DatabaseUrlTokenCallback(credentials, dbFilename, mainDatabase))
                .build();

        // No file is opened here. The framework helper opens it on the first read or write, and
        // only then runs the callback's create and upgrade hooks.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    @Provides
    @Named(BINDING_NAMED_DB_BRITE_URL_TOKEN)
    @UrlTokenScope
    protected BriteDatabase provideBriteDatabase(@Named(BINDING_NAMED_DB_OPEN_HELPER_URL_TOKEN) SupportSQLiteOpenHelper helper,
                                            @Named("scheduler.io") Scheduler scheduler) {
        SqlBrite sqlBrite = new SqlBrite.Builder()
                .logger(message -> Timber.tag("UrlTokenDatabase").i(message))
                .build();

        // Query notifications from the returned wrapper are delivered on the injected IO
        // scheduler.
        BriteDatabase briteDatabase = sqlBrite.wrapDatabaseHelper(helper, scheduler);
        // Statement and query messages go to the Timber logger configured above, tagged
        // "UrlTokenDatabase".
        briteDatabase.setLoggingEnabled(true);
        return briteDatabase;
    }

    @Provides
    @Named("db.scoped_wrapper")
    protected BriteDatabase provideScopedDatabase(@Named(BINDING_NAMED_DB_BRITE_URL_TOKEN) BriteDatabase scopedDatabase) {
        // Returns the very instance from the url-token BriteDatabase binding, so that instance can
        // also be injected as "db.scoped_wrapper" without building anything new.
        return scopedDatabase;
    }
}
