/*
 * Declares four no-argument callbacks that an implementing class must supply.
 */
package brideRel.flexibilityIconRelational.privacy;

public interface PrivacyCallback {
    void onAgree();

    void onDisagree();

    void onDismiss();

    void restBinBinary();
}
