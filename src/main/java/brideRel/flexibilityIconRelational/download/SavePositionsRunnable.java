/*
 * Writes every id and position pair in the map for one path inside a single SQLite transaction, so
 * an exception partway through leaves none of the rows changed.
 */
package brideRel.flexibilityIconRelational.download;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;

import com.seltenix.template.StringFog;

class SavePositionsRunnable implements Runnable {
    final PositionStore positionStore;
    final SparseIntArray map;
    final String path;

    SavePositionsRunnable(PositionStore positionStore, SparseIntArray map, String path) {
        this.positionStore = positionStore;
        this.map = map;
        this.path = path;
    }

    @Override
    public void run() {
        SQLiteDatabase db = positionStore.openHelper.getWritableDatabase();

        db.beginTransaction();

        try {
            for (int i = 0; i < map.size(); i++) {
                db.execSQL(
                        StringFog.decrypt(""),
                        new Object[]{map.valueAt(i), path, map.keyAt(i)});
            }

            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; the database is closed
            // whether or not the loop threw.
            db.endTransaction();
            db.close();
        }
    }
}
