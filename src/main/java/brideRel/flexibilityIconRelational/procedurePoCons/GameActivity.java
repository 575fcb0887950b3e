/*
 * Hosts the game and ties its lifecycle to the ad, login and session helpers. onCreate paints a
 * black window and queues the startup work; each later lifecycle callback either calls the helpers
 * directly when ThreadPoolUtils reports it can work normally, or queues an equivalent Runnable
 * that holds this activity. onStop and a delayed RestartCheckTask set the isStopped and
 * restartCheckPassed flags that onRestart reads to decide whether to run the return-ad path. The
 * back key opens an exit flow whose native-ad dialog is built once and reused, and onDestroy kills
 * the app's other running processes and then its own.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static com.seltenix.template.StringFog.decrypt;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.engine.helper.queuetask.ThreadPoolUtils;
import com.engine.helper.run.RequestInfoManager;

import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;
import elreDex.initializeProcess.binPerformance.suspDeclarationHash;

import java.util.Arrays;

import brideRel.flexibilityIconRelational.globalOper.MiLoginManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.rangePlac.ScreenReceiverManager;
import brideRel.flexibilityIconRelational.rangePlac.LockCallback;
import brideRel.flexibilityIconRelational.rangePlac.lockPlatformDriv;
import brideRel.flexibilityIconRelational.serialEnd.buiConcHyp;
import brideRel.flexibilityIconRelational.serialEnd.AdFacade;
import brideRel.flexibilityIconRelational.serialEnd.control.NativeAdManager;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.mecSp.illinoisSnapCont.drCustLaser;
import brideRel.placementMe.attributeAs.suppIfContext;

public class GameActivity extends solSnapCompiler {
    static final String TAG = "";
    /**
     * Built on the first call to showNativeAdExitDialog and reused afterwards; stopGame dismisses
     * it when the activity stops.
     */
    AdDialog exitappDialog;
    /**
     * Fetched again from AdFacade each time the exit dialog is shown; ExitAppRunnable is posted
     * only when it is non-null.
     */
    NativeAdManager nativeAdManager;
    /**
     * Created in initAds and handed both to lockPlatformDriv and to the exit dialog builder, so it
     * stays null until initAds has run.
     */
    private LockCallback adpushListener;
    /**
     * Set by RestartCheckTask about 200 ms after onStop from whether the app is still in the
     * foreground; onRestart runs the return-ad path only while it is false, which includes the
     * start value before any check has set it.
     */
    boolean restartCheckPassed = false;
    /**
     * True from onStop until the next onRestart; RestartCheckTask skips its check when it finds
     * this false, that is, when the activity restarted within the delay.
     */
    boolean isStopped = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLogger.info(decrypt(""),
                decrypt(""));
        super.onCreate(savedInstanceState);
        // 设置默认背景为黑色
        getWindow().setBackgroundDrawableResource(android.R.color.black);

        // Runs after super.onCreate and the background change, so the window already exists when
        // the queued work starts.
        initProtocolView();
    }
    /**
     * Hands the splash check and the startup work to ThreadPoolUtils as Runnables holding this
     * activity, rather than running them inline.
     */
    public void initProtocolView() {
        ThreadPoolUtils.addTask(new SplashCheckRunnable(this), 1);

        ThreadPoolUtils.addTask(new StartupTask(this), 40, true, true);
    }

    /**
     * Initialises drCustLaser with this activity, then refreshes its media with a null argument;
     * initAds calls this first.
     */
    protected void setupShare() {
        drCustLaser.init(this);
        drCustLaser.refreshMedias(null);
    }

    /**
     * lockPlatformDriv is initialised before its listener is set, and the popup runnable is posted
     * to the decor view's queue, so it runs later on the UI thread rather than inside initAds.
     */
    protected void initAds() {
        // 初始化广告
        setupShare();
        lockPlatformDriv.getInstance().initialize(this);
        adpushListener = new ExitAdListener(this);
        lockPlatformDriv.getInstance().setAdpushListener(adpushListener);

        getWindow().getDecorView().post(new PopupRunnable(this));
    }

    /**
     * Pauses operatorFra, then the game view, then ends the session; resumeGame performs the same
     * three steps in resume form.
     */
    public void pauseGame() {
        operatorFra.pause();
        getGameView().onPause();
        endSession();
    }

    public void resumeGame() {
        operatorFra.resume();
        getGameView().onResume();
        startSession();
        AppLogger.error(decrypt(""), decrypt(""));
        // If any lockPlatformDriv popup is still visible after resuming, the game is paused again
        // at once, undoing the resume above.
        if (lockPlatformDriv.getInstance().isAnyShowing()) {
            pauseGame();
        }
    }


    /**
     * 开始游戏 会话
     */
    protected void startSession() {
        AppLogger.debug(decrypt(""),
                decrypt(""));
        operatorFra.startSession();
    }

    /**
     * 结束游戏 会话
     */
    protected void endSession() {
        AppLogger.debug(decrypt(""),
                decrypt(""));
        operatorFra.endSession();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        isStopped = false;

        // A false flag means the last check found the app had left the foreground, or no check has
        // set it yet; then an event is sent and onReStartGame runs, directly or via
        // RestartGameRunnable when the pool cannot work normally.
        if (!restartCheckPassed) {
            implementationDebugNat.sendEvent(decrypt(""),
                    null);
            if (ThreadPoolUtils.isCanWorkingNormal()) onReStartGame();
            else {
                ThreadPoolUtils.getInstance();
                ThreadPoolUtils.addTask(new RestartGameRunnable(this), 45, false, true);
            }
        }
        // Login restart handling runs on every restart, independent of the restart check above.
        if (ThreadPoolUtils.isCanWorkingNormal())
            MiLoginManager.getInstance().onActivityRestart(operatorFra.getCurrentActivity());
        else ThreadPoolUtils.addTask(new GameStartRunnable(this), 45, false, true);
    }

    /**
     * Requests a popup with false, then shows the foreground/background ad; any exception from the
     * ad call is printed and logged instead of propagating into onRestart.
     */
    final void onReStartGame() {
        lockPlatformDriv.getInstance().tryShowPopup(false);
        try {
            AppLogger.info(decrypt(""),
                    decrypt(""));
            buiConcHyp.showForegroundBackgroundAd(operatorFra.getCurrentActivity());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(decrypt(""), e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same direct-or-queued split used by every lifecycle callback here: helpers run now only
        // when the pool can work normally, otherwise StartTask repeats these two calls later.
        if (ThreadPoolUtils.isCanWorkingNormal()) {
            buiConcHyp.resumeModules();
            MiLoginManager.getInstance().onActivityStart(this);
        } else ThreadPoolUtils.addTask(new StartTask(this), 60, false, true);
    }


    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;

        // The 200 ms delay lets RestartCheckTask see whether the activity came back quickly; if
        // onRestart clears isStopped first, the check is skipped.
        new Handler().postDelayed(new RestartCheckTask(this), 200);

        // When the pool cannot work normally, the stop work is queued as StopGameRunnable with
        // 2000 instead of running now.
        if (ThreadPoolUtils.isCanWorkingNormal()) stopGame();
        else ThreadPoolUtils.addTask(new StopGameRunnable(this), 2000, false);
    }

    /**
     * Pauses ads, closes the exit dialog if it was ever built, and reports the stop to
     * MiLoginManager.
     */
    final void stopGame() {
        buiConcHyp.pauseAds();
        if (exitappDialog != null) exitappDialog.dismiss();
        MiLoginManager.getInstance().onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        // The screen receiver is unregistered before super.onDestroy, helpers are torn down after
        // it, and the process kill comes last, so nothing after killAllProcesses runs.
        ScreenReceiverManager.unregisterScreenReceiver(this);
        super.onDestroy();
        buiConcHyp.destroy();
        lockPlatformDriv.getInstance().dismissAll();

        MiLoginManager.getInstance().onActivityStart(this);

        killAllProcesses();
    }

    /**
     * 结束本应用的其他进程，最后结束当前进程
     */
    private void killAllProcesses() {
        try {
            for (ActivityManager.RunningAppProcessInfo process :
                    ((ActivityManager) getSystemService(decrypt("")))
                            .getRunningAppProcesses()) {
                // The current pid is skipped inside the loop, because killing it first would end
                // the process before the other processes are killed; any failure while listing or
                // killing is swallowed so the final self-kill still happens.
                if (process.pid != Process.myPid()) {
                    Process.killProcess(process.pid);
                }
            }
        } catch (Exception ignored) {
        }
        Process.killProcess(Process.myPid());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Direct calls when the pool can work normally, otherwise ResumeTask repeats the same
        // three calls later.
        if (ThreadPoolUtils.isCanWorkingNormal()) {
            buiConcHyp.resumeAds();
            lockPlatformDriv.getInstance().resumeController();
            MiLoginManager.getInstance().onActivityResume(this);
        } else ThreadPoolUtils.addTask(new ResumeTask(this), 80, false, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume with the pause calls, queuing PauseTask when the pool cannot work
        // normally.
        if (ThreadPoolUtils.isCanWorkingNormal()) {
            buiConcHyp.pauseModules();
            lockPlatformDriv.getInstance().pauseController();
            MiLoginManager.getInstance().onActivityPause(this);
        } else ThreadPoolUtils.addTask(new PauseTask(this), 1010, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MiLoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent before MiLoginManager
        // receives it.
        setIntent(intent);
        MiLoginManager.getInstance().onNewIntent(this, intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only a back-key press is acted on; the method returns false without calling super, so no
        // key event is passed on to the activity's default handling. If suspDeclarationHash hides
        // a visible overlay, that press skips the exit flow.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (suspDeclarationHash.hideVisibleOverlay()) return false;

            RequestInfoManager.getInstance().sendUserOperInfo(getApplicationContext(),
                    decrypt(""),
                    decrypt(""));
            AppLogger.debug(decrypt(""),
                    decrypt(""));
            // The exit prompt is delegated to MiLoginManager with an ExitListener bound to this
            // activity.
            MiLoginManager.getInstance().showExit(this, new ExitListener(this));
        }
        return false;
    }

    /**
     * Reads a config string, splits it, and returns true only if key equals one of the parts
     * exactly; a missing or empty config gives false. For example, parts exit and back match the
     * key exit but not Exit. String.split treats the separator as a regular expression.
     */
    final boolean isShowNativeExitDialog(String key) {
        String isNativeClick = suppIfContext.getConfigString(decrypt(""));
        if (TextUtils.isEmpty(isNativeClick)) return false;
        if (Arrays.asList(isNativeClick.split(decrypt(""))).contains(key))
            return true;
        return false;
    }

    /**
     * Same matching rule as isShowNativeExitDialog, applied to a different config entry.
     */
    private boolean isShowSplashReturnAppDialog(String key) {
        String showExit = suppIfContext.getConfigString(decrypt(""));
        if (TextUtils.isEmpty(showExit)) return false;
        if (Arrays.asList(showExit.split(decrypt(""))).contains(key))
            return true;
        return false;
    }

    /**
     * Builds the dialog only once: title and button texts are resource ids looked up by name in
     * the app's package, and getIdentifier returns 0 for a name it cannot find. Later calls just
     * show the existing dialog again.
     */
    final void showNativeAdExitDialog(Context context) {
        if (exitappDialog == null) {
            AdDialogBuilder builder = new AdDialogBuilder(context);
            // 获取资源类
            Resources resources = context.getResources();
            // 获取包名
            String packageName = context.getPackageName();
            builder.setTitle(resources.getIdentifier(decrypt(""),
                    decrypt(""), packageName));
            builder.setNegativeButton(resources.getIdentifier(decrypt(""),
                    decrypt(""), packageName));
            builder.setPositiveButton(
                    resources.getIdentifier(decrypt(""),
                            decrypt(""), packageName));

            builder.setAdpushListener(adpushListener);
            exitappDialog = builder.create();
        }
        // The dialog is shown before the native ad manager is fetched, and ExitAppRunnable is
        // posted to the dialog window's decor view, so it runs afterwards on the UI thread and
        // only when a manager exists.
        exitappDialog.show();
        nativeAdManager = AdFacade.getNativeAdManager();
        if (nativeAdManager != null) {
            exitappDialog.getWindow().getDecorView().post(new ExitAppRunnable(this));
        }
    }

}
