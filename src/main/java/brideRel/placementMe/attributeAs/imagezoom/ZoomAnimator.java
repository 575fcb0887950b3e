/*
 * Zooms the image view toward a target scale by multiplying its matrix by a fixed 7% step around a
 * pivot, reposting itself every 16 ms. Each step calls fixTranslation and reapplies the matrix.
 * Once the target is reached or passed, one correcting scale lands on the target and clears
 * fitPending.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.graphics.Matrix;

/**
 * Scales the image step by step around the given point until the target scale is reached.
 */
class ZoomAnimator implements Runnable {

	static final float BIGGER = 1.07f;
	static final float SMALLER = 0.93f;
	final ZoomImageView zoomImageView;
	private float fTargetScale;
	private float fX;
	private float fY;
	private float fTmpScale;

	public ZoomAnimator(ZoomImageView zoomImageView, float fTargetScale, float fX, float fY) {
		this.zoomImageView = zoomImageView;
		this.fTargetScale = fTargetScale;
		this.fX = fX;
		this.fY = fY;
		// The direction is set once here, from the scale when the animator is created.
		if (zoomImageView.getScale() < fTargetScale) {
			fTmpScale = BIGGER;
		}
		else {
			fTmpScale = SMALLER;
		}
	}

	@Override
	public void run() {
		Matrix matrix = zoomImageView.matrix;
		matrix.postScale(fTmpScale, fTmpScale, fX, fY);
		zoomImageView.fixTranslation();
		zoomImageView.setImageMatrix(zoomImageView.matrix);
		float currentScale = zoomImageView.getScale();
		if ((fTmpScale > 1f && currentScale < fTargetScale) || (fTmpScale < 1f && fTargetScale < currentScale)) {
			zoomImageView.postDelayed(this, 16);
		}
		else {
			// For example, with a target of 2.0 and a scale of 2.05 after the last step, the
			// factor 2.0/2.05 ≈ 0.976 brings the scale back to the target.
			float deltaToTarget = fTargetScale / currentScale;
			zoomImageView.matrix.postScale(deltaToTarget, deltaToTarget, fX, fY);
			zoomImageView.fixTranslation();
			zoomImageView.setImageMatrix(zoomImageView.matrix);
			zoomImageView.fitPending = false;
		}
	}
}
