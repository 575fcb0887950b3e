/*
 * Static bridge between a game's engine and its hosting Android Activity. Lifecycle hooks record
 * the current Activity and start crash, orientation, network and memory monitoring. Most utility
 * calls (clipboard, vibration, sharing, messages) fetch that Activity and queue a Runnable on its
 * UI thread or on the game's RunnableDispatcher. initLayout picks one of three startup overlays
 * from config values: a health-advice text page, a fading image, or a spinning loading icon. It
 * adds the chosen overlay to a FrameLayout, and setIsS_bIsHideLoading, removeLoading and
 * cancleViewByType later remove it. All state is static, so onActivityCreated or setS_pActivity
 * must run first; until then getActivity returns null and the Activity-dependent calls return
 * early or return false.
 */
package brideRel.placementMe.attributeAs;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.engine.helper.R;
import com.seltenix.template.StringFog;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.StringUtil;
import brideRel.flexibilityIconRelational.logging.DensityUtil;
import brideRel.placementMe.attributeAs.customHardware.compFielTemp;
import brideRel.placementMe.attributeAs.equalityHoOv.OrientationManager;
import brideRel.placementMe.attributeAs.memory.MemoryMonitor;
import brideRel.placementMe.attributeAs.connectivity.NetworkStateLogger;
import brideRel.placementMe.attributeAs.crash.CrashMonitor;
import brideRel.placementMe.attributeAs.crash.ActivityLifecycle;

public class liteProcedure {

    /**
     * packageLiteral picks 15 ms when its key is 0 and 200 ms for any other key.
     */
    private static final int FIRST_DELAY = 15;
    private static final int SECOND_DELAY = 200;
    static boolean s_bISstartLoading = false;
    /**
     * Set true at the start of setLoadingView and cleared once the spinner has been built.
     */
    protected static boolean s_bIsAddLoad = false;
    /**
     * Age-rating badge shown above the health text; it stays null when the config has no
     * recognised rating.
     */
    protected static ImageView s_mUnderAgeImage;
    //当前类日志标签
    private static final String logTag = StringFog.decrypt("");
    /**
     * Starts as the app's internal files directory; initStorage replaces it with a per-package
     * directory only when that directory exists or can be created.
     */
    private static String storageDir = "";
    private static boolean m_bIsGameStart = false;
    /**
     * While this is null, post drops runnables instead of queuing them.
     */
    private static RunnableDispatcher runnableDispatcher;
    private static RelativeLayout m_RLPluginLoadingView;
    /**
     * Set by initLayout; the overlay builders call addGameView on it when they skip building an
     * overlay.
     */
    static CanAddGameGLSurfaceLister gameViewHost;
    /**
     * Read by setIsS_bIsHideLoading and cancleViewByType; in the text and image modes the overlay
     * is removed only while this is true.
     */
    static boolean is_bEndAnima;
    static LinearLayout contentArea;
    /**
     * Cleared by messageImmuBind so the next vibration pattern starts fresh.
     */
    static ArrayList<Long> vibratePattern;
    /**
     * File separator plus package name, set in onActivityCreated.
     */
    public static String pathSuffix = "";
    /**
     * initLayout sets this true, and the first setAnimaView or setBackGroundText that builds an
     * overlay clears it. A later call then finds it false and goes straight to addGameView, so the
     * overlay is never added twice.
     */
    protected static boolean isAnimaViewPending;
    /**
     * The start stamp is taken when hiding is requested before the intro animation has ended;
     * reallyRemoveAnimaView stamps the end and subtracts the two to shorten the remaining delay.
     */
    private static long hideAnimationForServerTimeStart;
    private static long hideAnimationForServerTimeEnd;
    private static boolean animationEnabled = true;//动画显示与否
    /**
     * True once the spinner path has been taken; setIsS_bIsHideLoading then schedules removal at
     * once instead of waiting for an animation.
     */
    private static boolean s_bIsShowAddLoad = false;
    protected static ImageView backgroundView = null;
    protected static ImageView animaImageView = null;
    protected static ImageView s_mLoadingImage = null;
    protected static TextView s_mBackGroundText = null;
    static FrameLayout s_mFragment = null;
    public static View addLoadView;
    /**
     * Default intro fade length in ms; getHealthyDuration may replace it with a config value.
     */
    private static int fadeDuration = 3000;
    /**
     * Duration of the fade-out started by cancelBackGroundImage; reallyRemoveAnimaView overwrites
     * it with the shortened delay.
     */
    private static int s_iLogoCancleShowTick = 500;
    private static int delayDuration = 1500;
    /**
     * Delay before removal, set by setIsS_bIsHideLoading and passed through getAnimaDelayTime, so
     * a config value can override it.
     */
    private static int s_iAnimaDelayTime = 500;
    public volatile static boolean isStarted = false;
    private static Activity currentActivity = null;
    private static boolean isS_bIsHideLoading = false;
    /**
     * 0 while a vibration pattern is active and -1 when idle; genePe uses it to decide whether to
     * run immediately.
     */
    static int vibrateState = -1;
    /**
     * Together with intervalMs this defines the time grid that genePe aligns its delayed runs to.
     */
    static long lastTimestamp = 0;
    static long intervalMs = 0;
    static Handler handler = null;
    static Runnable vibrateRunnable = null;
    static long firstSleepTick = 0;
    static boolean patternClosed = false;
    static int skippedPatternCount = 0;

