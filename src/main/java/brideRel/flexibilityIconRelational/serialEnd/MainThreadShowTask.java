/*
 * Runnable that ReturnAdDispatchTask posts to the UI thread; it calls checkRemoteSwitch on
 * ReturnAppAdManager.delegate.
 */
package brideRel.flexibilityIconRelational.serialEnd;

class MainThreadShowTask implements Runnable {
    final ReturnAdDispatchTask outer;
    MainThreadShowTask(ReturnAdDispatchTask task) {
	this.outer = task; }
    @Override
    public void run() {
	ReturnAppAdManager.delegate.checkRemoteSwitch(); }
}
