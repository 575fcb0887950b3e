package brideRel.flexibilityIconRelational.cache;

import brideRel.flexibilityIconRelational.core.app.ActivityTracker;
import brideRel.flexibilityIconRelational.core.db.CacheFactory;

 class CacheInitTask implements Runnable {

      CacheInitTask(CacheImpl outer) {

          this.cacheImpl = outer;
      }

      final CacheImpl cacheImpl;

     @Override
     public void run() {
         this.cacheImpl.diskCache = CacheFactory.create(ActivityTracker.getInstance().getContext(), this.cacheImpl.settings.isEnabled());
     }
}
