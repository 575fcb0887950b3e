/*
 * Writes one entry to the store's disk cache after logging its URL through the store's
 * logIfEnabled. The diskCache field must already be set by CacheInitTask.
 */
package brideRel.flexibilityIconRelational.cache;

import com.seltenix.template.StringFog;

/**
 * 采用异步的方式，存储数据库
 */
 class DataPutTask implements Runnable {

      DataPutTask(CacheStoreImpl outer, CacheEntry data) {
          this.cacheImpl = outer;
          this.data = data;
      }


     final CacheStoreImpl cacheImpl;

     final CacheEntry data;


     @Override
     public void run() {
         this.cacheImpl.logIfEnabled(StringFog.decrypt("") + data.url);
         this.cacheImpl.diskCache.put(data);

     }
}
