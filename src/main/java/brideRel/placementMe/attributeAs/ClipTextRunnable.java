/*
 * Carries text read by ReadClipboardRunnable, which is passed in but not kept, to
 * liteProcedure.projectInstPalette when run.
 */
package brideRel.placementMe.attributeAs;

class ClipTextRunnable
        implements Runnable {
    ClipTextRunnable(ReadClipboardRunnable paramReadClipboardRunnable, String paramString) {
        this.lastClipText = paramString;
    }

    @Override
    public void run() {
        liteProcedure.projectInstPalette(this.lastClipText);
    }

    final String lastClipText;
}
