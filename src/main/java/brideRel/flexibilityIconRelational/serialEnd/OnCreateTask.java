/*
 * Keeps the Activity given at construction. When run, it logs under equivalenceBitmap's tag and
 * passes that Activity to ForegroundSplashManager.onCreate.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class OnCreateTask implements Runnable {
    final Activity activity;

    OnCreateTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLogger.info(equivalenceBitmap.logTag, StringFog.decrypt(""));
        ForegroundSplashManager.onCreate(this.activity);
    }
}
