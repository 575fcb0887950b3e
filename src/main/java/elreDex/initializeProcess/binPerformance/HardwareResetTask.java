/*
 * Runnable that calls coImmu.hardwareProcedure with 1 and then operatorFra.setActive(false), in
 * that order.
 */
package elreDex.initializeProcess.binPerformance;

class HardwareResetTask implements Runnable {
    final ControllerRef controller;

    HardwareResetTask(ControllerRef controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        coImmu.hardwareProcedure(1);
        operatorFra.setActive(false);
    }
}
