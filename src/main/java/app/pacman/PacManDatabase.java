/*
 * Stores pending records in one SQLite table and picks them for execution by score and a state
 * flag. fetchBatch marks the lowest-scored rows with state 1 only when none are marked yet. A
 * marked set is therefore handed out again until its rows are deleted after success, or unmarked
 * by updateScores after failure or skip. Inserts compare the database file size with the
 * configured maximum and trim rows when it is exceeded. One shared instance is used, and its
 * helper reads the manager's config when it is created, so PacManManager should be initialized
 * first.
 */
package app.pacman;

import app.logging.LogFacade;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 本地存储文件的类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PacManDatabase {

    /**
     * Double-checked singleton; volatile so other threads see a fully built instance.
     */
    public volatile static PacManDatabase instance;

    public SQLiteDatabase database;

    public DatabaseHelper helper;

    public Context context;

    /**
     * Opening the writable database here runs onCreate or onUpgrade on first use.
     */
    public PacManDatabase(Context context) {
        super();
        this.context = context;
        helper = new DatabaseHelper(this.context);
        database = helper.getWritableDatabase();
    }

    public static PacManDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PacManDatabase.class) {
                if (instance == null) {
                    instance = new PacManDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询所有被标记执行的数据
     *
     * @return 本地存档中所有被标记执行的数据
     */
    public List<PacManRecord> queryPending() {
        List<PacManRecord> records = new LinkedList<>();
        Cursor cursor = null;
        try {
            // Selects rows with pm_state 1, the marked set, with no ORDER BY clause.
            cursor = database.query(DatabaseHelper.TABLE_NAME,
                    new String[]{DatabaseHelper.FIELD_ID, DatabaseHelper.FIELD_TYPE, DatabaseHelper.FIELD_DATA, DatabaseHelper.FIELD_RAW_DATA},
                    DatabaseHelper.FIELD_STATE + "=?",
                    new String[]{"1"}, null, null, null);
            readRecords(records, cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    public List<PacManRecord> fetchBatch(int batchSize) {
        //检查本地存储数据，若没有标记执行的则标记之，有就直接查询
        if (! hasMarkedRecords()) {
            // New rows are marked only when none are marked, so the result holds at most batchSize
            // rows when marking happens here; otherwise it is the set already marked.
            markForExecution(batchSize);
        }
        return queryPending();
    }

    public final void trimRecords(long threshold, int i) {
        if (PacManManager.debugEnabled) {
            LogFacade.verbose("PM.Stomach", "trimToConfig: " + i);
        }
        // Stops after ten rounds, deleting up to 300 rows in all, even if space is still short.
        if (i >= 10) {
            return;
        }
        if (! helper.isSpaceAvailable()) {
            // Deletes the 30 rows with the latest create_at, then VACUUM shrinks the file so the
            // next isSpaceAvailable check sees the new size.
            database.execSQL("delete from t_pacman where pm_id in (select pm_id from t_pacman order by create_at desc limit 30)");
            database.execSQL("VACUUM");
            trimRecords(threshold, i + 1);

        }
    }

    /**
     * 删除和{@code ids} 中对应ID的数据
     *
     * @param ids 需要被删除
     */
    public void deleteByIds(List<Long> ids) {
        // Builds one bound placeholder per id: ids 4 and 9 give "pm_id in (?,?)" with args "4" and
        // "9". StomachHandler never calls this with an empty list.
        String whereClause = String.format("pm_id in (%s)", TextUtils.join(",", Collections.nCopies(ids.size(), "?")));
        String[] whereArgs = new String[ids.size()];
        for (int i = 0; i < whereArgs.length; i++) {
            whereArgs[i] = String.valueOf(ids.get(i));
        }
        database.delete(DatabaseHelper.TABLE_NAME, whereClause, whereArgs);
    }

    /**
     * 调整{@code ids}数据的分数并取消其执行标记，分数越低的数据越先被标记执行
     *
     * @param ids      被调整分数的数据
     * @param distance 分数增量，大于0时降低数据执行优先级
     */

    public void updateScores(List<Long> ids, int distance) {
        // Ids are joined into the SQL text: ids 4 and 9 with distance 1 give "pm_score = pm_score
        // +1 ... where pm_id in (4,9 )". Resetting pm_state to 0 lets fetchBatch mark a fresh set.
        String test = "update t_pacman SET pm_score = pm_score +" + distance + ",pm_state =0  where pm_id in (" + TextUtils.join(",", ids) + " )";
        database.execSQL(test);
    }

    public final void readRecords(@NonNull List<PacManRecord> records, @NonNull Cursor cursor) {
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, so their order in the query projection does not
                // matter.
                records.add(new PacManRecord(cursor.getString(cursor.getColumnIndex(DatabaseHelper.FIELD_DATA)),
                        cursor.getString(cursor.getColumnIndex(DatabaseHelper.FIELD_TYPE)),
                        cursor.getLong(cursor.getColumnIndex(DatabaseHelper.FIELD_ID)),
                        cursor.getBlob(cursor.getColumnIndex(DatabaseHelper.FIELD_RAW_DATA))));
            } while (cursor.moveToNext());
        }
    }

    /**
     * 清理数据到容量规定的大小以内
     *
     * @param config sdk配置
     */
    public void trimToMaxSize(PacManConfig config) {
        trimRecords(config.maxSize(), 0);
    }

    /**
     * 插入数据
     *
     * @param record 待插入的数据
     */
    public void insertRecord(PacManRecord record) {
        // 该数据库提供了最大容量配置，超过配额时会进行数据清理
        if (! helper.isSpaceAvailable()) {
            // Trimming runs before the insert, so the new row is never among those deleted.
            trimToMaxSize(PacManManager.getInstance().getConfig());
        }
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.FIELD_DATA, record.data);
        values.put(DatabaseHelper.FIELD_TYPE, record.msgType);
        values.put(DatabaseHelper.FIELD_RAW_DATA, record.rawData);

        // pm_id, pm_state 0, pm_score 0 and create_at come from column defaults. pm_data is NOT
        // NULL, which is why mirrored records store an empty string.
        database.insert(DatabaseHelper.TABLE_NAME, null, values);
    }

    /**
     * 按类型查询现存的数据
     *
     * @param msgTypes 类型
     * @return 存于本地的数据
     */
    public List<PacManRecord> queryByMessageTypes(List<String> msgTypes) {

        List<PacManRecord> records = new LinkedList<>();

        String[] names = msgTypes.toArray(new String[msgTypes.size()]);

        Cursor cursor = null;

        try {
            // Matches by type only and ignores pm_state, so both marked and unmarked rows are
            // returned. An empty type list makes placeholders throw IllegalArgumentException.
            cursor = database.query(DatabaseHelper.TABLE_NAME,
                    new String[]{DatabaseHelper.FIELD_ID, DatabaseHelper.FIELD_TYPE, DatabaseHelper.FIELD_DATA, DatabaseHelper.FIELD_RAW_DATA},
                    DatabaseHelper.FIELD_TYPE + " IN ( " + placeholders(names.length) + " )",
                    names, null, null, null);

            readRecords(records, cursor);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * 将分数最低的固定条数数据的状态置为需要执行，以保证批量执行的条数
     *
     * @param batchSize 批量执行的条数
     */
    public void markForExecution(int batchSize) {
        // Lower scores go first, so rows that failed (+1) or were skipped (+2) fall behind fresh
        // rows at score 0.
        String command = "update t_pacman set pm_state=1 where pm_id in ( select pm_id from t_pacman order by pm_score asc limit " + batchSize + " )";
        database.execSQL(command);
    }

    public final boolean hasMarkedRecords() {
        Cursor cursor = null;
        try {
            // EXISTS yields a single row holding 1 or 0.
            cursor = database.rawQuery("select exists (select 1 from t_pacman where pm_state=1 limit 1)", null);
            if (cursor.moveToFirst()) {
                return (cursor.getInt(0) == 1);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public final String placeholders(int size) {
        if (size < 1) {
            throw new IllegalArgumentException("No placeholders, len should no less than 1");
        }
        // For example, size 3 gives "?,?,?".
        return TextUtils.join(",", Collections.nCopies(size, '?'));
    }

    /**
     * Creates and upgrades the t_pacman schema and checks the file against the size limit.
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {

        // Database Version
        private static final int DATABASE_VERSION = 3;

        // Database Name
        private static final String DATABASE_NAME = "nepacman.sqlite";

        static final String TABLE_NAME = "t_pacman";

        static final String FIELD_ID = "pm_id";
        static final String FIELD_DATA = "pm_data";
        static final String FIELD_TYPE = "pm_msg_type";
        static final String FIELD_STATE = "pm_state";
        static final String FIELD_SCORE = "pm_score";
        static final String FIELD_RAW_DATA = "pm_raw_data";

        public final File databaseFile;

        public final PacManConfig config;

        public DatabaseHelper(@Nullable Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            databaseFile = context.getDatabasePath(DATABASE_NAME);
            config = PacManManager.getInstance().getConfig();
        }

        /**
         * True when the file is no longer than both the free disk space and maxSize. For example,
         * maxSize 5 MB with 100 MB free and a 6 MB file gives false. A missing file counts as
         * available.
         */
        public boolean isSpaceAvailable() {
            if (databaseFile.exists()) {
                return Math.min(databaseFile.getUsableSpace(), config.maxSize()) >= databaseFile.length();
            }
            return true;
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // auto_vacuum only takes effect if it is set before any table is created.
            sqLiteDatabase.execSQL("PRAGMA auto_vacuum = FULL;");
            String sql = "CREATE TABLE " + TABLE_NAME + " (" +
                    FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    FIELD_DATA + " TEXT NOT NULL, " +
                    FIELD_RAW_DATA + " BLOB, " +
                    FIELD_TYPE + " TEXT NOT NULL, " +
                    FIELD_STATE + " TINYINT DEFAULT 0, " +
                    FIELD_SCORE + " INTEGER DEFAULT 0, " +
                    "create_at" + "  DATETIME DEFAULT CURRENT_TIMESTAMP )";
            LogFacade.info("PM.Stomach", "sql: " + sql);

            sqLiteDatabase.execSQL(sql);
        }

        public final void addScoreColumn(SQLiteDatabase db) {
            String addNewColumn = String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s", TABLE_NAME, FIELD_SCORE, "INTEGER DEFAULT 0");
            db.execSQL(addNewColumn);
        }

        public final void addRawDataColumn(SQLiteDatabase db) {
            String addNewColumn = String.format(Locale.getDefault(), "ALTER TABLE %s ADD COLUMN %s %s", TABLE_NAME, FIELD_RAW_DATA, "BLOB DEFAULT NULL");
            db.execSQL(addNewColumn);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Steps are cumulative: an upgrade from version 1 adds pm_score and then pm_raw_data,
            // while one from version 2 adds only pm_raw_data.
            if (oldVersion < 2) {
                addScoreColumn(db);
            }
            if (oldVersion < 3) {
                addRawDataColumn(db);
            }
        }

    }
}
