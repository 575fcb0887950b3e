/*
 * Runnable that applies an input flag mode to the StyledEditText registered under an id, through
 * setInputFlagMode. Ids with no registered view are ignored.
 */
package elreDex.initializeProcess.binPerformance;

final class InputTypeUpdateTask implements Runnable {
    final int viewId;
    final int mode;

    InputTypeUpdateTask(int viewId, int mode) {
        this.viewId = viewId;
        this.mode = mode;
    }

    @Override
    public void run() {
        StyledEditText view =
                EditBoxRegistry.editTexts.get(this.viewId);
        if (view != null) {
            view.setInputFlagMode(this.mode);
        }
    }
}
