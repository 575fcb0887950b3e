/*
 * Runnable that calls FullscreenAdManager.showSplash with true when run.
 */
package brideRel.flexibilityIconRelational.serialEnd;

final class RefreshTask implements Runnable {
    @Override
    public void run() {
        FullscreenAdManager.showSplash(true);
    }
}
