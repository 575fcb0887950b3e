/*
 * Persists per-thread download positions in SQLite through CacheDbHelper. All database tasks run
 * on one static single-thread executor, so they execute in the order they were submitted.
 * loadPositions blocks until it has its result, while reset, save and delete return at once.
 */
package brideRel.flexibilityIconRelational.download;

import android.content.Context;
import android.util.SparseIntArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

public class PositionStore {

    CacheDbHelper openHelper;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PositionStore() {
        Context context;
        try {
            // Uses the tracked current activity as the Context; the fallback repeats the same
            // lookup and uses that activity's application context.
            context = ActivityTracker.getInstance().getCurrentActivity();
        } catch (Exception e) {
            context = ActivityTracker.getInstance().getCurrentActivity().getApplicationContext();
        }
        openHelper = new CacheDbHelper(this, context);
    }

    public SparseIntArray loadPositions(String path) {

        Future<SparseIntArray> futureTask = executor.submit(new LoadPositionsCallable(this, path));

        try {

            // Blocks until earlier queued writes and this read have run; any error is printed and
            // an empty map is returned, which callers treat as no saved progress.
            return futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SparseIntArray();
    }

    public void resetPositions(String path, SparseIntArray positions) {
        executor.submit(new BatchUpdateTask(this, positions, path));

    }

    public void savePositions(String path, SparseIntArray map) {
        executor.submit(new SavePositionsRunnable(this, map, path));


    }

    public void deletePositions(String path) {

        executor.submit(new DeletePathTask(this, path));

    }

}
