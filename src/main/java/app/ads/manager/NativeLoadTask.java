/*
 * Deferred task that calls loadNative with the slot index, ad type and delay captured at
 * construction, so a load can be posted to run later.
 */
package app.ads.manager;

class NativeLoadTask implements Runnable {
    final BaseAdManager manager;
    final int index;
    final int type;
    final long delayMillis;

    NativeLoadTask(BaseAdManager manager, int index, int type, long delayMillis) {
        this.manager = manager;
        this.index = index;
        this.type = type;
        this.delayMillis = delayMillis;
    }

    @Override // java.lang.Runnable
    public void run() {
        manager.loadNative(index, type, delayMillis);
    }
}
