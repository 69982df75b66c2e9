/*
 * Declares the database bindings, chaining them so that a filename feeds an SQLite open helper,
 * and the helper plus an IO scheduler feed a SqlBrite BriteDatabase. Every provider is @Singleton,
 * so within one component all consumers share one filename, one helper and one BriteDatabase. The
 * @Named constants are the keys that link each provider to its inputs.
 */
package com.valrinex.android.files.internal.di.module;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;

import com.valrinex.android.files.data.repository.db.DatabaseMainCallback;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@dagger.Module
public class DatabaseModule {

	/**
	 * These qualifier strings must match exactly between a provider and its consumers, and
	 * changing one breaks the lookup of the binding.
	 */
	public static final String BINDING_NAMED_DB_BRITE_APPLICATION = "db.brite.application";
	public static final String BINDING_NAMED_DB_OPEN_HELPER_APPLICATION = "db.open_helper.application";
	public static final String BINDING_NAMED_DATABASE_SCOPED_WRAPPER = "db.scoped_wrapper";

	public static final String BINDING_NAMED_DB_BRITE_APPLICATION_FILENAME = "db.application_filename";
	/**
	 * The file name is these pieces joined with "main" between them.
	 */
	public static final String DATABASE_PREFIX = "files_";
	public static final String DATABASE_SUFFIX = ".db";

	@Named(BINDING_NAMED_DB_OPEN_HELPER_APPLICATION)
    @Provides
    @Singleton
    protected SupportSQLiteOpenHelper provideDatabaseOpenHelper(Context context, @Named(DatabaseModule.BINDING_NAMED_DB_BRITE_APPLICATION_FILENAME) String applicationDatabaseFilename) {
        // The same filename is used both as the database name and as the DatabaseMainCallback
        // argument, so the callback works on the file the helper opens.
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(applicationDatabaseFilename)
                .callback(new DatabaseMainCallback(applicationDatabaseFilename))
                .build();
        // Creating the helper does not open the database here; it is opened when first requested
        // from the helper.
        return new FrameworkSQLiteOpenHelperFactory()
                .create(configuration);
    }

    @Named(BINDING_NAMED_DB_BRITE_APPLICATION)
    @Provides
    @Singleton
    protected BriteDatabase provideBriteDatabase(@Named(DatabaseModule.BINDING_NAMED_DB_OPEN_HELPER_APPLICATION) SupportSQLiteOpenHelper supportSQLiteOpenHelper, @Named("scheduler.io") Scheduler schedulerIO) {
        // Query logs are routed through Timber.d, and the wrapped database runs its query
        // notifications on the injected IO scheduler.
        final BriteDatabase briteDatabase = new SqlBrite.Builder()
                .logger(Timber::d)
                .build()
                .wrapDatabaseHelper(supportSQLiteOpenHelper, schedulerIO);
        // With logging enabled, every statement is passed to the Timber logger set above.
        briteDatabase.setLoggingEnabled(true);
        return briteDatabase;
    }

    @Named(BINDING_NAMED_DB_BRITE_APPLICATION_FILENAME)
    @Provides
    @Singleton
    protected String provideApplicationDatabaseFilename() {
        // For example, "files_" + "main" + ".db" gives "files_main.db".
        final StringBuilder name = new StringBuilder();
        name.append(DatabaseModule.DATABASE_PREFIX);
        name.append("main");
        name.append(DatabaseModule.DATABASE_SUFFIX);
        return name.toString();
    }

}
