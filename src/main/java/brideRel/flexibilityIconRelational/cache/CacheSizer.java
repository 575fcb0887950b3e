package brideRel.flexibilityIconRelational.cache;

import android.util.LruCache;

/**
 * Measures cache entries by the kilobytes of their values (rounded up), the unit of the cache's size.
 */
class CacheSizer extends LruCache {

    final CacheManager cacheManager;

    CacheSizer(CacheManager enclosingManager, int maxSize) {
        super(maxSize);
        cacheManager = enclosingManager;
    }

    @Override
    protected int sizeOf(Object obj, Object obj2) {
        return sizeOf((String) obj, (CacheEntry) obj2);
    }

    protected int sizeOf(String str, CacheEntry cacheEntry) {
        super.sizeOf((Object) str, (Object) cacheEntry);
        return (cacheEntry.value.getBytes().length + 1023) / 1024;
    }
}
