package brideRel.flexibilityIconRelational.download;

import android.database.sqlite.SQLiteDatabase;

import com.seltenix.template.StringFog;

/**
 * Runs one statement against PositionStore's writable database with the path as its only bound
 * argument, then closes the database. No transaction is used because only one statement runs.
 */
class DeletePathTask implements Runnable {

    DeletePathTask(PositionStore outer, String path) {

        this.positionStore = outer;

        this.path = path;
    }

    final PositionStore positionStore;


    final String path;

    @Override
    public void run() {
        SQLiteDatabase db = positionStore.openHelper.getWritableDatabase();
        db.execSQL(StringFog.decrypt(""), new Object[]{path});
        db.close();
    }
}
