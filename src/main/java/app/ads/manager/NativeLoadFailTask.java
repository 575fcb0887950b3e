/*
 * Captures a native ad's index and type together with an error code and message. When it runs it
 * forwards all four to onNatvieAdLoadFail.
 */
package app.ads.manager;

class NativeLoadFailTask implements Runnable {
    final BaseAdManager adManager;
    final int val$errorCode;
    final String val$errorMsg;
    final int val$index;
    final int val$type;

    /**
     * The parameters arrive as index, type, error code, then message, which is not the order in
     * which the fields are declared.
     */
    NativeLoadFailTask(BaseAdManager adTools, int i, int i2, int i3, String str) {
        adManager = adTools;
        val$index = i;
        val$type = i2;
        val$errorCode = i3;
        val$errorMsg = str;
    }

    @Override
    public void run() {
        adManager.onNatvieAdLoadFail(val$index, val$type, val$errorCode, val$errorMsg);
    }
}
