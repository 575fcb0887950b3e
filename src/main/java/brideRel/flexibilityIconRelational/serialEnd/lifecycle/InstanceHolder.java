package brideRel.flexibilityIconRelational.serialEnd.lifecycle;

/**
 * ActivityLifecycleTracker 单例的持有类。
 */
 class InstanceHolder{
    static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();

    private InstanceHolder() {
    }
}
