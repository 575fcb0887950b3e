/*
 * Runnable that calls the manager's loadVideo with the delay fixed at construction, so the load
 * can be posted to run later.
 */
package app.ads.manager;

class DelayedTask implements Runnable {
    final BaseAdManager manager;
    final long delayMillis;

    DelayedTask(BaseAdManager manager, long delayMillis) {
        this.manager = manager;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        manager.loadVideo(delayMillis);
    }
}
