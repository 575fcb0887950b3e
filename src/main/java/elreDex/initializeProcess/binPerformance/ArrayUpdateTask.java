/*
 * Runnable that holds an int array and two float arrays and, when run, hands them to the owner's
 * handler through handleValues. The arrays are held by reference, so the handler sees any changes
 * made to them before the task runs.
 */
package elreDex.initializeProcess.binPerformance;

class ArrayUpdateTask implements Runnable {
    final int[] intValues;
    final float[] floatValues;
    final float[] otherFloatValues;
    final ViewOwner owner;

    ArrayUpdateTask(ViewOwner owner, int[] intValues, float[] floatValues,
            float[] otherFloatValues) {
        this.owner = owner;
        this.intValues = intValues;
        this.floatValues = floatValues;
        this.otherFloatValues = otherFloatValues;
    }

    @Override
    public void run() {
        this.owner.handler.handleValues(this.intValues, this.floatValues,
                this.otherFloatValues);
    }
}
