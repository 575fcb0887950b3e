/*
 * Removes one entry from the store's disk cache after logging its URL through the store's
 * logIfEnabled. The diskCache field must already be set by CacheInitTask.
 */
package brideRel.flexibilityIconRelational.cache;

import com.seltenix.template.StringFog;

/**
 * 采用异步的方式，从数据库删除
 */
 class DataRemoveTask implements Runnable {

      DataRemoveTask(CacheStoreImpl outer, CacheEntry data) {
          this.cacheImpl = outer;
          this.data = data;
      }


     final CacheStoreImpl cacheImpl;

     final CacheEntry data;


     @Override
     public void run() {
         this.cacheImpl.logIfEnabled(StringFog.decrypt("") + data.url);
         this.cacheImpl.diskCache.remove(data);
     }
}
