/*
 * Runnable that sets the shared static BaseAdManager.m_bIsShowingAd flag to false when run, so a
 * delayed post ends the showing state after that delay.
 */
package app.ads.manager;

/**
 * 重置广告显示标志Runnable，将m_bIsShowingAd重置为false
 */
class ResetShowingFlagRunnable implements Runnable {

    final BaseAdManager adManager;

    ResetShowingFlagRunnable(BaseAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        BaseAdManager.m_bIsShowingAd = false;
    }
}
