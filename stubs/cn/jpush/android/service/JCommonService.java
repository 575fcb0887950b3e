/*
 * Stand-in for the JPush Android client's JCommonService (not served by any registry): the
 * service the app subclasses and declares for the push SDK. It does no work and binds nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
