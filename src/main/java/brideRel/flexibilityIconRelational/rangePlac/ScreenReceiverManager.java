/*
 * Process-wide singleton. The first getInstance registers one receiver for screen-on, screen-off
 * and configuration-change broadcasts, and the manager holds a single DisplayListener for that
 * receiver to reach. unregisterScreenReceiver undoes the registration and drops the instance, so
 * the next getInstance registers again.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenReceiverManager {
    private static ScreenReceiverManager instance;
    private final ScreenStateReceiver receiver = new ScreenStateReceiver(this);
    DisplayListener listener;

    private ScreenReceiverManager(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        // The receiver is registered on the application context, so its lifetime does not depend
        // on the Activity that was passed in.
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    public static synchronized ScreenReceiverManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenReceiverManager(context);
        }
        return instance;
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void registerListener(DisplayListener listener) {
        this.listener = listener;
    }

    public static synchronized void unregisterScreenReceiver(Context context) {
        if (instance != null) {
            // This does nothing if getInstance was never called. A second call is also harmless,
            // because instance is already null after the first.
            context.getApplicationContext().unregisterReceiver(instance.receiver);
            instance.listener = null;
            instance = null;
        }
    }
}
