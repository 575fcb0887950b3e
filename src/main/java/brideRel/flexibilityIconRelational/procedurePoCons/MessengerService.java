/*
 * Bound service that gives each client the binder of a Messenger whose incoming messages go to
 * MessageHandler; apart from that it only writes log entries on creation, bind and destruction.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import brideRel.flexibilityIconRelational.logging.AppLogger;

public class MessengerService extends Service {
    private static final int timeoutMillis = 1 * 1000;
    final String logTag = this.getClass().getSimpleName();
    private static final String extraKey = decrypt("");


    /**
     * Created once per service instance and returned by every onBind call, so all bound clients
     * talk to the same handler.
     */
    Messenger messenger = new Messenger(new MessageHandler(this));

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.debug(logTag, decrypt("") + intent.getAction());
        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        AppLogger.info(logTag, decrypt(""));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        AppLogger.info(logTag, decrypt(""));
        messenger = null;
        super.onDestroy();
    }

}
