/*
 * Holds one set of HTTP client settings: buffer size, timeouts, user agent, redirect, gzip and
 * debug flags, cancellation, pool and thread counts, plus a DownloadTask and a CacheStore
 * reference. Each instance starts from the static defaults declared at the top and changes only
 * through its setters. The setters do no validation, so any int, including zero or a negative, is
 * stored as given. The retry count, the cache flag and the cookies have getters but no setters in
 * this class, so they keep their initial values.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.download.DownloadTask;
import brideRel.flexibilityIconRelational.cache.CacheStore;

public class HttpConfig {
    public static final String encodingName = StringFog.decrypt("");
    public static final String mimeType = StringFog.decrypt("");
    private static final String boundaryPrefix = StringFog.decrypt("");
    private static final String headerPrefix = StringFog.decrypt("");
    /**
     * Fixed at 2 for every instance; getMaxRetries returns this constant and there is no setter
     * for it.
     */
    private static final int maxRetries = 2;
    private static final boolean keepAlive = true;
    /**
     * 8 * 1000 = 8000, which is eight seconds when read as milliseconds, the unit
     * HttpURLConnection timeouts use.
     */
    private static final int defaultConnectTimeout = 8 * 1000;  //连接超时设置
    private static final int defaultBufferSize = 8192;
    private static final int defaultReadTimeout = 8 * 1000;  //读取超时设置
    private int bufferSize = defaultBufferSize;  //8k
    private int connectTimeout = defaultConnectTimeout;
    private int readTimeout = defaultReadTimeout;
    private String userAgent = StringFog.decrypt("");
    private boolean followRedirects = true;
    private boolean gzipEnabled;
    private boolean debug;
    /**
     * Starts false, and setCancelled is the only method here that changes it.
     */
    private boolean cancelled = false;
    /**
     * Both this field and listener stay null until setConverter or setListener is called, and
     * their getters return whatever was last set.
     */
    private DownloadTask converter;
    private CacheStore listener;
    private String contentType = StringFog.decrypt("");
    /**
     * Static and not final, so its value is copied into poolSize when each instance is created,
     * and poolSize can then differ per instance through setPoolSize.
     */
    private static int defaultPoolSize = 10;
    private int poolSize = defaultPoolSize;
    private int threadCount = 2;
    /**
     * Starts true, and this class has no setter for it, so isCacheEnabled returns true on
     * instances of this class.
     */
    private boolean cacheEnabled = true;
    /**
     * Never assigned in this class, so getCookies returns null.
     */
    private String cookies;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public void setFollowRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public void setGzipEnabled(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public DownloadTask getConverter() {
        return converter;
    }

    public void setConverter(DownloadTask converter) {
        this.converter = converter;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getCookies() {
        return cookies;
    }

    public CacheStore getListener() {
        return listener;
    }

    public void setListener(CacheStore listener) {
        this.listener = listener;
    }
}
