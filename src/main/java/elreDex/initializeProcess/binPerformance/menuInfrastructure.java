package elreDex.initializeProcess.binPerformance;

/** Engine menu state check; answered by the game's native library. */
class menuInfrastructure {
    static native void binaryCheck(int value);
}
