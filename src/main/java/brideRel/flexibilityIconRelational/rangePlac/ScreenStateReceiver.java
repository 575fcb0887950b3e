/*
 * Receives broadcasts and keeps the last intent action. It compares that action with three
 * decrypted action strings: the first two matches do nothing, and only the third triggers
 * onLayoutReady on the manager's listener.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltenix.template.StringFog;

class ScreenStateReceiver extends BroadcastReceiver {
    private String action = null;
    final ScreenReceiverManager manager;
    ScreenStateReceiver(ScreenReceiverManager manager2) {
        manager = manager2;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        action = intent.getAction();

        if (StringFog.decrypt("").equals(action))
        {
        } else if (StringFog.decrypt("").equals(action)) {
        } else if (StringFog.decrypt("").equals(action)) {
            // If the manager's listener is unset when this action arrives, this throws a
            // NullPointerException.
            manager.listener.onLayoutReady();
        }

    }

}
