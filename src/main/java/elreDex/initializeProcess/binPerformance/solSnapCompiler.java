/*
 * Serves as the game's host Activity. onCreate stacks a full-size GameView player layer and, above
 * it, a RelativeLayout input layer in one FrameLayout, installs that as the content view, then
 * hands the activity and its saved state to liteProcedure, ConfigManager and the SDK init in a
 * fixed order. Lifecycle callbacks are forwarded to liteProcedure and pause or resume the
 * ThreadPoolUtils pool. The static instance is set on create and resume, so static callers such as
 * prepare reach the current activity. Work handed to post, queueEvent or queueTask lands on one
 * main-looper Handler, so it runs on the UI thread.
 */
package elreDex.initializeProcess.binPerformance;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.engine.helper.queuetask.ThreadPoolUtils;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.RunnableDispatcher;
import brideRel.placementMe.attributeAs.configstore.ConfigManager;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * 游戏的基础 Activity：搭建游戏画面（Unity 播放器视图的容器、网页覆盖层、输入框层），
 * 把生命周期转给 liteProcedure，并提供游戏线程的任务队列
 */
public class solSnapCompiler extends Activity implements liteProcedure.CanAddGameGLSurfaceLister, RunnableDispatcher {
    /**
     * Null until the first onCreate, so callers of getInstance, getActivity and prepare must allow
     * for null.
     */
    public static solSnapCompiler instance;
    public static Timer timer;
    public static TimerTask timerTask;
    /**
     * The division is done in long arithmetic, so 1000 / 30 gives 33 ms: the fraction is dropped.
     */
    public static long timerPeriod = 1000L / 30;

    public View mainView;
    public View coverView;
    public ViewGroup playerLayout;
    public UnityPlayer unityPlayer;
    public Object unityHolder;
    public Updater updater;

    FrameLayout rootLayout;
    /**
     * Bound to the main looper, so every queued runnable runs on the UI thread in the order it was
     * posted.
     */
    private final Handler gameHandler = new Handler(Looper.getMainLooper());

    public static solSnapCompiler getInstance() {
        return instance;
    }

    public static Activity getActivity() {
        return instance;
    }

    /**
     * 挂载并恢复游戏播放器
     */
    public static void prepare() {
        if (instance != null) {
            // runOnUiThread runs the task at once when called on the UI thread and otherwise posts
            // it.
            instance.runOnUiThread(new ResumePlayerTask());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before operatorFra.init and the other setup calls, so any of them that reads
        // getInstance during creation gets this activity.
        instance = this;
        operatorFra.init(this);

        rootLayout = new FrameLayout(this);
        playerLayout = new GameView(this);
        rootLayout.addView(playerLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout inputLayout = new RelativeLayout(this);
        // Added after the player layer, so the input layer is drawn on top of it.
        rootLayout.addView(inputLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);
        new suspDeclarationHash(rootLayout);

        liteProcedure.setRunnableDispatcher(this);
        liteProcedure.onActivityCreated(this, savedInstanceState);
        ConfigManager.init(this, savedInstanceState);
        implementationDebugNat.runInitSdk();
        liteProcedure.initStorage(this);
        liteProcedure.initLayout(rootLayout, this);
        new escapeOperating(this, inputLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        ThreadPoolUtils.getInstance().onResume();
        ThreadPoolUtils.getInstance().start();
        liteProcedure.setS_pActivity(this);
        liteProcedure.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThreadPoolUtils.getInstance().onPause();
        liteProcedure.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liteProcedure.onDestroy(this);
        // A cancelled java.util.Timer cannot schedule again, so both fields are cleared and a
        // later start must create a new Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        liteProcedure.onActivityResult(requestCode, resultCode, data);
        operatorFra.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewOwner.getInstance().notifyRotationChanged();
    }

    /**
     * 启动画面开始淡出时挂载游戏画面
     */
    @Override
    public void addGameView() {
        prepare();
    }

    @Override
    public void post(Runnable r) {
        // post, queueEvent and queueTask all end in the same gameHandler.post call.
        queueEvent(r);
    }

    public void queueEvent(Runnable r) {
        gameHandler.post(r);
    }

    public void queueTask(Runnable r) {
        gameHandler.post(r);
    }

    public GameView getSurfaceView() {
        // onCreate always sets playerLayout to a GameView, so the cast holds once the activity is
        // created; before that this returns null.
        return (GameView) playerLayout;
    }

    public GameView getGameView() {
        return (GameView) playerLayout;
    }

    public interface Updater {
        void update();
    }
}
