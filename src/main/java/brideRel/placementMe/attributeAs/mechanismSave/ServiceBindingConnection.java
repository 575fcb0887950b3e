/*
 * Service connection for AlarmService: on connect it wraps the binder in a Messenger stored on the
 * service and sends MSG_ALARM carrying the current time in milliseconds as a string; on disconnect
 * it clears that Messenger.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.seltenix.template.StringFog;

/**
 * 与消息服务的连接：连上后把通知时间发给服务
 */
final class ServiceBindingConnection implements ServiceConnection {
    static final int MSG_ALARM = 1000;
    final AlarmService service;

    ServiceBindingConnection(AlarmService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.serviceMessenger = new Messenger(binder);
        service.sendMessage(MSG_ALARM, StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.serviceMessenger = null;
    }
}
