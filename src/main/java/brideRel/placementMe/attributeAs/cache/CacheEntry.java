package brideRel.placementMe.attributeAs.cache;

final class CacheEntry {
    long dueTime; // Time of expiry, in milliseconds
    Object value;
    CacheEntry(long dueTime, Object value) {
        this.dueTime = dueTime;
        this.value = value;
    }
}
