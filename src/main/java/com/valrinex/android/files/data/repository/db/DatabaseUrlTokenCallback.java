/*
 * Builds and migrates one SQLite database per URL token, holding the organization, workspace,
 * file, node, user, dropbox, package and url_token tables plus the sync triggers and indexes. The
 * open helper calls onCreate for a new file or onUpgrade when the stored version is below 403, and
 * then onOpen. onCreate lays down the whole current schema in one pass. onUpgrade applies only the
 * steps gated at 401 and 402. On creation the callback also writes the token credentials as one
 * row into a separate main database, using the credentials, database name and main database fixed
 * at construction.
 */
package com.valrinex.android.files.data.repository.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

import com.valrinex.android.files.data.entity.UrlTokenCredentialsEntity;
import com.valrinex.android.files.data.entity.UrlTokenCredentialsModel;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.squareup.sqlbrite3.BriteDatabase;

import org.threeten.bp.Instant;

import timber.log.Timber;

public class DatabaseUrlTokenCallback extends SupportSQLiteOpenHelper.Callback{

    /**
     * Supplies the token value, organization subdomain and environment that onCreate copies into
     * the main database; it is read nowhere else.
     */
    private final UrlTokenCredentials urlTokenCredentials;
    /**
     * Only used to label the log lines, so several token databases can be told apart in the logs.
     */
    private final String databaseName;
    /**
     * A different database from the one this callback builds; its writable handle receives the
     * credentials row when this one is first created.
     */
    private final BriteDatabase mainBriteDatabase;

