/*
 * Holds the single AdEventTracker, which is created when this class is first loaded.
 */
package brideRel.mecSp.constructFileIm;

class InstanceHolder {
    static final AdEventTracker INSTANCE = new AdEventTracker();

    private InstanceHolder() {}
}
