/*
 * Applies one factor to both axes around the view's pivot, which is its centre by default; an id
 * with no overlay is skipped.
 */
package elreDex.initializeProcess.binPerformance;

/** Scales the overlay. */
final class SetScaleTask implements Runnable {
    final int viewId;
    final float scale;

    SetScaleTask(int viewId, float scale) {
        this.viewId = viewId;
        this.scale = scale;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            view.setScaleX(this.scale);
            view.setScaleY(this.scale);
        }
    }
}
