/*
 * In-memory, process-wide cache of response strings with per-entry expiry. Every lookup and store
 * hashes the URL with CryptoUtil.digestHex, so the LruCache built by CacheSizer is keyed by
 * digests, never raw URLs. A write is skipped while a stored entry for the same URL is still
 * fresh, and reads either honour expiry or ignore it. The first getInstance call creates the
 * single instance, and its config supplies the TTL for each put.
 */
package brideRel.flexibilityIconRelational.cache;

import android.util.LruCache;

import brideRel.flexibilityIconRelational.logging.CryptoUtil;

/**
 * Manages storage of URLs and content.
 */
final class CacheManager implements CacheStore {

    /**
     * Created once under the class lock; arguments passed to later getInstance calls are ignored.
     */
    private static CacheManager instance;

    private CacheConfig config;

    private LruCache<String, CacheEntry> cache;


    private CacheManager(CacheConfig config, int maxSize) {
        this.config = config;
        cache = new CacheSizer(this, maxSize);
    }

    public static CacheManager getInstance(CacheConfig config) {
        // Heap limit in KiB divided by 16; for example, a 256 MiB heap gives 262144 / 16 = 16384.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 16;
        return getInstance(config, maxSize);
    }

    public static CacheManager getInstance(int maxSize) {
        CacheConfig config = new CacheConfig();
        return getInstance(config, maxSize);
    }

    public static CacheManager getInstance() {
        CacheConfig config = new CacheConfig();
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 16;
        return getInstance(config, maxSize);
    }

    /**
     * Every overload ends here, and the synchronization keeps two racing first calls from building
     * two instances.
     */
    public static synchronized CacheManager getInstance(CacheConfig config, int maxSize) {
        if (instance == null) {
            instance = new CacheManager(config, maxSize);
        }
        return instance;
    }

    /**
     * Stores a prebuilt entry as it is, with its own times, unless a still-fresh entry for the
     * same URL exists, in which case the call does nothing.
     */
    public void putEntry(CacheEntry entry) {
        CacheEntry lastEntry = cache.get(CryptoUtil.digestHex(entry.url));
        if (lastEntry != null) {
            long diff = lastEntry.expiresAt - System.currentTimeMillis();
            if (diff > 0) {
                return;
            }
        }
        cache.put(CryptoUtil.digestHex(entry.url), entry);
    }

    @Override
    public void put(String key, String value) {
        CacheEntry lastEntry = cache.get(CryptoUtil.digestHex(key));
        long now = System.currentTimeMillis();
        if (lastEntry != null) {
            long diff = lastEntry.expiresAt - now;
            // A diff of 0 counts as expired, so an entry can be replaced from its exact expiry
            // millisecond onward.
            if (diff > 0) {
                return;
            }
        } else lastEntry = new CacheEntry();

        // An expired entry is overwritten in place, so any holder of that object sees the new
        // value. For example, now = 1000 with the default TTL gives expiresAt = 3,001,000.
        lastEntry.storedAt = now;
        lastEntry.ttl = config.getTtl();
        lastEntry.expiresAt = lastEntry.storedAt + lastEntry.ttl;
        lastEntry.url = key;
        lastEntry.value = value;

        cache.put(CryptoUtil.digestHex(key), lastEntry);
    }

    @Override
    public String getIfFresh(String key) {
        CacheEntry entry = cache.get(CryptoUtil.digestHex(key));
        if (entry == null) {
            return null;
        }
        // Uses the same boundary as put: an entry whose expiresAt equals now is already stale.
        long diff = entry.expiresAt - System.currentTimeMillis();
        return diff > 0 ? entry.value : null;
    }

    @Override
    public String get(String key) {
        // Ignores expiry, so stale values keep being returned until the LRU evicts them.
        CacheEntry entry = cache.get(CryptoUtil.digestHex(key));
        if (entry != null) {
            return entry.value;
        } else {
            return null;
        }
    }

    public CacheConfig getConfig() {
        return config;
    }

    /**
     * Changes only later puts; existing entries keep the ttl and expiresAt they were stored with.
     */
    public void setConfig(CacheConfig config) {
        this.config = config;
    }

}
