/*
 * Deferred form of the GameActivity.onResume work, queued when ThreadPoolUtils cannot work
 * normally: it resumes buiConcHyp ads and the lockPlatformDriv controller, then reports the resume
 * to MiLoginManager for the held activity.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.rangePlac.lockPlatformDriv;
import brideRel.flexibilityIconRelational.serialEnd.buiConcHyp;

class ResumeTask implements Runnable {
    final GameActivity baseGameActivity;

    ResumeTask(GameActivity baseGameActivity) {
        this.baseGameActivity = baseGameActivity;
    }

    @Override
    public void run() {
        buiConcHyp.resumeAds();
        lockPlatformDriv.getInstance().resumeController();

        MiLoginManager.getInstance().onActivityResume(baseGameActivity);
    }
}
