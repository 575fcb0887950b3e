/*
 * Runnable that clears the banner countdown flag in commonConcLevel and then calls
 * commonConcLevel.exIns.
 */
package brideRel.flexibilityIconRelational.serialEnd;

final class BannerCountdownResetTask implements Runnable {
    @Override
    public void run() {
        commonConcLevel.isShowBannerCountDowing = false;
        commonConcLevel.exIns();
    }
}
