/*
 * Hands a value to the push helper, which applies it through postSetAlias if a context already
 * exists. Otherwise it parks the value in hyperlinkMesIn.pendingAlias, and InitPushTask applies
 * and clears it later.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import elreDex.initializeProcess.binPerformance.operatorFra;

class DeferredRegistration
        implements Runnable {
    final String value;
    final hyperlinkMesIn owner;

    DeferredRegistration(hyperlinkMesIn owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (value) {
            // Without a context yet, keep the value until initialisation picks it up
            if (operatorFra.getContext() == null) {
                hyperlinkMesIn.pendingAlias = value;
            }
            else {
                hyperlinkMesIn.postSetAlias(value);
            }
            return;
        }
    }
}
