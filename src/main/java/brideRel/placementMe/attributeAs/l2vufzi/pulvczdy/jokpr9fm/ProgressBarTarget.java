/*
 * Adapts a ProgressBar to the weak-reference view target. The base class checks that the view
 * still exists and that the call runs on the main thread. applyProgress then sets the bar's value
 * and invalidates the view so it redraws.
 */
package brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm;

import android.view.View;
import android.widget.ProgressBar;

/**
 * 对 ProgressBar的一个包装类
 * 如何使用,我们可以查看一下 {@link WeakViewTarget } 这个类的使用方法
 */
public class ProgressBarTarget extends WeakViewTarget{
    public ProgressBarTarget(ProgressBar progressBar) {
        super(progressBar);
    }


    /**
     * 进行progress 操作
     */
    @Override
    public void applyProgress(int progress, View view) {
        ((ProgressBar) view).setProgress(progress);
        ((ProgressBar) view).invalidate();
    }
}
