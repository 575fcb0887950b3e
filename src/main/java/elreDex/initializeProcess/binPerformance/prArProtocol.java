package elreDex.initializeProcess.binPerformance;

/** Handle of an engine-side protocol object; calls go to the game's native library. */
class prArProtocol {
    long handle;

    prArProtocol(long handle) {
        this.handle = handle;
    }

    native void architectureLvalue(long handle, int flag, long first, long second, long third);
}
