/*
 * Deferred form of the GameActivity.onPause work, queued when ThreadPoolUtils cannot work
 * normally: it pauses buiConcHyp modules and the lockPlatformDriv controller, then reports the
 * pause to MiLoginManager for the activity it holds.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.rangePlac.lockPlatformDriv;
import brideRel.flexibilityIconRelational.serialEnd.buiConcHyp;

class PauseTask implements Runnable {
    final GameActivity baseGameActivity;

    PauseTask(GameActivity baseGameActivity) {
        this.baseGameActivity = baseGameActivity;
    }

    @Override
    public void run() {
        buiConcHyp.pauseModules();
        lockPlatformDriv.getInstance().pauseController();

        MiLoginManager.getInstance().onActivityPause(baseGameActivity);
    }
}
