/*
 * Forwards an activity restart to MiLoginManager, using the activity operatorFra reports as
 * current at run time rather than the stored one.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import elreDex.initializeProcess.binPerformance.operatorFra;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;

class GameStartRunnable implements Runnable {
    final GameActivity activity;

    GameStartRunnable(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        MiLoginManager.getInstance().onActivityRestart(operatorFra.getCurrentActivity());
    }
}
