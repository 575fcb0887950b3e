/*
 * Shows an image that can be dragged, pinch-zoomed and double-tapped behind a square crop box, and
 * cuts out the part of the image inside that box. The box is inset by marginX on the left and
 * right, and onGlobalLayout derives marginTop so the box is a square of side width − 2·marginX
 * centred vertically. All movement goes through the shared matrix: onScale and onTouch change it,
 * fixTranslation pulls the image back so no gap shows inside the box, and setImageMatrix applies
 * the result. getCroppedBitmap draws the view and copies out that square. setMarginX must be
 * called before the first layout that has a drawable.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 可移动、缩放的ImageView
 *
 */
public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "";
    /**
     * Reusable buffer that getScale fills on each call, so reading the scale does not allocate.
     */
    private final float[] matrixValues = new float[9];
    boolean fitPending;
    /**
     * onGlobalLayout resets all three limits from the initial fit scale; midScale and maxScale are
     * static, so they are shared by every instance and the last view laid out sets them.
     */
    float minScale = 1;
    static float midScale = 2;
    public static float maxScale = 4;
    /**
     * 是否是第一次布局，首次布局时设置初始缩放
     */
    private boolean firstLayout = true;
    private ScaleGestureDetector scaleDetector = null;

    /**
     * The only transform for the image; every gesture edits it in place and then pushes it with
     * setImageMatrix.
     */
    final Matrix matrix = new Matrix();
    private int marginX;
    /**
     * Derived once in onGlobalLayout and never updated by setMarginX, so it stays fixed after the
     * first layout.
     */
    private int marginTop;
    private Context context;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
    }

    public ZoomImageView(Context context) {
        this(context, null);
        this.context = context;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        /**
         * 缩放的范围控制
         */
        if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
            /**
             * 最小值最大值判断
             */
            if (scaleFactor * scale < minScale) {
                scaleFactor = minScale / scale;
            }
            // Clamp so the resulting scale stays within [minScale, maxScale]. For example, at
            // scale 3.5 with maxScale 4 and factor 1.5, the product 5.25 would overshoot, so the
            // factor becomes 4 / 3.5 ≈ 1.14.
            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }

            /**
             * 设置缩放比例
             * scaleFactor：缩放比例
             * detector.getFocusX()：x坐标
             * detector.getFocusY():y坐标
             */
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            // Scaling about the fingers' focus can leave an image edge inside the box; this moves
            // it back before the matrix is shown.
            fixTranslation();
            setImageMatrix(matrix);
        }
        return true;
    }

    /**
     * 根据当前图片的Matrix获得图片的范围
     *
     * @return
     */
    private RectF getDisplayRect() {
        Matrix matrix = this.matrix;
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            // Mapping the drawable's intrinsic bounds through the matrix gives where the image
            // sits in view coordinates; with no drawable the rectangle stays empty.
            matrix.mapRect(rect);
        }
        return rect;
    }

    private GestureDetector gestureDetector;

    private boolean isDragging;  //是否正在拖动
    private float lastTouchX;   //上次触摸 x 坐标
    private float lastTouchY;   //上次触摸 y 坐标
    private int lastPointerCount;   //上次触摸点数
    private int touchSlop; //最小移动像素，超过这个像素，可以认为用户想移动

    /**
     * 控制图片拖动
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the gesture detector consumes the event, scaling and dragging are skipped for that
        // event.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleDetector.onTouchEvent(event);

        //获得多点触摸的中心点
        float x = 0, y = 0;
        final int pointerCount = event.getPointerCount();

        // Uses the average of all pointers so a two-finger pinch also pans smoothly.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }

        x = x / pointerCount;
        y = y / pointerCount;

        /**
         * 每当触摸点发生变化时，重置lastTouchX , lastTouchY
         */
        if (pointerCount != lastPointerCount) {
            // A change in finger count moves the centroid; without re-seeding the last point here,
            // the next move would jump by that shift.
            isDragging = false;
            lastTouchX = x;
            lastTouchY = y;
        }
        lastPointerCount = pointerCount;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastTouchX;
                float dy = y - lastTouchY;

                if (!isDragging) {
                    // 是否超过最小滑动，判断为拖动
                    isDragging = exceedsTouchSlop(dx, dy);
                }
                if (isDragging) {
                    if (getDrawable() != null) {
                        RectF rect = getDisplayRect();
                        // Along any axis where the image is no larger than the crop box, movement
                        // is dropped.
                        if (rect.width() <= getWidth() - marginX * 2) {
                            dx = 0;
                        }
                        if (rect.height() <= getHeight() - marginTop * 2) {
                            dy = 0;
                        }
                        matrix.postTranslate(dx, dy);

                        // 每次拖动后无论拖动合不合理，都强制把图片位置调整到合理位置。
                        fixTranslation();
                        setImageMatrix(matrix);
                    }
                }

                lastTouchX = x;
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next touch counts as a pointer change and re-seeds the last
                // point.
                lastPointerCount = 0;
                break;

        }
        return true;
    }


    /**
     * 获得当前的缩放比例
     *
     * @return
     */
    public final float getScale() {
        // MSCALE_X equals the zoom only while the matrix gets uniform scaling and translation,
        // which is all this view applies.
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout callbacks are needed only while attached; they are removed on detach.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * 设置初始化图片比
     */
    @Override
    public void onGlobalLayout() {
        // Runs its setup once, and only after a drawable exists; returning early keeps firstLayout
        // true so a later layout retries.
        if (firstLayout) {
            Drawable d = getDrawable();
            if (null == d) {
                return;
            }
            // Makes the crop box square: width 1080, marginX 40 and height 1600 give side 1000 and
            // marginTop (1600 − 1000) / 2 = 300.
            marginTop = (getHeight() - (getWidth() - marginX * 2)) / 2;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = ((WindowManager) context.getSystemService(StringFog.decrypt("")));
            wm.getDefaultDisplay().getMetrics(dm);
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + dm.widthPixels);
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + dm.heightPixels);
            int w_screen = dm.widthPixels;
            int h_screen = dm.heightPixels;
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + w_screen);
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + h_screen);

            // 图片得宽 长
            int w_image = d.getIntrinsicWidth();
            int h_image = d.getIntrinsicHeight();
            AppLogger.error(StringFog.decrypt(""), (StringFog.decrypt("") + w_image));
            AppLogger.error(StringFog.decrypt(""), (StringFog.decrypt("") + h_image));

            AppLogger.error(StringFog.decrypt(""), (StringFog.decrypt("") + (getWidth() - (marginX * 2))));
            AppLogger.error(StringFog.decrypt(""), (StringFog.decrypt("") + (getHeight() - (marginTop * 2))));
            // The cases below are checked in order and a later match overrides an earlier one.
            // They compare the image with the screen size minus the margins, not with the view
            // size. With exactly equal sides no case matches and the scale stays 1.
            float scaler = 1f;

            // 图片宽小于裁剪区域宽且高大于裁剪区域高
            if ((w_image < w_screen - marginX * 2) && (h_image > h_screen - marginTop * 2)) {
                // 获得缩放比例
                scaler = (1.0f * w_screen - marginX * 2) / w_image;
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + scaler);
            }
            if ((h_image < h_screen - marginTop * 2) && (w_image > w_screen - marginX * 2)) {
                // 获得缩放比例
                scaler = (1.0f * h_screen - marginTop * 2) / h_image;
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + scaler);
            }
            // When the image is smaller on both axes, the larger ratio is taken so it fills both
            // limits. For example, limits of 1000×1000 and an image of 500×800 give max(2, 1.25) =
            // 2.
            if (w_image < w_screen - marginX * 2 && h_image < h_screen - marginTop * 2) {
                scaler = Math.max(1.0f * (w_screen - marginX * 2) / w_image, 1.0f
                        * (h_screen - marginTop * 2) / h_image);
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + scaler);
            }
            // 如果宽和高都大于裁剪区域，则按屏幕缩放并保持比例
            if ((w_image > w_screen - marginX * 2) && (h_image > h_screen - marginTop * 2)) {
                // When the image is larger on both axes, the full screen ratios are used, so the
                // whole image fits on screen.
                scaler = Math.min(1.0f * w_screen / w_image, 1.0f * h_screen
                        / h_image);
                AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + scaler);
            }
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + scaler);

            // Zooming out can never go below the initial fit.
            minScale = scaler;
            midScale = scaler * 0.8f;
            maxScale = scaler * 4;

            // 图片移动至屏幕中心
            matrix.postTranslate((w_screen - w_image) / 2,
                    (h_screen - h_image) / 2);
            // The translation centres the image on the screen (using integer division), and
            // scaling about the screen centre keeps it centred.
            matrix.postScale(scaler, scaler, w_screen / 2, h_screen / 2);

            setImageMatrix(matrix);
            firstLayout = false;
        }
    }


    /**
     * 获得当前裁剪区域的图片
     *
     * @return
     */
    public Bitmap getCroppedBitmap() {
        // 获得整个图片
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view as it is displayed, so the crop is in view pixels, not at the source
        // image's resolution. The square at (marginX, marginTop) with side width − 2·marginX is
        // then cut out.
        Canvas c = new Canvas(b);
        draw(c);
        // 根据裁剪框位置得出裁剪图片
        b = Bitmap.createBitmap(b, marginX, marginTop, getWidth() - marginX * 2, getWidth() - marginX * 2);
        return b;
    }


    /**
     * 移动或缩放后，把图片边缘调整回裁剪框边缘，避免裁剪框内露出空白
     */
    final void fixTranslation() {
        // 拖动范围判断  如果当前显示宽大于裁剪框宽才可以移动
        final RectF rect = getDisplayRect();
        final int width = getWidth();
        final int height = getHeight();
        AppLogger.error(TAG, StringFog.decrypt("") + rect.width() + StringFog.decrypt("") + (width - marginX * 2));
        // 宽大于裁剪框
        float fixDeltaX = 0, fixDeltaY = 0;
        // The 0.01 allows for float rounding when the image exactly fills the box. For example,
        // with the box from 40 to 1040 and rect.left at 60, fixDeltaX becomes −20.
        if (rect.width() + 0.01 >= width - marginX * 2) {
            // 如果图片左边坐标大于裁剪框左边坐标
            if (rect.left > marginX) {
                // 将当前图片左边距调整至裁剪框左边距
                fixDeltaX = -rect.left + marginX;
            }
            // 如果图片右边坐标小于裁剪框右边坐标
            if (rect.right < width - marginX) {
                // 将当前图片右边距调整至裁剪框右边距
                fixDeltaX = width - marginX - rect.right;
            }
        }

        // 高大于裁剪框
        if (rect.height() + 0.01 >= height - marginTop * 2) {
            // 如果图片上边坐标大于裁剪框上边坐标
            if (rect.top > marginTop) {
                // 将当前图片上边距调整至裁剪框上边距
                fixDeltaY = -rect.top + marginTop;
            }
            // 如果图片下边坐标小于裁剪框下边坐标
            if (rect.bottom < height - marginTop) {
                // 将当前图片下边距调整至裁剪框下边距
                fixDeltaY = height - marginTop - rect.bottom;
            }
        }
        // Only the matrix is changed here; callers still have to call setImageMatrix.
        matrix.postTranslate(fixDeltaX, fixDeltaY);
    }


    /**
     * 实际移动的像素 sqrt(dx*dx,dy*dy) ：求平方根，勾股定理求斜边公式
     * 手指实际拖动距离大于touchSlop值
     *
     * @param dx
     * @param dy
     * @return
     */
    private boolean exceedsTouchSlop(float dx, float dy) {
        // Euclidean distance of the move: dx 3 and dy 4 give 5.
        return Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * Must be set before the first layout with a drawable, because marginTop and the crop square
     * are derived from it then.
     */
    public void setMarginX(int marginX) {
        this.marginX = marginX;
    }
}
