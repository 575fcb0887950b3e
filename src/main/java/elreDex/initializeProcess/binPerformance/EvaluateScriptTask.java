/*
 * Finds the overlay by id and evaluates the script in it. The WebView calls back later with the
 * result string, which the overlay's client forwards by queuing a ScriptResultTask for the game
 * thread.
 */
package elreDex.initializeProcess.binPerformance;

import android.webkit.ValueCallback;

/** Runs a script in the overlay; its result goes back to the game. */
final class EvaluateScriptTask implements Runnable {
    final int viewId;
    final String script;

    EvaluateScriptTask(int viewId, String script) {
        this.viewId = viewId;
        this.script = script;
    }

    @Override
    public void run() {
        // Declared final so the anonymous callback can still reach this view.
        final ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.evaluateJavascript(this.script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    view.client.onScriptResult(result);
                }
            });
        }
    }
}
