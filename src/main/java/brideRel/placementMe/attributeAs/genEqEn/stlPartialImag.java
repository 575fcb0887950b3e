/*
 * Process-wide singleton that coordinates reporting device and app details to a server and holds
 * the event switches that other code sets. devicesInfoToServerHandle posts either
 * InitServerDataTask or DeviceInfoUploadTask to the main looper, chosen by m_bIsHasLoadLib. The
 * init path calls initInfoToServer, which records a start time and replaces any running UploadTask
 * with a fresh one. getBaseInfoMap builds the request parameters once from the context stored in
 * m_pAppContext and caches them. tryGetIDFA starts OaidRetryThread to read the OAID again, counted
 * by m_iOaidTryNum, and handleSaveUserSource routes channel results the same way as the
 * device-info path.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DeviceUtils;
import brideRel.placementMe.attributeAs.docuChild.DeviceIdHelper;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

public class stlPartialImag {

    private static final String TAG = StringFog.decrypt("");

    /**
     * Created lazily by getInstance under a class lock.
     */
    private static stlPartialImag instance;

    /**
     * Wall-clock milliseconds, set each time initInfoToServer starts a report; stays 0 until the
     * first report.
     */
    private long m_lStartRequestTime = 0;
    private final String DEF_SEVER_URL = StringFog.decrypt("");

    private final String RESPONSE_STR = StringFog.decrypt("");

    private final String RESPONSE_CHANNEL_STR = StringFog.decrypt("");

    private final String RESPONSE_CHANNEL_NOTFOUND = StringFog.decrypt("");

    private String[] m_IFilsterArry = {StringFog.decrypt(""), StringFog.decrypt("")};
    /**
     * A fixed-size list view over the array above, so add or remove on it throws
     * UnsupportedOperationException, while writes to an array slot show through the list.
     */
    List<String> m_filterList = Arrays.asList(m_IFilsterArry);

    private final int DEF_REQUEST_OAID_TRY_INTERVAL = 200;


    long iSleepTickIntervalTime = 0;
    private final int DEF_REQUEST_BASE_TICK = 1000;

    /**
     * -1 means no OAID retry has started yet; tryGetIDFA raises it to 0 on the first call and by
     * one more for each forced retry.
     */
    int m_iOaidTryNum = -1;
    private final int DEF_REQUEST_OAID_TRY_MAX_NUM = 10;
    
    private final int TRY_MAX_NUM = 200;

    OkHttpClient client = null;

    /**
     * These per-event switches all start false and change only through the setters below; those
     * getters and setters just read and write the fields.
     */
    boolean m_bEnableReyunEventOneFullAd = false;

    boolean m_bEnableReyunEventThreeFullAd = false;

    boolean m_bEnableReyunEventFiveFullAd = false;

    boolean m_bEnableReyunEventSevenFullAd = false;

    boolean m_bEnableReyunEventTenFullAd = false;

    boolean m_bEnableReyunEventClientOneFullAd = false;

    boolean m_bEnableReyunEventOneVideoAd = false;

    boolean m_bEnableReyunEventOneNativeAd = false;

    boolean m_bEnableReyunEventOneFullAdClick = false;

    boolean m_bEnableReyunEventOneNatvieAdClick = false;

    boolean m_bEnableReyunEventThreeNatvieAdClick = false;

    boolean m_bEnableReyunEventFiveNatvieAdClick = false;

    boolean m_bEnableReyunEventTwoFullAdClick = false;

    boolean m_bEnableReyunEventThreeFullAdClick = false;

    boolean m_bEnableReyunEventSevenNativeAdClick = false;

    String m_sImei = null;
    String m_sAndroid = null;

    boolean m_bIsGetChannelInfo = false;

    boolean m_EnableRequest = true;

    /**
     * Bound to the main looper, so every task posted by the two handle methods runs on the UI
     * thread, one after another.
     */
    Handler handler = new Handler(Looper.getMainLooper());



    /**
     * Raised only by addReportFailInfo and read by getAllRequestFailCount; nothing in this class
     * resets it.
     */
    private int m_iAllRequestFailCount = 0;

    /**
     * Sent as text in the base info map and stays 1 in this class.
     */
    private int REQUEST_CITY = 1;

    /**
     * Chooses which task devicesInfoToServerHandle and handleSaveUserSource post.
     */
    private boolean m_bIsHasLoadLib = false;

    /**
     * Set by InitServerDataTask after initInfoToServer returns normally, so the report starts only
     * once per process.
     */
    boolean m_bInitServerData = false;

    /**
     * Cache for getBaseInfoMap; once it is built, later calls return the same map even if the
     * stored context changes.
     */
    private Map<String, String> m_dBaseInfoMaps = null;

    /**
     * Holds only the most recent upload; createUploadTask stops it before it starts a new one.
     */
    private UploadTask m_pLastRequestObj = null;

    /**
     * Written by InitServerDataTask; the no-argument getBaseInfoMap returns null while this is
     * still unset.
     */
    Context m_pAppContext = null;

    private stlPartialImag() {
    }

    public boolean isM_bEnableReyunEventTwoFullAdClick() {
        return m_bEnableReyunEventTwoFullAdClick;
    }

    public void setM_bEnableReyunEventTwoFullAdClick(boolean m_bEnableReyunEventTwoFullAdClick) {
        this.m_bEnableReyunEventTwoFullAdClick = m_bEnableReyunEventTwoFullAdClick;
    }

    public boolean isM_bEnableReyunEventThreeFullAdClick() {
        return m_bEnableReyunEventThreeFullAdClick;
    }

    public void setM_bEnableReyunEventThreeFullAdClick(boolean m_bEnableReyunEventThreeFullAdClick) {
        this.m_bEnableReyunEventThreeFullAdClick = m_bEnableReyunEventThreeFullAdClick;
    }

    public boolean isM_bEnableReyunEventSevenNativeAdClick() {
        return m_bEnableReyunEventSevenNativeAdClick;
    }

    public void setM_bEnableReyunEventSevenNativeAdClick(boolean m_bEnableReyunEventSevenNativeAdClick) {
        this.m_bEnableReyunEventSevenNativeAdClick = m_bEnableReyunEventSevenNativeAdClick;
    }

    public boolean isM_bEnableReyunEventOneFullAdClick() {
        return m_bEnableReyunEventOneFullAdClick;
    }

    public void setM_bEnableReyunEventOneFullAdClick(boolean m_bEnableReyunEventOneFullAdClick) {
        this.m_bEnableReyunEventOneFullAdClick = m_bEnableReyunEventOneFullAdClick;
    }

    public boolean isM_bEnableReyunEventOneNatvieAdClick() {
        return m_bEnableReyunEventOneNatvieAdClick;
    }

    public void setM_bEnableReyunEventOneNatvieAdClick(boolean m_bEnableReyunEventOneNatvieAdClick) {
        this.m_bEnableReyunEventOneNatvieAdClick = m_bEnableReyunEventOneNatvieAdClick;
    }

    public boolean isM_bEnableReyunEventThreeNatvieAdClick() {
        return m_bEnableReyunEventThreeNatvieAdClick;
    }

    public void setM_bEnableReyunEventThreeNatvieAdClick(boolean m_bEnableReyunEventThreeNatvieAdClick) {
        this.m_bEnableReyunEventThreeNatvieAdClick = m_bEnableReyunEventThreeNatvieAdClick;
    }

    public boolean isM_bEnableReyunEventFiveNatvieAdClick() {
        return m_bEnableReyunEventFiveNatvieAdClick;
    }

    public void setM_bEnableReyunEventFiveNatvieAdClick(boolean m_bEnableReyunEventFiveNatvieAdClick) {
        this.m_bEnableReyunEventFiveNatvieAdClick = m_bEnableReyunEventFiveNatvieAdClick;
    }

    public boolean isM_bEnableReyunEventOneNativeAd() {
        return m_bEnableReyunEventOneNativeAd;
    }

    public void setM_bEnableReyunEventOneNativeAd(boolean m_bEnableReyunEventOneNativeAd) {
        this.m_bEnableReyunEventOneNativeAd = m_bEnableReyunEventOneNativeAd;
    }

    public boolean isM_bEnableReyunEventOneVideoAd() {
        return m_bEnableReyunEventOneVideoAd;
    }

    public void setM_bEnableReyunEventOneVideoAd(boolean m_bEnableReyunEventOneVideoAd) {
        this.m_bEnableReyunEventOneVideoAd = m_bEnableReyunEventOneVideoAd;
    }

    public boolean isM_bEnableReyunEventClientOneFullAd() {
        return m_bEnableReyunEventClientOneFullAd;
    }

    public void setM_bEnableReyunEventClientOneFullAd(boolean m_bEnableReyunEventClientOneFullAd) {
        this.m_bEnableReyunEventClientOneFullAd = m_bEnableReyunEventClientOneFullAd;
    }

    public boolean isM_bEnableReyunEventThreeFullAd() {
        return m_bEnableReyunEventThreeFullAd;
    }

    public void setM_bEnableReyunEventThreeFullAd(boolean m_bEnableReyunEventThreeFullAd) {
        this.m_bEnableReyunEventThreeFullAd = m_bEnableReyunEventThreeFullAd;
    }

    public boolean isM_bEnableReyunEventFiveFullAd() {
        return m_bEnableReyunEventFiveFullAd;
    }

    public void setM_bEnableReyunEventFiveFullAd(boolean m_bEnableReyunEventFiveFullAd) {
        this.m_bEnableReyunEventFiveFullAd = m_bEnableReyunEventFiveFullAd;
    }

    public boolean isM_bEnableReyunEventSevenFullAd() {
        return m_bEnableReyunEventSevenFullAd;
    }

    public void setM_bEnableReyunEventSevenFullAd(boolean m_bEnableReyunEventSevenFullAd) {
        this.m_bEnableReyunEventSevenFullAd = m_bEnableReyunEventSevenFullAd;
    }

    public boolean isM_bEnableReyunEventTenFullAd() {
        return m_bEnableReyunEventTenFullAd;
    }

    public void setM_bEnableReyunEventTenFullAd(boolean m_bEnableReyunEventTenFullAd) {
        this.m_bEnableReyunEventTenFullAd = m_bEnableReyunEventTenFullAd;
    }

    public boolean isM_bEnableReyunEventOneFullAd() {
        return m_bEnableReyunEventOneFullAd;
    }

    public void setM_bEnableReyunEventOneFullAd(boolean m_bEnableReyunEventOneFullAd) {
        this.m_bEnableReyunEventOneFullAd = m_bEnableReyunEventOneFullAd;
    }

    public boolean isM_bIsHasLoadLib() {
        return m_bIsHasLoadLib;
    }

    public void setM_bIsHasLoadLib(boolean m_bIsHasLoadLib) {
        this.m_bIsHasLoadLib = m_bIsHasLoadLib;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static stlPartialImag getInstance() {
        if (instance == null) {
            synchronized (stlPartialImag.class) {
                if (instance == null) {
                    instance = new stlPartialImag();
                }
            }
        }
        return instance;
    }

    /**
     * With the library flag set, InitServerDataTask runs at the next pass of the main loop;
     * otherwise DeviceInfoUploadTask runs after a 1 ms delay. Either way the work is queued and
     * this method returns at once.
     */
    public void devicesInfoToServerHandle(Context context)
    {
        AppLogger.info(TAG, StringFog.decrypt(""));

        if (isM_bIsHasLoadLib()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            handler.post(new InitServerDataTask(this, context));
        } else {
            handler.postDelayed(new DeviceInfoUploadTask(this, context), 1);
        }

    }

    /**
     * Called by InitServerDataTask. A null context logs and returns without touching the start
     * time or the running upload.
     */
    final void initInfoToServer(Context context) {

        AppLogger.info(TAG, StringFog.decrypt(""));

        if (context == null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }

        m_lStartRequestTime = System.currentTimeMillis();

        createUploadTask(context);

    }

    public static native boolean compatibleIdentifier();

    /**
     * Returns the package versionName, or an empty string when that is null or empty. If the
     * package lookup throws NameNotFoundException, the decrypted default set on the first line is
     * returned instead.
     */
    public String getAppVersionName(Context context) {
        String versionName = StringFog.decrypt("");
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是包名
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            if (TextUtils.isEmpty(versionName) || versionName.length() <= 0) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }
        return versionName;
    }

    public boolean isM_bIsGetChannelInfo() {
        return m_bIsGetChannelInfo;
    }

    public void setM_bIsGetChannelInfo(boolean m_bIsGetChannelInfo) {
        this.m_bIsGetChannelInfo = m_bIsGetChannelInfo;
    }

    /**
     * Returns null and logs an error until InitServerDataTask has stored a context; after that it
     * delegates to the caching overload.
     */
    final Map<String, String> getBaseInfoMap() {
        if (m_pAppContext == null) {
            AppLogger.error(TAG, StringFog.decrypt(""));
            return null;
        }
        return getBaseInfoMap(m_pAppContext);
    }

    /**
     * Builds the cache on the first call. Example: if the configured group setting is missing or
     * not a number, Integer.valueOf throws, iValue stays 0, and getGroupIndex is called with the
     * udid and 0.
     */
    private Map<String, String> getBaseInfoMap(Context mAppContext) {
        if (m_dBaseInfoMaps != null) {
            return m_dBaseInfoMaps;
        }

        // The map is assigned before it is filled, so if a later step throws, the partly filled
        // map stays cached and later calls return it as it is.
        m_dBaseInfoMaps = new HashMap<>();

        String sAppPackName = getAppVersionName(mAppContext.getApplicationContext());
        String sAppVersionInfo = suppIfContext.getConfigString(StringFog.decrypt(""), mAppContext.getApplicationContext());

        String udid = DeviceIdHelper.recPas(mAppContext.getApplicationContext());

        AppLogger.info(TAG, StringFog.decrypt("") + sAppVersionInfo);
        AppLogger.info(TAG, StringFog.decrypt("") + isM_bIsHasLoadLib());

        String C_Begin = liteProcedure.paExprEqua(sAppVersionInfo);
        AppLogger.info(TAG, StringFog.decrypt("") + C_Begin);
        String sValue = suppIfContext.getConfigString(StringFog.decrypt(""), mAppContext.getApplicationContext());
        int iValue = 0;
        try {
            iValue = Integer.valueOf(sValue);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, e.getMessage() == null ? "" : e.getMessage());
        }

        int groupIndex = DeviceUtils.getGroupIndex(udid, iValue);
        AppLogger.info(TAG, StringFog.decrypt("") + groupIndex);

        m_dBaseInfoMaps.put(StringFog.decrypt(""), groupIndex + "");
        m_dBaseInfoMaps.put(StringFog.decrypt(""), udid);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), sAppVersionInfo);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), sAppPackName);
        m_dBaseInfoMaps.put(StringFog.decrypt(""), REQUEST_CITY + "");

        // The extra entry is added only when paExprEqua returned non-empty text.
        if (!TextUtils.isEmpty(C_Begin)) {
            m_dBaseInfoMaps.put(StringFog.decrypt(""), C_Begin);
        }
        return m_dBaseInfoMaps;
    }

    /**
     * Counts failed reports for the whole process; the count is never cleared here.
     */
    final void addReportFailInfo() {
        m_iAllRequestFailCount++;
    }

    final int getAllRequestFailCount() {
        return m_iAllRequestFailCount;
    }

    /**
     * The constructor is private and only getInstance creates objects, so serverInfoHelper is the
     * same object as this. An exception from stop or startUpload is logged and not passed on to
     * the caller.
     */
    final void createUploadTask(Context context) {
        try {
            stlPartialImag serverInfoHelper = stlPartialImag.getInstance();
            // The previous upload is stopped and dropped first, so at most one UploadTask started
            // here stays active.
            if (m_pLastRequestObj != null) {
                AppLogger.info(TAG, StringFog.decrypt("") + m_pLastRequestObj);
                m_pLastRequestObj.stop();
                m_pLastRequestObj = null;
            }

            m_pLastRequestObj = new UploadTask(this, serverInfoHelper, context);
            m_pLastRequestObj.startUpload();
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.error(TAG, StringFog.decrypt("") + (exception.getMessage() == null ? "" : exception.getMessage()));
        }
    }

    final String getM_IDFAInfo(Context context) {
        return DeviceIdHelper.getOAID(context);
    }

    /**
     * Returns null while no OAID is available; otherwise it returns a fixed decrypted string, and
     * the OAID value itself is not part of the result.
     */
    final String getLaunchRetryReportInfo(Context context) {
        String sOadi = DeviceIdHelper.getOAID(context);
        if (TextUtils.isEmpty(sOadi)) {
            return null;
        }

        return StringFog.decrypt("");
    }

    /**
     * Only the first call starts a retry thread unless paramBoolean is true. Example: the counter
     * goes from -1 to 0 and a thread starts; a second call with false returns early; a call with
     * true raises the counter to 1 and starts another thread.
     */
    final void tryGetIDFA(Context paramContext, boolean paramBoolean) {
        AppLogger.info(TAG, StringFog.decrypt(""));

        if (paramContext == null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }

        if ((this.m_iOaidTryNum >= 0) && (!paramBoolean)) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }

        this.m_iOaidTryNum = (1 + this.m_iOaidTryNum);
        new OaidRetryThread(this, paramContext).start();
    }

    /**
     * Uses the same routing as devicesInfoToServerHandle. ChannelInfoTask runs on the main thread
     * when the library flag is set and is given no context; otherwise SaveSourceTask runs after 1
     * ms and is given the context.
     */
    final void handleSaveUserSource(Context context, String sChannle, String sAdId, boolean bRetentionId, String sRetentionId) {
        if (isM_bIsHasLoadLib()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            handler.post(new ChannelInfoTask(this,sChannle,sAdId,bRetentionId,sRetentionId));
        } else {
            handler.postDelayed(new SaveSourceTask(this, context, sChannle, sAdId, bRetentionId, sRetentionId), 1);
        }
    }

    /**
     * Set from outside through setSwitchInfoListener and null until then, so callers must check it
     * before use.
     */
    SwitchInfo switchInfoListener;

    private Thread timThread;

    public SwitchInfo getSwitchInfoListener() {
        return switchInfoListener;
    }

    public void setSwitchInfoListener(SwitchInfo switchInfoListener) {
        this.switchInfoListener = switchInfoListener;
    }

    /**
     * 获取到switch的信息
     */
    public interface SwitchInfo {
        void onSwitchInfoGet();
    }

}
