/*
 * Runnable that reports a video load failure to the manager under the manager's own ad name, using
 * the error code captured at construction.
 */
package app.ads.manager;

class ExitLoadFailTask implements Runnable {
    final BaseAdManager manager;
    final int errorCode;

    ExitLoadFailTask(BaseAdManager manager, int errorCode) {
        this.manager = manager;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        manager.onVideoLoadFail(manager.getAdName(), errorCode);
    }
}
