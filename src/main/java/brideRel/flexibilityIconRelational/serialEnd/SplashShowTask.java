package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;
import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.DebugHelper;

final class SplashShowTask implements Runnable {
    final boolean isForceShow;
    SplashShowTask(boolean isForceShow) {
        this.isForceShow = isForceShow;
    }
    @Override
    public void run() {
        Iterator<BaseAdManager> moduleIterator = AdCoreManager.adModules.values().iterator();
        while(moduleIterator.hasNext()) {
            BaseAdManager adManager = moduleIterator.next();
            AppLogger.error(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
            adManager.setRetryCount(0);
            adManager.loadFullscreen();
        }

        if (this.isForceShow || SmartSplashManager.isIntervalElapsed()) {
            DebugHelper.logDebug(StringFog.decrypt(""), null);
            if (AdConfig.getAdMode() == AdMode.DYNAMIC || AdConfig.getAdMode() == AdMode.INDEPENDENT) {
                AppLogger.info(SmartSplashManager.TAG, StringFog.decrypt(""));
                ArrayList<RankedItem> rankingList = AdCoreManager.getRankedList();

                for(int i = 0; i < rankingList.size(); ++i) {
                    RankedItem item = rankingList.get(i);
                    AppLogger.info(SmartSplashManager.TAG, StringFog.decrypt("") + item.getName());

                    try {
                        BaseAdManager module = AdCoreManager.adModules.get(item.getName());
                        if (!AdAppCustomHelper.isEnableFullscreenSplash()) {
                            if (module != null && module.isAdLoaded() && module.canShowFullscreenSplash()) {
                                DebugHelper.logDebug(StringFog.decrypt(""), module.getAdName());
                                DebugHelper.logDebug(StringFog.decrypt(""), null);
                                module.showExitAd();
                                item.increaseCount();
                                AdCoreManager.incrementRetryCount();
                                if (!SmartSplashManager.enabled) {
                                    BaseAdManager.clearSplashState();
                                }

                                if (this.isForceShow) {
                                    AdErrorReporter.reportError(item.getName());
                                }

                                return;
                            }
                        } else if (module != null && module.canShowFullscreenSplash()) {
                            module.showFullscreenToSplashAd();
                            item.increaseCount();
                            AdCoreManager.incrementRetryCount();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.error(SmartSplashManager.TAG, e.getMessage());
                    }
                }

                if (rankingList == null || rankingList.size() == 0) {
                    return;
                }

                AppLogger.info(SmartSplashManager.TAG, StringFog.decrypt(""));
                if (!this.isForceShow) {
                    DebugHelper.logDebug(StringFog.decrypt(""), null);
                    DebugHelper.logDebug(StringFog.decrypt(""), null);
                }
            } else {
                for (BaseAdManager module : AdCoreManager.adModules.values()) {
                    if (!AdAppCustomHelper.isEnableFullscreenSplash()) {
                        if (module.isAdLoaded()) {
                            AppLogger.info(SmartSplashManager.TAG, StringFog.decrypt("") + module.getAdName());
                            module.showExitAd();
                            AdCoreManager.incrementRetryCount();
                            DebugHelper.logDebug(StringFog.decrypt(""), module.getAdName());
                            if (!SmartSplashManager.enabled) {
                                BaseAdManager.clearSplashState();
                            }

                            return;
                        }
                        continue;
                    }

                    AppLogger.info(SmartSplashManager.TAG, StringFog.decrypt("") + module.getAdName());
                    module.showFullscreenToSplashAd();
                    AdCoreManager.incrementRetryCount();
                    return;
                }

                AppLogger.info(SmartSplashManager.TAG, StringFog.decrypt(""));
                if (!this.isForceShow) {
                    DebugHelper.logDebug(StringFog.decrypt(""), null);
                    DebugHelper.logDebug(StringFog.decrypt(""), null);
                }
            }
        }
    }
}
