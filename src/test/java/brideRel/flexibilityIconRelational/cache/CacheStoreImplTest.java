/*
 * Tests CacheStoreImpl under Robolectric against its database-backed disk cache. drain waits on
 * CacheFactory's executor so that queued disk writes have run before rows are queried. The first
 * test checks that put stores the row with the default ttl and expiresAt equal to storedAt plus
 * ttl, even though the call ends in a NoSuchAlgorithmException. The second runs
 * DiskCacheUpdateTask directly and checks that it replaces only the rows of its own url.
 */
package brideRel.flexibilityIconRelational.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.core.db.CacheFactory;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreImplTest {

    private static void drain() throws Exception {
        // The test blocks until this empty task has run. With tasks run in submission order, that
        // means earlier writes are done.
        CacheFactory.executor.submit(() -> { }).get();
    }

    private static CacheEntry entry(String url, String value) {
        CacheEntry entry = new CacheEntry();
        entry.url = url;
        entry.value = value;
        entry.storedAt = 1000;
        entry.ttl = 500;
        // 1000 + 500 = 1500, which matches the expiresAt = storedAt + ttl rule that the put test
        // checks.
        entry.expiresAt = 1500;
        return entry;
    }

    // The memory cache keys entries by a digest whose algorithm name is stripped: put stores the row in the
    // database first, then stops there, and so do the lookups.
    @Test
    public void putStoresTheResponseRowThenStopsAtTheStrippedDigest() throws Exception {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        CacheStoreImpl store = CacheStoreImpl.getInstance();
        String url = "http://127.0.0.1/config?id=7";

        RuntimeException e = assertThrows(RuntimeException.class, () -> store.put(url, "{\"a\":1}"));
        assertTrue(e.getCause() instanceof NoSuchAlgorithmException);
        // The row write happens on the executor, so the test drains it before querying.
        drain();

        List<CacheEntry> rows = store.diskCache.query(CacheEntry.class, "url = ?", url);
        assertEquals(1, rows.size());
        CacheEntry row = rows.get(0);
        assertEquals("{\"a\":1}", row.value);
        assertEquals(store.getDefaultExpiry(), row.ttl);
        assertEquals(row.storedAt + row.ttl, row.expiresAt);
        assertTrue(row.getRowId() > 0);
        assertThrows(RuntimeException.class, () -> store.getIfFresh(url));
    }

    @Test
    public void updateTaskReplacesOnlyTheRowsOfItsUrl() throws Exception {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        CacheStoreImpl store = CacheStoreImpl.getInstance();
        // Pending writes of the current cache finish before it is replaced with the one
        // CacheFactory.create returns.
        drain();
        store.diskCache = CacheFactory.create(RuntimeEnvironment.getApplication(), false);
        store.diskCache.put(entry("u1", "old"));
        store.diskCache.put(entry("u2", "other"));

        // The task runs synchronously on the test thread, so no drain is needed before the
        // queries.
        new DiskCacheUpdateTask(store, entry("u1", "new")).run();

        List<CacheEntry> rows = store.diskCache.query(CacheEntry.class, "url = ?", "u1");
        assertEquals(1, rows.size());
        assertEquals("new", rows.get(0).value);
        // The u2 row keeps its value: the update touched only rows whose url is u1.
        assertEquals("other", store.diskCache.query(CacheEntry.class, "url = ?", "u2").get(0).value);
    }
}
