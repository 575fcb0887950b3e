/*
 * Frame layout that takes focus, also in touch mode. It passes pause and resume on to each
 * UnityPlayer child and keeps a keyboard-shown flag that other code sets.
 */
package elreDex.initializeProcess.binPerformance;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

/**
 * 游戏画面的容器：挂载 Unity 播放器视图，转发暂停/恢复，并记录软键盘是否显示
 */
public class GameView extends FrameLayout {
    boolean keyboardShown;

    public GameView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void onPause() {
        // Every child is checked: other kinds of view are skipped, and several players would each
        // be paused.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof UnityPlayer) {
                ((UnityPlayer) child).pause();
            }
        }
    }

    public void onResume() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof UnityPlayer) {
                ((UnityPlayer) child).resume();
            }
        }
    }

    public void setKeyboardShown(boolean shown) {
        keyboardShown = shown;
    }
}
