package brideRel.flexibilityIconRelational.rangePlac;

/**
 * Creates the single AdPushManager lazily, once, on first use of this class.
 */
class InstanceHolder {
    static final AdPushManager instance = new AdPushManager();
    private InstanceHolder(){}
}
