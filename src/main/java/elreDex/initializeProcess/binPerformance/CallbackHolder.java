package elreDex.initializeProcess.binPerformance;

/** Holds a callback that CallbackTask invokes on the game thread. */
class CallbackHolder {
    interface Callback {
        void invoke();
    }

    final Callback callback;

    CallbackHolder(Callback callback) {
        this.callback = callback;
    }
}
