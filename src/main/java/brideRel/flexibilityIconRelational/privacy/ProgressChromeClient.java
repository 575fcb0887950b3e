/*
 * Feeds page-load progress into WebViewActivity's progress bar. Below 100 it animates toward the
 * new value; the first time 100 arrives it sets the bar full and starts the fade-out.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final WebViewActivity webViewActivity;

    ProgressChromeClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, final int newProgress) {

        // The bar's current value becomes the start of the next animation, so each step runs from
        // where the bar is, e.g. from 40 to 70.
        webViewActivity.lastProgress = webViewActivity.progressBar.getProgress();
        // loadFinished makes the finish animation start only once; a later report of 100 falls
        // through to animateProgress.
        if (newProgress >= 100 && !webViewActivity.loadFinished) {
            webViewActivity.loadFinished = true;
            webViewActivity.progressBar.setProgress(newProgress);
           webViewActivity.animateProgressFinish(webViewActivity.progressBar.getProgress());
        } else {
            webViewActivity.animateProgress(newProgress);
        }
    }
}
