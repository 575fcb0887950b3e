/*
 * SQLite helper for alarm.db that creates the alarm table on first open.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地通知数据库
 */
class DatabaseHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "alarm.db";
    static final int DB_VERSION = 1;

    DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS alarm (_id INTEGER PRIMARY KEY, firing_time INTEGER, interval_sec INTEGER, repeat_count INTEGER, title TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so stored rows are lost on
        // upgrade; DB_VERSION must rise for a schema change to apply.
        db.execSQL("DROP TABLE IF EXISTS alarm");
        onCreate(db);
    }
}
