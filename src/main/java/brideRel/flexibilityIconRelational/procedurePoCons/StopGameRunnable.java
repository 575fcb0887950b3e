/*
 * Runnable that calls stopGame on the activity it was built with.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

class StopGameRunnable implements Runnable {
    final GameActivity activity;

    StopGameRunnable(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        activity.stopGame();
    }
}
