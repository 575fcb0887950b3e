package brideRel.placementMe.attributeAs.l2vufzi.pulvczdy.jokpr9fm;

import android.view.View;

/**
 * 一个用于显示进度的View target接口
 */
public interface ViewTarget {

    /**
     * Return the hash code of the target view.
     *
     * @return int
     */
    int viewHashCode();

    /**
     * Return whether the view is null or cleared.
     *
     * @return boolean
     */
    boolean isViewCleared();

    boolean updateProgress(int progress);

    /**
     * Return the target view.
     *
     * @return View
     */
    View getView();

    void setVisibility(int visibility);

}
