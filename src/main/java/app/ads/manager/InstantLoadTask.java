/*
 * Deferred native-ad load that runs only when instant load-and-show is disabled.
 */
package app.ads.manager;

import brideRel.placementMe.attributeAs.adconfig.AdConfigKeys;
import com.engine.helper.constant.AdAppCustomHelper;

class InstantLoadTask implements Runnable {
    final BaseAdManager manager;
    final int type;

    InstantLoadTask(BaseAdManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void run() {
        if (!AdAppCustomHelper.isEnableInstantLoadAndShow()) {
            // Banner natives load into the configured banner slot and every other type uses slot
            // 0, so a non-banner type calls loadNative(0, type, 0).
            int i = AdConfigKeys.NATIVE_AD_BANNER_INDEX;
            if (type != BaseAdManager.NATIVE_AD_BANNER) {
                i = 0;
            }
            manager.loadNative(i, type, 0L);
        }
    }
}
