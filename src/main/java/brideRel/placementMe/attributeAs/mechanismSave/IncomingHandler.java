/*
 * Handler for replies from the bound service: logs each reply's arg1 and asks the AlarmService to
 * unbind.
 */
package brideRel.placementMe.attributeAs.mechanismSave;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 接收绑定服务的回复；收到回复后解除绑定
 */
final class IncomingHandler extends Handler {
    final AlarmService service;

    IncomingHandler(AlarmService service) {
        // Bound to the main looper so replies run on the UI thread whatever thread created the
        // handler.
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(AlarmService.class.getName(), "reply " + msg.arg1);
        service.unbindAlarmService();
    }
}
