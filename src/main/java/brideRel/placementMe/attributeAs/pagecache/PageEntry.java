/*
 * Mutable record for one page: its url, local path, whether it is cached, a retry count, an id,
 * and size, offset and length values. Each value has a getter and a setter and no checks are
 * applied.
 */
package brideRel.placementMe.attributeAs.pagecache;

public class PageEntry {
    /**
     * Strings start empty and numbers start at zero, so an entry nobody has filled in reads as not
     * cached with an empty url and path; pageId has no initializer but still defaults to 0.
     */
    private String url = "";

    private boolean cached = false;
    private String path = "";

    private int retryCount = 0;
    private int pageId;
    private int size = 0;
    private int offset = 0;
    private int length = 0;
    public int getLength()
    {
        return length;
    }
    public void setLength(int length)
    {
        this.length = length;
    }


    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

}
