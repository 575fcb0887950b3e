/*
 * Turns a double tap into an animated zoom around the tap point. Below the middle scale it zooms
 * in to that scale; otherwise it zooms back out to the minimum scale.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

	final ZoomImageView zoomImageView;

	DoubleTapListener(ZoomImageView zoomImageView) {
		this.zoomImageView = zoomImageView;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Don't allow quick double taps.
		if (zoomImageView.fitPending) {
			// ZoomAnimator clears fitPending only when it reaches its target, so taps during an
			// animation are used up without starting a second one.
			return true;
		}
		float x = e.getX();
		float y = e.getY();
		if (zoomImageView.getScale() < ZoomImageView.midScale) {
			zoomImageView.postDelayed(new ZoomAnimator(zoomImageView, ZoomImageView.midScale, x, y), 16);
			zoomImageView.fitPending = true;
		}
		else {
			zoomImageView.postDelayed(new ZoomAnimator(zoomImageView, zoomImageView.minScale, x, y), 16);
			zoomImageView.fitPending = true;
		}
		return true;
	}
}
