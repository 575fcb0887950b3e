/*
 * Dismisses the loading popup once the fade-out animation it listens to ends; start and repeat
 * events are ignored.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {

	final LoadingPopup loadingPopup;

	DismissAnimationListener(LoadingPopup loadingPopup) {
		this.loadingPopup = loadingPopup;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This runs after the last frame, so the popup stays visible for the whole fade.
		loadingPopup.dismiss();
	}
}
