/*
 * Keeps link navigation inside the WebView and shows the activity's progress bar at full opacity
 * each time a page starts loading.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {

    final WebViewActivity webViewActivity;

    PageLoadClient(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load every requested URL itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webViewActivity.progressBar.setVisibility(View.VISIBLE);
        // Opacity is reset here because the finishing animation fades the bar to zero.
        webViewActivity.progressBar.setAlpha(1.0f);
    }
}
