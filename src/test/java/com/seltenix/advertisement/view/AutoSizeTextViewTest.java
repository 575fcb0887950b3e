/*
 * Checks that the auto-size text view lowers its text size when the text overflows its line limit,
 * but never below 11 dp. Each case builds a fresh view at 40 px in a 200 by 60 px box, measures
 * it, lays it out and draws it once before the size is read.
 */
package com.seltenix.advertisement.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brideRel.flexibilityIconRelational.logging.DensityUtil;

// Robolectric's default graphics measure text at one pixel a character, alike on x86 and Arm
@RunWith(RobolectricTestRunner.class)
public class AutoSizeTextViewTest {

    private static AutoSizeTextView drawn(String text) {
        // One line is the limit for the default cases.
        return drawn(text, 1);
    }

    private static AutoSizeTextView drawn(String text, int maxLines) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoSizeTextView view = new AutoSizeTextView(activity);
        view.setMaxLines(maxLines);
        // COMPLEX_UNIT_PX sets 40 raw pixels, so the expected sizes need no density conversion.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);
        view.draw(new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)));
        return view;
    }

    @Test
    public void shrinksTextThatDoesNotFitButNotBelowElevenDp() {
        assertEquals(40f, drawn("ok").getTextSize(), 0.01f);
        // no line limit (the platform's default): nothing to shrink
        assertEquals(40f, drawn("ok", Integer.MAX_VALUE).getTextSize(), 0.01f);

        // 400 px of text on one 200 px line: half the size
        assertEquals(20f, drawn("x".repeat(400)).getTextSize(), 0.01f);
        // At the rate of the 400-character case, 1000 characters would need 40 × 200 / 1000 = 8
        // px, which is under the floor, so the size stops at dp2px of 11.
        AutoSizeTextView view = drawn("x".repeat(1000));
        assertEquals((float) DensityUtil.dp2px(view.getContext(), 11.0F), view.getTextSize(), 0.01f);
    }
}
