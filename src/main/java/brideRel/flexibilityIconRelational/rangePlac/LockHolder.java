package brideRel.flexibilityIconRelational.rangePlac;

class LockHolder {
    static final AdPopupManager instance = new AdPopupManager();
    private LockHolder(){}
}
