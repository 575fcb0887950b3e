package elreDex.initializeProcess.binPerformance;

/** Engine hardware state; answered by the game's native library. */
class coImmu {
    static native void hardwareProcedure(int state);
}
