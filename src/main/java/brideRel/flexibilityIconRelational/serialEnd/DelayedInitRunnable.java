/*
 * Runnable that, when run, asks the shared ReturnAppAdManager delegate to check its remote switch.
 */
package brideRel.flexibilityIconRelational.serialEnd;

class DelayedInitRunnable implements Runnable {
    final ReturnAdDispatchTask outer;

    DelayedInitRunnable(ReturnAdDispatchTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ReturnAppAdManager.delegate.checkRemoteSwitch();
    }

}
