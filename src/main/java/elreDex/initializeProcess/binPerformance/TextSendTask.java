package elreDex.initializeProcess.binPerformance;

/** Sends the text to the game (runs on the game thread). */
final class TextSendTask implements Runnable {
    final escapeOperating owner;
    final String text;

    TextSendTask(escapeOperating owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        escapeOperating.bitmapHeaEq(this.text);
    }
}
