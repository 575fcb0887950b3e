/*
 * Groups native method declarations with static Java helpers that return fixed results. The public
 * helpers only log, return true or do nothing, so callers asking whether an ad can be shown, a
 * network check passes or an activity result was handled always get true. The native methods have
 * no Java body; calling one needs its native implementation to be registered, otherwise the JVM
 * throws UnsatisfiedLinkError.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.content.Intent;

import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import java.util.List;

import org.json.JSONException;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.slPaFon.support.helper.ServiceHelper;

public class documentRvalueBest {

    /**
     * The class's simple name serves as the tag for each log entry written here.
     */
    private static final String logTag = documentRvalueBest.class.getSimpleName();


    private static boolean isRestore = false;
    private static boolean configLoaded = false;
    private static boolean adLoaded = false;
    private static boolean bannerReady = false;


    /**
     * Only the Java signature is fixed here; the body is supplied by native code at runtime.
     */
    private static native void canFunctor(int categoryValue, String order);

    public static void profTa() {
        AppLogger.info(logTag, decrypt(""));
    }

    private static native void batchCaCopy(String location, String orderKey, String clausePos, String callPos);

    private static native void deDri(String placementId, String location, String orderKey, String clausePos, String callPos);

    private static native void esBatch(String storeMethodInfo, String typeId, String cvalue);

    private static native void processIt(int itColLine, String assByVarNum);


    private static final int requestCodeBase = 9000;
    static final int requestCodeNative = 10001;

    /**
     * Logs the request code, result code and intent, then returns true for every input; a null
     * intent is simply logged as null by the string concatenation.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(logTag, decrypt("")
                + requestCode + decrypt("") + resultCode + decrypt("") + data);
        return true;
    }

    private static native void robItemConnection(int itItemA, String queryKey);

    private static native void commOpaqQueue();

    private static native void intInstance(int commPos, String mxExprTreeAllocPos);

    private static native void nestedPostfixParameter(int locOp, String keyItemMgrPos);

    private static native void loaderScroll();

    /**
     * Returns true whatever the placement and filter name are, including null values.
     */
    public static boolean cusNetw(String placementId, String filterName) {

        return true;
    }

    /**
     * Returns true for any context, including null, since the argument is never read.
     */
    public static boolean canShowAd(solSnapCompiler ctx) {

        return true;
    }

    public static void macroFlagOv(String quChSetWindowSize) {

    }

    public static void statementBand() {
    }

    public static void placementRefe(String placementId) {

    }

    private static List<String> pendingPlacements;
    private static List<String> placementList;

    public static void clearCache() {

    }

    private static ServiceHelper mHelper;

    private static void prefDiCon(String preferenceTableName, String mapName) throws JSONException {

    }

}
