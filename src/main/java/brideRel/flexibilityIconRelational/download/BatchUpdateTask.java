package brideRel.flexibilityIconRelational.download;

import android.database.sqlite.SQLiteDatabase;
import android.util.SparseIntArray;

import com.seltenix.template.StringFog;

/**
 * Writes every key-value pair of a SparseIntArray, tagged with one path, to the PositionStore
 * database inside a single transaction.
 */
class BatchUpdateTask implements Runnable {

    /**
     * 在一个事务中批量更新
     */
    BatchUpdateTask(PositionStore positionStore, SparseIntArray map, String path) {
        this.positionStore = positionStore;
        this.map = map;
        this.path = path;
    }

    final PositionStore positionStore;

    final SparseIntArray map;

    final String path;

    @Override
    public void run() {
        SQLiteDatabase db = positionStore.openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // SparseIntArray iterates keys in ascending order, and each pair binds path, key and
            // value to the same statement. An empty map commits an empty transaction.
            for (int i = 0; i < map.size(); i++) {
                db.execSQL(StringFog.decrypt(""), new Object[]{path, map.keyAt(i), map.valueAt(i)});
            }
            // Reached only if every statement succeeded; an exception skips it, so endTransaction
            // rolls back all the rows.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
