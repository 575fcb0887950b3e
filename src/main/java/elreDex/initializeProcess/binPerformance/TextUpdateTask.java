package elreDex.initializeProcess.binPerformance;

/** Reports an edit of the text to the game (runs on the game thread). */
final class TextUpdateTask implements Runnable {
    final escapeOperating owner;
    final String text;

    TextUpdateTask(escapeOperating owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        escapeOperating.profilerContainmentInva(this.text);
    }
}
