/*
 * Shrinks its text to fit the view's width when drawn. The first draw that finds text measures it
 * on one line against the width times the max-line count, scales the size down with an 11dp floor
 * and applies it. After that, each draw reapplies the stored size and measures nothing.
 */
package com.seltenix.advertisement.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.DensityUtil;

public class AutoSizeTextView extends AppCompatTextView {

    /**
     * Stays -1 until text first overflows; once positive, it marks the shrink as done.
     */
    private float scale = -1;
    private Float txtSize;
    private TextPaint textPaint;

    public AutoSizeTextView(Context context) {
        super(context);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = getPaint();

        txtSize = textPaint.getTextSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before drawing, this restores the shrunk size in case something reset the text size.
        if (scale > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }
        super.onDraw(canvas);
        // Returning here means the measuring below runs only until the first shrink.
        if (scale > 0) {
            return;
        }

        // Only the three-argument constructor fills these fields, so the other constructors rely
        // on this lazy setup.
        if (textPaint == null || txtSize == null) {
            textPaint = getPaint();
            txtSize = textPaint.getTextSize();
            if (textPaint == null) {
                return;
            }
        }
        AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + getText() + StringFog.decrypt("") + getTextSize() +
                StringFog.decrypt("") + toString());
        if (!TextUtils.isEmpty(getText())) {
            //第一步：计算目前文字长度
            float textWidth = Layout.getDesiredWidth(getText().toString(), 0, getText().length(), textPaint);
            //第二步：获取设置的最大行
            int maxLine = getMaxLines() == -1 ? 1 : getMaxLines();
            AppLogger.info(StringFog.decrypt(""), StringFog.decrypt("") + textWidth + StringFog.decrypt("") + maxLine + StringFog.decrypt("") + getWidth());
            //第三步：和目前控件比较，如果大于
            if (textWidth > (getWidth() - 10) * (float) maxLine) {
                scale = getWidth() * maxLine / textWidth;

                txtSize = txtSize * scale;
                // never shrink below 11dp
                if (txtSize < DensityUtil.dp2px(getContext(), 11.0F)) {
                    txtSize = (float) DensityUtil.dp2px(getContext(), 11.0F);
                }
            }

            // Also runs when the text fits, reapplying the unchanged size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        }

    }
}
