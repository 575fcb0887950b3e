/*
 * Callback that receives one string; CallbackRegistry calls it when notifying listeners.
 */
package brideRel.placementMe.attributeAs.impProc;

public interface StringCallback{
    public void onCallback(String prefix);
}
