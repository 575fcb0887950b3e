/*
 * Runnable that carries an error code and a message, both as strings. When it runs it hands them
 * to onForegroundSplashAdLoadFailLandscape, so the failure is delivered on whichever thread runs
 * the task.
 */
package app.ads.manager;

class ForegroundLandscapeFailTask implements Runnable {
    final BaseAdManager adManager;
    final String val$errorCode;
    final String val$message;

    ForegroundLandscapeFailTask(BaseAdManager adTools, String str, String str2) {
        adManager = adTools;
        val$errorCode = str;
        val$message = str2;
    }

    @Override
    public void run() {
        adManager.onForegroundSplashAdLoadFailLandscape(val$errorCode, val$message);
    }
}
