/*
 * SQLite helper for PositionStore's database at schema version 1. onCreate runs a single schema
 * statement, and onUpgrade runs one statement and then calls onCreate to rebuild.
 */
package brideRel.flexibilityIconRelational.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seltenix.template.StringFog;

class CacheDbHelper extends SQLiteOpenHelper {

    private final static String DBNAME = StringFog.decrypt("");

    public CacheDbHelper(PositionStore outer, Context context) {
        // A null factory means default cursors. Version 1 means onUpgrade fires only once this
        // number is raised.
        super(context, DBNAME, null, 1);

        this.positionStore = outer;
    }

    final PositionStore positionStore;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StringFog.decrypt(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(StringFog.decrypt(""));
        onCreate(db);
    }
}
