/*
 * Carries the input settings to escapeOperating.instance.showInput when run. The constructor takes
 * singleLine before multiline, but the call passes multiline first to match showInput's order, so
 * swapping them would mix up the two flags.
 */
package elreDex.initializeProcess.binPerformance;

final class ShowInputTask implements Runnable {
    final String hint;
    final int maxLength;
    final boolean singleLine;
    final boolean multiline;
    final String inputText;
    final String pendingText;

    ShowInputTask(String hint, int maxLength, boolean singleLine, boolean multiline,
            String inputText, String pendingText) {
        this.hint = hint;
        this.maxLength = maxLength;
        this.singleLine = singleLine;
        this.multiline = multiline;
        this.inputText = inputText;
        this.pendingText = pendingText;
    }

    @Override
    public void run() {
        escapeOperating.instance.showInput(this.hint, this.maxLength, this.multiline,
                this.singleLine, this.inputText, this.pendingText);
    }
}
