/*
 * Holds the cache's on/off flag and the time-to-live in milliseconds, enabled by default with a
 * 50-minute lifetime.
 */
package brideRel.flexibilityIconRelational.cache;

public class CacheConfig {

    /**
     * 5 * 10 * 60 * 1000 = 3,000,000 ms, which is 50 minutes; it is computed in int arithmetic and
     * fits.
     */
    private static final long DEFAULT_TTL = 5 * 10 * 60 * 1000;

    private long ttl = DEFAULT_TTL;

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

}
