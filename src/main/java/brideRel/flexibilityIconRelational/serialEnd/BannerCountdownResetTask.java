package brideRel.flexibilityIconRelational.serialEnd;

final class BannerCountdownResetTask implements Runnable {
    @Override
    public void run() {
        BannerSettings.isShowBannerCountDowing = false;
        BannerSettings.showBanner();
    }
}
