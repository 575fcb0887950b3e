package brideRel.flexibilityIconRelational.rangePlac;

final class CallbackRunnable implements Runnable {
    @Override
    public void run() {
        if (AdPopupManager.activeController != null) {
            AdPopupManager.activeController.handleCallback();
        }
    }
}
