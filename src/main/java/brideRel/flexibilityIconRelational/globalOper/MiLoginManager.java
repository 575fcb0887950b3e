/*
 * Drives game login and exit through the Xiaomi SDK (MiCommplatform), logging and reporting each
 * step. startLogin may first wait on the main-looper handler via LoginDelayTask, then calls
 * miLogin with a MiLoginListener. Failures go through doLoginFail and LoginFailRunnable to a retry
 * dialog whose button calls startLogin again. showExit shows a fullscreen exit ad and resumes in
 * onFullScreenExitFinish, which ends in the stored FinishCallback directly or via miAppExit and
 * ExitListener. The package-private flags are shared with those helper classes.
 */
package brideRel.flexibilityIconRelational.globalOper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.engine.helper.constant.AdAppCustomHelper;
import com.engine.helper.run.RequestInfoManager;
import com.seltenix.platfroms.mi.R;
import com.seltenix.template.StringFog;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import app.ads.manager.BaseAdManager;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.serialEnd.FullscreenAdManager;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.stlPartialImag;

/**
 * Registers itself with BaseAdManager as the fullscreen-exit listener in showExit and as the event
 * interface in startLogin.
 */
public class MiLoginManager extends reBestSt implements BaseAdManager.FullscreenExitFinishListener {

    //用来判断是否已经登录成功
    boolean m_bLogin = false;
    private boolean m_bInit = false;
    private boolean bIsPause = false;
    private boolean m_bInIniting = false;
    /**
     * Set once miLogin returns without throwing; while it is true, startLogin ignores further
     * calls. startLogin clears it when miLogin throws.
     */
    boolean m_bInLogining = false;
    /**
     * Set by LoginFailRunnable when it opens the retry dialog, and cleared by startLogin right
     * before each miLogin call.
     */
    boolean m_bDoingLoginFail = false;
    boolean m_bDoingLoginSuccess = false;
    /**
     * True while the login-failed dialog is open; LoginRetryClickListener clears it.
     */
    boolean m_bIsLoginDialogShowing = false;
    private boolean m_bInitActvity = false;
    private boolean m_bDestroyActivity = false;

    //登录请求时间
    long m_lLoginCountTime = 1000;
    //登录间隔
    private static final long REQUEST_LOGIN = 1000;
    /**
     * Limit for m_lLoginCountTime during the channel-info wait. Starting at 1000 and adding 1000
     * per LoginDelayTask run, startLogin posts a retry at 1000, 2000, 3000 and 4000 and goes on at
     * 5000, so the wait lasts about four seconds.
     */
    private static final long MAX_LOGIN_TIMEOUT = 4000;
    /**
     * Bound to the main looper, so LoginDelayTask and the startLogin call it makes run on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    boolean m_bIsFromFullscreen = false;
    //退出回调
    FinishCallback m_callback;
    private Activity m_sActivity;
    private final long DEF_TRY_RESUMEGAME_INTERVAL = 500;
    private final int DEF_MAX_TRY_RESUMEGAME_COUNT = 3;
    private int iCurTryResumeGameCount = 0;

    private static final String logTag = StringFog.decrypt("");

    public boolean isInit() {
        return m_bInit;
    }


    public boolean isInIniting() {
        return m_bInIniting;
    }

    public MiLoginManager() {
    }

    /**
     * Returns the shared instance held by SingletonHolder.
     */
    public static MiLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Stores the activity and callback for the later exit steps, then shows the fullscreen exit
     * ad. onFullScreenExitFinish continues once BaseAdManager reports that the ad has finished.
     */
    @Override
    public void showExit(Activity activity, FinishCallback callback) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        this.m_sActivity = activity;
        this.m_callback = callback;

