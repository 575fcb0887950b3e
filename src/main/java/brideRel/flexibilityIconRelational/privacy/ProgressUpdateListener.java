/*
 * Moves the progress bar from a starting value up to 100 as the attached animation advances.
 */
package brideRel.flexibilityIconRelational.privacy;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final WebViewActivity webViewActivity;
    final int progress;

    ProgressUpdateListener(WebViewActivity webViewActivity, int progress) {
        this.webViewActivity = webViewActivity;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        int dx = (100 - progress);
        // Linear in the animated fraction: with progress 80 and fraction 0.5, dx = 20 and the bar
        // is set to 90.
        int temp = (int) (progress + (dx) * fraction);

        webViewActivity.progressBar.setProgress(temp);
    }
}
