/*
 * Loads the URL passed in its launching intent into a JavaScript-enabled WebView, under a toolbar
 * that has an up button. PageLoadClient and ProgressChromeClient call back into this activity and
 * share progressBar, lastProgress and loadFinished with it. They use the two animate methods to
 * move the bar and then fade it out. Back presses walk the WebView's history before leaving the
 * activity.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.procedurePoCons.res.LayoutIds2;
import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;

/**
 * A simple {@link Activity} for loading remote WebView pages
 */
public class WebViewActivity extends Activity {
    /**
     * Set by ProgressChromeClient when progress first reaches 100, so the fade-out starts once.
     */
    boolean loadFinished = false;
    /**
     * Package-visible so the web clients and animation listeners can update it directly.
     */
    ProgressBar progressBar;
    /**
     * Bar value captured before each progress change and used as the start value in
     * animateProgress.
     */
    int lastProgress;
    private WebView webView;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // we must set content view before findViewById
        setContentView(LayoutIds2.activity_privacy_h5);
        mToolbar = (Toolbar) findViewById(ViewIds.toolbar);//在布局中的id
        setActionBar(mToolbar);

        // getActionBar() returns the toolbar just installed by setActionBar, so these calls style
        // that toolbar.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFog.decrypt(""))));
        progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
        webView = (WebView) findViewById(ViewIds.webView);
        webView.setWebViewClient(new PageLoadClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        WebSettings webSettings = webView.getSettings();
        // JavaScript applies to every page shown here, including pages reached through links,
        // since PageLoadClient keeps navigation inside this WebView.
        webSettings.setJavaScriptEnabled(true);
        // The caller must put the URL in the launching intent under this extra key.
        String url = getIntent().getStringExtra(StringFog.decrypt(""));
        webView.loadUrl(url);
    }

    final void animateProgress(int progress) {
        // Animates the property named by the key from lastProgress to the new value over 300 ms,
        // slowing toward the end.
        ObjectAnimator ani = ObjectAnimator.ofInt(progressBar, StringFog.decrypt(""), lastProgress, progress);
        ani.setDuration(300);
        ani.setInterpolator(new DecelerateInterpolator());
        ani.start();
    }

    final void animateProgressFinish(final int progress) {
        // Fades the bar from opaque to transparent over 1500 ms, while ProgressUpdateListener
        // fills it toward 100 during the same animation; HideProgressListener is attached for the
        // animation's lifecycle events.
        ObjectAnimator ani = ObjectAnimator.ofFloat(progressBar, StringFog.decrypt(""), 1.0f, 0.0f);
        ani.setDuration(1500);
        ani.setInterpolator(new DecelerateInterpolator());
        ani.addUpdateListener(new ProgressUpdateListener(this, progress));
        ani.addListener(new HideProgressListener(this));
        ani.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button closes the activity rather than going back in the web history.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's history; the default handling runs only when
            // no history is left.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
