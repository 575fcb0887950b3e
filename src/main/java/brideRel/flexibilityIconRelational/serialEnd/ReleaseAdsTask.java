package brideRel.flexibilityIconRelational.serialEnd;

final class ReleaseAdsTask implements Runnable {
    @Override
    public void run() {
        if (AdConfig.adCollection != null) {
           AdConfig.adCollection.clear();
        }

        AdCoreManager.hideAllAds();
    }
}
