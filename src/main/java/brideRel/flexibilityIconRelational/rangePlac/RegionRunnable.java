/*
 * When run, passes a portrait and a landscape width and height to the currently active controller,
 * and does nothing when there is no active controller.
 */
package brideRel.flexibilityIconRelational.rangePlac;

final class RegionRunnable implements Runnable {
    final int width;
    final int height;
    final int horizontalWidth;
    final int horizontalHeight;

    RegionRunnable(int width, int height, int horizontalWidth, int horizontalHeight) {
        this.width = width;
        this.height = height;
        this.horizontalWidth = horizontalWidth;
        this.horizontalHeight = horizontalHeight;
    }

    @Override
    public void run() {
        // The sizes are fixed at construction, so a run applies the values captured then, whenever
        // it happens.
        if (lockPlatformDriv.activeController != null) {
            lockPlatformDriv.activeController.setRegion(width, height, horizontalWidth, horizontalHeight);
        }
    }
}
