package brideRel.placementMe.attributeAs;

class ClipTextRunnable
        implements Runnable {
    ClipTextRunnable(ReadClipboardRunnable paramReadClipboardRunnable, String paramString) {
        this.lastClipText = paramString;
    }

    @Override
    public void run() {
        GameHelper.onClipboardText(this.lastClipText);
    }

    final String lastClipText;
}
