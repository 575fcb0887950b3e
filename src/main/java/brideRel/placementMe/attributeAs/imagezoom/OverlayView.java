/*
 * Draws a crop mask over its parent. Four filled bands cover the side margins and the areas above
 * and below a centred square, and a stroked outline marks that square. The square's side is the
 * view width minus twice the margin. The margin defaults to zero until setMargin is called.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.seltenix.template.StringFog;

public class OverlayView extends View {

	private int verticalOffset;
	private int innerWidth;
	private int margin;
	private int borderColor = Color.parseColor(StringFog.decrypt("YQELHhYPPA=="));
	private int strokeWidth = 1;
	private Paint paint;

	public OverlayView(Context context, AttributeSet paramAttributeSet, int paramInt) {
		super(context, paramAttributeSet, paramInt);
		// The stroke is 1 dp converted to pixels, so it is 2 px on a screen with density 2.
		strokeWidth = (int)TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()
		);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public OverlayView(Context context) {
		this(context, null);
	}

	public OverlayView(Context context, AttributeSet paramAttributeSet) {
		this(context, paramAttributeSet, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		innerWidth = getWidth() - margin * 2;
		// For example, width 1080, height 1920 and margin 60 give a side of 960 and top and bottom
		// bands each 480 tall.
		verticalOffset = (getHeight() - innerWidth) / 2;
		paint.setColor(Color.parseColor(StringFog.decrypt("YSYsaGB5Slpy")));
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, margin, getHeight(), paint);
		canvas.drawRect(getWidth() - margin, 0, getWidth(), getHeight(), paint);
		// The top and bottom bands span only the width between the side bands, so no area is
		// painted twice.
		canvas.drawRect(margin, 0, getWidth() - margin, verticalOffset, paint);
		canvas.drawRect(margin, getHeight() - verticalOffset, getWidth() - margin, getHeight(), paint);
		paint.setColor(borderColor);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		// The outline uses the same edges where the bands stop, so it traces the unmasked square.
		canvas.drawRect(margin, verticalOffset, getWidth() - margin, getHeight() - verticalOffset, paint);
	}

	/**
	 * The margin is read only in onDraw, so the new value shows on the next draw.
	 */
	public void setMargin(int margin) {
		this.margin = margin;
	}
}
