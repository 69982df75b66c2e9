/*
 * Builds a link database at version 401 through DatabaseUrlTokenCallback, reopens it so the
 * callback's upgrade runs, and checks that the tokens survive and still hang off their
 * organization. The main database is opened first because the callback takes it along with the
 * link and the file name. Both databases go through the same open helper, so each gets the
 * callback's create and upgrade steps. The order is required: rows are written and the version is
 * lowered before the first helper closes, so the second open finds a stored version older than the
 * callback's and takes the upgrade path.
 */
package com.valrinex.android.files.data.repository.db;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.database.Cursor;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/**
 * A link's database written by an older version is upgraded in place: the organization table is
 * rebuilt and the link's tokens stay, still tied to their organization.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseUrlTokenCallbackTest {

    @Test
    public void upgradingFromVersion401KeepsTheTokensAndTheirOrganization() {
        // The trampoline scheduler runs query work on the calling thread, so nothing in the test
        // waits on another thread.
        BriteDatabase main = new SqlBrite.Builder().build().wrapDatabaseHelper(
                open("files.db", new DatabaseMainCallback("files.db")), Schedulers.trampoline());
        UrlTokenCredentials link = UrlTokenCredentials.create("share-documents-7f3a", "example", NetModule.Environment.PRODUCTION);
        // The first open creates link.db at the callback's current schema, which the inserts below
        // rely on.
        SupportSQLiteOpenHelper old = open("link.db", new DatabaseUrlTokenCallback(link, "link.db", main));
        SupportSQLiteDatabase db = old.getWritableDatabase();
        db.execSQL("INSERT INTO organization(id, name) VALUES ('1', 'Example')");
        db.execSQL("INSERT INTO url_token(id, value, purpose, updated_at, org_id, cache_utime) VALUES ('701', 'share-documents-7f3a', 0, 0, '1', 0)");
        // Lowering the stored version is what makes the next open treat the file as one written by
        // version 401.
        db.setVersion(401);
        old.close();

        // A new helper on the same file compares the stored 401 with the callback's version and
        // runs the upgrade before returning.
        db = open("link.db", new DatabaseUrlTokenCallback(link, "link.db", main)).getWritableDatabase();
        db.execSQL("INSERT INTO url_token(id, value, purpose, updated_at, org_id, cache_utime) VALUES ('702', 'submit-inbox-9c1e', 0, 0, '1', 0)");
        Cursor tokens = db.query("SELECT id FROM url_token ORDER BY id");
        // Two rows: 701 from before the upgrade and 702 from after, so the upgrade kept the old
        // token.
        assertEquals(2, tokens.getCount());
        // The count drops to zero only if url_token.org_id still cascades from organization after
        // the table was rebuilt.
        db.execSQL("DELETE FROM organization");
        assertEquals(0, db.query("SELECT id FROM url_token").getCount());
    }

    /**
     * The database is named inside the Robolectric application's storage; the helper opens nothing
     * until getWritableDatabase is called.
     */
    private static SupportSQLiteOpenHelper open(String name, SupportSQLiteOpenHelper.Callback callback) {
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(name).callback(callback).build());
    }
}
