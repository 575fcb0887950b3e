package elreDex.initializeProcess.binPerformance;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports an overlay's page events to the game: whether a URL may load, a finished page, a
 * failed load; script results go back through ScriptResultTask.
 */
class OverlayClient extends WebViewClient {
    final int viewId;

    OverlayClient(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return suspDeclarationHash.isRecordDeclined(this.viewId, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        suspDeclarationHash.dispatchButtons(this.viewId, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        suspDeclarationHash.dispatchPart(this.viewId, failingUrl);
    }

    void onScriptResult(String result) {
        suspDeclarationHash.gameActivity.queueEvent(new ScriptResultTask(this, result));
    }
}
