/*
 * Holder for the single lockPlatformDriv, which the JVM creates once, thread-safely, on first use.
 */
package brideRel.flexibilityIconRelational.rangePlac;

class LockHolder {
    static final lockPlatformDriv instance = new lockPlatformDriv();
    private LockHolder(){}
}
