/*
 * Runs on PositionStore's executor to read the saved positions for one path from SQLite. Each row
 * maps its first column to its second, thread id to downloaded bytes, in the returned map.
 */
package brideRel.flexibilityIconRelational.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;

import com.seltenix.template.StringFog;

import java.util.concurrent.Callable;

class LoadPositionsCallable implements Callable<SparseIntArray> {
    final PositionStore positionStore;
    final String path;

    LoadPositionsCallable(PositionStore positionStore, String path) {
        this.positionStore = positionStore;
        this.path = path;
    }

    @Override
    public SparseIntArray call() throws Exception {

        SQLiteDatabase db = positionStore.openHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(
                StringFog.decrypt(""),
                new String[]{path});

        SparseIntArray map = new SparseIntArray();

        // Load from SQLite db
        while (cursor.moveToNext()) {
            // No rows give an empty map, which MultiThreadDownloader treats as no saved progress.
            map.put(cursor.getInt(0), cursor.getInt(1));
        }

        cursor.close();
        db.close();


        return map;
    }
}
