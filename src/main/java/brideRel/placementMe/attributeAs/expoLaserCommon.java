/*
 * Declares one static native method whose body comes from a native library.
 */
package brideRel.placementMe.attributeAs;

public class expoLaserCommon {
	public static native void opaqueInfSt();
}
