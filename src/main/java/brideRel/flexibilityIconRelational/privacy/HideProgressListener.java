/*
 * Resets a WebViewActivity's page-load progress bar when the animation it listens to ends. It
 * zeroes and hides the bar and clears the activity's loadFinished flag by writing the activity's
 * fields directly.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideProgressListener extends AnimatorListenerAdapter {
    final WebViewActivity webViewActivity;

    HideProgressListener(WebViewActivity webViewActivity1) {
        webViewActivity = webViewActivity1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        webViewActivity.progressBar.setProgress(0);
        webViewActivity.progressBar.setVisibility(View.GONE);
        webViewActivity.loadFinished = false;
    }
}
