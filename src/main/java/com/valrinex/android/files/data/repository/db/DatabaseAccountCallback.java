/*
 * Builds and migrates the SQLite schema of one account's database, then seeds it with that
 * account's own user and organization. SupportSQLiteOpenHelper drives it. onConfigure turns on
 * foreign keys on each open. onCreate runs for a new database, and onUpgrade runs for one stored
 * at a version below 403. onCreate makes the tables, sync-state triggers and indexes, and only
 * then copies the user and organization values kept in AccountManager for the given Account into
 * the user and organization tables. Cascading deletes from workspace through dropbox, package,
 * inbox and inbox_package work only because foreign keys are enabled.
 */
package com.valrinex.android.files.data.repository.db;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.OrganizationModel;
import com.valrinex.android.files.data.entity.UserModel;

import timber.log.Timber;

/**
 * Each instance is bound to one Account and one database name, fixed at construction.
 */
public class DatabaseAccountCallback extends SupportSQLiteOpenHelper.Callback {

    /**
     * Source of the seed values, read only in addAccountDataToDatabase and keyed by the account
     * below.
     */
    private final AccountManager accountManager;
    private final Account account;
    /**
     * Used only to label log lines, not to open or locate the database.
     */
    private final String databaseName;

    public DatabaseAccountCallback(@NonNull AccountManager accountManager, @NonNull Account account, @NonNull String databaseName) {
        // 403 is the schema version the helper stores. onCreate must build exactly the version-403
        // schema, and onUpgrade must bring any older stored version up to it. Raising this number
        // needs a new block in onUpgrade and the same change in onCreate.
        super(403);
        this.accountManager = accountManager;
        this.account = account;
        this.databaseName = databaseName;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        Timber.i("Creating tables, indexes, triggers on [%s]", this.databaseName);

        // name is UNIQUE, so two organizations with the same name cannot both be stored. This
        // definition is repeated in the version-402 migration, and the two must stay identical.
        db.execSQL( "CREATE TABLE organization (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                    "    name TEXT NOT NULL UNIQUE,\n" +                 // name
                    "    subdomain_name TEXT NULL,\n" +                  // subdomain_name
                    "    url_id TEXT NULL\n" +                           // url_id
                    ")");

        // The flags are INTEGER columns defaulting to 0. cache_utime has no default, so every
        // insert must supply it. Deleting a workspace row cascades to the dropbox, package and
        // inbox rows that reference it.
        db.execSQL( "CREATE TABLE workspace (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                    "    name TEXT NOT NULL,\n" +                        // name
                    "    description TEXT,\n" +                          // description
                    "    home_file_id TEXT,\n" +                         // home_file_id
                    "    home_node_id TEXT,\n" +                         // home_node_id
                    "    allow_package_level_expirations INTEGER DEFAULT 0 NOT NULL,\n" +    // allow_package_level_expirations
                    "    content_retention_duration INTEGER DEFAULT NULL,\n" +               // content_retention_duration
                    "    delete_package_content_after_download_duration INTEGER DEFAULT NULL,\n" +// delete_package_content_after_download_duration
                    "    external_package_sending_allowed INTEGER DEFAULT 0 NOT NULL,\n" +   // external_package_sending_allowed
                    "    collaboration_with_emails_allowed INTEGER DEFAULT 0 NOT NULL,\n" +  // collaboration_with_emails_allowed
                    "    collaboration_whitelist_enabled INTEGER DEFAULT 0 NOT NULL,\n" +    // collaboration_whitelist_enabled
                    "    cache_utime INTEGER NOT NULL,\n" +              // cache_utime
                    "    is_member INTEGER DEFAULT 0 NOT NULL,\n" +      // is_member
                    "    image_url TEXT NULL\n" +                        // image_url
                    ")");

        // Keyed on (id, nodeId), so the same id may appear once per node. The file triggers below
        // match on both columns for the same reason.
        db.execSQL( "CREATE TABLE file (\n" +
                    "    id TEXT NOT NULL,\n" +                          // id
                    "    nodeId TEXT NOT NULL,\n" +                      // nodeId
                    "    parent_id TEXT NULL,\n" +                       // parentId
                    "    name TEXT NOT NULL,\n" +                        // name
                    "    type INTEGER NOT NULL,\n" +                     // type
                    "    modified_at INTEGER NULL,\n" +                  // modifiedAt
                    "    size INTEGER NULL,\n" +                         // size
                    "    recursive_size INTEGER NULL,\n" +               // recursiveSize
                    "    recursive_file_count INTEGER NULL,\n" +         // recursiveFileCount
                    "    content_type TEXT NULL,\n" +                    // contentType
                    "    permissions_count INTEGER DEFAULT 0 NOT NULL,\n" +// permissionsCount
                    "    cache_utime INTEGER NOT NULL,\n" +              // cacheDate
                    "    cache_content_utime INTEGER NULL,\n" +          // cacheContentDate
                    "    target_node_id TEXT NULL,\n" +                  // targetNodeId (for linked items)
                    "    target_id TEXT NULL,\n" +                       // targetId (for linked items)
                    "    access_levels INTEGER DEFAULT 0 NOT NULL,\n" +  // accessLevels
                    "    sync_state INTEGER DEFAULT 0 NOT NULL,\n" +     // sync state
                    "    sync_updated INTEGER NULL,\n" +                 // sync update time
                    "    PRIMARY KEY(id, nodeId)\n" +
                    "\n" +
                    ")");

        // access_key, status and cache_utime have no default, so each insert must supply them.
        db.execSQL( "CREATE TABLE node (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                    "\tname TEXT NOT NULL,\n" +                         // name
                    "    host TEXT NOT NULL,\n" +                        // host
                    "    port INTEGER NOT NULL,\n" +                     // port
                    "\tpath TEXT NOT NULL,\n" +                         // path
                    "\turl TEXT NOT NULL,\n" +                          // url
                    "    use_ssl INTEGER DEFAULT 0 NOT NULL,\n" +        // useSsl
                    "    verify_ssl_certificate INTEGER DEFAULT 0 NOT NULL,\n" +   // verifySslCertificate
                    "    status INTEGER  NOT NULL,\n" +                  // status
                    "    access_key TEXT NOT NULL,\n" +                  // accessKey
                    "    cache_utime INTEGER NOT NULL\n" +               // cacheDate
                    ")");

        // Rows inserted without is_self get 0. The only row seeded here is the one written by
        // addAccountDataToDatabase.
        db.execSQL( "CREATE TABLE user (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                    "    first_name TEXT NULL,\n" +                      // firstName
                    "    last_name TEXT NULL,\n" +                       // lastName
                    "    name TEXT NULL,\n" +                            // name
                    "    email TEXT NOT NULL,\n" +                       // email
                    "    is_self INTEGER DEFAULT 0,\n" +                 // is the account's own user
                    "    default_workspace_id TEXT NULL,\n" +            // defaultWorkspaceId
                    "    ibm_uid TEXT NULL\n" +                          // IBM uid
                    ")");

        // Deleting a workspace deletes its dropboxes, and through the inbox foreign key also their
        // inboxes. manager is NOT NULL with no default, so each insert must supply it.
        db.execSQL( "CREATE TABLE dropbox (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                    "    name TEXT NULL,\n" +                            // name
                    "    description TEXT NULL,\n" +                     // description
                    "    metadata TEXT NULL,\n" +                        // metadata
                    "    workspace_id TEXT NOT NULL,\n" +                // workspaceId
                    "    submit_expires_at INTEGER NULL,\n" +            // submitExpiresAt
                    "    cache_utime INTEGER NOT NULL,\n" +              // cacheDate
                    "    can_receive_packages INTEGER DEFAULT 0 NOT NULL,\n" + // can_receive_packages
                    "    can_submit_packages INTEGER DEFAULT 0 NOT NULL,\n" +  // can_submit_packages
                    "    manager INTEGER NOT NULL,\n" +                  // is_manager
                    "    image_url TEXT NULL,\n" +                       // image_url
                    "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE\n" +        // FK on workspace
                    ")");

        // Deleting a workspace deletes its packages, and with them their inbox_package links.
        // sender and recipients have no default, so each insert must supply them. sync_state is
        // also written by the triggers below.
        db.execSQL( "CREATE TABLE package (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                    "    file_id TEXT NULL,\n" +                         // fileId
                    "    name TEXT NOT NULL,\n" +                        // name
                    "    description TEXT NULL,\n" +                     // description
                    "    encryption_passphrase TEXT NULL,\n" +           // encryptionPassphrase
                    "    metadata_values TEXT NULL,\n" +                 // metadata values
                    "    node_id TEXT NULL,\n" +                         // nodeId
                    "    contents_file_id TEXT NULL,\n" +                // contentsFileId
                    "    workspace_id TEXT NOT NULL,\n" +                // workspaceId
                    "    has_content INTEGER DEFAULT 0 NOT NULL,\n" +    // hasContent
                    "    complete INTEGER DEFAULT 0 NOT NULL,\n" +       // complete
                    "    received INTEGER DEFAULT 0 NOT NULL,\n" +       // received
                    "    archived INTEGER DEFAULT 0 NOT NULL,\n" +       // archived
                    "    read INTEGER DEFAULT 0 NOT NULL,\n" +           // read
                    "    sent INTEGER DEFAULT 0 NOT NULL,\n" +           // sent
                    "    failed INTEGER DEFAULT 0 NOT NULL,\n" +         // failed
                    "    expired INTEGER DEFAULT 0 NOT NULL,\n" +        // expired
                    "    deleted INTEGER DEFAULT 0 NOT NULL,\n" +        // deleted
                    "    isNew INTEGER DEFAULT 0 NOT NULL, -- Whether a package will be shown as a notification\n" +
                    "    sending INTEGER DEFAULT 0 NOT NULL,\n" +        // sending
                    "    sent_at INTEGER NULL,\n" +                      // sentAt
                    "    file_count INTEGER NULL,\n" +                   // fileCount
                    "    extra_fields TEXT NULL, -- extra fields for the API only\n" +
                    "    sync_state INTEGER DEFAULT 0 NOT NULL,\n" +     // sync state
                    "    sync_updated INTEGER NULL,\n" +                 // sync update time
                    "    size INTEGER NULL,\n" +                         // size
                    "    sender TEXT NOT NULL,\n" +                      // sender
                    "    recipients TEXT NOT NULL,\n" +                  // recipients
                    "    bcc_recipients TEXT NULL,\n" +                  // BCC recipients
                    "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE\n" +        // FK on workspace
                    ")");

        // id is INTEGER PRIMARY KEY, so SQLite assigns it when a row is inserted without one.
        // dropbox_id is UNIQUE but nullable. That allows at most one inbox per dropbox, while any
        // number of inboxes may have no dropbox, because SQLite treats NULLs as distinct in a
        // UNIQUE column.
        db.execSQL( "CREATE TABLE inbox (\n" +
                    "    id INTEGER PRIMARY KEY,\n" +                    // id
                    "    type INTEGER NOT NULL,\n" +                     // type
                    "    workspace_id TEXT NOT NULL,\n" +                // workspaceId
                    "    dropbox_id TEXT NULL UNIQUE,\n" +               // dropboxId (unique)
                    "    sync_up_new_date INTEGER NOT NULL, -- date of last sync for packages (scrolling up)\n" +
                    "    sync_up_updated_date INTEGER NOT NULL, -- date of last sync for packages (scrolling up)\n" +
                    "    sync_down_date INTEGER NOT NULL, -- date of last sync for packages (scrolling down)\n" +
                    "    sync_down_completed INTEGER DEFAULT 0 NOT NULL,\n" +     // sync down complete
                    "    unread_count INTEGER DEFAULT 0 NOT NULL,\n" +   // number of unread packages
                    "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE,\n" +        // FK on workspace
                    "    FOREIGN KEY (dropbox_id) REFERENCES dropbox(id) ON DELETE CASCADE\n" +             // FK on dropbox
                    ")");

        // The composite key stops a package from being linked twice to the same inbox. ON UPDATE
        // CASCADE carries a change of package id into the existing links.
        db.execSQL( "CREATE TABLE inbox_package (\n" +
                    "    inbox_id INTEGER NOT NULL,\n" +                 // inboxId
                    "    package_id TEXT NOT NULL,\n" +                  // packageId
                    "    PRIMARY KEY(inbox_id, package_id),\n" +         // multiple primary key
                    "    FOREIGN KEY (inbox_id) REFERENCES inbox(id) ON DELETE CASCADE,\n" +    // FK on inbox
                    "    FOREIGN KEY (package_id) REFERENCES package(id) ON UPDATE CASCADE ON DELETE CASCADE\n" +   // FK on package
                    ")");

        // created_at orders a workspace's recent contacts for the pruning trigger below.
        db.execSQL( "CREATE TABLE contact_recent ( -- can be a user, group, dropbox, NOT urlToken\n" +
                    "    id TEXT NULL,\n" +                              // id
                    "    type INTEGER NOT NULL,\n" +                     // type
                    "    workspace_id TEXT NOT NULL,\n" +                // workspaceId
                    "    data TEXT NOT NULL,\n" +                        // data
                    "    created_at INTEGER NOT NULL,\n" +               // created_at
                    "    PRIMARY KEY(id, type)\n" +                      // multiple primary key
                    ")");

        // Clearing sync_updated resets that row's sync_state to 0. The inner UPDATE touches only
        // sync_state, so it fires neither this trigger nor the next one again.
        db.execSQL( "CREATE TRIGGER trigger_package_updated_sync_date_null\n" +
                    "AFTER UPDATE OF sync_updated ON package\n" +
                    "WHEN new.sync_updated IS NULL\n" +
                    "BEGIN\n" +
                    "    UPDATE package SET sync_state=0 WHERE package.id=new.id;\n" +
                    "END");

        // Sets sync_state to 2 when an update of read, archived or has_content also moves
        // sync_updated from NULL to a value. For example, setting read=1 and sync_updated to a
        // time on a row whose sync_updated was NULL gives sync_state 2. The same update on a row
        // that already had sync_updated leaves sync_state as it was.
        db.execSQL( "CREATE TRIGGER trigger_package_updated_sync_updated\n" +
                    "AFTER UPDATE OF read,archived,has_content ON package\n" +
                    "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                    "BEGIN\n" +
                    "    UPDATE package SET sync_state=2 WHERE package.id=new.id;\n" +
                    "END");

        // Same reset as for packages, matched on id and node, so only the updated row is reset.
        db.execSQL( "CREATE TRIGGER trigger_file_updated_sync_date_null\n" +
                    "AFTER UPDATE OF sync_updated ON file\n" +
                    "WHEN new.sync_updated IS NULL\n" +
                    "BEGIN\n" +
                    "UPDATE file SET sync_state=0 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n" +
                    "END");

        // A rename that first sets sync_updated marks sync_state 2; like the trigger above it
        // matches on id and node.
        db.execSQL( "CREATE TRIGGER trigger_file_updated_sync_updated\n" +
                    "AFTER UPDATE OF name ON file\n" +
                    "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                    "BEGIN\n" +
                    "UPDATE file SET sync_state=2 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n" +
                    "END");

        // Silently skips a link (RAISE(IGNORE) drops only this row, with no error) when the
        // package was sent before the inbox's sync_down_date while that inbox's downward sync is
        // still incomplete. Example: sent_at 100 and sync_down_date 200 with sync_down_completed 0
        // means the row is not inserted. Once sync_down_completed is 1, the inbox subquery yields
        // NULL and the comparison is not true, so the insert goes ahead. The same happens when
        // sent_at is NULL.
        db.execSQL( "CREATE TRIGGER trigger_inbox_package_inserted_cancel_invalid\n" +
                    "BEFORE INSERT ON inbox_package\n" +
                    "WHEN (SELECT sent_at FROM package WHERE id=new.package_id) < (SELECT sync_down_date FROM inbox WHERE id = new.inbox_id AND sync_down_completed=0)\n" +
                    "BEGIN\n" +
                    "SELECT RAISE(IGNORE);\n" +
                    "END");

        // Keeps recent contacts short: the subquery takes the 11th newest created_at of the new
        // row's workspace, and that workspace's rows older than it are deleted. With fewer than 11
        // rows the subquery is NULL and nothing is deleted.
        db.execSQL( "CREATE TRIGGER trigger_remove_oldest_recent_contacts\n" +
                    "AFTER INSERT ON contact_recent\n" +
                    "BEGIN\n" +
                    "    DELETE FROM contact_recent\n" +
                    "    WHERE workspace_id=new.workspace_id AND created_at < (\n" +
                    "        SELECT created_at\n" +
                    "        FROM contact_recent\n" +
                    "        WHERE workspace_id=new.workspace_id\n" +
                    "        ORDER BY created_at\n" +
                    "        DESC LIMIT 1 OFFSET 10\n" +
                    "    );\n" +
                    "END");

        // These two indexes let lookups by isNew or by sync_state avoid scanning the whole package
        // table.
        db.execSQL( "CREATE INDEX index_package_1\n" +
                    "ON package(isNew)");

        db.execSQL( "CREATE INDEX index_package_2\n" +
                    "ON package(sync_state)");

        // nodeId comes first, so this index serves lookups by nodeId alone or by nodeId and
        // parent_id together.
        db.execSQL( "CREATE INDEX index_file_1\n" +
                    "ON file(nodeId, parent_id)");

        // Add account data
        addAccountDataToDatabase(db);
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase db) {
        // Runs on every open, before onCreate or onUpgrade. SQLite leaves foreign keys off per
        // connection by default, so without this the cascade clauses above would do nothing.
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Applies each block whose threshold is above the stored version, in ascending order, so an
     * old database passes through every later step. From version 300 all three blocks run, from
     * 305 the last two, and from 402 none, since 402 to 403 needs no change here.
     */
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        Timber.i("Updating database from %d to %d on [%s]", oldVersion, newVersion, this.databaseName);
        // Columns added here use the same definitions as in onCreate, so upgraded and newly
        // created databases end up alike.
        if (oldVersion < 301) {
            db.execSQL( "ALTER TABLE inbox\n" +
                        "ADD COLUMN unread_count INTEGER DEFAULT 0 NOT NULL");
        }
        if (oldVersion < 310) {
            db.execSQL( "ALTER TABLE user\n" +
                        "ADD COLUMN ibm_uid TEXT NULL");
        }
        if (oldVersion < 402) {
            // The rename, create, copy and drop run in one transaction, so a failure part way
            // rolls back and leaves the old organization table in place.
            db.beginTransaction();
            try {
                // Renaming first frees the name organization for the new definition while the old
                // rows stay readable as organization_old.
                db.execSQL( "ALTER TABLE organization RENAME TO organization_old;");
                db.execSQL( "CREATE TABLE organization (\n" +
                        "    id TEXT NOT NULL PRIMARY KEY,\n" +              // id
                        "    name TEXT NOT NULL UNIQUE,\n" +                 // name
                        "    subdomain_name TEXT NULL,\n" +                  // subdomain_name
                        "    url_id TEXT NULL\n" +                           // url_id
                        ")");
                // Existing rows keep id, name and subdomain_name. url_id is not copied, so it is
                // NULL for every migrated row.
                db.execSQL( "INSERT INTO organization(id, name, subdomain_name) SELECT id, name, subdomain_name FROM organization_old;");
                db.execSQL( "DROP TABLE organization_old;");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            db.setForeignKeyConstraintsEnabled(true);
        }
    }

    /**
     * Called only at the end of onCreate, so the seed rows are written once when the database is
     * first created and are never refreshed by onUpgrade. Each value comes from
     * AccountManager.getUserData, which returns null for a key the account does not hold. The user
     * id and email and the organization id and name are NOT NULL columns, so the account must
     * carry those values for the inserts to succeed.
     */
    private void addAccountDataToDatabase(@NonNull SupportSQLiteDatabase db) {
        UserModel.Insert_row insertUser = new UserModel.Insert_row(db);
        OrganizationModel.Insert_row insertOrganization = new OrganizationModel.Insert_row(db);

        // Every value except the literal true is read from the account's stored user data.
        insertUser.bind(
                accountManager.getUserData(account, "account_user_id"),
                accountManager.getUserData(account, "account_user_email"),
                accountManager.getUserData(account, "account_user_first_name"),
                accountManager.getUserData(account, "account_user_last_name"),
                accountManager.getUserData(account, "account_user_name"),
                true,
                accountManager.getUserData(account, "account_user_default_workspace"),
                accountManager.getUserData(account, "account_user_ibm_uid")
        );

        // Both inserts run against db, the same database onCreate is building, so they belong to
        // its creation.
        insertUser.executeInsert();

        insertOrganization.bind(
                accountManager.getUserData(account, "account_organization_id"),
                accountManager.getUserData(account, "account_organization_name"),
                accountManager.getUserData(account, "account_organization_sub_domain"),
                accountManager.getUserData(account, "account_organization_url_id")
        );

        insertOrganization.executeInsert();
    }

}
