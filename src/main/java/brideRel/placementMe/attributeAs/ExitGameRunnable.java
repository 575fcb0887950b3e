/*
 * Stateless Runnable whose run passes null to the tracker's finishAll, so it can be posted to any
 * handler.
 */
package brideRel.placementMe.attributeAs;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

/**
 * 退出游戏：结束应用的全部 Activity
 */
final class ExitGameRunnable implements Runnable {
    @Override
    public void run() {
        ActivityTracker.getInstance().finishAll(null);
    }
}
