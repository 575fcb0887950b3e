/*
 * Runnable that defers a call of the static menuInfrastructure.binaryCheck with the int captured
 * at construction.
 */
package elreDex.initializeProcess.binPerformance;

class BinaryCheckTask implements Runnable {
    final ViewHolderRef holder;
    final int value;

    BinaryCheckTask(ViewHolderRef holder, int value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        menuInfrastructure.binaryCheck(this.value);
    }
}
