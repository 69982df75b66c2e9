/*
 * Builds and migrates a database that holds transfer records and url_token_credentials rows, with
 * no account-specific seeding. SupportSQLiteOpenHelper calls onConfigure on each open, then
 * onCreate for a new database or onUpgrade when the stored version is below 403. onUpgrade applies
 * cumulative steps by version threshold. Its version-401 step drops tables that the account
 * callback defines and adds url_token_credentials.
 */
package com.valrinex.android.files.data.repository.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.support.annotation.NonNull;

import timber.log.Timber;

public class DatabaseMainCallback extends SupportSQLiteOpenHelper.Callback {

    /**
     * Used only to label log lines.
     */
    private final String databaseName;

    public DatabaseMainCallback(@NonNull String databaseName) {
        // The same schema version 403 as the account database. onCreate must match what onUpgrade
        // produces for older databases.
        super(403);
        this.databaseName = databaseName;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Timber.i("Creating tables, indexes, triggers on [%s]", this.databaseName);

        // AUTOINCREMENT makes SQLite never reuse an id, even after the row holding the highest id
        // is deleted.
        db.execSQL( "CREATE TABLE transfer (\n" +
                    "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "    uuid TEXT NOT NULL, -- used in tags to identify a transfer and resume it as well as in temporary folders\n" +
                    "    added_at INTEGER NULL,\n" +                 // added at
                    "    completed_at INTEGER NULL,\n" +             // completed at
                    "    current_size INTEGER NULL,\n" +             // current size
                    "    current_eta INTEGER NULL,\n" +              // current eta
                    "    current_speed INTEGER NULL,\n" +            // current speed
                    "    total_size INTEGER NULL,\n" +               // total size
                    "    state INTEGER NOT NULL,\n" +                // state
                    "    direction INTEGER NOT NULL,\n" +            // direction
                    "    error TEXT NULL,\n" +                       // error
                    "    account_name TEXT NULL,\n" +                // account name
                    "    url_token_value TEXT NULL,\n" +             // url token value
                    "    package_id TEXT NULL,\n" +                  // package id
                    "    package_name TEXT NULL,\n" +                // package name
                    "    data_parent_node_id TEXT NULL,\n" +         // parent nodeId
                    "    data_parent_id TEXT NULL,\n" +              // parentId
                    "    data TEXT NULL,\n" +                        // data
                    "    workspace_id TEXT NULL\n" +                 // workspaceId
                    ")");

        // value is the primary key, so each token value has at most one credentials row.
        db.execSQL( "CREATE TABLE url_token_credentials (\n" +
                    "    value TEXT NOT NULL PRIMARY KEY,\n" +
                    "    subdomain_name TEXT NOT NULL,\n" +
                    "    environment INTEGER NOT NULL,\n" +
                    "    cache_utime INTEGER NOT NULL\n" +
                    ")");

        db.execSQL( "CREATE INDEX index_transfer_1\n" +
                    "ON transfer(completed_at)");
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Steps run in ascending threshold order. A version-300 database takes the 302, 310 and 401
     * steps: it drops download, adds a column to user, then drops user along with the other listed
     * tables.
     */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.i("Updating database from %d to %d on [%s]", oldVersion, newVersion, this.databaseName);
        if (oldVersion < 300) {
            db.execSQL( "ALTER TABLE transfer\n" +
                        "ADD COLUMN workspace_id TEXT NULL");
        }
        if (oldVersion < 302) {
            db.execSQL( "DROP TABLE IF EXISTS download;");
        }
        if (oldVersion < 310) {
            db.execSQL( "ALTER TABLE user\n" +
                        "ADD COLUMN ibm_uid TEXT NULL");
        }
        if (oldVersion < 401) {
            // IF EXISTS lets each drop succeed whether or not that table is present.
            db.execSQL( "DROP TABLE IF EXISTS organization;");
            db.execSQL( "DROP TABLE IF EXISTS workspace;");
            db.execSQL( "DROP TABLE IF EXISTS file;");
            db.execSQL( "DROP TABLE IF EXISTS node;");
            db.execSQL( "DROP TABLE IF EXISTS user;");
            db.execSQL( "DROP TABLE IF EXISTS dropbox;");
            db.execSQL( "DROP TABLE IF EXISTS package;");
            db.execSQL( "DROP TABLE IF EXISTS url_token;");
            // Same definition as in onCreate, so upgraded and new databases hold
            // url_token_credentials in one form.
            db.execSQL( "CREATE TABLE url_token_credentials (\n" +
                    "    value TEXT NOT NULL PRIMARY KEY,\n" +
                    "    subdomain_name TEXT NOT NULL,\n" +
                    "    environment INTEGER NOT NULL,\n" +
                    "    cache_utime INTEGER NOT NULL\n" +
                    ")");
        }
    }

}
