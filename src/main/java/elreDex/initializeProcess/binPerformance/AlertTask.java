package elreDex.initializeProcess.binPerformance;

/** Owner of the alert whose button (NotifyClickListener) reports event 3 for the widget's view. */
class AlertTask {
    static class Widget {
        final int viewId;
        final MediaPlaybackController.OnEventListener listener;

        Widget(int viewId, MediaPlaybackController.OnEventListener listener) {
            this.viewId = viewId;
            this.listener = listener;
        }
    }

    final Widget widget;

    AlertTask(Widget widget) {
        this.widget = widget;
    }
}
