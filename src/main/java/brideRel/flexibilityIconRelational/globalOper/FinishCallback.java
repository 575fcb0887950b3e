/*
 * Told when an exit flow ends; every call in this package passes true.
 */
package brideRel.flexibilityIconRelational.globalOper;

public interface FinishCallback {
	void onFinish(boolean exit);
}