        BaseAdManager.setM_FullscreenExitFinishListener(this);
        FullscreenAdManager.showExitFullscreen();

    }

    /**
     * A true result from coverStat(false) calls the callback directly, with no SDK dialog.
     * Otherwise the Xiaomi exit dialog decides, and ExitListener finishes the flow. Any exception
     * still calls the callback with true, so a failing SDK call does not hold up the exit.
     */
    @Override
    public void onFullScreenExitFinish() {
        AppLogger.info(logTag, StringFog.decrypt(""));
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        try {
            if (coverStat(false)) {
                if (m_callback != null) {
                    AppLogger.info(logTag, StringFog.decrypt(""));
                    m_callback.onFinish(true);
                } else {
                    AppLogger.warn(logTag, StringFog.decrypt(""));
                }
            } else {
                MiCommplatform.getInstance().miAppExit(m_sActivity, new ExitListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            if (m_callback != null) {
                AppLogger.info(logTag, StringFog.decrypt(""));
                m_callback.onFinish(true);
            } else {
                AppLogger.info(logTag, StringFog.decrypt(""));
            }
            AppLogger.info(logTag, StringFog.decrypt("") + e.getMessage());
        }
    }


    /**
     * Login entry point, also reached again from LoginDelayTask and the retry dialog. After the
     * optional wait, it stops early in this order: when coverStat(false) is true; when already
     * logged in, after running the success path; when a login is in progress; or when offline. In
     * the offline case only an event is sent and no retry dialog appears.
     */
    @Override
    public void startLogin(Activity activity) {
        AppLogger.info(logTag, StringFog.decrypt("") + m_bLogin);
        // Waits while stlPartialImag has not fetched channel info, the counter is within
        // MAX_LOGIN_TIMEOUT and the login delay is enabled. While the counter stays above the
        // limit, calls skip this wait.
        if (!stlPartialImag.getInstance().isM_bIsGetChannelInfo() && m_lLoginCountTime <= MAX_LOGIN_TIMEOUT
                && AdAppCustomHelper.isEnableLoginDelay()) {
            handler.postDelayed(new LoginDelayTask(this, activity), REQUEST_LOGIN);
            return;
        }

        AppLogger.info(logTag, StringFog.decrypt("") + AdAppCustomHelper.isEnableLoginDelay());
        AppLogger.info(logTag, StringFog.decrypt("") + m_lLoginCountTime);
        BaseAdManager.setM_eventUtilsInterface(this);
        if (coverStat(false)) {
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
            AppLogger.warn(logTag, StringFog.decrypt(""));
        } else {
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + m_bLogin);
            if (m_bLogin) {
                AppLogger.warn(logTag, StringFog.decrypt(""));
                RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
                doLoginSuccess(activity);
            } else {
                if (m_bInLogining) {
                    AppLogger.warn(logTag, StringFog.decrypt(""));
                    RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    if (!getInstance().isNetworkConnected(activity)) {
                        AppLogger.warn(logTag, StringFog.decrypt(""));
                        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
                        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                    } else {
                        AppLogger.info(logTag, StringFog.decrypt(""));
                        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                        try {
                            // Cleared before the new attempt so that a failure from it can open
                            // the retry dialog again.
                            m_bDoingLoginFail = false;
                            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
                            MiCommplatform.getInstance().miLogin(activity,
                                    new MiLoginListener(this, activity));

                            // Set only after miLogin returns. If miLogin throws, the catch below
                            // clears the flag and the failure path runs.
                            m_bInLogining = true;

                            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.error(logTag, StringFog.decrypt("") + e.getMessage());
                            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
                            m_bInLogining = false;
                            doLoginFail(activity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks that login was requested from the fullscreen flow. Unless the success path is running,
     * it calls the native coverStat(true), whose result is only logged.
     */
    @Override
    public void showFullscreenLogin(Activity activity) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        m_bIsFromFullscreen = true;
        if (!m_bDoingLoginSuccess) {
            if (!coverStat(true)) {
                AppLogger.info(logTag, StringFog.decrypt(""));
            } else {
                AppLogger.info(logTag, StringFog.decrypt(""));
            }
        } else {
            AppLogger.info(logTag, StringFog.decrypt(""));
        }
    }

    /**
     * 登录失败
     */
    final void doLoginFail(Activity activity) {
        AppLogger.warn(logTag, StringFog.decrypt(""));
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        // Posted to the UI thread so the dialog is built there, whichever thread reported the
        // failure.
        activity.runOnUiThread(new LoginFailRunnable(this, activity));
    }

    final void showLoginDialog(final Activity activity) {
        // The empty message makes the dialog fall back to the login_failed_message string
        // resource.
        showLoginDialog(activity, "");
    }

    private void showLoginDialog(final Activity activity, final String message) {
        m_bIsLoginDialogShowing = true;
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.login_failed_title);
        if (TextUtils.isEmpty(message)) {
            builder.setMessage(R.string.login_failed_message);
        } else {
            builder.setMessage(message);
        }
        // Non-cancelable, so back presses and outside taps do not close it; its only button is
        // retry, which restarts login.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.login_failed_positive_button, new LoginRetryClickListener(this, activity));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 登录成功，一些操作
     */
    final void doLoginSuccess(Activity activity) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        activity.runOnUiThread(new LoginSuccessRunnable(this));
    }


    /**
     * Runs initLogic, which is empty here, and catches any Throwable so application start-up
     * continues. The error is always logged but is reported only when bSendErrorMail is true.
     */
    @Override
    public void initApplication(Context context, boolean bSendErrorMail) {
        try {
            initLogic(context);
        } catch (Throwable e) {
            AppLogger.error(logTag, StringFog.decrypt("") + e.getMessage());
            if (bSendErrorMail) {
                RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AppLogger.info(logTag, StringFog.decrypt(""));
    }

    @Override
    public void onActivityStart(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onInit(Context context) {
    }

    public void initLogic(Context applicationContext) {
    }

    @Override
    public void onUserAgreed(Activity activity) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        processAgreed(activity);
    }

    /**
     * Forwards the user's agreement to MiCommplatform.onUserAgreed. Exceptions from the SDK are
     * logged and reported instead of thrown.
     */
    private void processAgreed(Activity activity) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        try {
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
            MiCommplatform.getInstance().onUserAgreed(activity);
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(logTag, StringFog.decrypt("") + e.getMessage());
            RequestInfoManager.sendUserOperInfo(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, or an empty
     * string when none matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext().getSystemService(StringFog.decrypt(""));
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    public void onActivityPause(Activity activity) {
    }

}
