/*
 * Two-level string cache keyed by URL: an in-memory CacheManager answers first and a database
 * reached through CacheFactory backs it. put always writes memory and hands any disk write to
 * CacheFactory.executor as a task, while reads fall back to a synchronous database lookup on a
 * memory miss. The single instance's constructor also queues CacheInitTask on that executor, and
 * every new entry takes its lifetime from the shared CacheConfig.
 */
package brideRel.flexibilityIconRelational.cache;

import com.seltenix.template.StringFog;

import java.util.List;

import brideRel.flexibilityIconRelational.core.db.CacheFactory;
import brideRel.flexibilityIconRelational.logging.AppLogger;

public class CacheStoreImpl implements CacheStore {

    private static CacheStoreImpl instance;
    private CacheManager backend;
    /**
     * Not assigned in the constructor; until it is set, findEntry's query throws
     * NullPointerException, which findEntry swallows, so every lookup reads as a disk miss.
     */
    CacheFactory diskCache;
    CacheConfig settings;

    private CacheStoreImpl(CacheManager manager) {

        backend = manager;
        settings = new CacheConfig();
        CacheFactory.executor.submit(new CacheInitTask(this));
    }

    /**
     * The manager argument matters only on the first call; later calls ignore it and return the
     * existing instance.
     */
    public static synchronized CacheStoreImpl getInstance(CacheManager aim) {
        if (instance == null) {
            instance = new CacheStoreImpl(aim);
        }
        return instance;
    }

    public static CacheStoreImpl getInstance() {
        return getInstance(CacheManager.getInstance());
    }

    @Override
    public void put(String str, String str2) {
        CacheEntry memEntry = new CacheEntry();
        memEntry.storedAt = System.currentTimeMillis();
        memEntry.ttl = settings.getTtl();
        // Absolute expiry in epoch milliseconds, e.g. stored at 1,000 with a ttl of 60,000 gives
        // 61,000; the ttl is read now, so a later setDefaultExpiry does not change this entry.
        memEntry.expiresAt = memEntry.storedAt + memEntry.ttl;
        memEntry.url = str;
        memEntry.value = str2;
        CacheEntry findEntry = findEntry(str);
        if (findEntry != null) {
            // the stored entry has expired; refresh it.
            if (findEntry.expiresAt - memEntry.storedAt <= 0) {
                // Expired means expiresAt is at or before now; a stored entry that is still fresh
                // gets no disk write at all, only the memory copy below.
                DiskCacheUpdateTask diskCacheTask = new DiskCacheUpdateTask(this, memEntry);
                CacheFactory.executor.submit(diskCacheTask);
            }
        } else {
            // it's a fresh entry. Just insert it.
            DataPutTask diskCacheTask = new DataPutTask(this, memEntry);
            CacheFactory.executor.submit(diskCacheTask);
        }
        // Runs in every branch, so memory holds the new value even when the disk write is skipped
        // or still queued.
        backend.putEntry(memEntry);

    }

    @Override
    public String getIfFresh(String str) {
        String str2 = null;
        str2 = backend.getIfFresh(str);
        if (str2 == null) {
            // cache miss in memory. Query database.
            CacheEntry findEntry = findEntry(str);
            if (findEntry != null) {
                // Remaining lifetime in milliseconds; e.g. expiresAt 5,000 at time 4,500 leaves
                // 500 and the value is returned, while 0 or less is a miss and null is returned.
                long expiryTime = findEntry.expiresAt - System.currentTimeMillis();
                if (expiryTime > 0) {
                    str2 = findEntry.value;
                    backend.putEntry(findEntry);
                    logIfEnabled(StringFog.decrypt(""));
                }
            }
        } else {
            logIfEnabled(StringFog.decrypt(""));
        }
        return str2;

    }

    @Override
    public String get(String str) {
        String str2 = null;
        // Unlike getIfFresh, the database fallback ignores expiry and does not copy the hit into
        // memory.
        str2 = backend.get(str);
        if (str2 == null) {
            // cache miss in memory. Query database.
            CacheEntry findEntry = findEntry(str);
            if (findEntry != null) {
                str2 = findEntry.value;
                logIfEnabled(StringFog.decrypt(""));
            }
        } else {
            logIfEnabled(StringFog.decrypt(""));
        }
        return str2;

    }

    /**
     * Query the database to find a cache entry that matches the specified key.
     */
    private CacheEntry findEntry(String str) {
        List<CacheEntry> cacheStoreImplList = null;
        CacheEntry dbEntry = null;
        try {
            cacheStoreImplList = diskCache.query(CacheEntry.class, StringFog.decrypt("") + str + StringFog.decrypt(""));
            // null will be returned for a cache miss
            if (cacheStoreImplList != null && !cacheStoreImplList.isEmpty()) {
                dbEntry = cacheStoreImplList.get(0);
            }
        } catch (Exception e) {
            // do nothing
        }
        return dbEntry;
    }

    final void logIfEnabled(String str) {
        if (true == settings.isEnabled()) {
            AppLogger.debug(StringFog.decrypt("") + str);
        }
    }

    public CacheConfig getSettings() {
        return settings;
    }

    public void setSettings(CacheConfig cacheConfig) {
        settings = cacheConfig;
    }

    public void setDefaultExpiry(long j) {
        settings.setTtl(j);
    }

    public long getDefaultExpiry() {
        return settings.getTtl();
    }

    public boolean isEnabled() {
        return settings.isEnabled();
    }

    public void setEnabled(boolean z) {
        settings.setEnabled(z);
    }

}
