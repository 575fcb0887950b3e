/*
 * In-memory LRU cache with expiry for each entry, handing out one instance per name from a static
 * registry. getInstance looks a name up and creates a cache only on a miss, rechecking inside a
 * class lock. The size-only overloads use the size's decimal text as the name, so getInstance()
 * maps to the name "1048576". Each value is wrapped in a CacheEntry with an absolute due time, and
 * get drops an expired entry when it is read.
 */
package brideRel.placementMe.attributeAs.cache;

import androidx.collection.LruCache;

import com.seltenix.template.StringFog;

import java.util.HashMap;
import java.util.Map;

/**
 * NamedCache
 *
 * @Description: 按名称区分的LRU缓存，支持过期时间
 *
 * @Note 内存缓存
 */
public final class NamedCache implements TimeConstants {
    private final String name;
    private final LruCache<String, CacheEntry> cache;
    private static final Map<String, NamedCache> instances = new HashMap();
    private static final int DEFAULT_SIZE = 1048576;

    public static NamedCache getInstance() {
        return getInstance(DEFAULT_SIZE);
    }

    public static NamedCache getInstance(int size) {
        return getInstance(String.valueOf(size), size);
    }

    /**
     * An existing instance is returned as is, so size is ignored once the name is registered.
     */
    public static NamedCache getInstance(String name, int size) {
        NamedCache instance = instances.get(name);
        if (instance == null) {
            synchronized (NamedCache.class) {
                instance = instances.get(name);
                if (instance == null) {
                    instance = new NamedCache(name, new LruCache<>(size));
                    instances.put(name,instance);
                }
            }
        }
        return instance;
    }

    private NamedCache(String name, LruCache<String, CacheEntry> cache) {
        this.name = name;
        this.cache = cache;
    }

    @Override
    public String toString() {
        return name + StringFog.decrypt("Ag==") + Integer.toHexString(hashCode());
    }

    public void put(String key, Object value) {
        put(key, value, -1);
    }

    public void put(String key, Object value, int saveTimeSecond) {
        if (value == null) return;
        // Negative seconds give -1, meaning no expiry. Otherwise, 60 for example becomes now plus
        // 60000 ms, and the long multiply keeps large values from overflowing int.
        long dueTime = saveTimeSecond < 0 ? -1: System.currentTimeMillis() + saveTimeSecond * 1000L;
        cache.put(key, new CacheEntry(dueTime, value));
    }

    public <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        CacheEntry entry = cache.get(key);
        if (entry == null) return defaultValue;
        // An entry stays valid through its due millisecond, so saveTimeSecond 0 can be read only
        // within the same millisecond it was stored.
        if (entry.dueTime == -1 || entry.dueTime >= System.currentTimeMillis()) {
            return (T) entry.value;
        }
        cache.remove(key);
        return defaultValue;
    }

    /**
     * Includes expired entries that have not yet been read and removed.
     */
    public int size() {
        return cache.size();
    }

    public Object remove(String key) {
        CacheEntry entry = cache.remove(key);
        return entry == null ? null : entry.value;
    }

    public void desBuild() {
        cache.evictAll();
    }
}
