/*
 * A single shared instance holds OrientationCallbacks and a ValueHandler. register skips a
 * callback that is already present, so each callback is told only once per rotation. The
 * copy-on-write list lets notifyRotationChanged iterate while other code registers.
 */
package elreDex.initializeProcess.binPerformance;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import brideRel.placementMe.attributeAs.equalityHoOv.OrientationCallback;

/**
 * 持有游戏界面上的附加视图：屏幕旋转时通知已注册的视图，并把引擎传来的数值交给处理者
 */
public class ViewOwner {
    private static final ViewOwner instance = new ViewOwner();

    final List<OrientationCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Stays null until it is set from within the package.
     */
    ValueHandler handler;

    public static ViewOwner getInstance() {
        return instance;
    }

    public void register(OrientationCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    void notifyRotationChanged() {
        for (OrientationCallback callback : callbacks) {
            callback.onRotationChanged();
        }
    }

    interface ValueHandler {
        void handleValues(int[] intValues, float[] floatValues, float[] otherFloatValues);
    }
}
