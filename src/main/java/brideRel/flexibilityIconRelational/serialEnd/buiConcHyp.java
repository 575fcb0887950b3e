/*
 * Static entry points that drive the ad modules held in the inherited adModules map. startAds must
 * come first. It stores the activity, saves the version code, loads config and the OAID, rebuilds
 * the module map and releases each module's ads. Only when preloadEnabled is true does it go on to
 * start the shared features and pending ads. Pause, resume, hide and weight calls then reach every
 * module, several of them through runOnMainThread tasks. destroy saves the retry count, shuts the
 * features down and unregisters the game message callback.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import brideRel.placementMe.attributeAs.suppIfContext;

import app.ads.manager.BaseAdManager;

import java.util.Map;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.docuChild.DeviceIdHelper;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.impProc.imageCle;

public class buiConcHyp extends equivalenceBitmap {
    /**
     * One shared callback instance, so the register call in startAds and the unregister call in
     * destroy use the same object.
     */
    private static final suppIfContext.GameClientMsgCallback gameClientMsgCallback = new GameMsgForwarder();
    private static final long delayMillis = 5000;
    static String logTag = "brideRel.flexibilityIconRelational.serialEnd.buiConcHyp";
    public static boolean preloadEnabled = false;
    static boolean isDebugMode = false;

    public static void initOaidAndSetup() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));

        buiConcHyp.loadConfig();

        // The OAID is reported only once startAds has set an activity.
        if (currentActivity != null) {
            reportOaid(currentActivity);
        }
    }


    private static void reloadAdMap() {
        // The map is cleared before loading. If loadAdModules throws, the map stays empty, stStack
        // is not called and the module loops do nothing.
        adModules.clear();
        try {
            Map<String, BaseAdManager> map = loadAdModules(currentActivity);
            adModules.putAll(map);
            commonConcLevel.stStack();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }


    public static void reportOaid(Context context) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        try {
            String oaid = DeviceIdHelper.getOAID(context);
            // Only a non-empty OAID is written to config. A failure is logged and leaves the
            // stored value unchanged.
            if (!TextUtils.isEmpty(oaid)) {
                AppLogger.info(logTag, StringFog.decrypt("") + oaid);

                suppIfContext.putConfigValue(StringFog.decrypt(""), oaid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(logTag, StringFog.decrypt("") + e.getMessage());
        }
    }


    /**
     * 释放所有资源
     */
    public static void destroy() {
        saveRetryCount();
        commonConcLevel.commandOpe();
        FullscreenAdManager.destroy();
        statementBorDe.destroy();
        // Set to true here, so a startAds after destroy takes the full start path.
        preloadEnabled = true;
        suppIfContext.unregisterGameClientMsgCallback(gameClientMsgCallback);
    }

    public static void startAds(Activity activity) {
        if (activity == null) {
            // A null activity fails before any callback is registered or any state changes.
            throw new NullPointerException(StringFog.decrypt(""));
        }
        suppIfContext.registerGameClientMsgCallback(gameClientMsgCallback);
        currentActivity = activity;
        AppLogger.info(logTag, StringFog.decrypt("") + currentActivity);
        storeClientInfo(currentActivity);

        initOaidAndSetup();
        // Reload the ad data structure
        reloadAdMap();

        imageCle.setCppSetOptionListener(new OptionsSetupListener());

        // Each freshly loaded module starts with its ads released.
        if (adModules != null) {
            AppLogger.info(logTag, StringFog.decrypt(""));
            for (BaseAdManager adModule : adModules.values()) {
                adModule.releaseAds();
            }
        } else {
            AppLogger.info(logTag, StringFog.decrypt(""));
        }

        AppLogger.info(logTag, StringFog.decrypt("") + buiConcHyp.preloadEnabled);
        initForgrondSplash(currentActivity);

        // Without preloadEnabled, startAds stops after the splash setup, and commonConcLevel, the
        // fullscreen features and pending ads are not started.
        if (!buiConcHyp.preloadEnabled) {
            AppLogger.info(logTag, StringFog.decrypt("") + buiConcHyp.preloadEnabled);
            return;
        }
        commonConcLevel.initAll();
        FullscreenAdManager.startEnabledFeatures();
        AppLogger.info(logTag, StringFog.decrypt(""));
        statementBorDe.checkPendingAds();
    }


    private static void storeClientInfo(Activity activity) {
        PrefsHelper.getInstance(activity);
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putInt(StringFog.decrypt(""), suppIfContext.getVersionCode());
        // commit writes synchronously, so the version code is stored before the method returns.
        editor.commit();
        AppLogger.info(logTag, StringFog.decrypt("") + suppIfContext.getVersionCode());
    }

    public static void resumeModules() {
        AppLogger.info(logTag, StringFog.decrypt("") + currentActivity);

        // Unlike resumeAds, this neither saves the retry count nor clears isAppPaused.
        for (BaseAdManager amdAdModule : adModules.values()) {
            amdAdModule.onActivityResumed();
        }
    }

    public static void pauseModules() {
        AppLogger.info(logTag, StringFog.decrypt("") + currentActivity);
        for (BaseAdManager amdAdModule : adModules.values()) {
            // Clears each module's cached ads and leaves isAppPaused alone, unlike pauseAds, which
            // calls onActivityPaused and sets the flag.
            amdAdModule.clearCachedAds();
        }
    }

    public static void resumeAds() {
        saveRetryCount();
        AppLogger.info(logTag, StringFog.decrypt("") + currentActivity);
        // The paused flag is cleared before the modules resume, so modules that check it already
        // see the app as active.
        isAppPaused = false;
        for (BaseAdManager m : adModules.values()) {
            m.onActivityResumed();
        }
    }

    public static void pauseAds() {
        AppLogger.info(logTag, StringFog.decrypt("") + currentActivity);
        isAppPaused = true;
        for (BaseAdManager m : adModules.values()) {
            m.onActivityPaused();
        }
    }

    public static void putAdWeight(String adType, int adPercent) {
        // The weight is not applied here; it is wrapped in a task and handed to runOnMainThread.
        runOnMainThread(new AdWeightPutTask(adType, adPercent));
    }

    public static void clearCache() {
        runOnMainThread(new ClearCacheTask());
    }

    public static void hideAllAds() {
        for (BaseAdManager baseAdManager : adModules.values()) {
            // This only disables modules. updateWeights enables a module again when it gets a
            // positive weight.
            baseAdManager.setEnabled(false);
        }
    }

    public static void toggleWeight(boolean isOverSea, int dependParam) {
        AppLogger.info(logTag, StringFog.decrypt("") + isOverSea + StringFog.decrypt("") + dependParam);
        runOnMainThread(new ToggleWeightTask(isOverSea, dependParam));
    }

    public static void showForegroundBackgroundAd(Context context) {
        if(ForegroundSplashManager.isStaticForegrondSplashAdEnable()){

            AppLogger.info(logTag, StringFog.decrypt(""));
            // No splash is shown when returning from an ad, or when ForegroundSplashManager says a
            // foreground splash cannot show now.
            if (BaseAdManager.isBackFromAd()) {
                AppLogger.warn(logTag, StringFog.decrypt(""));
                return;
            }
            if (!ForegroundSplashManager.isChangeToForcgourndCanShow()) {
                AppLogger.warn(logTag, StringFog.decrypt(""));
                return;
            }

            String key = OrientationManager.shouldAutoRotate() ? StringFog.decrypt("") : StringFog.decrypt("");
            implementationDebugNat.sendEvent(StringFog.decrypt(""), key);

            // A cached foreground splash is used first. Otherwise a native ad is tried as the
            // splash, and that shows only when the client message value matches.
            if (ForegroundSplashManager.isReady()) {
                // Use the cached foreground open screen first
                AppLogger.info(logTag, StringFog.decrypt(""));
                ForegroundSplashManager.showChangeToForegoundSplashAd();
            } else {
                implementationDebugNat.sendEvent(StringFog.decrypt(""), "");
                AppLogger.info(logTag, StringFog.decrypt(""));

                showNativeAsSplash(context);
            }
        }else {
            AppLogger.info(logTag, StringFog.decrypt(""));
        }
    }

    /**
     * 静态开屏兼native开屏
     */
    public static void showNativeAsSplash(Context context){
        String value = AdAppCustomHelper.getClientMsgValue(StringFog.decrypt(""), StringFog.decrypt(""));
        if(StringFog.decrypt("").equals(value)){
            AppLogger.info(logTag, StringFog.decrypt(""));
            AdFacade.getNativeAdManager().showNativeAdPop(context,true,true);
        }
    }


    static void addCloseAd() {
        runOnMainThread(new ReleaseAdsTask());
    }

    static void updateWeights(Map<String, Integer> map) {
        // A null or empty map leaves every module and weight as it is.
        if (map == null || map.size() == 0) {
            AppLogger.info(logTag, StringFog.decrypt(""));
            return;
        }
        int percent = Integer.MAX_VALUE;
        BaseAdManager lowestAdModule = null;

        for (String key : map.keySet()) {
            // The value is unboxed outside the try, so a null weight throws and ends the whole
            // update.
            int value = map.get(key);
            try {
                if (adCollection != null) {
                    // The weight goes to adCollection for every key, including keys with no
                    // module.
                    adCollection.addAdWeight(key, value);
                }

                BaseAdManager adModule = adModules.get(key);
                if (adModule == null) {
                    continue;
                }

                // A weight of zero or less disables the module and keeps it out of the
                // lowest-weight choice.
                if (value <= 0) {
                    AppLogger.info(logTag, StringFog.decrypt("") + adModule.getAdName());
                    adModule.setEnabled(false);
                    continue;
                }

                AppLogger.info(logTag, StringFog.decrypt("") + adModule.getAdName());

                // A module enabled again here runs the full init chain with currentActivity;
                // modules that are already enabled skip it.
                if (!adModule.isEnabled()) {
                    adModule.setEnabled(true);
                    initForgrondSplash(currentActivity);
                    commonConcLevel.regiSmartCons(adModule);
                    adModule.initForeground(currentActivity);
                    adModule.initExitFullscreen(currentActivity);
                    adModule.initFullscreenSplash(currentActivity);
                    adModule.initNative(currentActivity);
                }
                // Only the module with the lowest positive weight stays flagged
                if (value < percent) {
                    if (lowestAdModule != null) {
                        lowestAdModule.setIsWeightLowest(false);
                    }
                    adModule.setIsWeightLowest(true);
                    percent = value;
                    lowestAdModule = adModule;
                    AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + adModule.getAdName());
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.error(StringFog.decrypt(""), e.getMessage());
            }
        }
    }

}
