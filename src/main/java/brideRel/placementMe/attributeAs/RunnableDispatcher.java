/*
 * Single-method interface that takes a Runnable to run; implementations decide where and when it
 * runs.
 */
package brideRel.placementMe.attributeAs;

public abstract interface RunnableDispatcher {
    public abstract void post(Runnable paramRunnable);
}
