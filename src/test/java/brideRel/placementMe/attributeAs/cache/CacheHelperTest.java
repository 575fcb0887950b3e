/*
 * Tests CacheHelper's time-limited entries on top of a NamedCache, and NamedCache's
 * one-instance-per-name rule, null handling, size limit and clearing.
 */
package brideRel.placementMe.attributeAs.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CacheHelperTest {

    @Test
    public void entriesLiveUntilTheirTimeIsUp() throws Exception {
        NamedCache cache = NamedCache.getInstance("expiry", 16);
        CacheHelper.setDefaultCache(cache);
        CacheHelper.put("forever", "a");
        // The third argument is a lifetime in seconds; the 1100 ms sleep below outlasts it.
        CacheHelper.put("short", "b", 1);

        assertEquals("b", CacheHelper.get("short"));
        Thread.sleep(1100);

        assertEquals("gone", CacheHelper.get("short", "gone"));
        // The expired entry no longer counts, leaving only the entry put without a lifetime.
        assertEquals(1, CacheHelper.size());
        assertEquals("a", CacheHelper.get("forever"));
        assertEquals("a", CacheHelper.remove("forever"));
        assertNull(CacheHelper.get("forever"));
        // Reset so the default cache set here does not carry into other tests.
        CacheHelper.setDefaultCache(null);
    }

    @Test
    public void oneCachePerNameAndNullValuesAreNotStored() {
        // The second size, 99, has no effect: asking for an existing name returns the first
        // instance.
        assertSame(NamedCache.getInstance("n", 4), NamedCache.getInstance("n", 99));
        NamedCache cache = NamedCache.getInstance("n", 4);
        cache.put("k", null);
        assertNull(cache.get("k"));
        for (int i = 0; i < 6; i++) {
            cache.put("k" + i, i);
        }
        assertEquals(4, cache.size());
        // Six puts into a cache limited to four leave four, and k0, the oldest, is the one
        // evicted.
        assertNull(cache.get("k0"));
        cache.desBuild();
        assertEquals(0, cache.size());
    }
}
