/*
 * When run, calls the owning splash manager's after-show step; the task holds only that manager.
 */
package brideRel.flexibilityIconRelational.serialEnd;

class SplashAdAfterTask implements Runnable {
    final StartupSplashAdManager this$0;

    SplashAdAfterTask(StartupSplashAdManager manager) {
        this$0 = manager;
    }

    @Override
    public void run() {
        this$0.doOnShowSplashAdAfter();
    }
}
