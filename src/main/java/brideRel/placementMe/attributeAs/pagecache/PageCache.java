/*
 * Process-wide holder for a current page index, a loading flag and a list of PageEntry items.
 * getInstance creates the single instance on its first call, and later calls return that same
 * object.
 */
package brideRel.placementMe.attributeAs.pagecache;

import java.util.ArrayList;

public class PageCache {
    private static PageCache instance;
    private int pageIndex;
    private ArrayList<PageEntry> entries;
    private boolean loading;

    public static PageCache getInstance() {
        if (instance == null) {
            instance = new PageCache();
        }
        return instance;
    }

    private PageCache() {
        entries = new ArrayList<PageEntry>();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller are seen by every
     * other user of the instance.
     */
    public ArrayList<PageEntry> getEntries() {
        return entries;
    }

    /**
     * Replaces the list outright and accepts null, after which getEntries returns null.
     */
    public void setEntries(ArrayList<PageEntry> entries) {
        this.entries = entries;
    }

}
