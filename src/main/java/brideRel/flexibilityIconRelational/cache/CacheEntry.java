/*
 * Row-mapped record of one cached URL response: rowId maps to column "id" of table "http_cache",
 * and the other fields carry the URL, the value and times in milliseconds. CacheManager.put keeps
 * expiresAt equal to storedAt + ttl.
 */
package brideRel.flexibilityIconRelational.cache;

import brideRel.flexibilityIconRelational.core.db.annotation.Id;
import brideRel.flexibilityIconRelational.core.db.annotation.Table;

@Table(name = "http_cache")
final class CacheEntry {

    @Id(column = "id")
    private int rowId;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    // The time of creation or refresh.
    long storedAt;

    // Time to live.
    long ttl;

    // Expire time.
    long expiresAt;

    // url
    String url;

    /**
     * The cached response body that the store's get methods return.
     */
    String value;

    public long getStoredAt() {
        return storedAt;
    }

    public void setStoredAt(long storedAt) {
        this.storedAt = storedAt;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
