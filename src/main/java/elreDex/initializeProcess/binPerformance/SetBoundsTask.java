/*
 * Replaces the overlay's layout params with a fixed width and height, anchored top-left and offset
 * by margins.
 */
package elreDex.initializeProcess.binPerformance;

import android.view.Gravity;
import android.widget.FrameLayout;

/** Places the overlay at x, y with the given size. */
final class SetBoundsTask implements Runnable {
    final int viewId;
    final int x;
    final int y;
    final int width;
    final int height;

    SetBoundsTask(int viewId, int x, int y, int width, int height) {
        this.viewId = viewId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        ManagedWebView view = suspDeclarationHash.overlayViews.get(this.viewId);
        if (view != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.width, this.height);
            // Top-left gravity makes the margins act as absolute pixel coordinates; for example, x
            // 40 and y 100 put the view's corner 40 pixels right of and 100 below the layout's
            // corner.
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.leftMargin = this.x;
            params.topMargin = this.y;
            view.setLayoutParams(params);
        }
    }
}
