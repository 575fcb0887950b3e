package elreDex.initializeProcess.binPerformance;

/** Hands the final text to the game when the input closes (runs on the game thread). */
final class TextSubmitTask implements Runnable {
    final escapeOperating owner;
    final String text;

    TextSubmitTask(escapeOperating owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        escapeOperating.implicitConHi(this.text);
    }
}
