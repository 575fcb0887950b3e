package brideRel.flexibilityIconRelational.cache;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.core.db.CacheFactory;

 /**
  * Builds the disk cache on whatever thread runs it, passing the app context and the store's
  * enabled flag to CacheFactory and assigning the result to the store's diskCache field.
  * DataPutTask and DataRemoveTask dereference that field, so this task must run before them.
  */
 class CacheInitTask implements Runnable {

      CacheInitTask(CacheStoreImpl outer) {

          this.cacheImpl = outer;
      }

      final CacheStoreImpl cacheImpl;

     @Override
     public void run() {
         this.cacheImpl.diskCache = CacheFactory.create(ActivityTracker.getInstance().getContext(), this.cacheImpl.settings.isEnabled());
     }
}
