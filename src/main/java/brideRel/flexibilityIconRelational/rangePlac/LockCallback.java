/*
 * Callbacks for an ad being shown and for its dismissal.
 */
package brideRel.flexibilityIconRelational.rangePlac;

public interface LockCallback {
    void onAdShown();
    void onAdDismissed();
}
