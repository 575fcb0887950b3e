/*
 * Static facade over the Umeng share SDK for one host activity of type solSnapCompiler. init
 * stores the context, adds QQ and WeChat to the share board when their config pairs are present,
 * gets UMShareAPI, starts Umeng if needed and registers an activity-result forwarder. The setters
 * for title, URL, text, image and thumbnail names and mode post small tasks to the main looper
 * with a 50 ms delay, which then write the shared static fields. statusCharacterDefault opens the
 * board, and pendingState with stateFlag carries a deferred call into the native hashPlaGett.
 */
package brideRel.mecSp.illinoisSnapCont;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.seltenix.template.StringFog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.suppIfContext;

public class drCustLaser {
    static final String TAG = drCustLaser.class.getSimpleName();

    private static final int requestCodeStorage = 101;
    private static final int requestCodePhone = 102;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    /**
     * Created when the class loads and bound to the main looper, so every posted task runs on the
     * UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Every postToMain call uses the same delay, so tasks run in the order they were posted.
     */
    private static final int postDelayMs = 50;

    /**
     * While this stays equal to "", getUserId falls back to suppIfContext.getAppName.
     */
    static String cachedUserId = "";

    private static PreferenceStore prefStore;

    static String shareTitle = "";
    static String imageName = "";
    static String thumbName = "";
    static String shareText = StringFog.decrypt("");
    /**
     * These three values are the arguments that handlePendingState passes to the native
     * hashPlaGett.
     */
    static String pendingPath;
    static int pendingCode;
    static String pendingTag;
    /**
     * Default board entries; init inserts QQ and WeChat entries at the front when they are
     * configured.
     */
    static SHARE_MEDIA[] displayMedias = {SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL};
    static UMShareAPI shareApi;
    static solSnapCompiler activity;
    static int statusFlag = 0;
    static Context appContext = null;
    static String dialogTitle = "";
    static String dialogMessage = "";
    static String positiveLabel = "";
    static String appLabelA = "";
    static String appLabelB = "";
    static String appLabelC = "";
    static int retryCount = 0;

    static ShareAction shareAction;

    /**
     * Must receive the host solSnapCompiler; any other Context throws IllegalArgumentException,
     * but only after appContext and the three labels have already been assigned.
     */
    public static void init(Context context) {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        drCustLaser.appContext = context;

        appLabelA = suppIfContext.getConfigString(StringFog.decrypt(""));
        appLabelB = suppIfContext.getConfigString(StringFog.decrypt(""));
        appLabelC = suppIfContext.getConfigString(StringFog.decrypt(""));

        String qreference = suppIfContext.getConfigString(StringFog.decrypt(""));
        String qurl = suppIfContext.getConfigString(StringFog.decrypt(""));

        if (context instanceof solSnapCompiler) {
            drCustLaser.activity = (solSnapCompiler) context;
            AppLogger.debug(TAG, StringFog.decrypt("") + drCustLaser.activity);
        } else {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        String QQ_APP_ID = suppIfContext.getConfigString(StringFog.decrypt(""));
        String QQ_APP_KEY = suppIfContext.getConfigString(StringFog.decrypt(""));
        AppLogger.error(TAG, StringFog.decrypt(""));
        if (!TextUtils.isEmpty(QQ_APP_ID) && !TextUtils.isEmpty(QQ_APP_KEY)) {
            // Example: starting from {SMS, EMAIL}, inserting at index 0 and then index 1 gives
            // {QQ, QZONE, SMS, EMAIL}.
            List<SHARE_MEDIA> mediaList = new ArrayList<>(Arrays.asList(displayMedias));
            AppLogger.error(TAG, StringFog.decrypt(""));
            mediaList.add(0, SHARE_MEDIA.QQ);
            mediaList.add(1, SHARE_MEDIA.QZONE);
            PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
            displayMedias = mediaList.toArray(new SHARE_MEDIA[mediaList.size()]);
            AppLogger.error(TAG, StringFog.decrypt("") + displayMedias.length);
        }

        String WX_APP_ID = suppIfContext.getConfigString(StringFog.decrypt(""));
        String WX_APP_KEY = suppIfContext.getConfigString(StringFog.decrypt(""));
        AppLogger.error(TAG, StringFog.decrypt(""));
        if (!TextUtils.isEmpty(WX_APP_ID) && !TextUtils.isEmpty(WX_APP_KEY)) {
            // This block runs after the QQ block and also inserts at the front, so with both pairs
            // configured the order becomes {WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SMS, EMAIL}.
            // displayMedias is never reset, so calling init again adds these entries a second
            // time.
            List<SHARE_MEDIA> mediaList = new ArrayList<>(Arrays.asList(displayMedias));
            AppLogger.error(TAG, StringFog.decrypt(""));
            mediaList.add(0, SHARE_MEDIA.WEIXIN);
            mediaList.add(1, SHARE_MEDIA.WEIXIN_CIRCLE);
            PlatformConfig.setWeixin(WX_APP_ID, WX_APP_KEY);
            displayMedias = mediaList.toArray(new SHARE_MEDIA[mediaList.size()]);
            AppLogger.error(TAG, StringFog.decrypt("") + displayMedias.length);
        }

        try {
            // If the SDK's static initialisation fails, the error is printed and shareApi keeps
            // its old value, which is null on the first run.
            shareApi = UMShareAPI.get(activity);
        } catch (ExceptionInInitializerError error) {
            error.printStackTrace();
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + qreference);
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + qurl);
        // Umeng is initialised only when the SDK reports it has not been initialised yet.
        if (!UMConfigure.getInitStatus()) {
            implementationDebugNat.initUmeng(activity);
        }
        // Both calls only post tasks, so the URL and title are set about 50 ms later on the main
        // thread, not before init returns.
        meEv(suppIfContext.getNullValue());
        supPartial(suppIfContext.getAppName());

        synchronized (drCustLaser.class) {
            // Each init call registers another ActivityResultHandler; the class lock is held
            // around the registration.
            operatorFra.addActivityResultListener(new ActivityResultHandler());
        }
        suppIfContext.setUmControlLister(new ShareMessageUploader());
    }

