/*
 * Holds one native ad's placement values, fixed when the task is built, and passes them to the
 * shared native ad manager when run, converting index and type from one-based to zero-based.
 */
package brideRel.flexibilityIconRelational.serialEnd;

/**
 * 设置广告位置的任务
 */
final class DelayedPlacementTask implements Runnable {
    final int val$x;
    final int val$y;
    final boolean val$bLeftTop;
    final int val$iAdIndex;
    final int val$iType;
    final int val$width;
    final int val$height;

    DelayedPlacementTask(int x, int y, boolean bLeftTop, int iAdIndex, int iType, int width, int height) {
        val$x = x;
        val$y = y;
        val$bLeftTop = bLeftTop;
        val$iAdIndex = iAdIndex;
        val$iType = iType;
        val$width = width;
        val$height = height;
    }

    @Override
    public void run() {
        // 索引与类型从1起始转换为从0起始
        AdFacade.nativeAdManager.updatePosition(val$x, val$y, val$bLeftTop,
                val$iAdIndex - 1, val$iType - 1, val$width, val$height);
    }
}
