/*
 * Runnable that clears the shared ad collection, if one exists, and then hides all ads through
 * buiConcHyp.
 */
package brideRel.flexibilityIconRelational.serialEnd;

final class ReleaseAdsTask implements Runnable {
    @Override
    public void run() {
        if (equivalenceBitmap.adCollection != null) {
           equivalenceBitmap.adCollection.clearAll();
        }

        buiConcHyp.hideAllAds();
    }
}
