/*
 * Runnable that calls onReStartGame on the activity it was built with.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

class RestartGameRunnable implements Runnable {
    final GameActivity activity;

    RestartGameRunnable(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        activity.onReStartGame();
    }
}
