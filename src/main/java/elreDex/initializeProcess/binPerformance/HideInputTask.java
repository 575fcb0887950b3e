/*
 * Runnable that calls hide on the static escapeOperating instance.
 */
package elreDex.initializeProcess.binPerformance;

final class HideInputTask implements Runnable {
    @Override
    public void run() {
        escapeOperating.instance.hide();
    }
}
