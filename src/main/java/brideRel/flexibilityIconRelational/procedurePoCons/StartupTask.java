/*
 * Runs GameActivity's startup in this order: ad initialisation, ad start, MiLoginManager's
 * activity-create hook, then user agreement, login, ad layout and the startup splash ad. The first
 * three steps each sit in their own try, so a Throwable in one is logged and reported as an event
 * and the next step still runs.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.buiConcHyp;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

class StartupTask implements Runnable {
    final GameActivity activity;

    StartupTask(GameActivity gameActivity) {
        activity = gameActivity;
    }

    @Override
    public void run() {
        try {
            // Runs before buiConcHyp.startAds, so ads are started only after an initialisation
            // attempt, whether or not it succeeded.
            activity.initAds();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLogger.error(GameActivity.TAG,
                    StringFog.decrypt("") + throwable.getMessage());
            implementationDebugNat.sendEvent(StringFog.decrypt(""),
                    StringFog.decrypt("") + throwable.getMessage());
        }
        try {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            buiConcHyp.startAds(activity);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLogger.error(GameActivity.TAG,
                    StringFog.decrypt("")
                            + throwable.getMessage());
            implementationDebugNat.sendEvent(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + throwable.getMessage());
        }
        try {
            MiLoginManager.getInstance().onActivityCreate(activity);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AppLogger.error(GameActivity.TAG,
                    StringFog.decrypt("")
                            + throwable.getMessage());
            implementationDebugNat.sendEvent(StringFog.decrypt(""),
                    StringFog.decrypt("")
                            + throwable.getMessage());
        }
        // From here on nothing is caught, so a throw skips the remaining steps and leaves run.
        MiLoginManager.getInstance().onUserAgreed(activity);

        // 登录
        MiLoginManager.getInstance().startLogin(activity);
        buiConcHyp.initAdLayout(activity);
        buiConcHyp.initStartupSplashAd(activity);
    }
}
