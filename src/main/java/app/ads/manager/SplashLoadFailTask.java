/*
 * Deferred task that reports a portrait foreground splash load failure to the manager with the
 * error code and message captured at construction.
 */
package app.ads.manager;

class SplashLoadFailTask implements Runnable {
    final BaseAdManager manager;
    final String errorCode;
    final String message;

    SplashLoadFailTask(BaseAdManager manager, String errorCode, String message) {
        this.manager = manager;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        manager.onForegroundSplashAdLoadFailPortrait(errorCode, message);
    }
}
