/*
 * Posts ad work to the main thread through buiConcHyp and checks whether any ranked splash module
 * is ready. It also keeps a hashed record of a credit counter in operatorFra storage.
 * consumeCredits and grantCredits share three keys: key1 holds a hash derived from the stored
 * count, key2 holds the count itself, and key3 is passed to liteProcedure.showMessage with the
 * credited amount. A stored hash that does not match the hash of the given count blocks any
 * further credit, so both methods must build the hash the same way.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;

import app.ads.manager.BaseAdManager;
import app.ads.manager.RankedItem;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

public class restrictionProtocolMemory extends TagConfig {
    static String logTag = restrictionProtocolMemory.class.getName();

    /**
     * Delay in milliseconds before instantiateBatch's posted task runs.
     */
    private static final int delayMs = 5000;
    private static boolean hasRun = false;

    public static void registerSmartCons() {
        AppLogger.debug(logTag, StringFog.decrypt(""));
        // Posted with no delay, unlike instantiateBatch, which waits delayMs.
        buiConcHyp.runOnMainThread(new ActivityRegisterTask());
    }

    public static void instantiateBatch() {
        AppLogger.debug(logTag, StringFog.decrypt(""));
        buiConcHyp.runOnMainThread(new BatchInstantiationTask(), delayMs);
    }


    private static void logEntry() {
        AppLogger.info(logTag, StringFog.decrypt(""));
    }


    public static void scheduleRuntimeAd() {
        AppLogger.info(logTag, StringFog.decrypt(""));
        buiConcHyp.runOnMainThread(new ReadyAdShowTask());
    }

    /**
     * Returns true when a ranked splash module is ready to show.
     */
    public static boolean hasReadyPlacement() {
        AppLogger.debug(logTag, StringFog.decrypt(""));
        ArrayList<RankedItem> rankedItems = buiConcHyp.getSplashAdList();
        AppLogger.debug(logTag, StringFog.decrypt("") + rankedItems);

        if (rankedItems != null) {
            boolean bRet = false;
            // Returns true at the first module that implements SplashAdCallback and reports ready.
            // Names with no registered module and modules without that interface are skipped, and
            // a list with no ready module gives false.
            for (RankedItem rankedItem : rankedItems) {
                AppLogger.debug(logTag, StringFog.decrypt("") + rankedItem);
                BaseAdManager adModule = buiConcHyp.adModules.get(rankedItem.getName());

                AppLogger.debug(logTag, StringFog.decrypt("") + adModule);
                if (adModule == null) {
                    continue;
                }

                AppLogger.debug(logTag, StringFog.decrypt("") + adModule.getAdName());

                AppLogger.debug(logTag, StringFog.decrypt("") + adModule.getAdName());

                if (adModule instanceof SplashAdCallback) {
                    AppLogger.debug(logTag, StringFog.decrypt("") + adModule.getAdName() + StringFog.decrypt("") + ((SplashAdCallback) adModule).isAdReady());
                    // Overwritten for each module; only a true value ends the loop early.
                    bRet = ((SplashAdCallback) adModule).isAdReady();

                    if (bRet) {
                        return true;
                    } else {
                        AppLogger.debug(logTag, StringFog.decrypt("") + adModule.getAdName());
                    }
                }
            }

            AppLogger.debug(logTag, StringFog.decrypt(""));
            return false;
        }

        return false;
    }

    /**
     * 消耗功能型广告积分
     **/
    public static void consumeCredits(int min, int rand, int times,
                                   String key1, String key2, String key3) {
        try {
            // A times of 0 seeds storage with rand and grants min, instead of computing a
            // difference.
            if (times == 0) {
                //说明还没设置，需要设置默认的值
                grantCredits(min, rand, key1, key2, key3);
            } else {
                AppLogger.info(logTag, StringFog.decrypt("") + times);
                String nKey1 = operatorFra.
                        readValue(key1, "");

                // The stored key1 value must equal the hash built from times; on a mismatch the
                // method returns without writing or reporting anything.
                if (!nKey1.equals(suppIfContext.hashHex(StringFog.decrypt("") + times + StringFog.decrypt("")))) {
                    AppLogger.info(logTag, StringFog.decrypt(""));
                    return;
                }
                AppLogger.info(logTag, StringFog.decrypt(""));

                // Only a count at or above times is accepted. For example, times 5 and rand 8
                // stores 8, rehashes key1 from 8 and reports a credit of 3, while rand 4 changes
                // nothing and equal values report a credit of 0.
                if (rand >= times) {
                    AppLogger.info(logTag, StringFog.decrypt(""));
                    // Count and hash are written before the credit is reported, so a later call
                    // whose times equals the new count passes the hash check.
                    operatorFra.writeCount(key2, rand);
                    operatorFra.writeValue(key1, suppIfContext.hashHex(StringFog.decrypt("") + rand + StringFog.decrypt("")));

                    int credit = rand - times;
                    AppLogger.info(logTag, StringFog.decrypt("") + credit);
                    implementationDebugNat.sendEvent(StringFog.decrypt(""), credit + "");

                    //更新值
                    liteProcedure.showMessage(StringFog.decrypt(""), key3, credit);
                }
            }
        } catch (Exception e) {
            // Exceptions from storage or hashing are logged and swallowed; any writes that already
            // happened stay in place.
            e.printStackTrace();
            AppLogger.error(logTag, e.getMessage());
        }
    }

    public static void grantCredits(int min, int rand,
                                 String key1, String key2, String key3) {

        // Overwrites any earlier record with the hash and count built from rand. min is only
        // reported when positive, so a min of 0 seeds storage without a message.
        String nKey = suppIfContext.hashHex(StringFog.decrypt("") + rand + StringFog.decrypt(""));
        operatorFra.writeValue(key1, nKey);
        //更新值
        operatorFra.writeCount(key2, rand);

        if (min > 0) {
            liteProcedure.showMessage(StringFog.decrypt(""), key3, min);
        }
    }

    public static void handleCommand() {}

    private static void noopPrivate() {}

    public static void trackStack() {}

    public static void persistState() {}
}