    /**
     * These are implemented in native code; a library providing them must be loaded before any
     * call, or Java throws UnsatisfiedLinkError.
     */
    static native void inDir(String i, int i2);

    static native void compilerRob(String msg, String res, int errCode);

    public static native void characterStl(String symbolKey, String libPrefix, boolean isArm, String shortPkg);

    static native void projectInstPalette(String s);

    static native void generateProfileRadian(String errString, String res);

    public static native String paExprEqua(String key);

    public static native byte[] gamFr(String key);

    public static void placeholder() {}

    public static boolean isGameStart() {
        return m_bIsGameStart;
    }

    public static void setIsGameStart(boolean p_bIsGameStart) {
        m_bIsGameStart = p_bIsGameStart;
    }

    /**
     * 设置游戏自己的 Runnable 调用接口
     */
    public static void setRunnableDispatcher(RunnableDispatcher r) {
        runnableDispatcher = r;
    }

    /**
     * 通过已设置的调用接口派发 Runnable
     */
    public static void post(Runnable r) {
        // Runnables posted before setRunnableDispatcher are dropped, not queued for later.
        if (runnableDispatcher != null) {
            runnableDispatcher.post(r);
        }
    }

    public static void initStorage(Activity activity) {
        // Internal files path first, so hardContDea has a usable value even if the directory setup
        // below fails.
        storageDir = activity.getFilesDir().getAbsolutePath();
        AppLogger.info(logTag, StringFog.decrypt("") + storageDir);
        AppLogger.info(logTag, StringFog.decrypt("") + storageDir);
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String path;
        // On API 29 and below, the external storage root is used only with storage permission,
        // otherwise the internal files directory; newer versions use the app-specific external
        // directory.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (AppLogger.hasStoragePermission()) {
                AppLogger.info(logTag, StringFog.decrypt(""));
                path = Environment.getExternalStorageDirectory().getPath();
                path = path + StringFog.decrypt("") + appInfo.packageName;
                AppLogger.info(logTag, StringFog.decrypt("") + path);
            } else {
                AppLogger.info(logTag, StringFog.decrypt(""));
                path = activity.getFilesDir().getPath();
                path = path + StringFog.decrypt("") + appInfo.packageName;
                AppLogger.info(logTag, StringFog.decrypt("") + path);
            }
        } else {
            path = activity.getExternalFilesDir(null).getAbsolutePath();
            path = path + StringFog.decrypt("") + appInfo.packageName;
        }
        File dirTemp = new File(path);
        boolean isExist = dirTemp.exists();
        // storageDir is replaced and the temp file created only when the directory exists or
        // mkdirs succeeds; otherwise the internal path from above is kept.
        if (isExist || dirTemp.mkdirs()) {
            storageDir = path;
            compFielTemp.createTempFile(activity, storageDir);
        }
    }

    public static String hardContDea() {
        return storageDir;
    }

    /**
     * 列举 assets 或本地目录下的文件和文件夹
     *
     * @param apkPath 路径
     */
    public static String comInitialize(String apkPath) {
        // Joins entry names with a separator constant and adds none after the last one. For
        // example, entries a, b and c give "a", separator, "b", separator, "c".
        String resString = "";
        if (TextUtils.isEmpty(apkPath)) {
            return "";
        }
        try {
            String lastchar = apkPath.trim().substring(apkPath.length() - 1, apkPath.length());
            // 去掉末尾的标记字符
            if (StringFog.decrypt("").equals(lastchar)) {
                apkPath = apkPath.substring(0, apkPath.length() - 1);
            }
            // Paths containing this marker are listed from assets after the marker is stripped;
            // all other paths are listed from the file system.
            if (apkPath.contains(StringFog.decrypt(""))) {
                AssetManager assetMgr = getActivity().getResources().getAssets();
                String relativePath = apkPath.replaceAll(StringFog.decrypt(""), "");
                // When nothing is left after stripping, the assets root is listed.
                if (StringFog.decrypt("").equals(relativePath)) {
                    String[] files = assetMgr.list("");
                    for (int i = 0; i < files.length; i++) {
                        resString += files[i];
                        if (i != files.length - 1) {
                            resString += StringFog.decrypt("");
                        }
                    }
                } else {
                    String[] files = assetMgr.list(relativePath);
                    for (int i = 0; i < files.length; i++) {
                        resString += files[i];
                        if (i != files.length - 1) {
                            resString += StringFog.decrypt("");
                        }
                    }
                }
            } else {
                File dir = new File(apkPath);
                // A missing directory leaves the result empty; an exception part-way returns
                // whatever names were appended before it.
                if (dir.exists()) {
                    String[] files = dir.list();
                    for (int i = 0; i < files.length; i++) {
                        resString += files[i];
                        if (i != files.length - 1) {
                            resString += StringFog.decrypt("");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resString;
    }

    public static void showMessage(String filename) {
        // Shorthand for a message with zero delay.
        showMessage(filename, 0);
    }

    public static void showMessage(final String msg, final int delay) {
        // Goes through the game's dispatcher, so nothing is shown until setRunnableDispatcher has
        // been called.
        post(new CustomEventTask(msg, delay));
    }

    public static void showMessage(final String title, final String msg) {
        post(new GenerateProfileTask(title, msg));
    }


    /**
     * 显示文本消息，用于提示
     */
    public static void showMessage(final String msg, final String englishMsg, final int p_type) {
        post(new CustomEventRunnable(msg, englishMsg, p_type));
    }

    /**
     * 分享内容
     */
    public static void blGroupFirmware(final String[] imagePaths,
                                       final String videoPath,
                                       final String content) {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        // The image path array, video path and text are passed as extras on one intent, which is
        // wrapped in a chooser so the user picks the target app.
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.setType(StringFog.decrypt(""));
        intent.putExtra(StringFog.decrypt(""), imagePaths);
        intent.putExtra(StringFog.decrypt(""), videoPath);
        intent.putExtra(StringFog.decrypt(""), content);
        activity.startActivity(Intent.createChooser(intent, StringFog.decrypt("")));
    }

    public static boolean endIniNes() {
        final Activity act = getActivity();
        if (null == act) {
            return false;
        }
        // Returns true as soon as the read is queued, not when it completes.
        act.runOnUiThread(new ReadClipboardRunnable(act));
        return true;
    }


    public static boolean subtypeMoBackground(final String text) {
        final Activity activity = getActivity();
        if (null == activity) {
            return false;
        }
        activity.runOnUiThread(new CopyToClipboardRunnable(activity, text));
        return true;
    }

    public static boolean defSu(String p_desc) {
        final Activity act = getActivity();
        if (null == act) {
            return false;
        }
        act.runOnUiThread(new SaveImageRunnable(act, p_desc));
        return true;
    }

    public static void messageImmuBind() {
        // Pattern state is reset before cancelling, so a later popAss or genePe starts a new
        // pattern instead of resuming the old one.
        vibratePattern=null;
        firstSleepTick = 0;
        patternClosed = false;
        parameterCrLva();
    }

    public static void parameterCrLva() {
        final Activity act = getActivity();
        if (null == act) {
            return;
        }
        act.runOnUiThread(new CancelVibrationRunnable(act));
    }

    public static void popAss(final int sleepTick, final int vibrateTick) {
        final Activity act = getActivity();
        if (null == act) {
            return;
        }
        act.runOnUiThread(new RecordTicksRunnable(sleepTick, vibrateTick));
    }

    public static void packageLiteral(int key) {
        final Activity act = getActivity();
        if (null == act) {
            return;
        }
        // A key of 0 gives a 15 ms buzz; any other key gives 200 ms.
        long delay = key == 0 ? FIRST_DELAY : SECOND_DELAY;
        act.runOnUiThread(new VibrateTask(act, delay));
    }

    public static void maCover(boolean state) {
        // The state is updated before the Activity check, so it changes even when no Activity is
        // available to run the task.
        vibrateState = state ? 0 : -1;
        final Activity act = getActivity();
        if (null == act) {
            return;
        }
        act.runOnUiThread(new VibratePatternTask(act, state));
    }

    public static void genePe(boolean status) {
        // Aligns the next run to the grid lastTimestamp + k * intervalMs. For example, with
        // lastTimestamp=1000, intervalMs=300 and now=1700: diff=700, 700/300=2, (2+1)*300=900, so
        // delay = 1000+900-1700 = 200 ms.
        long pushTime = System.currentTimeMillis();
        long diffTime = pushTime - lastTimestamp;
        long delay = 0;
        if (intervalMs > 0) {
            // 计算下一个整数点的时间
            delay = lastTimestamp + ((diffTime / intervalMs) + 1) * intervalMs - System.currentTimeMillis();
        }
        // 空闲且已超过间隔时立即执行
        if (vibrateState == -1 && diffTime > intervalMs) {
            delay = 0;
        }
        vibrateState = status ? 0 : -1;
        final Activity act = getActivity();
        if (null == act) {
            return;
        }
        act.runOnUiThread(new VibratePatternRepeatTask(act, status, delay));
    }

    public static void onResume(Activity activity) {
        OrientationManager.startListening(activity);
        ActivityLifecycle.onActivityResumed(activity);
        // Both config checks must match before the overlay animation is restarted; onPause uses
        // the same pair to cancel it.
        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
                if (null != addLoadView && addLoadView.getAnimation() != null) {
                    addLoadView.getAnimation().start();
                }
            }
        }
    }

    public static void onPause(Activity activity) {
        OrientationManager.stopListening(activity);
        ActivityLifecycle.onActivityDestroyed(activity);
        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
                if (null != addLoadView && addLoadView.getAnimation() != null) {
                    addLoadView.getAnimation().cancel();
                }
            }
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        compFielTemp.onActivityResult(requestCode, resultCode, data);
    }

    public static Activity getActivity() {
        // Logs but still returns null, so every caller must check the result itself.
        if (null == currentActivity) {
            AppLogger.error(logTag, StringFog.decrypt(""));
        }
        return currentActivity;
    }

    public static RelativeLayout getPluginLoadingView() {
        return m_RLPluginLoadingView;
    }

    public static void setPluginLoadingView(RelativeLayout pluginLoadingView) {
        m_RLPluginLoadingView = pluginLoadingView;
    }

    public static void setS_pActivity(Activity p_pActivity) {
        currentActivity = p_pActivity;
    }

    /**
     * activity onCreate
     *
     * @param p_activity
     */
    public static void onActivityCreated(Activity p_activity, Bundle p_saveInstanceState) {
        AppLogger.debug(logTag, StringFog.decrypt(""));
        // The Activity is stored first, and prefsName and pathSuffix are set before logging and
        // the monitors start. The signature hash result is not kept; the call is made for its
        // logging.
        currentActivity = p_activity;
        String packageName = suppIfContext.getSanitizedPackageName();
        suppIfContext.prefsName = packageName;
        pathSuffix = File.separator + suppIfContext.getPackageName();
        AppLogger.debug(logTag, StringFog.decrypt("") + currentActivity);
        AppLogger.init(p_activity, suppIfContext.getConfigString(StringFog.decrypt("")));
        CrashMonitor.bindAndUpload(p_activity, p_saveInstanceState);
        ActivityLifecycle.onActivityCreated(p_activity, p_saveInstanceState);
        OrientationManager.initOrientation(p_activity, p_saveInstanceState);
        getSignatureHash(p_activity);
        suppIfContext.setGameEnabled(true);
        NetworkStateLogger.registerNetworkCallback(p_activity, p_saveInstanceState);
        MemoryMonitor.startMonitoring(p_activity,p_saveInstanceState);
    }


    /**
     * activity onDestroy
     *
     * @param p_activity
     */
    public static void onDestroy(Activity p_activity) {
        CrashMonitor.unbindMonitor(p_activity);
        MemoryMonitor.stopMonitoring();
        suppIfContext.setGameEnabled(false);
    }

    /**
     * 计算应用签名的摘要并以 Base64 返回
     */
    public static String getSignatureHash(Activity p_activityContext) {
        String resStrHash = null;
        try {
            String packageName = p_activityContext.getApplicationContext().getPackageName();
            PackageInfo info = p_activityContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            AppLogger.error(StringFog.decrypt(""), p_activityContext.getApplicationContext().getPackageName());
            // One digest is computed per signature, and only the last one is returned. The result
            // is null if the package lookup or the digest fails. Base64.DEFAULT output ends with a
            // newline.
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance(StringFog.decrypt(""));
                md.update(signature.toByteArray());
                resStrHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                AppLogger.info(StringFog.decrypt(""), resStrHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.info(StringFog.decrypt(""), e.toString());
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(StringFog.decrypt(""), e.toString());
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt(""), e.toString());
        }
        return resStrHash;
    }

    /**
     * 判断应用是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Linear scan of the installed package list fetched with flags 0; it stops at the first
        // name match.
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        boolean isInstalled = false;
        if (null == packageInfo) {
            return isInstalled;
        }
        for (int i = 0; i < packageInfo.size(); i++) {
            if (packageInfo.get(i).packageName.equals(packageName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

    /**
     * 部分原子功能实现
     *
     * @param actionMsg
     */
    public static boolean atomicCallPart(String actionMsg) {
        final Activity act = getActivity();
        if (null == act) {
            return false;
        }
        // The action is always dispatched. The return value only says whether actionMsg equals one
        // of five known constants, not whether the action succeeded.
        act.runOnUiThread(new ActionDispatchTask(actionMsg));
        return StringFog.decrypt("").equals(actionMsg) ||
                StringFog.decrypt("").equals(actionMsg) || StringFog.decrypt("").equals(actionMsg) ||
                StringFog.decrypt("").equals(actionMsg) || StringFog.decrypt("").equals(actionMsg);
    }

    public static void startComponent(String sdkKey, String token) {
        final Activity act = getActivity();
        if (null == act) {
            return;
        }
        act.runOnUiThread(new StartComponentTask(sdkKey, token));
    }

    public static boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public static void setAnimationEnabled(boolean status) {
        animationEnabled = status;
    }

    public static void setDurations(int fadeTime, int stopTime) {
        fadeDuration = fadeTime;
        delayDuration = stopTime;
    }

    /**
     * 设置界面，判断是否加动画
     */
    public static void initLayout(FrameLayout layout, CanAddGameGLSurfaceLister callback) {
        // Without an Activity nothing is recorded, so gameViewHost is not updated and no overlay
        // or game view is added.
        if (currentActivity == null) {
            return;
        }
        gameViewHost = callback;
        isAnimaViewPending = true;
        s_mFragment = layout;
        AppLogger.info(logTag,
                StringFog.decrypt("")
                +suppIfContext.getConfigString(StringFog.decrypt(""))+
                        StringFog.decrypt("")
                        +suppIfContext.getConfigString(StringFog.decrypt("")));

        // The first config match selects the text page and the second selects the image fade. Any
        // other value, or disabled animation, falls back to the spinner.
        if (isAnimationEnabled() && StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            s_mBackGroundText = new TextView(currentActivity);
            backgroundView = new ImageView(currentActivity);
            contentArea = new LinearLayout(currentActivity);
            addLoadView = s_mBackGroundText;
            setBackGroundText(layout);
        } else if (isAnimationEnabled() && StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            animaImageView = new ImageView(currentActivity);
            backgroundView = new ImageView(currentActivity);
            setAnimaView(layout);
            addLoadView = animaImageView;
        } else {
            setLoadingView(layout);
        }
    }

    public static void setAnimaView(FrameLayout layout) {
        if (currentActivity == null) {
            return;
        }
        try {
            AppLogger.debug(logTag, StringFog.decrypt(""));
            int animaOr = 0;
            Resources resources = currentActivity.getResources();
            String packageName = currentActivity.getPackageName();
            // The drawable is chosen by orientation. Any other orientation leaves animaOr at 0,
            // which skips the overlay below.
            if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                animaOr = resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName);
            } else if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                animaOr = resources.getIdentifier(StringFog.decrypt(""), StringFog.decrypt(""), packageName); //竖屏动画
            }
            // With no drawable, or an overlay already built, the views are dropped and the game
            // view is added directly.
            if (animaOr == 0 || !isAnimaViewPending) {
                AppLogger.debug(logTag, StringFog.decrypt(""));
                animaImageView = null;
                backgroundView = null;
                gameViewHost.addGameView();
                return;
            }
            isAnimaViewPending = false;
            AppLogger.debug(logTag, StringFog.decrypt("") + animaOr);
            //渐变展示启动页面
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.3f);

            ShowBackgroundAnimationListener animaRemoveListener = new ShowBackgroundAnimationListener(layout);

            // 加入后台图片
            String backGroundColor = suppIfContext.getConfigString(StringFog.decrypt(""));
            // Color.parseColor throws IllegalArgumentException on an unparseable value; the catch
            // below then logs it and no overlay is added.
            if (!backGroundColor.isEmpty() && backGroundColor != null) {
                Integer backColor = Color.parseColor(backGroundColor);
                backgroundView.setBackgroundColor(backColor);
            } else {
                int backNowColor = ContextCompat.getColor(currentActivity, R.color.light_blue);
                backgroundView.setBackgroundColor(backNowColor);
            }
            //设置启动页面
            Drawable animaImage = ContextCompat.getDrawable(currentActivity, animaOr);
            if (null != animaImage) {
                animaImageView.setImageDrawable(animaImage);
            }
            animation.setDuration(getHealthyDuration(fadeDuration));
            animation.setFillAfter(true);
            animation.setAnimationListener(animaRemoveListener);
            animaImageView.setAdjustViewBounds(true);
            animaImageView.setScaleType(ImageView.ScaleType.CENTER);
            animaImageView.setAnimation(animation);
            // The background is added first so the image draws on top of it.
            layout.addView(backgroundView);
            layout.addView(animaImageView);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    static void reallyRemoveAnimaView(FrameLayout layout, View animaView) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        // The end time is stamped even when hiding has not yet been requested; the actual removal
        // waits for the request.
        hideAnimationForServerTimeEnd = System.currentTimeMillis();
        if (!isS_bIsHideLoading) {
            return;
        }
        // The remaining delay is shortened by the time already spent. For example, with a delay of
        // 500 and 200 ms elapsed, s_iAnimaDelayTime becomes 300. With 500 or more elapsed it is
        // left unchanged, and a non-advancing clock sets it to 0.
        if (hideAnimationForServerTimeEnd > hideAnimationForServerTimeStart) {
            long message = hideAnimationForServerTimeEnd - hideAnimationForServerTimeStart;
            if (message < getAnimaDelayTime(s_iAnimaDelayTime)) {
                s_iAnimaDelayTime = (int) (getAnimaDelayTime(s_iAnimaDelayTime) - message);
            }
        } else {
            s_iAnimaDelayTime = 0;
        }
        // The computed delay becomes the fade-out duration used next.
        s_iLogoCancleShowTick = s_iAnimaDelayTime;
        cancelBackGroundImage(layout, animaView);
    }

    public static void cancelBackGroundImage(FrameLayout framlayout, View animaView) {
        AppLogger.info(logTag, StringFog.decrypt(""));
        if (framlayout==null || animaView ==null){
            return;
        }
        try {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            AlphaAnimation alphaAnimation;
            // The health text page fades from 0.5 to 0.1, continuing its intro fade that ended at
            // 0.5. Other views fade from 0.3 to 0. Each listener removes views when its fade
            // finishes.
            if (animaView instanceof TextView) {
                AppLogger.debug(logTag, StringFog.decrypt(""));
                alphaAnimation = new AlphaAnimation(0.5F, 0.1f);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(s_iLogoCancleShowTick);
                alphaAnimation.setAnimationListener(new RemoveFragmentViewsAnimListener(animaView));
            } else {
                AppLogger.debug(logTag, StringFog.decrypt(""));
                alphaAnimation = new AlphaAnimation(0.3f, 0);
                alphaAnimation.setDuration(s_iLogoCancleShowTick);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setAnimationListener(new RemoveViewAnimListener(animaView));
            }
            animaView.startAnimation(alphaAnimation);
            // Forces a redraw so the new animation starts at once.
            framlayout.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    public static int getHealthyDuration(int fadeTime) {
        // A numeric config value overrides the argument. An empty value keeps it, and a
        // non-numeric one throws NumberFormatException, which is caught so the argument is
        // returned. For example, "2000" gives 2000.
        String healthyDurations = suppIfContext.getConfigString(StringFog.decrypt(""));
        try {
            if (!TextUtils.isEmpty(healthyDurations)) {
                fadeTime = Integer.valueOf(healthyDurations);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(logTag, e.getMessage());
        }
        AppLogger.info(logTag, StringFog.decrypt("") + fadeTime);
        return fadeTime;
    }

    public static int getAnimaDelayTime(int animaDelayTime) {
        // Same override rule as getHealthyDuration, read from a different config key.
        String durations = suppIfContext.getConfigString(StringFog.decrypt(""));
        try {
            if (!TextUtils.isEmpty(durations)) {
                animaDelayTime = Integer.valueOf(durations);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(logTag, e.getMessage());
        }
        AppLogger.info(logTag, StringFog.decrypt("") + animaDelayTime);
        return animaDelayTime;
    }

    public static void setBackGroundText(FrameLayout layout) {
        if (currentActivity == null) {
            return;
        }

        try {
            AppLogger.debug(logTag, StringFog.decrypt(""));
            // A repeat call finds the flag cleared and adds the game view instead of building a
            // second page.
            if (!isAnimaViewPending) {
                AppLogger.debug(logTag, StringFog.decrypt(""));
                s_mBackGroundText = null;
                backgroundView = null;
                gameViewHost.addGameView();
                return;
            }
            isAnimaViewPending = false;
            AppLogger.debug(logTag, StringFog.decrypt(""));
            //渐变展示启动页面
            AlphaAnimation animation = new AlphaAnimation(1.0F, 0.5f);
            RemoveLayoutAnimListener removeLayoutAnimListener = new RemoveLayoutAnimListener(layout);
            // 加入后台图片
            String backGroundColor = suppIfContext.getConfigString(StringFog.decrypt(""));
            if (!backGroundColor.isEmpty() && backGroundColor != null) {
                Integer backColor = Color.parseColor(backGroundColor);
                backgroundView.setBackgroundColor(backColor);
            } else {
                int backNowColor = ContextCompat.getColor(currentActivity, R.color.light_blue);
                backgroundView.setBackgroundColor(backNowColor);
            }
            String text = suppIfContext.getConfigString(StringFog.decrypt(""), currentActivity);
            String textEnglish = suppIfContext.getConfigString(StringFog.decrypt(""), currentActivity);

            String ageSet = suppIfContext.getConfigString(StringFog.decrypt(""));
            if (!StringUtil.isBlank(ageSet)) {
                s_mUnderAgeImage = new ImageView(currentActivity);
                s_mUnderAgeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Each branch checks the hash before equals, so only three exact config values map
                // to a badge drawable; any other non-blank value drops the badge.
                int hashCode = ageSet.hashCode();
                if (hashCode == 56 && ageSet.equals(StringFog.decrypt(""))) {
                    s_mUnderAgeImage.setImageResource(R.drawable.underage_8);
                } else if (hashCode == 1569 && ageSet.equals(StringFog.decrypt(""))) {
                    s_mUnderAgeImage.setImageResource(R.drawable.underage_12);
                } else if (hashCode == 1573 && ageSet.equals(StringFog.decrypt(""))) {
                    s_mUnderAgeImage.setImageResource(R.drawable.underage_16);
                } else {
                    s_mUnderAgeImage = null;
                }
            }

            s_mBackGroundText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            s_mBackGroundText.setTextColor(Color.WHITE);
            s_mBackGroundText.setGravity(Gravity.CENTER);
            s_mBackGroundText.setAnimation(animation);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            contentArea.setGravity(Gravity.CENTER);
            contentArea.setOrientation(LinearLayout.VERTICAL);
            // The badge height is 60 dp in landscape and 80 dp otherwise, with width wrapping
            // content; both layouts format the same two config strings into a string resource.
            if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                s_mBackGroundText.setText(currentActivity.getString(R.string.health_advice_landscape, text, textEnglish));

                if (s_mUnderAgeImage != null) {
                    layoutParams.height = DensityUtil.dp2px(currentActivity, 60.0F);
                }
            } else {
                s_mBackGroundText.setText(currentActivity.getString(R.string.health_advice, text, textEnglish));
                if (s_mUnderAgeImage != null) {
                    layoutParams.height = DensityUtil.dp2px(currentActivity, 80.0F);
                }
            }

            // The badge is added before the text, so it sits above it in the vertical, centred
            // column.
            if (s_mUnderAgeImage != null) {
                contentArea.addView(s_mUnderAgeImage, layoutParams);
            }
            contentArea.addView(s_mBackGroundText);

            animation.setDuration(getHealthyDuration(fadeDuration));
            animation.setFillAfter(true);
            animation.setAnimationListener(removeLayoutAnimListener);

            layout.addView(backgroundView);
            // contentArea fills the whole layout so its centred gravity centres the badge and text
            // on screen.
            layout.addView(contentArea, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    /**
     * 设置加载页面
     */
    public static void setLoadingView(FrameLayout layout) {
        if (currentActivity == null) {
            return;
        }

        // addLoadView is pointed at the spinner before any check, so onResume and onPause act on
        // it.
        s_mLoadingImage = new ImageView(currentActivity);
        s_bIsAddLoad = true;
        ImageView loadingImage = liteProcedure.s_mLoadingImage;
        s_bIsShowAddLoad = true;
        try {
            addLoadView = loadingImage;
            currentActivity.getResources();
            currentActivity.getPackageName();
            backgroundView = new ImageView(currentActivity);
            int start_common_icon_loading = R.drawable.start_common_icon_loading;
            AppLogger.debug(logTag, StringFog.decrypt("") + start_common_icon_loading + StringFog.decrypt("") + s_bIsAddLoad);
            if (start_common_icon_loading == 0 || !s_bIsAddLoad) {
                AppLogger.debug(logTag, StringFog.decrypt(""));
                s_mLoadingImage = null;
                gameViewHost.addGameView();
                return;
            }
            s_bIsAddLoad = false;
            AppLogger.debug(logTag, StringFog.decrypt("") + start_common_icon_loading);
            // Rotates about its own centre from 0 to 360 degrees each second at a linear speed,
            // forever, until cancleLoadingImage cancels it.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0f,
                    360f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f);

            Drawable begin_img = ContextCompat.getDrawable(currentActivity, start_common_icon_loading);
            if (null != begin_img) {
                s_mLoadingImage.setImageDrawable(begin_img);
            }

            // 设置后台颜色
            int backNowColor = ContextCompat.getColor(currentActivity, R.color.light_blue);
            backgroundView.setBackgroundColor(backNowColor);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            GameViewAnimationListener animationListener = new GameViewAnimationListener();
            rotateAnimation.setAnimationListener(animationListener);

            s_mLoadingImage.setAdjustViewBounds(true);
            s_mLoadingImage.setScaleType(ImageView.ScaleType.CENTER);
            s_mLoadingImage.setAnimation(rotateAnimation);
            layout.addView(backgroundView);
            layout.addView(s_mLoadingImage);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    public static void cancleLoadingImage(FrameLayout layout) {
        try {
            if (layout == null || s_mLoadingImage == null) {
                return;
            }
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            // The animation is cancelled before the view is removed. Both references are nulled
            // afterwards, so a second call stops at the null guard.
            if (s_mLoadingImage.getAnimation() != null) {
                s_mLoadingImage.getAnimation().cancel();
            }
            layout.removeView(s_mLoadingImage);

            if (null != backgroundView) {
                layout.removeView(backgroundView);
            }
            layout.invalidate();

            s_mLoadingImage = null;
            backgroundView = null;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""), e.getMessage());
        }
    }

    /**
     * 按当前动画类型取消显示的视图
     */
    static void cancleViewByType() {
        // Uses the same branch choice as initLayout so the view of the active mode is removed. The
        // text and image modes are removed only after is_bEndAnima is set; the spinner is removed
        // unconditionally.
        if (isAnimationEnabled() && StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            if (is_bEndAnima) {
                AppLogger.info(logTag, StringFog.decrypt(""));
                cancelBackGroundImage(s_mFragment, s_mBackGroundText);
            }
        } else if (isAnimationEnabled() && StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            if (is_bEndAnima) {
                AppLogger.info(logTag, StringFog.decrypt(""));
                cancelBackGroundImage(s_mFragment, animaImageView);
            }
        } else {
            cancleLoadingImage(s_mFragment);
        }
    }

    public static void setIsS_bIsHideLoading(boolean condition, int delay) {
        if (currentActivity == null) {
            AppLogger.info(logTag, StringFog.decrypt(""));
            return;
        }
        // The delay is stored now but goes through getAnimaDelayTime at removal, so a config value
        // can override it.
        s_iAnimaDelayTime = delay;
        isS_bIsHideLoading = condition;
        AppLogger.info(logTag, StringFog.decrypt("") + s_bIsShowAddLoad);
        // In spinner mode, or when the intro animation has already ended, removal is scheduled
        // now. Otherwise only the request time is stamped, for reallyRemoveAnimaView.
        if (s_bIsShowAddLoad) {
            removeLoading();
            return;
        }

        if (is_bEndAnima) {
            removeLoading();
            return;
        }
        hideAnimationForServerTimeStart = System.currentTimeMillis();
        AppLogger.info(logTag, StringFog.decrypt("") + is_bEndAnima);
    }

    private static void removeLoading() {
        // Each call creates a Handler on the main looper, so CancelViewRunnable runs on the UI
        // thread after the delay.
        Handler handler = new Handler(currentActivity.getMainLooper());
        handler.postDelayed(new CancelViewRunnable(), getAnimaDelayTime(s_iAnimaDelayTime));
    }

    public static boolean isIsS_bIsHideLoading() {
        return isS_bIsHideLoading;
    }


    /**
     * 判断 view 是否显示在屏幕可见区域内
     */
    public static boolean isVisibleRect(Context context, View mAdView) {
        if (mAdView == null) {
            AppLogger.info(logTag, StringFog.decrypt(""));
            return false;
        }
        if (!mAdView.isShown()) {
            AppLogger.info(logTag, StringFog.decrypt(""));
            return false;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect in screen coordinates, which is then intersected with
        // the full screen rectangle. The context must be an Activity, or the casts throw
        // ClassCastException.
        mAdView.getGlobalVisibleRect(rect);
        Rect winRect = new Rect(0, 0, DensityUtil.getScreenWidth((Activity) context), DensityUtil.getScreenHeight((Activity) context));
        return rect.intersect(winRect);
    }

    /**
     * Callback that the overlay code uses to ask the host to add the game's own view.
     */
    public interface CanAddGameGLSurfaceLister {
        void addGameView();
    }

}
