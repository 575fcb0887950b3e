/*
 * Callback that receives a new width and height as ints.
 */
package elreDex.initializeProcess.binPerformance;

interface DimensionChangeListener {
    void onDimensionChanged(int width, int height);
}
