package brideRel.flexibilityIconRelational.serialEnd.lifecycle;

import brideRel.placementMe.attributeAs.borderCo.MessageListener;

/**
 * 根据消息 10/11 打开或关闭 tracker 的延迟关闭功能。
 */
class ResumeEventListener implements MessageListener {
    final ActivityLifecycleTracker tracker;

    ResumeEventListener(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(int what, Object msg) {
        if (10 == what) {
            tracker.enabled = true;
        } else if (11 == what) {
            tracker.enabled = false;
        }
    }
}
