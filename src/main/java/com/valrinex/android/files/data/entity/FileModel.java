/*
 * Defines a SQLite table of file rows keyed by id together with nodeId, with an index and two
 * triggers that keep sync_state in step with sync_updated. Factory builds SqlDelightQuery objects
 * that bind their arguments in bindTo, and Mapper turns each returned Cursor row into a T by
 * decoding columns with the Factory's adapters and handing them to its Creator. Writes go through
 * the nested SqlDelightStatement classes, which compile one statement each and bind values by
 * position, encoding them with the same adapters. The index and triggers refer to the file table,
 * so CREATE_TABLE must run first.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.QuestionMarks;
import com.squareup.sqldelight.internal.TableSet;

import java.util.BitSet;

import org.threeten.bp.Instant;

public interface FileModel {
  /**
   * The column-name constants below spell the columns declared in CREATE_TABLE and used in the SQL
   * strings of this interface.
   */
  @Deprecated
  String TABLE_NAME = "file";

  @Deprecated
  String ID = "id";

  @Deprecated
  String NODEID = "nodeId";

  @Deprecated
  String PARENT_ID = "parent_id";

  @Deprecated
  String NAME = "name";

  @Deprecated
  String TYPE = "type";

  @Deprecated
  String MODIFIED_AT = "modified_at";

  @Deprecated
  String SIZE = "size";

  @Deprecated
  String RECURSIVE_SIZE = "recursive_size";

  @Deprecated
  String RECURSIVE_FILE_COUNT = "recursive_file_count";

  @Deprecated
  String CONTENT_TYPE = "content_type";

  @Deprecated
  String PERMISSIONS_COUNT = "permissions_count";

  @Deprecated
  String CACHE_UTIME = "cache_utime";

  @Deprecated
  String CACHE_CONTENT_UTIME = "cache_content_utime";

  @Deprecated
  String TARGET_NODE_ID = "target_node_id";

  @Deprecated
  String TARGET_ID = "target_id";

  @Deprecated
  String ACCESS_LEVELS = "access_levels";

  @Deprecated
  String SYNC_STATE = "sync_state";

  @Deprecated
  String SYNC_UPDATED = "sync_updated";

  /**
   * Rows are keyed by the pair (id, nodeId), so one id may appear once per nodeId, and most
   * queries and statements here filter on nodeId, many also on id. Insert_row names neither
   * sync_state nor sync_updated, so a new row starts with sync_state 0 and sync_updated NULL; it
   * does name permissions_count and access_levels, so their defaults of 0 do not apply to its
   * inserts.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE file (\n"
      + "    id TEXT NOT NULL,\n"
      + "    nodeId TEXT NOT NULL,\n"
      + "    parent_id TEXT NULL,\n"
      + "    name TEXT NOT NULL,\n"
      + "    type INTEGER NOT NULL,\n"
      + "    modified_at INTEGER NULL,\n"
      + "    size INTEGER NULL,\n"
      + "    recursive_size INTEGER NULL,\n"
      + "    recursive_file_count INTEGER NULL,\n"
      + "    content_type TEXT NULL,\n"
      + "    permissions_count INTEGER DEFAULT 0 NOT NULL,\n"
      + "    cache_utime INTEGER NOT NULL,\n"
      + "    cache_content_utime INTEGER NULL,\n"
      + "    target_node_id TEXT NULL,\n"
      + "    target_id TEXT NULL,\n"
      + "    access_levels INTEGER DEFAULT 0 NOT NULL,\n"
      + "    sync_state INTEGER DEFAULT 0 NOT NULL,\n"
      + "    sync_updated INTEGER NULL,\n"
      + "    PRIMARY KEY(id, nodeId)\n"
      + "\n"
      + ")";

  /**
   * The index leads with nodeId and then parent_id, which matches the WHERE clause of
   * select_by_parent_id.
   */
  String INDEX_FILE_1 = ""
      + "CREATE INDEX index_file_1\n"
      + "ON file(nodeId, parent_id)";

  /**
   * Fires only when a name update moves sync_updated from NULL to a value, as Update_name does on
   * a clean row, and then sets sync_state to 2. A second rename while sync_updated is already set
   * leaves sync_state as it is. The inner UPDATE matches on id and nodeId, so rows sharing that id
   * on other nodes are left alone.
   */
  String TRIGGER_PACKAGE_UPDATED_SYNC_UPDATED = ""
      + "CREATE TRIGGER trigger_file_updated_sync_updated\n"
      + "AFTER UPDATE OF name ON file\n"
      + "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n"
      + "BEGIN\n"
      + "UPDATE file SET sync_state=2 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n"
      + "END";

  /**
   * Clearing sync_updated, as Mark_file_as_not_dirty does, resets sync_state to 0 so select_dirty
   * stops returning the row. Like the trigger above, it matches on id and nodeId.
   */
  String TRIGGER_PACKAGE_UPDATED_SYNC_DATE_NULL = ""
      + "CREATE TRIGGER trigger_file_updated_sync_date_null\n"
      + "AFTER UPDATE OF sync_updated ON file\n"
      + "WHEN new.sync_updated IS NULL\n"
      + "BEGIN\n"
      + "UPDATE file SET sync_state=0 WHERE file.id=new.id AND file.nodeId=new.nodeId;\n"
      + "END";

  @NonNull String id();

  @NonNull String nodeId();

  @Nullable String parent_id();

  @NonNull String name();

  /**
   * Stored as an INTEGER and converted through Factory.typeAdapter on every read and write.
   */
  @NonNull FileEntity.Type type();

  @Nullable Instant modified_at();

  @Nullable Long size();

  @Nullable Long recursive_size();

  @Nullable Long recursive_file_count();

  @Nullable String content_type();

  /**
   * A primitive long because the column is NOT NULL with a default of 0.
   */
  long permissions_count();

  @NonNull Instant cache_utime();

  @Nullable Instant cache_content_utime();

  @Nullable String target_node_id();

  @Nullable String target_id();

  /**
   * Kept in one INTEGER column; Factory.access_levelsAdapter converts the bit set to and from that
   * long.
   */
  @NonNull BitSet access_levels();

  /**
   * Stored as an INTEGER through sync_stateAdapter, while the triggers write 0 and 2 into the
   * column directly; select_dirty returns rows whose stored value is not 0, and
   * select_by_parent_id hides rows whose stored value is 3.
   */
  @NonNull SyncState sync_state();

  @Nullable Instant sync_updated();

  /**
   * Parameters follow the column order of CREATE_TABLE, which is also the order in which Mapper
   * reads cursor columns, so a T is built from one row without any lookups by column name.
   */
  interface Creator<T extends FileModel> {
    T create(@NonNull String id, @NonNull String nodeId,
        @Nullable String parent_id, @NonNull String name, @NonNull FileEntity.Type type,
        @Nullable Instant modified_at, @Nullable Long size, @Nullable Long recursive_size,
        @Nullable Long recursive_file_count, @Nullable String content_type,
        long permissions_count, @NonNull Instant cache_utime,
        @Nullable Instant cache_content_utime, @Nullable String target_node_id,
        @Nullable String target_id, @NonNull BitSet access_levels, @NonNull SyncState sync_state,
        @Nullable Instant sync_updated);
  }

  /**
   * Reads columns by fixed position 0 to 17, which holds because every query it is paired with
   * selects * from file and so returns columns in table order; adding or moving a column in
   * CREATE_TABLE means shifting these indexes and the Creator parameters together. Nullable
   * columns are checked with isNull first so SQL NULL reaches the Creator as Java null, while NOT
   * NULL columns are read and decoded directly.
   */
  @SuppressWarnings("unused")
  public static final class Mapper<T extends FileModel> implements RowMapper<T> {
    /**
     * Supplies both the Creator and the adapters for every decoded column.
     */
    private final FileModel.Factory<T> fileModelFactory;

    public Mapper(@NonNull FileModel.Factory<T> fileModelFactory) {
      this.fileModelFactory = fileModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // The creator and adapters are taken from the factory for each row, so one Mapper serves any
      // Factory it was built with.
      Creator<T> creator = fileModelFactory.creator;
      return creator.create(
          cursor.getString(0),
          cursor.getString(1),
          cursor.isNull(2) ? null : cursor.getString(2),
          cursor.getString(3),
          fileModelFactory.typeAdapter.decode(cursor.getLong(4)),
          cursor.isNull(5) ? null : fileModelFactory.modified_atAdapter.decode(cursor.getLong(5)),
          cursor.isNull(6) ? null : cursor.getLong(6),
          cursor.isNull(7) ? null : cursor.getLong(7),
          cursor.isNull(8) ? null : cursor.getLong(8),
          cursor.isNull(9) ? null : cursor.getString(9),
          cursor.getLong(10),
          fileModelFactory.cache_utimeAdapter.decode(cursor.getLong(11)),
          cursor.isNull(12) ? null : fileModelFactory.cache_content_utimeAdapter.decode(cursor.getLong(12)),
          cursor.isNull(13) ? null : cursor.getString(13),
          cursor.isNull(14) ? null : cursor.getString(14),
          fileModelFactory.access_levelsAdapter.decode(cursor.getLong(15)),
          fileModelFactory.sync_stateAdapter.decode(cursor.getLong(16)),
          cursor.isNull(17) ? null : fileModelFactory.sync_updatedAdapter.decode(cursor.getLong(17))
      );
    }
  }

  /**
   * Holds the Creator and the column adapters that Mapper and the statement classes share, so each
   * typed value is encoded and decoded the same way everywhere. Each query method builds a new
   * query object per call; the matching Mapper methods all return a plain Mapper over this
   * factory, since each of those queries selects every column.
   */
  public static final class Factory<T extends FileModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<FileEntity.Type, Long> typeAdapter;

    public final ColumnAdapter<Instant, Long> modified_atAdapter;

    public final ColumnAdapter<Instant, Long> cache_utimeAdapter;

    public final ColumnAdapter<Instant, Long> cache_content_utimeAdapter;

    public final ColumnAdapter<BitSet, Long> access_levelsAdapter;

    public final ColumnAdapter<SyncState, Long> sync_stateAdapter;

    public final ColumnAdapter<Instant, Long> sync_updatedAdapter;

    public Factory(@NonNull Creator<T> creator, @NonNull ColumnAdapter<FileEntity.Type, Long> typeAdapter, @NonNull ColumnAdapter<Instant, Long> modified_atAdapter, @NonNull ColumnAdapter<Instant, Long> cache_utimeAdapter, @NonNull ColumnAdapter<Instant, Long> cache_content_utimeAdapter, @NonNull ColumnAdapter<BitSet, Long> access_levelsAdapter, @NonNull ColumnAdapter<SyncState, Long> sync_stateAdapter, @NonNull ColumnAdapter<Instant, Long> sync_updatedAdapter) {
      this.creator = creator;
      this.typeAdapter = typeAdapter;
      this.modified_atAdapter = modified_atAdapter;
      this.cache_utimeAdapter = cache_utimeAdapter;
      this.cache_content_utimeAdapter = cache_content_utimeAdapter;
      this.access_levelsAdapter = access_levelsAdapter;
      this.sync_stateAdapter = sync_stateAdapter;
      this.sync_updatedAdapter = sync_updatedAdapter;
    }

    /**
     * Arguments bind in this order, nodeId to ?1 and id to ?2, the reverse of the primary key's
     * (id, nodeId) order.
     */
    public @NonNull SqlDelightQuery select_by_id(@NonNull String nodeId, @NonNull String id) {
      return new Select_by_idQuery(nodeId, id);
    }

    @NonNull
    public Mapper<T> select_by_idMapper() {
      return new Mapper<>(this);
    }

    /**
     * Leaves out rows whose stored sync_state is 3, so such a row is not listed among its parent's
     * children even though select_by_id still returns it.
     */
    public @NonNull SqlDelightQuery select_by_parent_id(@NonNull String nodeId,
        @Nullable String parent_id) {
      return new Select_by_parent_idQuery(nodeId, parent_id);
    }

    @NonNull
    public Mapper<T> select_by_parent_idMapper() {
      return new Mapper<>(this);
    }

    public @NonNull SqlDelightQuery select_by_target_node_id_and_target_id(
        @NonNull String nodeId, @Nullable String target_node_id, @Nullable String target_id) {
      return new Select_by_target_node_id_and_target_idQuery(nodeId, target_node_id, target_id);
    }

    @NonNull
    public Mapper<T> select_by_target_node_id_and_target_idMapper() {
      return new Mapper<>(this);
    }

    /**
     * The state is encoded in bindTo, so rows match on the stored integer, including rows whose
     * value a trigger set directly to 0 or 2, whenever the adapter encodes the given state as that
     * same number.
     */
    public @NonNull SqlDelightQuery select_by_sync_state(
        @NonNull SyncState sync_state) {
      return new Select_by_sync_stateQuery(sync_state);
    }

    @NonNull
    public Mapper<T> select_by_sync_stateMapper() {
      return new Mapper<>(this);
    }

    /**
     * Takes no arguments, so it is a plain SqlDelightQuery with nothing to bind; it matches rows
     * across all nodeIds, including those set to 2 by the name trigger and those given a non-zero
     * state by Update_as_deleted.
     */
    public @NonNull SqlDelightQuery select_dirty() {
      return new SqlDelightQuery("SELECT * FROM file\n"
          + "WHERE sync_state != 0", new TableSet("file"));
    }

    @NonNull
    public Mapper<T> select_dirtyMapper() {
      return new Mapper<>(this);
    }

    /**
     * The placeholder count comes from id.length when the query is built; for three ids the SQL
     * ends in an IN list of three placeholders, with nodeId bound at index 1 and the ids at 2, 3
     * and 4.
     */
    public @NonNull SqlDelightQuery delete_by_ids(@NonNull String nodeId, @NonNull String[] id) {
      return new Delete_by_idsQuery(nodeId, id);
    }

    /**
     * The inner query classes keep their arguments in fields and bind them only in bindTo, so
     * argument values never enter the SQL text; being inner also lets
     * Select_by_syncStateQuery-style classes reach the Factory's adapters.
     */
    private final class Select_by_idQuery extends SqlDelightQuery {
      private final @NonNull String nodeId;

      private final @NonNull String id;

      Select_by_idQuery(@NonNull String nodeId, @NonNull String id) {
        super("SELECT * FROM file\n"
                + "WHERE nodeId = ?1 AND id = ?2",
            new TableSet("file"));
        this.nodeId = nodeId;
        this.id = id;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        // The SQL uses numbered placeholders ?1 and ?2, so these indexes tie each value to its
        // placeholder wherever it appears in the text.
        statement.bindString(1, nodeId);
        statement.bindString(2, id);
      }
    }

    private final class Select_by_parent_idQuery extends SqlDelightQuery {
      private final @NonNull String nodeId;

      private final @Nullable String parent_id;

      Select_by_parent_idQuery(@NonNull String nodeId, @Nullable String parent_id) {
        super("SELECT * FROM file\n"
                + "WHERE nodeId = ?1 AND parent_id = ?2 AND sync_state != 3\n"
                + "ORDER BY name ASC",
            new TableSet("file"));
        this.nodeId = nodeId;
        this.parent_id = parent_id;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, nodeId);
        // A null parent_id goes through bindNull instead of bindString, the same split each
        // nullable value takes throughout this interface.
        if (parent_id != null) {
          statement.bindString(2, parent_id);
        } else {
          statement.bindNull(2);
        }
      }
    }

    private final class Select_by_target_node_id_and_target_idQuery extends SqlDelightQuery {
      private final @NonNull String nodeId;

      private final @Nullable String target_node_id;

      private final @Nullable String target_id;

      Select_by_target_node_id_and_target_idQuery(@NonNull String nodeId,
          @Nullable String target_node_id, @Nullable String target_id) {
        super("SELECT * FROM file\n"
                + "WHERE nodeId = ?1 AND target_node_id = ?2 AND target_id = ?3",
            new TableSet("file"));
        this.nodeId = nodeId;
        this.target_node_id = target_node_id;
        this.target_id = target_id;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, nodeId);
        // Each target column is bound on its own, so either one may be bound as NULL while the
        // other is a string.
        if (target_node_id != null) {
          statement.bindString(2, target_node_id);
        } else {
          statement.bindNull(2);
        }
        if (target_id != null) {
          statement.bindString(3, target_id);
        } else {
          statement.bindNull(3);
        }
      }
    }

    private final class Select_by_sync_stateQuery extends SqlDelightQuery {
      private final @NonNull SyncState sync_state;

      Select_by_sync_stateQuery(@NonNull SyncState sync_state) {
        super("SELECT * FROM file\n"
                + "WHERE sync_state = ?1",
            new TableSet("file"));
        this.sync_state = sync_state;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        // Uses the enclosing Factory's sync_stateAdapter, the same adapter Mapper decodes with.
        statement.bindLong(1, sync_stateAdapter.encode(sync_state));
      }
    }

    private final class Delete_by_idsQuery extends SqlDelightQuery {
      private final @NonNull String nodeId;

      /**
       * Only bound in bindTo; its length has already sized the IN list in the SQL.
       */
      private final @NonNull String[] id;

      Delete_by_idsQuery(@NonNull String nodeId, @NonNull String[] id) {
        super("DELETE FROM file\n"
            + "WHERE nodeId = ?1 AND id IN " + QuestionMarks.ofSize(id.length), new TableSet("file"));
        this.nodeId = nodeId;
        this.id = id;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, nodeId);
        // Index 1 already holds nodeId, so the ids fill positions from 2 upward in array order,
        // one per placeholder from QuestionMarks.ofSize.
        int __index = 2;
        for (String __value : id) {
          statement.bindString(__index, __value);
          __index++;
        }
      }
    }
  }

  /**
   * INSERT OR IGNORE leaves an existing (id, nodeId) row untouched, including its sync columns and
   * cache_content_utime, so changing an existing row takes Update_row. The column list puts size,
   * recursive_size and recursive_file_count before type, unlike the table, so bind positions
   * follow this list and not CREATE_TABLE.
   */
  public static final class Insert_row extends SqlDelightStatement {
    private final FileModel.Factory<? extends FileModel> fileModelFactory;

    public Insert_row(@NonNull SupportSQLiteDatabase database, FileModel.Factory<? extends FileModel> fileModelFactory) {
      // Compiled once here, so one Insert_row can be bound and executed repeatedly; each bind call
      // sets all 16 parameters again.
      super("file", database.compileStatement(""
          + "INSERT OR IGNORE INTO file (id, nodeId, parent_id, name, size, recursive_size, recursive_file_count, type, modified_at, content_type, cache_utime, cache_content_utime, target_node_id, target_id, access_levels, permissions_count)\n"
          + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"));
      this.fileModelFactory = fileModelFactory;
    }

    public void bind(@NonNull String id, @NonNull String nodeId, @Nullable String parent_id,
        @NonNull String name, @Nullable Long size, @Nullable Long recursive_size,
        @Nullable Long recursive_file_count, @NonNull FileEntity.Type type,
        @Nullable Instant modified_at, @Nullable String content_type,
        @NonNull Instant cache_utime, @Nullable Instant cache_content_utime,
        @Nullable String target_node_id, @Nullable String target_id,
        @NonNull BitSet access_levels, long permissions_count) {
      bindString(1, id);
      bindString(2, nodeId);
      if (parent_id == null) {
        bindNull(3);
      } else {
        bindString(3, parent_id);
      }
      bindString(4, name);
      if (size == null) {
        bindNull(5);
      } else {
        bindLong(5, size);
      }
      if (recursive_size == null) {
        bindNull(6);
      } else {
        bindLong(6, recursive_size);
      }
      if (recursive_file_count == null) {
        bindNull(7);
      } else {
        bindLong(7, recursive_file_count);
      }
      // type lands at position 8 because of the column list above; it is NOT NULL, so it is
      // encoded without a null check.
      bindLong(8, fileModelFactory.typeAdapter.encode(type));
      if (modified_at == null) {
        bindNull(9);
      } else {
        bindLong(9, fileModelFactory.modified_atAdapter.encode(modified_at));
      }
      if (content_type == null) {
        bindNull(10);
      } else {
        bindString(10, content_type);
      }
      // cache_utime is NOT NULL while cache_content_utime is nullable, so only the second is
      // branched on.
      bindLong(11, fileModelFactory.cache_utimeAdapter.encode(cache_utime));
      if (cache_content_utime == null) {
        bindNull(12);
      } else {
        bindLong(12, fileModelFactory.cache_content_utimeAdapter.encode(cache_content_utime));
      }
      if (target_node_id == null) {
        bindNull(13);
      } else {
        bindString(13, target_node_id);
      }
      if (target_id == null) {
        bindNull(14);
      } else {
        bindString(14, target_id);
      }
      bindLong(15, fileModelFactory.access_levelsAdapter.encode(access_levels));
      bindLong(16, permissions_count);
    }
  }

  /**
   * Rewrites most descriptive columns of one row but not parent_id, cache_content_utime,
   * sync_state or sync_updated. Setting name fires the AFTER UPDATE OF name trigger, but
   * sync_updated keeps its value here, so the trigger's WHEN fails and sync_state stays as it was.
   */
  public static final class Update_row extends SqlDelightStatement {
    private final FileModel.Factory<? extends FileModel> fileModelFactory;

    public Update_row(@NonNull SupportSQLiteDatabase database, FileModel.Factory<? extends FileModel> fileModelFactory) {
      super("file", database.compileStatement(""
          + "UPDATE file\n"
          + "SET name = ?, size = ?, recursive_size = ?, recursive_file_count = ?, type = ?, modified_at = ?, content_type = ?, cache_utime = ?, target_node_id = ?, target_id = ?, access_levels = ?, permissions_count = ?\n"
          + "WHERE nodeId = ? AND id = ?"));
      this.fileModelFactory = fileModelFactory;
    }

    public void bind(@NonNull String name, @Nullable Long size, @Nullable Long recursive_size,
        @Nullable Long recursive_file_count, @NonNull FileEntity.Type type,
        @Nullable Instant modified_at, @Nullable String content_type,
        @NonNull Instant cache_utime, @Nullable String target_node_id,
        @Nullable String target_id, @NonNull BitSet access_levels, long permissions_count,
        @NonNull String nodeId, @NonNull String id) {
      bindString(1, name);
      if (size == null) {
        bindNull(2);
      } else {
        bindLong(2, size);
      }
      if (recursive_size == null) {
        bindNull(3);
      } else {
        bindLong(3, recursive_size);
      }
      if (recursive_file_count == null) {
        bindNull(4);
      } else {
        bindLong(4, recursive_file_count);
      }
      bindLong(5, fileModelFactory.typeAdapter.encode(type));
      if (modified_at == null) {
        bindNull(6);
      } else {
        bindLong(6, fileModelFactory.modified_atAdapter.encode(modified_at));
      }
      if (content_type == null) {
        bindNull(7);
      } else {
        bindString(7, content_type);
      }
      bindLong(8, fileModelFactory.cache_utimeAdapter.encode(cache_utime));
      if (target_node_id == null) {
        bindNull(9);
      } else {
        bindString(9, target_node_id);
      }
      if (target_id == null) {
        bindNull(10);
      } else {
        bindString(10, target_id);
      }
      bindLong(11, fileModelFactory.access_levelsAdapter.encode(access_levels));
      bindLong(12, permissions_count);
      // WHERE parameters follow the twelve SET parameters, so nodeId is 13 and id is 14.
      bindString(13, nodeId);
      bindString(14, id);
    }
  }

  /**
   * Removes the row outright, unlike Update_as_deleted, which only rewrites its sync columns.
   */
  public static final class Delete_row extends SqlDelightStatement {
    public Delete_row(@NonNull SupportSQLiteDatabase database) {
      super("file", database.compileStatement(""
          + "DELETE FROM file\n"
          + "WHERE nodeId = ? AND id = ?"));
    }

    public void bind(@NonNull String nodeId, @NonNull String id) {
      bindString(1, nodeId);
      bindString(2, id);
    }
  }

  /**
   * Writes sync_state and sync_updated in one UPDATE. Because sync_updated is in the SET list, the
   * sync_updated trigger runs afterwards: with a null sync_updated it resets sync_state to 0,
   * replacing the value just bound, so the bound state remains only when sync_updated is non-null.
   */
  public static final class Update_as_deleted extends SqlDelightStatement {
    private final FileModel.Factory<? extends FileModel> fileModelFactory;

    public Update_as_deleted(@NonNull SupportSQLiteDatabase database, FileModel.Factory<? extends FileModel> fileModelFactory) {
      super("file", database.compileStatement(""
          + "UPDATE file\n"
          + "SET sync_state = ?, sync_updated = ?\n"
          + "WHERE nodeId = ? AND id = ?"));
      this.fileModelFactory = fileModelFactory;
    }

    public void bind(@NonNull SyncState sync_state, @Nullable Instant sync_updated,
        @NonNull String nodeId, @NonNull String id) {
      bindLong(1, fileModelFactory.sync_stateAdapter.encode(sync_state));
      if (sync_updated == null) {
        bindNull(2);
      } else {
        bindLong(2, fileModelFactory.sync_updatedAdapter.encode(sync_updated));
      }
      bindString(3, nodeId);
      bindString(4, id);
    }
  }

  /**
   * Sets only cache_content_utime, so neither trigger fires; binding null clears the column.
   */
  public static final class Update_as_cache_content_completed extends SqlDelightStatement {
    private final FileModel.Factory<? extends FileModel> fileModelFactory;

    public Update_as_cache_content_completed(@NonNull SupportSQLiteDatabase database, FileModel.Factory<? extends FileModel> fileModelFactory) {
      super("file", database.compileStatement(""
          + "UPDATE file\n"
          + "SET cache_content_utime = ?\n"
          + "WHERE nodeId = ? AND id = ?"));
      this.fileModelFactory = fileModelFactory;
    }

    public void bind(@Nullable Instant cache_content_utime, @NonNull String nodeId,
        @NonNull String id) {
      if (cache_content_utime == null) {
        bindNull(1);
      } else {
        bindLong(1, fileModelFactory.cache_content_utimeAdapter.encode(cache_content_utime));
      }
      bindString(2, nodeId);
      bindString(3, id);
    }
  }

  /**
   * Example: on a row whose sync_updated is NULL, binding a non-null instant sets both columns,
   * the name trigger then sets sync_state to 2, and select_dirty starts returning the row. Binding
   * null instead fires only the sync_updated trigger, which sets sync_state to 0.
   */
  public static final class Update_name extends SqlDelightStatement {
    private final FileModel.Factory<? extends FileModel> fileModelFactory;

    public Update_name(@NonNull SupportSQLiteDatabase database, FileModel.Factory<? extends FileModel> fileModelFactory) {
      super("file", database.compileStatement(""
          + "UPDATE file\n"
          + "SET name = ?, sync_updated = ?\n"
          + "WHERE nodeId = ? AND id = ?"));
      this.fileModelFactory = fileModelFactory;
    }

    public void bind(@NonNull String name, @Nullable Instant sync_updated, @NonNull String nodeId,
        @NonNull String id) {
      bindString(1, name);
      if (sync_updated == null) {
        bindNull(2);
      } else {
        bindLong(2, fileModelFactory.sync_updatedAdapter.encode(sync_updated));
      }
      bindString(3, nodeId);
      bindString(4, id);
    }
  }

  /**
   * Clears sync_updated, and the trigger then sets sync_state to 0 for this row.
   */
  public static final class Mark_file_as_not_dirty extends SqlDelightStatement {
    public Mark_file_as_not_dirty(@NonNull SupportSQLiteDatabase database) {
      super("file", database.compileStatement(""
          + "UPDATE file\n"
          + "SET sync_updated = NULL\n"
          + "WHERE nodeId = ? AND id = ?"));
    }

    /**
     * nodeId binds first, matching the WHERE order nodeId = ? AND id = ? used by the statements
     * here.
     */
    public void bind(@NonNull String nodeId, @NonNull String id) {
      bindString(1, nodeId);
      bindString(2, id);
    }
  }
}
