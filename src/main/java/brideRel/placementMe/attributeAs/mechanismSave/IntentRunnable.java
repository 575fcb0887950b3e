/*
 * Runnable that passes a stored Intent to AlarmService.showNotification when run, so the call can
 * be handed to another thread.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

import android.content.Intent;

/**
 * 在后台线程上发出通知
 */
final class IntentRunnable implements Runnable {
    final AlarmService service;
    final Intent intent;

    IntentRunnable(AlarmService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public void run() {
        service.showNotification(intent);
    }
}
