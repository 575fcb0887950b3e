/*
 * Calls handleCallback on the static activeController when one is set, and does nothing while it
 * is null.
 */
package brideRel.flexibilityIconRelational.rangePlac;

final class CallbackRunnable implements Runnable {
    @Override
    public void run() {
        if (lockPlatformDriv.activeController != null) {
            lockPlatformDriv.activeController.handleCallback();
        }
    }
}
