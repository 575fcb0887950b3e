/*
 * Runnable that restarts fullscreen loading on every ad manager and then shows one ad if the run
 * is forced or the fullscreen interval has passed. In DYNAMIC and INDEPENDENT modes it walks the
 * ranked native list and shows the first usable manager, found by name. In other modes it walks
 * adModules directly. With fullscreen splash off, a loaded exit ad is required; with it on, the
 * fullscreen-to-splash ad is shown without checking that it is loaded. Each show returns at once,
 * so at most one ad is shown per run.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.engine.helper.constant.AdAppCustomHelper;
import com.seltenix.template.StringFog;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;
import java.util.Iterator;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;

final class SplashShowTask implements Runnable {
    /**
     * When true, the interval check is skipped, the closing events after a failed search are not
     * sent, and a successful ranked exit-ad show is passed to statementBorDe.reportError.
     */
    final boolean isForceShow;
    SplashShowTask(boolean isForceShow) {
        this.isForceShow = isForceShow;
    }
    @Override
    public void run() {
        Iterator<BaseAdManager> moduleIterator = buiConcHyp.adModules.values().iterator();
        while(moduleIterator.hasNext()) {
            BaseAdManager adManager = moduleIterator.next();
            AppLogger.error(StringFog.decrypt(""), adManager.getAdName() + StringFog.decrypt(""));
            // Each manager's retry count is reset to zero before its load. This happens on every
            // call, even when no ad is shown afterwards.
            adManager.setRetryCount(0);
            adManager.loadFullscreen();
        }

        if (this.isForceShow || FullscreenAdManager.isIntervalElapsed()) {
            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
            if (equivalenceBitmap.getAdMode() == AdMode.DYNAMIC || equivalenceBitmap.getAdMode() == AdMode.INDEPENDENT) {
                AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt(""));
                ArrayList<RankedItem> rankingList = buiConcHyp.getNativeAds();

                // Ranked order decides the winner. For example, if items A and B are both loaded
                // and enabled, only A is shown and only A's count goes up.
                for(int i = 0; i < rankingList.size(); ++i) {
                    RankedItem item = rankingList.get(i);
                    AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt("") + item.getName());

                    try {
                        BaseAdManager module = buiConcHyp.adModules.get(item.getName());
                        if (!AdAppCustomHelper.isEnableFullscreenSplash()) {
                            // The exit-ad path needs the module to exist, have an ad loaded and be
                            // enabled; otherwise the loop moves on to the next ranked item.
                            if (module != null && module.isAdLoaded() && module.isEnabled()) {
                                implementationDebugNat.sendEvent(StringFog.decrypt(""), module.getAdName());
                                implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                                module.showExitAd();
                                item.increaseCount();
                                buiConcHyp.incrementRetryCount();
                                // The interval time is recorded only while
                                // FullscreenAdManager.enabled is false.
                                if (!FullscreenAdManager.enabled) {
                                    BaseAdManager.recordFullIntervalTime();
                                }

                                if (this.isForceShow) {
                                    statementBorDe.reportError(item.getName());
                                }

                                return;
                            }
                        } else if (module != null && module.isEnabled()) {
                            // With fullscreen splash on, the load check is skipped and an enabled
                            // module is shown at once.
                            module.showFullscreenToSplashAd();
                            item.increaseCount();
                            buiConcHyp.incrementRetryCount();
                            return;
                        }
                    } catch (Exception e) {
                        // An exception from one item is logged, and the loop goes on with the next
                        // item.
                        e.printStackTrace();
                        AppLogger.error(FullscreenAdManager.TAG, e.getMessage());
                    }
                }

                // Reached only when nothing was shown. An empty list returns here without sending
                // the closing events.
                if (rankingList == null || rankingList.size() == 0) {
                    return;
                }

                AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt(""));
                // The events for a run where nothing was shown are sent only when the run is not
                // forced.
                if (!this.isForceShow) {
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                }
            } else {
                // This path ignores ranking and enabled state and uses adModules in map iteration
                // order.
                for (BaseAdManager module : buiConcHyp.adModules.values()) {
                    if (!AdAppCustomHelper.isEnableFullscreenSplash()) {
                        if (module.isAdLoaded()) {
                            AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt("") + module.getAdName());
                            module.showExitAd();
                            buiConcHyp.incrementRetryCount();
                            implementationDebugNat.sendEvent(StringFog.decrypt(""), module.getAdName());
                            if (!FullscreenAdManager.enabled) {
                                BaseAdManager.recordFullIntervalTime();
                            }

                            return;
                        }
                        // With fullscreen splash off, managers with no loaded ad are skipped.
                        continue;
                    }

                    AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt("") + module.getAdName());
                    // With fullscreen splash on, the first manager visited is shown whatever its
                    // load state, so the loop never goes past it.
                    module.showFullscreenToSplashAd();
                    buiConcHyp.incrementRetryCount();
                    return;
                }

                // Reached when no ad was shown, including when adModules is empty.
                AppLogger.info(FullscreenAdManager.TAG, StringFog.decrypt(""));
                if (!this.isForceShow) {
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                }
            }
        }
    }
}
