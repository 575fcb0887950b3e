/*
 * Ties view changes to an animation: on start it adds the game view, and on end it sets
 * liteProcedure.is_bEndAnima and passes the stored frame layout and liteProcedure.animaImageView
 * to reallyRemoveAnimaView.
 */
package brideRel.placementMe.attributeAs;

import android.view.animation.Animation;
import android.widget.FrameLayout;

final class ShowBackgroundAnimationListener implements Animation.AnimationListener {

    final FrameLayout frameLayout;

    ShowBackgroundAnimationListener(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        liteProcedure.is_bEndAnima = true;
        liteProcedure.reallyRemoveAnimaView(this.frameLayout, liteProcedure.animaImageView);
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        // Unlike GameViewAnimationListener, no s_bISstartLoading check guards this call.
        liteProcedure.gameViewHost.addGameView();
    }

}
