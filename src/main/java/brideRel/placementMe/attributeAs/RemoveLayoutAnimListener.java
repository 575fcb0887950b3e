package brideRel.placementMe.attributeAs;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * Animation listener that adds the game view when the animation starts and removes a layout when it ends.
 */
final class RemoveLayoutAnimListener implements Animation.AnimationListener {

    /** The layout which is removed after the animation is finished. */
    final FrameLayout layout;

    /**
     * Initializes a new instance of the RemoveLayoutAnimListener class.
     * @param layout The layout.
     */
    RemoveLayoutAnimListener(final FrameLayout layout) {
        this.layout = layout;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        liteProcedure.is_bEndAnima = true;

        liteProcedure.reallyRemoveAnimaView(this.layout, liteProcedure.s_mBackGroundText);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationRepeat(final Animation animation) {
        /* nothing to do */
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        if (liteProcedure.gameViewHost != null) {
            liteProcedure.gameViewHost.addGameView();
        }
    }
}
