/*
 * Contract for an action that can be queried for whether it is enabled and then performed.
 */
package elreDex.initializeProcess.binPerformance;

public interface ActionCallback {
    boolean isActionEnabled();

    void onAction();
}
