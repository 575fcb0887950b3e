package brideRel.flexibilityIconRelational.cache;

/**
 * Replaces the stored rows of an expired url with the fresh entry, off the calling thread.
 */
class DiskCacheUpdateTask implements Runnable {

    DiskCacheUpdateTask(CacheStoreImpl outer, CacheEntry data) {
        this.cacheImpl = outer;
        this.data = data;
    }

    final CacheStoreImpl cacheImpl;

    final CacheEntry data;

    @Override
    public void run() {
        for (CacheEntry old : this.cacheImpl.diskCache.query(CacheEntry.class, "url = ?", data.url)) {
            new DataRemoveTask(this.cacheImpl, old).run();
        }
        new DataPutTask(this.cacheImpl, data).run();
    }
}
