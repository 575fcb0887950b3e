/*
 * Counts ad impressions, clicks, video opens and app launches, persists each counter through
 * PrefsHelper, and sends analytics events when a counter reaches set thresholds. The shared
 * instance is set up by init, which loads the counters and switches, stamps the first-launch time,
 * bumps the launch count and runs enterGame to send launch-time retention and milestone events. Ad
 * callbacks then call the public *Event methods, which increment a counter and pass it to
 * switch-style threshold tables. Events go to GaldeliaSDK, the Tracking SDK and
 * implementationDebugNat. Reyun monitor sends that fail or are switched off leave a flag in prefs,
 * which tryReyunSendventAgain retries when stlPartialImag reports its switch info.
 */
package brideRel.mecSp.constructFileIm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.engine.helper.constant.AdAppCustomHelper;
import com.reyun.tracking.sdk.Tracking;
import com.seltenix.template.StringFog;
import com.galdelia.android.GaldeliaSDK;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.genEqEn.stlPartialImag;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;

/**
 * Registered as the SwitchInfo listener at the end of init, so switch updates trigger a retry of
 * pending monitor events.
 */
public class AdEventTracker implements stlPartialImag.SwitchInfo {

    /**
     * 24小时毫秒数
     */
    public static final long SPECIFIED_TIME = 24 * 60 * 60 * 1000;

    //记录激活时间之类的
    public static final String TIME_RECORD = StringFog.decrypt("");

    //reYun激励视频的标识
    public static final String REYUN_REWARD_EVENT = StringFog.decrypt("");

    //reYun全屏插屏的标识
    public static final String REYUN_FULLSCREEN_EVENT = StringFog.decrypt("");

    //腾锦事件开关
    public static final String GALDELIA_AD_EVENT = StringFog.decrypt("");

    //腾锦留存
    public static final String GALDELIA_USER_RETENTION = StringFog.decrypt("");

    //app启动次数存储
    public static final String APP_START_COUNT = StringFog.decrypt("");

    //激励视频显示次数
    public static final String REWARD_AD_SHOW_COUNT = StringFog.decrypt("");

    //全屏广告显示次数
    public static final String FULLSCREEN_AD_SHOW_COUNT = StringFog.decrypt("");

    //插屏显示计数
    public static final String FULLSCREEN_AD_CLIENT_SHOW_COUNT = StringFog.decrypt("");

    //全屏插屏点击
    public static final String FULLSCREEN_AD_CLICK_COUNT = StringFog.decrypt("");

    //原生广告点击
    public static final String NATVIE_AD_CLICK_COUNT = StringFog.decrypt("");

    //原生广告显示
    public static final String NATVIE_AD_SHOW_COUNT = StringFog.decrypt("");

    //打开视频广告的次数
    public static final String VIDEO_AD_OPEN_COUNT = StringFog.decrypt("");

    public static final String VIDEO_OPEN_COUNT = StringFog.decrypt("");

    public static final String IS_SEND_REWARD_START_EVENT = StringFog.decrypt("");

    public static final String IS_SEND_FULLSCREEN_START_EVENT = StringFog.decrypt("");

    public static final String IS_SEND_REYUN_REWARD_EVENT = StringFog.decrypt("");

    //腾锦 上面是记录
    //-------------------
    //腾锦 下面是事件发送

    //腾锦 用户留存
    public static final String GALDELIA_EVENT_USER_RETENTION_TWO_DAY = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_USER_RETENTION_THREE_DAY
            = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_USER_RETENTION_SEVEN_DAY
            = StringFog.decrypt("");

    //腾锦 激励视频
    public static final String GALDELIA_EVENT_REWARD_SHOW_FIRST_TIMES = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_REWARD_SHOW_SECOND_TIMES = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_REWARD_SHOW_THIRD_TIMES = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_REWARD_SHOW_FIFTH_TIMES = StringFog.decrypt("");

    //腾锦 全屏插屏显示
    public static final String GALDELIA_EVENT_FULLSCREEN_SHOW_FIFTH_TIMES = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_FULLSCREEN_SHOW_SEVENTH_TIMES = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_FULLSCREEN_SHOW_TENTH_TIMES = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_REWARD_TWICE_AND_APP_TWICE = StringFog.decrypt("");

