/*
 * After an animation ends, removes three views from the static s_mFragment container: the content
 * area, the view given at construction, and the background view. The shared background field is
 * then cleared. The start and repeat callbacks do nothing.
 */
package brideRel.placementMe.attributeAs;

import android.view.View;
import android.view.animation.Animation;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class RemoveFragmentViewsAnimListener implements Animation.AnimationListener {
    final View viewToRemove;

    RemoveFragmentViewsAnimListener(final View viewToRemove) {
        this.viewToRemove = viewToRemove;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        /* nothing to do */
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));

        liteProcedure.s_mFragment.removeView(liteProcedure.contentArea);
        liteProcedure.s_mFragment.removeView(this.viewToRemove);

        liteProcedure.s_mFragment.removeView(liteProcedure.backgroundView);
        // Nulling the static field drops the last shared reference to the removed background view.
        liteProcedure.backgroundView = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationRepeat(final Animation animation) {
        /* nothing to do */
    }
}
