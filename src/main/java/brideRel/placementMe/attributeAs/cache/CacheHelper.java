/*
 * Static facade that forwards each cache operation to a NamedCache, either one passed in or a
 * default chosen on every call. The default is whatever setDefaultCache last stored, falling back
 * to the shared instance from NamedCache.getInstance() while none is set, so all default-cache
 * calls can be redirected at once without touching the call sites.
 */
package brideRel.placementMe.attributeAs.cache;

/**
 * CacheHelper
 *
 * @Description: 缓存助手
 */
public final class CacheHelper {

    public static void setDefaultCache(NamedCache cache){
        defaultCache=cache;
    }

    public static void put(String key, Object value) {
        put(key, value, getDefaultCache());
    }

    /**
     * saveTime is in seconds, and a negative value stores the entry with no expiry.
     */
    public static void put(String key, Object value, int saveTime) {
        put(key,value,saveTime,getDefaultCache());
    }

    public static <T> T get(String key) {
        return get(key,getDefaultCache());
    }

    public static <T> T get(String key, T defaultValue) {
        return get(key,defaultValue,getDefaultCache());
    }

    public static int size() {
        return size(getDefaultCache());
    }

    public static Object remove(String key) {
        return remove(key,getDefaultCache());
    }

    public static void desBuild() {
        desBuild(getDefaultCache());
    }

    public static void put(String key, Object value, NamedCache cache) {
        cache.put(key, value);
    }

    public static void put(String key, Object value, int saveTime, NamedCache cache) {
        cache.put(key, value, saveTime);
    }

    public static <T> T get(String key, NamedCache cache) {
        return cache.get(key);
    }

    public static <T> T get(String key, T defaultValue, NamedCache cache) {
        return cache.get(key, defaultValue);
    }

    public static int size(NamedCache cache) {
        return cache.size();
    }

    public static Object remove(String key, NamedCache cache) {
        return cache.remove(key);
    }

    public static void desBuild(NamedCache cache) {
        cache.desBuild();
    }

    /**
     * Read on each call, so passing null to setDefaultCache brings back the shared fallback
     * instead of failing.
     */
    private static NamedCache getDefaultCache() {
        return defaultCache==null?NamedCache.getInstance():defaultCache;
    }

    private static NamedCache defaultCache;
}
