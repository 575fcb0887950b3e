/*
 * Adds the game view when an animation starts, guarded by liteProcedure.s_bISstartLoading so
 * addGameView runs at most once while the flag stays true; animation end and repeat are ignored.
 */
package brideRel.placementMe.attributeAs;

import android.view.animation.Animation;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class GameViewAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation arg0) {
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + liteProcedure.s_bISstartLoading);
        if (!liteProcedure.s_bISstartLoading) {
            // The flag is set before addGameView, so a second start on this path skips the call.
            liteProcedure.s_bISstartLoading = true;

            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + liteProcedure.s_bISstartLoading);

            liteProcedure.gameViewHost.addGameView();
        }
    }
}
