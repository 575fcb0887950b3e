package brideRel.flexibilityIconRelational.serialEnd.control;

/**
 * 设置广告间隔时间的任务。
 */
class IntervalSetter implements Runnable {

    final AdController controller;
    final int interval;

    IntervalSetter(AdController controller, int intervalSeconds) {
        this.controller = controller;
        this.interval = intervalSeconds;
    }

    @Override
    public void run() {
        controller.intervalMillis = interval * 1000;
    }
}
