/*
 * Converts an interval given in seconds to milliseconds for FullscreenAdManager. The first time
 * the result is large enough, it records the current time and marks a fullscreen as already shown.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import app.ads.manager.BaseAdManager;

final class SetIntervalTask implements Runnable {
    final int interval;

    SetIntervalTask(int interval) {
        this.interval = interval;
    }

    @Override
    public void run() {
        FullscreenAdManager.intervalMillis = this.interval * 1000;

        // With the 1000 multiplier, any interval of 1 or more passes the 290 check (1 gives 1000),
        // while zero or negative intervals skip the block.
        if (FullscreenAdManager.intervalMillis >= 290L && !BaseAdManager.m_bIsHasShowFullScreen) {
            BaseAdManager.lastBannerShowTime = System.currentTimeMillis();

            BaseAdManager.m_bIsHasShowFullScreen = true;
        }

    }
}