    public static final String GALDELIA_EVENT_FULL_FIFTH_AND_APP_TWICE = StringFog.decrypt("");

    private static final String TAG = StringFog.decrypt("");


    /**
     * Held weakly so the tracker does not keep the Activity alive; it stays null until init
     * succeeds, and the Galdelia paths check for that.
     */
    private WeakReference<Context> mContext;

    /**
     * 安装之后打开app的次数
     */
    private int appStartCount = 0;

    /**
     * 激励广告的显示次数
     */
    private int rewardShowCount = 0;

    /**
     * 全屏广告显示次数
     */
    private int fullscreenShowCount = 0;

    /**
     * 全屏插屏客户端显示次数
     */
    private int fullscreenClientShowCount = 0;

    /**
     * 全屏插屏的点击次数
     */
    private int fullscreenClickCount = 0;

    /**
     * 原生广告点击次数
     */
    private int nativeAdClickCount = 0;

    /**
     * 原生广告显示次数
     */
    private int nativeAdShowCount = 0;

    /**
     * 视频广告显示的次数
     */
    private int videoAdShowCount = 0;


    /**
     * 记录激活时间
     */
    private long firstEnterGameTime = 0;

    /**
     * Read in init; an empty key makes isSendGaldeliaEvent return false, so no Galdelia event is
     * sent.
     */
    private String galdeliaKey;

    /**
     * 是否已经初始化过了，避免函数重复的调用
     */
    private boolean isInit = false;

    /**
     * 是否发送腾锦事件
     */
    private boolean isEnableGaldelia = false;

    /**
     * 是否配置了发送事件
     */
    private boolean isSendEventConfig = false;

    /**
     * 已经发送了激励视频启动事件
     */
    private boolean isSendRewardStartEvent = false;

    /**
     * 已经发送了全屏启动事件
     */
    private boolean isSendFullscreenStartEvent = false;

    /**
     * reyun激励事件是否已经发送了
     */
    private boolean isReyunRewardEventSended = false;

    /**
     * reyun激励事件配置是否开启
     */
    private boolean isReyunSendRewardEventConfig = false;

    /**
     * reyun插屏事件配置是否开启
     */
    private boolean isReyunSendFullscreenEventConfig = false;

    /**
     * If liteProcedure has no current Activity, the instance stays uninitialized until init is
     * called with a context; counters still increment, but the Galdelia and milestone steps are
     * skipped.
     */
    AdEventTracker() {
        Activity activity = liteProcedure.getActivity();
        if (activity != null) {
            init(activity);
        } else {
            AppLogger.warn(StringFog.decrypt(""), StringFog.decrypt(""));
        }


    }

