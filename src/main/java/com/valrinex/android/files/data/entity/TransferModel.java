/*
 * Defines the SQLite schema for transfer rows and the typed SQL around it: table and index DDL, a
 * migration that appends workspace_id, read queries and write statements. Reads go through
 * Factory, which builds SqlDelightQuery objects and a Mapper that turns each cursor row into a
 * TransferModel via the Creator. Mapper uses the Factory's ColumnAdapters for the instants, state,
 * direction and the data list. Each write class compiles its SQL once against a
 * SupportSQLiteDatabase, and its bind method fills the placeholders. Write classes with typed
 * columns borrow the same Factory adapters, so values they write decode back the same way through
 * Mapper.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.TableSet;

import java.util.List;

import org.threeten.bp.Instant;

public interface TransferModel {
  /**
   * These constants match the column names in CREATE_TABLE, but the SQL strings in this file spell
   * the names inline rather than using them.
   */
  @Deprecated public static final String ID = "id";
  @Deprecated public static final String UUID = "uuid";
  @Deprecated public static final String ADDED_AT = "added_at";
  @Deprecated public static final String COMPLETED_AT = "completed_at";
  @Deprecated public static final String CURRENT_SIZE = "current_size";
  @Deprecated public static final String CURRENT_ETA = "current_eta";
  @Deprecated public static final String CURRENT_SPEED = "current_speed";
  @Deprecated public static final String TOTAL_SIZE = "total_size";
  @Deprecated public static final String STATE = "state";
  @Deprecated public static final String DIRECTION = "direction";
  @Deprecated public static final String ERROR = "error";
  @Deprecated public static final String ACCOUNT_NAME = "account_name";
  @Deprecated public static final String URL_TOKEN_VALUE = "url_token_value";
  @Deprecated public static final String DATA_PARENT_ID = "data_parent_id";
  @Deprecated public static final String PACKAGE_ID = "package_id";
  @Deprecated public static final String PACKAGE_NAME = "package_name";
  @Deprecated public static final String DATA_PARENT_NODE_ID = "data_parent_node_id";
  @Deprecated public static final String DATA = "data";
  @Deprecated public static final String WORKSPACE_ID = "workspace_id";

  /**
   * There is one accessor per column, in CREATE_TABLE order; the nullability annotations follow
   * each column's NULL or NOT NULL, and id uses a primitive long because its column is NOT NULL.
   */
  public abstract long id();
  public abstract @NonNull String uuid();
  public abstract @Nullable Instant added_at();
  public abstract @Nullable Instant completed_at();
  public abstract @Nullable Long current_size();
  public abstract @Nullable Long current_eta();
  public abstract @Nullable Long current_speed();
  public abstract @Nullable Long total_size();
  public abstract @NonNull TransferEntity.State state();
  public abstract @NonNull TransferEntity.Direction direction();
  public abstract @Nullable String error();
  public abstract @Nullable String account_name();
  public abstract @Nullable String url_token_value();
  public abstract @Nullable String package_id();
  public abstract @Nullable String package_name();
  public abstract @Nullable String data_parent_node_id();
  public abstract @Nullable String data_parent_id();
  /**
   * The list is stored as a single TEXT column and converted through Factory.dataAdapter in both
   * directions.
   */
  public abstract @Nullable List<String> data();
  public abstract @Nullable String workspace_id();

  /**
   * The index covers completed_at, which the read queries below both filter on (IS NULL) and sort
   * by (DESC).
   */
  public static final String INDEX_TRANSFER_1 = "CREATE INDEX index_transfer_1\n" +
      "ON transfer(completed_at)";

  @Deprecated
  public static final String TABLE_NAME = "transfer";

  /**
   * This column order fixes the positional indices that Mapper reads: 0 for id through 18 for
   * workspace_id.
   */
  public static final String CREATE_TABLE = "CREATE TABLE transfer (\n" +
      "    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
      "    uuid TEXT NOT NULL, -- used in tags to identify a transfer and resume it as well as in temporary folders\n" +
      "    added_at INTEGER NULL,\n" +
      "    completed_at INTEGER NULL,\n" +
      "    current_size INTEGER NULL,\n" +
      "    current_eta INTEGER NULL,\n" +
      "    current_speed INTEGER NULL,\n" +
      "    total_size INTEGER NULL,\n" +
      "    state INTEGER NOT NULL,\n" +
      "    direction INTEGER NOT NULL,\n" +
      "    error TEXT NULL,\n" +
      "    account_name TEXT NULL,\n" +
      "    url_token_value TEXT NULL,\n" +
      "    package_id TEXT NULL,\n" +
      "    package_name TEXT NULL,\n" +
      "    data_parent_node_id TEXT NULL,\n" +
      "    data_parent_id TEXT NULL,\n" +
      "    data TEXT NULL,\n" +
      "    workspace_id TEXT NULL\n" +
      ")";

  /**
   * SQLite's ADD COLUMN appends at the end of the table, so an upgraded table ends with
   * workspace_id just as CREATE_TABLE does, and Mapper's index 18 still finds it. Existing rows
   * get NULL.
   */
  public static final String DATABASE_UPDATE_ADD_COLUMN_WORKSPACE_ID = "ALTER TABLE transfer\n" +
      "ADD COLUMN workspace_id TEXT NULL";

  /**
   * Mapper calls this once per row, with every value already decoded and in table column order.
   */
  public interface Creator<T extends TransferModel> {
    T create(
        long id,
        @NonNull String uuid,
        @Nullable Instant added_at,
        @Nullable Instant completed_at,
        @Nullable Long current_size,
        @Nullable Long current_eta,
        @Nullable Long current_speed,
        @Nullable Long total_size,
        @NonNull TransferEntity.State state,
        @NonNull TransferEntity.Direction direction,
        @Nullable String error,
        @Nullable String account_name,
        @Nullable String url_token_value,
        @Nullable String package_id,
        @Nullable String package_name,
        @Nullable String data_parent_node_id,
        @Nullable String data_parent_id,
        @Nullable List<String> data,
        @Nullable String workspace_id
    );
  }

  public final static class Mapper<T extends TransferModel> implements RowMapper<T> {
    private final Factory<T> transferModelFactory;

    public Mapper(@NonNull Factory<T> transferModelFactory) {
      this.transferModelFactory = transferModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      return transferModelFactory.creator.create(
          cursor.getLong(0),
          cursor.getString(1),
          cursor.isNull(2) ? null : transferModelFactory.added_atAdapter.decode(cursor.getLong(2)),
          cursor.isNull(3) ? null : transferModelFactory.completed_atAdapter.decode(cursor.getLong(3)),
          cursor.isNull(4) ? null : cursor.getLong(4),
          cursor.isNull(5) ? null : cursor.getLong(5),
          cursor.isNull(6) ? null : cursor.getLong(6),
          cursor.isNull(7) ? null : cursor.getLong(7),
          transferModelFactory.stateAdapter.decode(cursor.getLong(8)),
          transferModelFactory.directionAdapter.decode(cursor.getLong(9)),
          cursor.isNull(10) ? null : cursor.getString(10),
          cursor.isNull(11) ? null : cursor.getString(11),
          cursor.isNull(12) ? null : cursor.getString(12),
          cursor.isNull(13) ? null : cursor.getString(13),
          cursor.isNull(14) ? null : cursor.getString(14),
          cursor.isNull(15) ? null : cursor.getString(15),
          cursor.isNull(16) ? null : cursor.getString(16),
          cursor.isNull(17) ? null : transferModelFactory.dataAdapter.decode(cursor.getString(17)),
          cursor.isNull(18) ? null : cursor.getString(18)
      );
    }
  }

  /**
   * Factory holds the Creator and the adapters that Mapper and the write statements share, so that
   * encoding and decoding stay symmetric.
   */
  public final static class Factory<T extends TransferModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<Instant, Long> added_atAdapter;

    public final ColumnAdapter<Instant, Long> completed_atAdapter;

    public final ColumnAdapter<TransferEntity.State, Long> stateAdapter;

    public final ColumnAdapter<TransferEntity.Direction, Long> directionAdapter;

    public final ColumnAdapter<List<String>, String> dataAdapter;

    public Factory(
        @NonNull Creator<T> creator,
        @NonNull ColumnAdapter<Instant, Long> added_atAdapter,
        @NonNull ColumnAdapter<Instant, Long> completed_atAdapter,
        @NonNull ColumnAdapter<TransferEntity.State, Long> stateAdapter,
        @NonNull ColumnAdapter<TransferEntity.Direction, Long> directionAdapter,
        @NonNull ColumnAdapter<List<String>, String> dataAdapter
    ) {
      this.creator = creator;
      this.added_atAdapter = added_atAdapter;
      this.completed_atAdapter = completed_atAdapter;
      this.stateAdapter = stateAdapter;
      this.directionAdapter = directionAdapter;
      this.dataAdapter = dataAdapter;
    }

    /**
     * Rows are sorted by the raw stored state integer ascending, then by completed_at descending.
     * SQLite sorts NULL lowest, so within one state the most recently completed row comes first
     * and rows with no completed_at come last.
     */
    @NonNull
    public SqlDelightQuery select_all_ordered() {
      String sql = "SELECT * FROM transfer\n" +
          "ORDER BY transfer.state ASC, completed_at DESC";

      return new SqlDelightQuery(sql, new TableSet("transfer"));
    }

    @NonNull
    public SqlDelightQuery select_not_completed_ordered() {
      // Insert_row never sets completed_at, so a new row appears here until Update_transfer_state
      // binds a non-null completion time.
      String sql = "SELECT * FROM transfer\n" +
          "WHERE completed_at IS NULL\n" +
          "ORDER BY transfer.state ASC, completed_at DESC";

      return new SqlDelightQuery(sql, new TableSet("transfer"));
    }

    @NonNull
    public SqlDelightQuery select_completed_ordered() {
      // This query compares the stored state integer with the literal 5 instead of binding through
      // stateAdapter. It therefore selects whichever State the adapter encodes as 5.
      String sql = "SELECT * FROM transfer\n" +
          "WHERE transfer.state = 5\n" +
          "ORDER BY completed_at DESC";

      return new SqlDelightQuery(sql, new TableSet("transfer"));
    }

    @NonNull
    public SqlDelightQuery select_by_id(long id) {
      return new Select_by_idQuery(id);
    }

    /**
     * Each Mapper method returns a new Mapper over this Factory. Because every query here selects
     * all columns, the four mappers are interchangeable.
     */
    @NonNull
    public Mapper<T> select_by_idMapper() {
      return new Mapper<T>(this);
    }

    /**
     * The SQL uses the numbered parameter ?1, which bindTo fills at index 1. Since id is the
     * primary key, the query yields at most one row.
     */
    private final class Select_by_idQuery extends SqlDelightQuery {
      private final long id;

      Select_by_idQuery(long id) {
        super("SELECT * FROM transfer\n"
            + "WHERE transfer.id = ?1", new TableSet("transfer"));
        this.id = id;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindLong(1, id);
      }
    }

    @NonNull
    public Mapper<T> select_all_orderedMapper() {
      return new Mapper<T>(this);
    }

    @NonNull
    public Mapper<T> select_not_completed_orderedMapper() {
      return new Mapper<T>(this);
    }

    @NonNull
    public Mapper<T> select_completed_orderedMapper() {
      return new Mapper<T>(this);
    }
  }

  /**
   * Inserts a new transfer using its identity and routing fields. id comes from AUTOINCREMENT,
   * while completed_at, the progress columns and error start as NULL. OR IGNORE makes a constraint
   * conflict skip the row silently instead of throwing.
   */
  public final static class Insert_row extends SqlDelightStatement {
    private final Factory<? extends TransferModel> transferModelFactory;

    public Insert_row(@NonNull SupportSQLiteDatabase database,
        Factory<? extends TransferModel> transferModelFactory) {
      // The placeholder order differs from the table order: data_parent_id is at 8, data at 9,
      // package_name at 10 and data_parent_node_id at 11. bind follows this list, not
      // CREATE_TABLE.
      super("transfer", database.compileStatement("INSERT OR IGNORE INTO transfer (uuid, added_at, state, direction, account_name, url_token_value, package_id, data_parent_id, data, package_name, data_parent_node_id, workspace_id)\n"
          + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"));

      this.transferModelFactory = transferModelFactory;
    }

    /**
     * Each nullable argument binds an explicit NULL when absent, so all twelve placeholders
     * receive a value on every call.
     */
    public void bind(@NonNull String uuid, @Nullable Instant added_at, @NonNull TransferEntity.State state, @NonNull TransferEntity.Direction direction, @Nullable String account_name, @Nullable String url_token_value, @Nullable String package_id, @Nullable String data_parent_id, @Nullable List<String> data, @Nullable String package_name, @Nullable String data_parent_node_id, @Nullable String workspace_id) {
      bindString(1, uuid);
      if (added_at == null) {
        bindNull(2);
      } else {
        // added_at is encoded to a long through the same adapter that Mapper uses to decode index
        // 2.
        bindLong(2, transferModelFactory.added_atAdapter.encode(added_at));
      }
      bindLong(3, transferModelFactory.stateAdapter.encode(state));
      bindLong(4, transferModelFactory.directionAdapter.encode(direction));
      if (account_name == null) {
        bindNull(5);
      } else {
        bindString(5, account_name);
      }
      if (url_token_value == null) {
        bindNull(6);
      } else {
        bindString(6, url_token_value);
      }
      if (package_id == null) {
        bindNull(7);
      } else {
        bindString(7, package_id);
      }
      if (data_parent_id == null) {
        bindNull(8);
      } else {
        bindString(8, data_parent_id);
      }
      if (data == null) {
        bindNull(9);
      } else {
        // The list is serialized to one string through dataAdapter, which Mapper also uses to
        // decode index 17.
        bindString(9, transferModelFactory.dataAdapter.encode(data));
      }
      if (package_name == null) {
        bindNull(10);
      } else {
        bindString(10, package_name);
      }
      if (data_parent_node_id == null) {
        bindNull(11);
      } else {
        bindString(11, data_parent_node_id);
      }
      if (workspace_id == null) {
        bindNull(12);
      } else {
        bindString(12, workspace_id);
      }
    }
  }

  /**
   * Writes state, completed_at and error together, so each call overwrites all three. Passing null
   * for completed_at or error clears that column. For example, setting completed_at back to null
   * returns the row to select_not_completed_ordered.
   */
  public final static class Update_transfer_state extends SqlDelightStatement {
    private final Factory<? extends TransferModel> transferModelFactory;

    public Update_transfer_state(@NonNull SupportSQLiteDatabase database,
        Factory<? extends TransferModel> transferModelFactory) {
      super("transfer", database.compileStatement("UPDATE transfer\n"
          + "SET state=?, completed_at=?, error=?\n"
          + "WHERE id = ?"));

      this.transferModelFactory = transferModelFactory;
    }

    public void bind(@NonNull TransferEntity.State state, @Nullable Instant completed_at, @Nullable String error, long id) {
      bindLong(1, transferModelFactory.stateAdapter.encode(state));
      if (completed_at == null) {
        bindNull(2);
      } else {
        bindLong(2, transferModelFactory.completed_atAdapter.encode(completed_at));
      }
      if (error == null) {
        bindNull(3);
      } else {
        bindString(3, error);
      }
      // id is the last placeholder, after the three SET values.
      bindLong(4, id);
    }
  }

  /**
   * Sets the package identifiers and the state in one statement; a null identifier clears the
   * stored value.
   */
  public final static class Update_transfer_with_created_package extends SqlDelightStatement {
    private final Factory<? extends TransferModel> transferModelFactory;

    public Update_transfer_with_created_package(@NonNull SupportSQLiteDatabase database,
        Factory<? extends TransferModel> transferModelFactory) {
      super("transfer", database.compileStatement("UPDATE transfer\n"
          + "SET package_id=?, data_parent_id=?, data_parent_node_id=?, state=?\n"
          + "WHERE id = ?"));

      this.transferModelFactory = transferModelFactory;
    }

    public void bind(@Nullable String package_id, @Nullable String data_parent_id, @Nullable String data_parent_node_id, @NonNull TransferEntity.State state, long id) {
      if (package_id == null) {
        bindNull(1);
      } else {
        bindString(1, package_id);
      }
      if (data_parent_id == null) {
        bindNull(2);
      } else {
        bindString(2, data_parent_id);
      }
      if (data_parent_node_id == null) {
        bindNull(3);
      } else {
        bindString(3, data_parent_node_id);
      }
      bindLong(4, transferModelFactory.stateAdapter.encode(state));
      bindLong(5, id);
    }
  }

  /**
   * All four columns are plain INTEGER values, so this class needs no adapter and no Factory. Each
   * call overwrites all four values, and a null clears one.
   */
  public final static class Update_transfer_progress extends SqlDelightStatement {
    public Update_transfer_progress(@NonNull SupportSQLiteDatabase database) {
      super("transfer", database.compileStatement("UPDATE transfer\n"
          + "SET current_eta=?, current_speed=?, current_size=?, total_size=?\n"
          + "WHERE id = ?"));
    }

    public void bind(@Nullable Long current_eta, @Nullable Long current_speed, @Nullable Long current_size, @Nullable Long total_size, long id) {
      if (current_eta == null) {
        bindNull(1);
      } else {
        bindLong(1, current_eta);
      }
      if (current_speed == null) {
        bindNull(2);
      } else {
        bindLong(2, current_speed);
      }
      if (current_size == null) {
        bindNull(3);
      } else {
        bindLong(3, current_size);
      }
      if (total_size == null) {
        bindNull(4);
      } else {
        bindLong(4, total_size);
      }
      bindLong(5, id);
    }
  }

  /**
   * Removes the row with this primary key. An id that matches no row deletes nothing.
   */
  public final static class Delete_by_id extends SqlDelightStatement {
    public Delete_by_id(@NonNull SupportSQLiteDatabase database) {
      super("transfer", database.compileStatement("DELETE FROM transfer\n"
          + "WHERE id = ?"));
    }

    public void bind(long id) {
      bindLong(1, id);
    }
  }

  /**
   * Deletes every row whose stored state equals the encoded form of the given State, whichever
   * State the caller passes.
   */
  public final static class Delete_successful extends SqlDelightStatement {
    private final Factory<? extends TransferModel> transferModelFactory;

    public Delete_successful(@NonNull SupportSQLiteDatabase database,
        Factory<? extends TransferModel> transferModelFactory) {
      super("transfer", database.compileStatement("DELETE FROM transfer\n"
          + "WHERE state = ?"));

      this.transferModelFactory = transferModelFactory;
    }

    public void bind(@NonNull TransferEntity.State state) {
      bindLong(1, transferModelFactory.stateAdapter.encode(state));
    }
  }

  /**
   * Binding null writes "account_name = NULL", which matches no row in SQL. Rows with a NULL
   * account_name are therefore never removed by this statement.
   */
  public final static class Delete_by_account_name extends SqlDelightStatement {
    public Delete_by_account_name(@NonNull SupportSQLiteDatabase database) {
      super("transfer", database.compileStatement("DELETE FROM transfer\n"
          + "WHERE account_name = ?"));
    }

    public void bind(@Nullable String account_name) {
      if (account_name == null) {
        bindNull(1);
      } else {
        bindString(1, account_name);
      }
    }
  }

  /**
   * Renames the account on every row that carries the old name. Placeholder 1 is the new value and
   * placeholder 2 is the old one. A null old name matches no row, and a null new name clears the
   * column on the matched rows.
   */
  public final static class Update_account_name extends SqlDelightStatement {
    public Update_account_name(@NonNull SupportSQLiteDatabase database) {
      super("transfer", database.compileStatement("UPDATE transfer\n"
          + "SET account_name=?\n"
          + "WHERE account_name = ?"));
    }

    public void bind(@Nullable String new_account_name, @Nullable String account_name) {
      if (new_account_name == null) {
        bindNull(1);
      } else {
        bindString(1, new_account_name);
      }
      if (account_name == null) {
        bindNull(2);
      } else {
        bindString(2, account_name);
      }
    }
  }
}
