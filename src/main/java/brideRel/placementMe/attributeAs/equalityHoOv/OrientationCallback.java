/*
 * Declares a single callback, onRotationChanged, that takes no arguments and returns nothing.
 */
package brideRel.placementMe.attributeAs.equalityHoOv;

public interface OrientationCallback {

	void onRotationChanged();

}
