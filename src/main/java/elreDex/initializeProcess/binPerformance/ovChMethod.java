package elreDex.initializeProcess.binPerformance;

/** Holds a callback that CallbackTask invokes on the game thread. */
class ovChMethod {
    interface Callback {
        void invoke();
    }

    final Callback callback;

    ovChMethod(Callback callback) {
        this.callback = callback;
    }
}