    /**
     * Gets shareApi again, makes sure the PreferenceStore singleton exists, then rebuilds
     * displayMedias as a new array with the same entries in the same order, logging each one.
     */
    public static void refreshMedias(SHARE_MEDIA[] s) {
        shareApi = UMShareAPI.get(activity);
        prefStore = PreferenceStore.getInstance(activity);

        List<Object> mList = new ArrayList();

        for (int i = 0; i < displayMedias.length; i++) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + displayMedias[i]);
            mList.add(displayMedias[i]);
        }

        displayMedias = new SHARE_MEDIA[mList.size()];
        mList.toArray(displayMedias);
    }

    //检测是否有权限
    private static boolean hasStoragePermission() {
        return (ContextCompat.checkSelfPermission(appContext, StringFog.decrypt("")) == PackageManager.PERMISSION_GRANTED);
    }

    //检测是否有权限
    private static boolean hasExtraPermission() {
        return (ContextCompat.checkSelfPermission(appContext, StringFog.decrypt("")) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Shows a dialog the user cannot cancel, whose only button uses NoOpDialogClickListener.
     */
    private static void showDialog(String message) {
        showMessageOK(message,
                new NoOpDialogClickListener());
    }

    //申请权限
    private static void requestPermission(int code) {
        // The cast is valid after a successful init, because init rejects any context that is not
        // a solSnapCompiler.
        ActivityCompat.requestPermissions(((solSnapCompiler) appContext), new String[]{StringFog.decrypt("")}, code);
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    //弹框
    private static void showMessageOK(String message, DialogInterface.OnClickListener okListener) {
        AppLogger.error(TAG, StringFog.decrypt(""));

        // The button text comes from positiveLabel as it is when the dialog is built.
        Dialog dialog = new AlertDialog.Builder(appContext)
                .setMessage(message)
                .setPositiveButton(positiveLabel, okListener)
                .create();
        // With both cancel paths turned off, the dialog can only be closed through its button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static String cheSubRank(String key_name) {
        String mApkCertName = "";
        // getIdentifier returns 0 when no resource has that name and type, so the method then
        // returns an empty string.
        int nId = appContext.getResources().getIdentifier(key_name, StringFog.decrypt(""), appContext.getPackageName());
        if (nId > 0) {
            // The resource string is used as a format pattern, with the app label as its only
            // argument.
            mApkCertName = String.format(appContext.getString(nId), getAppName());
        }
        return mApkCertName;
    }

    public static String getAppName() {
        PackageManager pm = appContext.getPackageManager();
        String appName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
            ApplicationInfo ai = packageInfo.applicationInfo;
            // The label is read from the installed package's ApplicationInfo; if the package
            // lookup fails, the empty default is returned.
            appName = ai.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    //分享面板打开前调用，当前不做任何事
    public static void beforeShare() {
    }

    public static void statusCharacterDefault() {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        // The value refresh is handed to the activity right away, while the board opens only after
        // the 50 ms delay. If activity is null, the refresh is dropped but the board task is still
        // posted.
        runOnActivity(new ValueRefreshTask());
        postToMain(new ShareBoardOpenTask());
        AppLogger.debug(TAG, StringFog.decrypt(""));
    }

    /**
     * Created once when the class loads and reused by every ShareAction that ShareBoardOpenTask
     * builds.
     */
    static ShareBoardlistener shareBoardListener = new ShareBoardClickListener();
    static UMShareListener shareListener = new ShareResultListener();

    public static boolean isNetworkConnected(Context c) {
        ConnectivityManager connectivity = (ConnectivityManager) c
                .getSystemService(StringFog.decrypt(""));
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Returns true only when there is an active network and its state is CONNECTED; no active
        // network gives false.
        if (null != info && info.getState().equals(NetworkInfo.State.CONNECTED)) {
            return true;
        }
        return false;
    }

    public static boolean hasSim(Context context) {
        boolean hasSim = false;
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(StringFog.decrypt("")));
        int simState = telephonyManager.getSimState();
        // 判断sim卡是否可以使用  TelephonyManager.SIM_STATE_UNKNOWN = 0  TelephonyManager.SIM_STATE_ABSENT = 1
        if (simState == TelephonyManager.SIM_STATE_UNKNOWN || simState == TelephonyManager.SIM_STATE_ABSENT) {
            return hasSim;
        }
        hasSim = true;
        return hasSim;
    }

    /**
     * Invoked only from handlePendingState, with pendingPath, pendingCode and pendingTag.
     */
    static native void hashPlaGett(String filePath, final int isEmpty, String key);

    static UMAuthListener authListener = new ShareAuthListener();
    /**
     * checkPendingState maps values 1 to 4 to stateFlag 1; handlePendingState clears both fields.
     */
    public static byte pendingState = 0;
    public static byte stateFlag = 0;

    //分享参数设置
    static UMWeb buildWebMedia(String title, String targetUrl, UMImage image, String description) {
        // Returns null unless targetUrl is non-empty and contains one of two StringFog substrings,
        // so callers must handle a null result.
        if (!TextUtils.isEmpty(targetUrl) && (targetUrl.contains(StringFog.decrypt(""))
                || targetUrl.contains(StringFog.decrypt("")))) {
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(description);//描述
            AppLogger.error(TAG, StringFog.decrypt("") + title + StringFog.decrypt("") + targetUrl
                    + StringFog.decrypt("") + image + StringFog.decrypt("") + description);
            return web;
        }
        return null;
    }

    public static void effiPaneSuspend(String camera) {
        postToMain(new SetShareTextTask(camera));
    }

    //线程 设置 分享的图片名称
    public static void enIcon(String scan) {
        postToMain(new ThumbNameTask(scan));
    }

    public static void routIt(String inf) {
        postToMain(new ImageNameTask(inf));
    }

    public static void meEv(String shareUrl) {
        postToMain(new ShareUrlUpdater(shareUrl));
    }

    /**
     * Tasks are dropped without notice while no activity has been set.
     */
    private static void runOnActivity(Runnable task) {
        if (activity != null) {
            activity.queueTask(task);
        }
    }

    static void postToMain(Runnable task) {
        mainHandler.postDelayed(task, postDelayMs);
    }

    public static void supPartial(String userIford) {
        postToMain(new ShareTitleSetter(userIford));
    }

    public static void cleanup() {
        postToMain(new ShareContextClearer());
    }

    /**
     * getInstance is called first so that getPrefs returns a SharedPreferences object; commit
     * writes synchronously, and its boolean result is ignored.
     */
    public static void saveFlag() {
        PreferenceStore.getInstance(activity);
        SharedPreferences.Editor prefsEditor = PreferenceStore.getPrefs().edit();
        prefsEditor.putBoolean(StringFog.decrypt(""), true);
        prefsEditor.commit();
    }

    public static void loaInterface(int m) {
        postToMain(new ShareModeSetter(m));
    }

    public static String getUserId() {
        // The empty cachedUserId means no ID has been stored, so the app name from suppIfContext
        // is returned instead.
        if (cachedUserId.equals("")) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return suppIfContext.getAppName();
        } else {
            return cachedUserId;
        }
    }

    public static void checkPendingState() {
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));

        // Example: pendingState 3 sets stateFlag to 1, while 0 or 5 sets it to 0; the four armed
        // branches differ only in what they log.
        if (pendingState == 1) {
            stateFlag = 1;
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
        } else if (pendingState == 2) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            stateFlag = 1;
        } else if (pendingState == 3) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            stateFlag = 1;
        } else if (pendingState == 4) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            stateFlag = 1;
        } else {
            stateFlag = 0;
        }
    }

    static native void brRvalueCo();

    public static void handlePendingState() {
        //设置状态
        if (stateFlag == 1) {
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt(""));
            pendingState = 0;
            stateFlag = 0;
            hashPlaGett(pendingPath, pendingCode, pendingTag);
        }
    }

    static void dispatchPending() {
        // Goes through runOnActivity, so ResultReportTask is dropped when no activity is set.
        runOnActivity(new ResultReportTask());
    }
}
