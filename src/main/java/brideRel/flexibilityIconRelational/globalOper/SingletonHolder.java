/*
 * Holds the shared MiLoginManager, created when getInstance first reads INSTANCE.
 */
package brideRel.flexibilityIconRelational.globalOper;

class SingletonHolder {
    static final MiLoginManager INSTANCE = new MiLoginManager();
    private SingletonHolder() {
    }
}
