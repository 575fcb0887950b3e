/*
 * Deferred form of GameActivity.onStart, queued when ThreadPoolUtils cannot work normally; it
 * resumes buiConcHyp modules and tells MiLoginManager the held activity has started.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.serialEnd.buiConcHyp;

class StartTask implements Runnable {
    final GameActivity baseGameActivity;

    StartTask(GameActivity baseGameActivity) {
        this.baseGameActivity = baseGameActivity;
    }

    @Override
    public void run() {
        buiConcHyp.resumeModules();
        MiLoginManager.getInstance().onActivityStart(baseGameActivity);
    }
}
