/*
 * Abstract base for a platform login and exit manager. It declares startLogin, onInit and
 * showExit, and gives empty defaults for the Activity lifecycle hooks. It also wraps a network
 * check and two native methods.
 */
package brideRel.flexibilityIconRelational.globalOper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltenix.frame.utils.EventUtilsInterface;
import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;

public abstract class reBestSt implements EventUtilsInterface {


    /**
     * Ignores the activity and only calls onInit.
     */
    public void init(Context context, Activity activity) {
        onInit(context);
    }

    public abstract void startLogin(Activity activity);

    public void onActivityCreate(Activity activity) {
    }

    public void onActivityStart(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onUserAgreed(Activity activity) {
    }

    public void onActivityDestroy(Activity activity) {
    }

    /**
     * Only logs; MiLoginManager overrides it with an empty body.
     */
    public void onDestroy() {
        AppLogger.info(logTag, StringFog.decrypt(""));
    }

    public void onBackPressed(Activity activity) {

    }

    /**
     * Delegates to DeviceUtils.isNetConnected; startLogin uses it to skip login when offline.
     */
    public boolean isNetworkConnected(Context context) {
        return DeviceUtils.isNetConnected(context);
    }

    /**
     * Implemented in native code. In MiLoginManager, a true result stops startLogin before any
     * login attempt, and it makes the exit flow call the FinishCallback without the SDK dialog.
     */
    public native static boolean coverStat(boolean backPressed);

    public native static void arguReference();

    private static final String logTag = "brideRel.flexibilityIconRelational.globalOper.reBestSt";

    public void onPause() {
    }

    public void onActivityRestart(Activity activity) {}

    public void onNewIntent(Activity activity, Intent intent) {

    }

    public void onTrimMemory(int level) {}

    public abstract void onInit(Context context);

    public void initApplication(Context appContext, boolean bSendErrorMail) {}

    /**
     * 展示退出
     */
    public abstract void showExit(Activity activity, FinishCallback callback);

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    public void onActivityStop(Activity activity) {}
}