    /**
     * Retries every pending monitor event whose stlPartialImag switch is now on, so events that
     * were disabled or failed earlier get another chance.
     */
    @Override
    public void onSwitchInfoGet() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        tryReyunSendventAgain();
    }

    /**
     * Returns the single instance held by InstanceHolder; every caller shares the same counters
     * and flags.
     */
    public static AdEventTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Runs at most once: a second call or a null context only logs. The order of steps matters:
     * the counters must be loaded before the launch count is bumped and before enterGame runs its
     * threshold checks.
     */
    public void init(Context context) {
        if (isInit || context == null) {
            AppLogger.error(StringFog.decrypt(""));
            return;
        }
        mContext = new WeakReference<>(context);

        // Only an initial value; isSendGaldeliaEvent recomputes this flag from AdAppCustomHelper
        // on every call.
        isSendEventConfig = Boolean.parseBoolean(suppIfContext.getConfigString(GALDELIA_AD_EVENT, context));

        rewardShowCount = PrefsHelper.getPrefs().getInt(REWARD_AD_SHOW_COUNT, 0);

        fullscreenShowCount = PrefsHelper.getPrefs().getInt(FULLSCREEN_AD_SHOW_COUNT, 0);

        fullscreenClientShowCount = PrefsHelper.getPrefs().getInt(FULLSCREEN_AD_CLIENT_SHOW_COUNT, 0);

        fullscreenClickCount = PrefsHelper.getPrefs().getInt(FULLSCREEN_AD_CLICK_COUNT, 0);

        nativeAdClickCount = PrefsHelper.getPrefs().getInt(NATVIE_AD_CLICK_COUNT, 0);

        nativeAdShowCount = PrefsHelper.getPrefs().getInt(NATVIE_AD_SHOW_COUNT, 0);

        videoAdShowCount = PrefsHelper.getPrefs().getInt(VIDEO_AD_OPEN_COUNT, 0);

        appStartCount = PrefsHelper.getPrefs().getInt(APP_START_COUNT, 0);

        isSendRewardStartEvent = PrefsHelper.getPrefs().getBoolean(IS_SEND_REWARD_START_EVENT, false);

        isSendFullscreenStartEvent = PrefsHelper.getPrefs().getBoolean(IS_SEND_FULLSCREEN_START_EVENT, false);

        isReyunRewardEventSended = PrefsHelper.getPrefs().getBoolean(IS_SEND_REYUN_REWARD_EVENT, false);

        isReyunSendRewardEventConfig = Boolean.parseBoolean(suppIfContext.getConfigString(REYUN_REWARD_EVENT, context));

        // True unless the config string equals a fixed decoded value; outside special mode,
        // isSendReyunFullscreenEvent overwrites it on each call.
        isReyunSendFullscreenEventConfig = !StringFog.decrypt("")
                .equals(suppIfContext.getConfigString(REYUN_FULLSCREEN_EVENT, context));

        // A stored launch count of 0 means a first run, so the current time becomes the persisted
        // start of every 24-hour and retention window; later runs reload that start time instead.
        if (appStartCount == 0) {
            firstEnterGameTime = System.currentTimeMillis();
            PrefsHelper.putLong(TIME_RECORD, firstEnterGameTime);

        } else {
            firstEnterGameTime = PrefsHelper.getPrefs().getLong(TIME_RECORD, 0L);
        }

        // Set before enterGame so later callers see the tracker as ready while the launch-time
        // events are sent.
        isInit = true;

        // Pre-increment, so the first run stores 1 and the second stores 2; checkReward and
        // checkFullScreen need a value of at least 2, so they never fire on a first run.
        PrefsHelper.putInt(APP_START_COUNT, ++appStartCount);

        AppLogger.info(TAG, String.format(Locale.CHINA,
                StringFog.decrypt(""),
                appStartCount, isSendEventConfig, rewardShowCount,
                fullscreenShowCount, isSendRewardStartEvent, isSendFullscreenStartEvent,
                isReyunRewardEventSended, isReyunSendRewardEventConfig, isReyunSendFullscreenEventConfig));

        // Loaded before enterGame because the Galdelia sends inside it read galdeliaKey.
        galdeliaKey = suppIfContext.getConfigString(StringFog.decrypt(""), context);

        // Runs after the launch count is persisted, so the threshold checks see this launch.
        enterGame();

        //监听reyun switchInfo
        stlPartialImag.getInstance().setSwitchInfoListener(this);
    }

    /**
     * Galdelia sending needs enterGame to have run, the config switch to be on and a non-empty
     * key; with care24Hour it also needs to be within 24 hours of first launch. For example, 25
     * hours after first launch the difference is 90,000,000 ms, which is over 86,400,000, so the
     * result is false.
     */
    private boolean isSendGaldeliaEvent(boolean care24Hour) {
        isSendEventConfig = AdAppCustomHelper.getBooleanConfig(GALDELIA_AD_EVENT, false)
                && !TextUtils.isEmpty(galdeliaKey);

        if (care24Hour) {
            return isEnableGaldelia && isSendEventConfig
                    && System.currentTimeMillis() - firstEnterGameTime <= SPECIFIED_TIME;
        } else {
            return isEnableGaldelia && isSendEventConfig;
        }
    }

    /**
     * In special mode only the 24-hour window counts; otherwise the fullscreen config switch must
     * also be on. If init never ran, firstEnterGameTime is 0, the difference is the whole epoch
     * time, and both branches return false.
     */
    private boolean isSendReyunFullscreenEvent() {
        if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
            return System.currentTimeMillis() - firstEnterGameTime <= SPECIFIED_TIME;
        } else {
            isReyunSendFullscreenEventConfig = AdAppCustomHelper.getBooleanConfig(REYUN_FULLSCREEN_EVENT, false);
            return isReyunSendFullscreenEventConfig
                    && System.currentTimeMillis() - firstEnterGameTime <= SPECIFIED_TIME;
        }
    }

    /**
     * 首次进入游戏24小时内才统计原生广告事件
     */
    private boolean isSendNativeAdEvent() {
        return System.currentTimeMillis() - firstEnterGameTime <= SPECIFIED_TIME;
    }

    /**
     * Outside special mode this allows at most one reward registration, because rewardReyunEvent
     * sets isReyunRewardEventSended; special mode skips both that flag and the config switch.
     */
    private boolean isSendReyunRewardEvent() {
        if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
            return System.currentTimeMillis() - firstEnterGameTime <= SPECIFIED_TIME;
        } else {
            isReyunSendRewardEventConfig = AdAppCustomHelper.getBooleanConfig(REYUN_REWARD_EVENT, false);
            return !isReyunRewardEventSended && isReyunSendRewardEventConfig
                    && System.currentTimeMillis() - firstEnterGameTime <= SPECIFIED_TIME;
        }
    }

    /**
     * 全屏插屏广告次数+1
     */
    public void fullScreenEvent() {
        // The count is incremented and saved before the init guard, so impressions are counted
        // even when the tracker is not initialized.
        PrefsHelper.putInt(FULLSCREEN_AD_SHOW_COUNT, ++fullscreenShowCount);

        // Monitor reporting also runs before the init guard; it needs only the counters and
        // firstEnterGameTime.
        fullscreenReyunEvent();

        if (!isInit || mContext == null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        // A fifth impression can satisfy the launch-and-five-fullscreen milestone here as well as
        // at launch.
        checkFullScreen();
        String eventName = "";
        // Galdelia fires only when the count exactly matches 5, 7 or 10, so each milestone is sent
        // once per install as long as the stored counter is not reset.
        switch (fullscreenShowCount) {
            case 5:
                eventName = GALDELIA_EVENT_FULLSCREEN_SHOW_FIFTH_TIMES;
                break;
            case 7:
                eventName = GALDELIA_EVENT_FULLSCREEN_SHOW_SEVENTH_TIMES;
                break;
            case 10:
                eventName = GALDELIA_EVENT_FULLSCREEN_SHOW_TENTH_TIMES;
                break;
            default:
                AppLogger.info(TAG, StringFog.decrypt("") + fullscreenShowCount);
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            sendGaldeliaEvent(eventName);

            // implementationDebugNat receives the same milestone even when the Galdelia gate
            // blocks it.
            implementationDebugNat.sendEvent(eventName, "");
        }


    }

    /**
     * 发送腾锦事件统一封装
     *
     * @param eventName 事件名
     */
    private void sendGaldeliaEvent(String eventName) {
        // Ad-milestone events use the 24-hour window; milestones reached later are dropped for
        // Galdelia.
        if (isSendGaldeliaEvent(true)) {
            GaldeliaSDK.getInstance(mContext.get(), galdeliaKey).eventWithName(eventName);
        }
    }

    /**
     * App留存 上传用,自然来量
     *
     * @param eventName 事件名
     */
    private void sendGaldeliaUserEvent(String eventName) {
        // Retention events skip the 24-hour window, because they only happen from day 1 onward.
        if (isSendGaldeliaEvent(false)) {
            GaldeliaSDK.getInstance(mContext.get(), galdeliaKey).eventWithName(eventName);
        }
    }


    /**
     * 全屏插屏显示回传
     */
    private void fullscreenReyunEvent() {
        // Special-mode branch: it does not check the 24-hour window. At counts 3, 5, 7 and 10, if
        // the matching stlPartialImag switch is on it sends a monitor event. A failed send, or a
        // switch that is off, stores a true flag so the event can be retried later.
        if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
            switch (fullscreenShowCount) {
                case 3:
                    if (stlPartialImag.getInstance().isM_bEnableReyunEventThreeFullAd()) {
                        if (!implementationDebugNat.sendReyunMonitor
                                (StringFog.decrypt(""), null)) {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                    } else {
                        PrefsHelper.putBolean(StringFog.decrypt(""), true);
                    }
                    break;
                case 5:
                    if (stlPartialImag.getInstance().isM_bEnableReyunEventFiveFullAd()) {
                        if (!implementationDebugNat.sendReyunMonitor
                                (StringFog.decrypt(""), null)) {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                    } else {
                        PrefsHelper.putBolean(StringFog.decrypt(""), true);
                    }
                    break;
                case 7:
                    if (stlPartialImag.getInstance().isM_bEnableReyunEventSevenFullAd()) {
                        if (!implementationDebugNat.sendReyunMonitor
                                (StringFog.decrypt(""), null)) {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                    } else {
                        PrefsHelper.putBolean(StringFog.decrypt(""), true);
                    }
                    break;
                case 10:
                    if (stlPartialImag.getInstance().isM_bEnableReyunEventTenFullAd()) {
                        if (!implementationDebugNat.sendReyunMonitor
                                (StringFog.decrypt(""), null)) {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                    } else {
                        PrefsHelper.putBolean(StringFog.decrypt(""), true);
                    }
                    break;
            }
        } else {
            // Normal mode needs the fullscreen config and the 24-hour window. First-fullscreen
            // mode reports impressions 1 and 3; otherwise impressions 5, 7 and 10 are reported.
            if (isSendReyunFullscreenEvent()) {
                if (AdAppCustomHelper.isEnableFirstFullscreen()) {
                    //第一次全屏广告来量，上传全屏插屏
                    switch (fullscreenShowCount) {
                        case 1:
                            AppLogger.info(TAG, StringFog.decrypt(""));
                            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

                            break;
                        case 3:
                            AppLogger.info(TAG, StringFog.decrypt(""));
                            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

                            break;
                    }
                } else {
                    switch (fullscreenShowCount) {
                        case 5:
                            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                            break;
                        case 7:
                            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                            break;
                        case 10:
                            implementationDebugNat.sendEvent(StringFog.decrypt(""), null);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 全屏插屏客户端显示日志打印，即广告点展示统计
     */
    public void fullscreenCientEvent() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            if (isSendReyunFullscreenEvent()) {
                PrefsHelper.putInt(FULLSCREEN_AD_CLIENT_SHOW_COUNT, ++fullscreenClientShowCount);
                AppLogger.info(TAG, StringFog.decrypt(""));
            }
        } else {
            AppLogger.info(TAG, StringFog.decrypt(""));
            if (isSendReyunFullscreenEvent()) {
                if (AdAppCustomHelper.isEnableFirstFullscreen()) {
                    //第一次全屏广告来量，上传全屏插屏
                    if (fullscreenClientShowCount < 1) {
                        fullscreenClientShowCount++;
                        PrefsHelper.putInt(FULLSCREEN_AD_CLIENT_SHOW_COUNT, fullscreenClientShowCount);
                        AppLogger.info(TAG, StringFog.decrypt(""));
                        implementationDebugNat.sendEvent(StringFog.decrypt(""), null);

                    }
                }
            }
        }
    }


    /**
     * 全屏插屏 点击统计
     */
    public void fullscreenClickEvent() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (isSendReyunFullscreenEvent()) {
            PrefsHelper.putInt(FULLSCREEN_AD_CLICK_COUNT, ++fullscreenClickCount);

            if (AdAppCustomHelper.isEnableReyunSpecialMode()) {

                switch (fullscreenClickCount) {
                    case 1: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventOneFullAdClick()) {
                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    case 2: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventTwoFullAdClick()) {

                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    case 3: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventThreeFullAdClick()) {
                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }

    }

    /**
     * 视频广告打开统计
     */
    public void videoOpenReYunEvent() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (isSendReyunRewardEvent()) {
            PrefsHelper.putInt(VIDEO_AD_OPEN_COUNT, ++videoAdShowCount);
            if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
                switch (videoAdShowCount) {
                    case 1:
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventOneVideoAd()) {

                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                }
            }
        }

    }

    /**
     * 统计原生广告点击
     */
    public void nativeAdClickEvent() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (isSendNativeAdEvent()) {
            ++nativeAdClickCount;
            AppLogger.info(TAG,
                    StringFog.decrypt("") + nativeAdClickCount);
            PrefsHelper.putInt(NATVIE_AD_CLICK_COUNT, nativeAdClickCount);

            if (AdAppCustomHelper.isEnableReyunSpecialMode()) {
                switch (nativeAdClickCount) {
                    case 1: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventOneNatvieAdClick()) {
                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    case 3: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventThreeNatvieAdClick()) {
                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    case 5: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventFiveNatvieAdClick()) {
                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    case 7: {
                        if (stlPartialImag.getInstance().isM_bEnableReyunEventSevenNativeAdClick()) {
                            if (!implementationDebugNat.sendReyunMonitor(StringFog.decrypt(""), null)) {
                                PrefsHelper.putBolean(StringFog.decrypt(""), true);
                            }
                        } else {
                            PrefsHelper.putBolean(StringFog.decrypt(""), true);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 统计 原生广告 展示
     */
    public void nativeAdShowEvent() {
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (isSendNativeAdEvent()) {
            PrefsHelper.putInt(NATVIE_AD_SHOW_COUNT, ++nativeAdShowCount);

            AdAppCustomHelper.isEnableReyunSpecialMode();
        }

    }


    /**
     * 再次尝试失败的上传，防止部分事件配置足的时候失败，但是足量了又没机会发
     */
    public void tryReyunSendventAgain() {
        // Each switch is checked on its own, so several pending events can be retried in one pass;
        // events whose switch is still off are left pending.
        AppLogger.info(TAG, StringFog.decrypt(""));
        if (stlPartialImag.getInstance().isM_bEnableReyunEventTwoFullAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventThreeFullAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventThreeFullAd()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventFiveFullAd()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventSevenFullAd()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventTenFullAd()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventOneVideoAd()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventSevenNativeAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventOneFullAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventOneNatvieAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventThreeNatvieAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
        if (stlPartialImag.getInstance().isM_bEnableReyunEventFiveNatvieAdClick()) {
            trySendEventLogic(StringFog.decrypt(""));
        }
    }

    /**
     * 统一处理发送事件，如果没有发送的话
     */
    public void trySendEventLogic(String eventName) {
        AppLogger.info(TAG, StringFog.decrypt("") + eventName);
        if (PrefsHelper.getPrefs().getBoolean(eventName, false)) {
            if (implementationDebugNat.sendReyunMonitor(eventName, null)) {
                AppLogger.info(TAG, StringFog.decrypt(""));
                PrefsHelper.putBolean(eventName, false);
            } else {
                AppLogger.info(TAG, StringFog.decrypt(""));
            }
        }
    }


    /**
     * 【激励广告统计】
     */
    public void rewardEvent() {

        PrefsHelper.putInt(REWARD_AD_SHOW_COUNT, ++rewardShowCount);

        rewardReyunEvent();

        if (!isInit || mContext == null) {
            AppLogger.info(TAG, StringFog.decrypt(""));
            return;
        }
        // A second rewarded view after at least two launches can complete the reward milestone
        // here.
        checkReward();
        String eventName = "";
        if (rewardShowCount == 1) {
            eventName = GALDELIA_EVENT_REWARD_SHOW_FIRST_TIMES;
        } else if (rewardShowCount == 2) {
            eventName = GALDELIA_EVENT_REWARD_SHOW_SECOND_TIMES;
        } else if (rewardShowCount == 3) {
            eventName = GALDELIA_EVENT_REWARD_SHOW_THIRD_TIMES;
        } else if (rewardShowCount == 5) {
            eventName = GALDELIA_EVENT_REWARD_SHOW_FIFTH_TIMES;
        } else {
            AppLogger.info(TAG, StringFog.decrypt("") + rewardShowCount);
        }

        if (!TextUtils.isEmpty(eventName)) {
            sendGaldeliaEvent(eventName);

            implementationDebugNat.sendEvent(eventName, "");
        }

    }


    /**
     * Registers with the Tracking SDK, using the device id as the account id, and records that the
     * registration was sent. Throwable is caught so a failure in the Tracking SDK is logged and
     * does not break the caller, but the sent flag then stays false and a later view can try
     * again.
     */
    public void rewardReyunEvent() {
        if (isSendReyunRewardEvent()) {
            try {
                Tracking.setRegisterWithAccountID(Tracking.getDeviceId());

                isReyunRewardEventSended = true;
                PrefsHelper.putBolean(IS_SEND_REYUN_REWARD_EVENT, true);

                AppLogger.info(TAG, StringFog.decrypt("") + Tracking.getDeviceId());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                AppLogger.error(TAG, StringFog.decrypt(""));
            }

        }
    }


    /**
     * 进入游戏
     */
    private void enterGame() {
        // Guards against running twice per process; the flag is set before the checks so their
        // Galdelia sends can pass isSendGaldeliaEvent.
        if (isEnableGaldelia) {
            return;
        }
        isEnableGaldelia = true;
        //app启动打开次数不少于2次 并且 激励广告显示次数不少于2次
        checkReward();
        //启动打开次数不少于2次 并且 全屏插屏广告显示次数不少于5次，算全屏显示
        checkFullScreen();
        //检查用户留存
        checkUserRetention();
    }


    /**
     * 检查用户留存
     */
    private void checkUserRetention() {
        // Day index is the elapsed time divided by 86,400,000, rounded down. For example, 30 hours
        // after first launch gives 108,000,000 ms, so day 1. If the stored count is below 2, the
        // second-day event is sent and 2 is stored, which blocks repeats. Only launches on days 1,
        // 2 and 6 match, so a launch on day 4 sends nothing.
        int retentionDayCount = PrefsHelper.getPrefs().getInt(GALDELIA_USER_RETENTION, 0);
        long differenceTime = System.currentTimeMillis() - firstEnterGameTime;
        long firstToSystemDay = differenceTime / (1000 * 60 * 60 * 24);
        String eventName;
        if (firstToSystemDay == 1 && retentionDayCount < 2) {
            //第二日留存
            eventName = GALDELIA_EVENT_USER_RETENTION_TWO_DAY;
            sendGaldeliaUserEvent(eventName);

            // Sent regardless of the Galdelia gate; the stored retention count still keeps this
            // from repeating.
            implementationDebugNat.sendEvent(eventName, "");

            PrefsHelper.putInt(GALDELIA_USER_RETENTION, 2);
        } else if (firstToSystemDay == 2 && retentionDayCount < 3) {
            //第三日留存
            eventName = GALDELIA_EVENT_USER_RETENTION_THREE_DAY;
            sendGaldeliaUserEvent(eventName);

            implementationDebugNat.sendEvent(eventName, "");

            PrefsHelper.putInt(GALDELIA_USER_RETENTION, 3);
        } else if (firstToSystemDay == 6 && retentionDayCount < 7) {
            //第七日留存
            eventName = GALDELIA_EVENT_USER_RETENTION_SEVEN_DAY;
            sendGaldeliaUserEvent(eventName);

            implementationDebugNat.sendEvent(eventName, "");

            PrefsHelper.putInt(GALDELIA_USER_RETENTION, 7);
        }

    }


    /**
     * 检测是否发送激励广告启动事件
     */
    private void checkReward() {
        // The persisted flag makes this milestone fire at most once per install, whether triggered
        // at launch or by rewardEvent.
        if (isSendRewardStartEvent) {
            return;
        }
        // Both thresholds are inclusive. For example, a second launch after two rewarded views
        // meets 2 >= 2 and 2 >= 2.
        if (appStartCount >= 2 && rewardShowCount >= 2) {
            String eventName = GALDELIA_EVENT_REWARD_TWICE_AND_APP_TWICE;
            sendGaldeliaEvent(eventName);

            implementationDebugNat.sendEvent(eventName, "");

            isSendRewardStartEvent = true;
            PrefsHelper.putBolean(IS_SEND_REWARD_START_EVENT, true);
            AppLogger.info(TAG, eventName);
        }
    }

    /**
     * 检查是否发送全屏插屏广告启动事件
     */
    private void checkFullScreen() {
        // Same once-only pattern as checkReward, using the fullscreen flag and a threshold of five
        // impressions.
        if (isSendFullscreenStartEvent) {
            return;
        }
        if (appStartCount >= 2 && fullscreenShowCount >= 5) {
            String fullFifth = GALDELIA_EVENT_FULL_FIFTH_AND_APP_TWICE;
            sendGaldeliaEvent(fullFifth);

            implementationDebugNat.sendEvent(fullFifth, "");

            isSendFullscreenStartEvent = true;
            PrefsHelper.putBolean(IS_SEND_FULLSCREEN_START_EVENT, true);
            AppLogger.info(TAG, fullFifth);
        }
    }


    /**
     * 获取date String格式
     */
    private String getDateFormat(long dateMil) {
        // Formats the milliseconds with a pattern from StringFog in the device's default locale; a
        // new formatter is made on each call.
        SimpleDateFormat sdf = new SimpleDateFormat(StringFog.decrypt(""), Locale.getDefault());
        return sdf.format(new Date(dateMil));
    }
}
