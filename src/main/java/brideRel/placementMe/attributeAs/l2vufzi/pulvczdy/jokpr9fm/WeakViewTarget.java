package brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakViewTarget implements ViewTarget {
    protected Reference<View> viewRef;

    public abstract void applyProgress(int progress, View view);

    /**
     * 构造函数
     */
    public WeakViewTarget(View view) {
        //构造一个weekReference 对象
        viewRef = new WeakReference(view);
    }

    @Override
    public int viewHashCode() {
        // 从 viewRef 中 获得view
        View view = viewRef.get();
        // view 为 null 则返回 this(WeakViewTarget的hashcode)
        if (view == null) return super.hashCode();
        // 不为null,则返回 这个view 的 hashCode
        return view.hashCode();
    }

    /**
     * 判断这个View 是否被 ViewRef 清除
     */
    @Override
    public boolean isViewCleared() {
        return viewRef.get() == null;
    }

    @Override
    public boolean updateProgress(int progress) {
        // 保证在UI线程中执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //获取 viewRef 中的 view ,进行 applyProgress 操作
            View view = viewRef.get();
            if (view != null) {
                applyProgress(progress, view);
                return true;
            }
        }
        return false;
    }

    /**
     * 方便外部获取
     */
    @Override
    public View getView() {
        return viewRef.get();
    }

    /**
     * 设置view 的可见性
     */
    @Override
    public void setVisibility(int visibility) {
        // 获取view 设置 可见性
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