    public DatabaseUrlTokenCallback(UrlTokenCredentials urlTokenCredentials, String dbName, BriteDatabase mainBriteDatabase) {
        // 403 is the schema version. The onUpgrade steps are gated at 401 and 402, so a database
        // stored at 402 reaches 403 with no change made here.
        super(403);
        this.urlTokenCredentials = urlTokenCredentials;
        this.databaseName = dbName;
        this.mainBriteDatabase = mainBriteDatabase;
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open, after create or upgrade has committed, so the ON DELETE CASCADE
        // clauses below take effect on each connection while the table rebuild in onUpgrade runs
        // without foreign key actions.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs only for a file that has no schema yet, so every statement below can use plain
        // CREATE without IF NOT EXISTS.
        Timber.i("Creating tables, indexes, triggers on [%s]", databaseName);
        // Names are UNIQUE, so inserting a second organization with an existing name fails.
        // url_token rows point here by id and are removed with their organization.
        db.execSQL(""+
                "CREATE TABLE organization (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NOT NULL UNIQUE,\n" +
                "    subdomain_name TEXT NULL,\n" +
                "    url_id TEXT NULL\n" +
                ")");
        db.execSQL("" +
                "CREATE TABLE workspace (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NOT NULL,\n" +
                "    description TEXT,\n" +
                "    home_file_id TEXT,\n" +
                "    home_node_id TEXT,\n" +
                "    allow_package_level_expirations INTEGER DEFAULT 0 NOT NULL,\n" +
                "    content_retention_duration INTEGER DEFAULT NULL,\n" +
                "    delete_package_content_after_download_duration INTEGER DEFAULT NULL,\n" +
                "    external_package_sending_allowed INTEGER DEFAULT 0 NOT NULL,\n" +
                "    collaboration_with_emails_allowed INTEGER DEFAULT 0 NOT NULL,\n" +
                "    collaboration_whitelist_enabled INTEGER DEFAULT 0 NOT NULL,\n" +
                "    cache_utime INTEGER NOT NULL,\n" +
                "    is_member INTEGER DEFAULT 0 NOT NULL,\n" +
                "    image_url TEXT NULL\n" +
                ")");
        // The primary key is the pair (id, nodeId), so the same file id may appear once per node.
        // The file triggers and index_file_1 therefore key on nodeId as well as id.
        db.execSQL("" +
                "CREATE TABLE file (\n" +
                "    id TEXT NOT NULL,\n" +
                "    nodeId TEXT NOT NULL,\n" +
                "    parent_id TEXT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    type INTEGER NOT NULL,\n" +
                "    modified_at INTEGER NULL,\n" +
                "    size INTEGER NULL,\n" +
                "    recursive_size INTEGER NULL,\n" +
                "    recursive_file_count INTEGER NULL,\n" +
                "    content_type TEXT NULL,\n" +
                "    permissions_count INTEGER DEFAULT 0 NOT NULL,\n" +
                "    cache_utime INTEGER NOT NULL,\n" +
                "    cache_content_utime INTEGER NULL,\n" +
                "    target_node_id TEXT NULL,\n" +
                "    target_id TEXT NULL,\n" +
                "    access_levels INTEGER DEFAULT 0 NOT NULL,\n" +
                "    sync_state INTEGER DEFAULT 0 NOT NULL,\n" +
                "    sync_updated INTEGER NULL,\n" +
                "    PRIMARY KEY(id, nodeId)\n\n" +
                ")");
        // Only file rows carry a nodeId, and no foreign key links them to this table, so deleting
        // a node removes no file rows through a cascade.
        db.execSQL("" +
                "CREATE TABLE node (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "\tname TEXT NOT NULL,\n" +
                "    host TEXT NOT NULL,\n" +
                "    port INTEGER NOT NULL,\n" +
                "\tpath TEXT NOT NULL,\n" +
                "\turl TEXT NOT NULL,\n" +
                "    use_ssl INTEGER DEFAULT 0 NOT NULL,\n" +
                "    verify_ssl_certificate INTEGER DEFAULT 0 NOT NULL,\n" +
                "    status INTEGER  NOT NULL,\n" +
                "    access_key TEXT NOT NULL,\n" +
                "    cache_utime INTEGER NOT NULL\n" +
                ")");

        db.execSQL("" +
                "CREATE TABLE user (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    first_name TEXT NULL,\n" +
                "    last_name TEXT NULL,\n" +
                "    name TEXT NULL,\n" +
                "    email TEXT NOT NULL,\n" +
                "    is_self INTEGER DEFAULT 0,\n" +
                "    default_workspace_id TEXT NULL,\n" +
                "    ibm_uid TEXT NULL\n" +
                ")");

        // Deleting a workspace also deletes its dropboxes, because foreign keys are enabled in
        // onOpen.
        db.execSQL("" +
                "CREATE TABLE dropbox (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    name TEXT NULL,\n" +
                "    description TEXT NULL,\n" +
                "    metadata TEXT NULL,\n" +
                "    workspace_id TEXT NOT NULL,\n" +
                "    submit_expires_at INTEGER NULL,\n" +
                "    cache_utime INTEGER NOT NULL,\n" +
                "    can_receive_packages INTEGER DEFAULT 0 NOT NULL,\n" +
                "    can_submit_packages INTEGER DEFAULT 0 NOT NULL,\n" +
                "    manager INTEGER NOT NULL,\n" +
                "    image_url TEXT NULL,\n" +
                "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE\n" +
                ")");
        // Like dropbox, package rows cascade away with their workspace. sync_state holds the codes
        // of SyncState (0 NONE, 2 UPDATED), and the triggers below keep it in step with
        // sync_updated.
        db.execSQL("" +
                "CREATE TABLE package (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    file_id TEXT NULL,\n" +
                "    name TEXT NOT NULL,\n" +
                "    description TEXT NULL,\n" +
                "    encryption_passphrase TEXT NULL,\n" +
                "    metadata_values TEXT NULL,\n" +
                "    node_id TEXT NULL,\n" +
                "    contents_file_id TEXT NULL,\n" +
                "    workspace_id TEXT NOT NULL,\n" +
                "    has_content INTEGER DEFAULT 0 NOT NULL,\n" +
                "    complete INTEGER DEFAULT 0 NOT NULL,\n" +
                "    received INTEGER DEFAULT 0 NOT NULL,\n" +
                "    archived INTEGER DEFAULT 0 NOT NULL,\n" +
                "    read INTEGER DEFAULT 0 NOT NULL,\n" +
                "    sent INTEGER DEFAULT 0 NOT NULL,\n" +
                "    failed INTEGER DEFAULT 0 NOT NULL,\n" +
                "    expired INTEGER DEFAULT 0 NOT NULL,\n" +
                "    deleted INTEGER DEFAULT 0 NOT NULL,\n" +
                "    isNew INTEGER DEFAULT 0 NOT NULL, -- Whether a package will be shown as a notification\n" +
                "    sending INTEGER DEFAULT 0 NOT NULL,\n" +
                "    sent_at INTEGER NULL,\n" +
                "    file_count INTEGER NULL,\n" +
                "    extra_fields TEXT NULL, -- extra fields for the API only\n" +
                "    sync_state INTEGER DEFAULT 0 NOT NULL,\n" +
                "    sync_updated INTEGER NULL,\n" +
                "    size INTEGER NULL,\n" +
                "    sender TEXT NOT NULL,\n" +
                "    recipients TEXT NOT NULL,\n" +
                "    bcc_recipients TEXT NULL,\n" +
                "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE\n" +
                ")");

        // value is UNIQUE, so storing a token string twice under a new id fails on the constraint
        // rather than adding a duplicate row.
        db.execSQL("" +
                "CREATE TABLE url_token (\n" +
                "    id TEXT NOT NULL PRIMARY KEY,\n" +
                "    value TEXT NOT NULL UNIQUE,\n" +
                "    purpose INTEGER NOT NULL,\n" +
                "    short_url TEXT NULL,\n" +
                "    expires_at INTEGER NULL,\n" +
                "    updated_at INTEGER NOT NULL,\n" +
                "    data TEXT NULL,\n" +
                "    org_id TEXT NOT NULL,\n" +
                "    cache_utime INTEGER NOT NULL,\n" +
                "    FOREIGN KEY (org_id) REFERENCES organization(id) ON DELETE CASCADE\n" +
                ")");

        // Writing NULL into sync_updated resets that package's sync_state to 0 (NONE). The inner
        // UPDATE sets only sync_state, so it does not fire this trigger again.
        db.execSQL("" +
                "CREATE TRIGGER trigger_package_updated_sync_date_null\n" +
                "AFTER UPDATE OF sync_updated ON package\n" +
                "WHEN new.sync_updated IS NULL\n" +
                "BEGIN\n" +
                "    UPDATE package SET sync_state=0 WHERE package.id=new.id;\n" +
                "END"
        );

        // Fires only when one statement changes read, archived or has_content and also moves
        // sync_updated from NULL to a value. For example, SET read=1, sync_updated=t on a row
        // whose sync_updated was NULL leaves sync_state at 2. The same update on a row that
        // already had sync_updated set leaves sync_state unchanged.
        db.execSQL("" +
                "CREATE TRIGGER trigger_package_updated_sync_updated\n" +
                "AFTER UPDATE OF read,archived,has_content ON package\n" +
                "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                "BEGIN\n" +
                "    UPDATE package SET sync_state=2 WHERE package.id=new.id;\n" +
                "END"
        );



        // The WHERE matches on id and nodeId, so a file id shared by several nodes resets only
        // the updated row.
        db.execSQL("" +
                "CREATE TRIGGER trigger_file_updated_sync_date_null\n" +
                "AFTER UPDATE OF sync_updated ON file\n" +
                "WHEN new.sync_updated IS NULL\n" +
                "BEGIN\n" +
                "UPDATE file SET sync_state=0 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n" +
                "END"
        );

        // Only renames mark a file as 2 (UPDATED), and again only the renamed row is touched.
        db.execSQL("" +
                "CREATE TRIGGER trigger_file_updated_sync_updated\n" +
                "AFTER UPDATE OF name ON file\n" +
                "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                "BEGIN\n" +
                "UPDATE file SET sync_state=2 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n" +
                "END"
        );



        // Serves queries that filter packages on the isNew flag.
        db.execSQL("" +
                "CREATE INDEX index_package_1\n" +
                "ON package(isNew)");

        // Serves queries that pick packages by sync state, such as those marked 2 by the triggers.
        db.execSQL("" +
                "CREATE INDEX index_package_2\n" +
                "ON package(sync_state)");

        // The column order lets lookups filter by nodeId alone or by nodeId and parent_id
        // together.
        db.execSQL("" +
                "CREATE INDEX index_file_1\n" +
                "ON file(nodeId, parent_id)");

        // Called only from onCreate, so the main database gains one credentials row per newly
        // created token database. Upgrades and later opens add nothing.
        addUrlTokenCredentialsEntityReferenceToMainDatabase();
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.i("Updating database from %d to %d on [%s]", oldVersion, newVersion, databaseName);
        // These four triggers repeat the onCreate SQL word for word and must be changed in both
        // places. CREATE TRIGGER has no IF NOT EXISTS here, so running this step on a database
        // that already has them would fail.
        if (oldVersion < 401) {
            db.execSQL("" +
                    "CREATE TRIGGER trigger_package_updated_sync_date_null\n" +
                    "AFTER UPDATE OF sync_updated ON package\n" +
                    "WHEN new.sync_updated IS NULL\n" +
                    "BEGIN\n" +
                    "    UPDATE package SET sync_state=0 WHERE package.id=new.id;\n" +
                    "END"
            );

            db.execSQL("" +
                    "CREATE TRIGGER trigger_package_updated_sync_updated\n" +
                    "AFTER UPDATE OF read,archived,has_content ON package\n" +
                    "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                    "BEGIN\n" +
                    "    UPDATE package SET sync_state=2 WHERE package.id=new.id;\n" +
                    "END"
            );

            db.execSQL("" +
                    "CREATE TRIGGER trigger_file_updated_sync_date_null\n" +
                    "AFTER UPDATE OF sync_updated ON file\n" +
                    "WHEN new.sync_updated IS NULL\n" +
                    "BEGIN\n" +
                    "UPDATE file SET sync_state=0 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n" +
                    "END"
            );

            db.execSQL("" +
                    "CREATE TRIGGER trigger_file_updated_sync_updated\n" +
                    "AFTER UPDATE OF name ON file\n" +
                    "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                    "BEGIN\n" +
                    "UPDATE file SET sync_state=2 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n" +
                    "END"
            );
        }
        // Rebuild the organization table: rename the current one, create a new one,
        // copy the values over, then drop the renamed table.
        if (oldVersion < 402) {
            // Keeps the rename, create, copy and drop as one unit. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls everything back,
            // leaving the original organization table in place.
            db.beginTransaction();
            try {
                // Renaming first frees the name organization for the new definition while the old
                // rows stay readable for the copy.
                db.execSQL("ALTER TABLE organization RENAME TO organization_old;");

                db.execSQL("" +
                        "CREATE TABLE organization (\n" +
                        "    id TEXT NOT NULL PRIMARY KEY,\n" +
                        "    name TEXT NOT NULL UNIQUE,\n" +
                        "    subdomain_name TEXT NULL,\n" +
                        "    url_id TEXT NULL\n" +
                        ")");


                // url_id is left out of the column list, so every migrated organization gets NULL
                // there. id and name keep their values, and the NOT NULL and UNIQUE rules are
                // rechecked on insert.
                db.execSQL("INSERT INTO organization(id, name, subdomain_name) SELECT id, name, subdomain_name FROM organization_old;");
                // Dropped only after the copy succeeds, so no rows are lost if the INSERT fails
                // first.
                db.execSQL("DROP TABLE organization_old;");

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Foreign key checks are turned on in onOpen, once the upgrade transaction has ended.
        }
    }

    /**
     * Compiles the Insert_row statement against the main database's writable handle with
     * UrlTokenCredentialsEntity.FACTORY. It then binds the token value, the subdomain, the mapped
     * environment and the current time, and runs the insert once.
     */
    private void addUrlTokenCredentialsEntityReferenceToMainDatabase() {
        UrlTokenCredentialsModel.Insert_row insertUrlTokenCredentialsRow = new UrlTokenCredentialsModel.Insert_row(mainBriteDatabase.getWritableDatabase(), UrlTokenCredentialsEntity.FACTORY);
        // Instant.now() is read at the moment this database is created, so the stored time is the
        // creation time and not when the credentials were first issued.
        insertUrlTokenCredentialsRow.bind(
                urlTokenCredentials.value(),
                urlTokenCredentials.organizationSubdomain(),
                getEnvironment(urlTokenCredentials.organizationEnvironment()),
                Instant.now()
        );
        insertUrlTokenCredentialsRow.executeInsert();
    }

    /**
     * Every environment other than QA maps to PRODUCTION. A null argument throws
     * NullPointerException from the switch.
     */
    private UrlTokenCredentialsEntity.Environment getEnvironment(NetModule.Environment urlTokenEnvironment) {
        switch (urlTokenEnvironment) {
            case QA:
                return UrlTokenCredentialsEntity.Environment.QA;
            default:
                return UrlTokenCredentialsEntity.Environment.PRODUCTION;
        }
    }
}
