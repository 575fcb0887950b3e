/*
 * Runnable whose run method performs no work at all.
 */
package brideRel.flexibilityIconRelational.serialEnd;

final class NoOpTask implements Runnable {
    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
