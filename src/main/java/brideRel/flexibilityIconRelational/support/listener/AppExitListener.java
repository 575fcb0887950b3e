/*
 * One no-argument callback, onAppExit, for code that reacts when the app exits.
 */
package brideRel.flexibilityIconRelational.support.listener;

public interface AppExitListener {
    void onAppExit();
}
