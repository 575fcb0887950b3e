/*
 * Forwards a fullscreen client event to the shared AdEventTracker instance when run.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import brideRel.mecSp.constructFileIm.AdEventTracker;

final class FullscreenEventTask implements Runnable {
    FullscreenEventTask() {
    }

    @Override
    public void run() {
        AdEventTracker.getInstance().fullscreenCientEvent();
    }
}
