package brideRel.placementMe.attributeAs.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

import java.io.FileInputStream;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * Simple wrapper around {@link ZoomImageView} to overlay a rectangular mask above it indicating the crop
 * region. Also handles loading up the selected image
 */
public class ZoomLayout extends RelativeLayout {


	/**
	 * Empty space around the crop rectangle
	 */
	private int margin = 20;
	/**
	 * Zoomable image view
	 */
	private ZoomImageView zoomImageView;
	/**
	 * Overlay view indicating what region of the image will get cropped
	 */
	private OverlayView overlayView;

	public ZoomLayout(Context context, AttributeSet attributeSet) {

		super(context, attributeSet);
		zoomImageView = new ZoomImageView(context);
		overlayView = new OverlayView(context);
		// follow parent.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
		);
		addView(zoomImageView, lp);
		addView(overlayView, lp);
		margin = (int)TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, margin, getResources().getDisplayMetrics()
		);
		zoomImageView.setMarginX(margin);
		overlayView.setMargin(margin);
	}

	/**
	 * Loads the image, rotates it according to its EXIF orientation and shows it.
	 *
	 * @param path            Absolute path to the image to load
	 * @param shouldShowOvaly Unused
	 */
	
	public void loadImage(final String path, final boolean shouldShowOvaly) {
		final Bitmap[] bitmap = new Bitmap[1];
		try {
			AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + path);
			int orientation = readExifRotation(path);
			AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + orientation);
			FileInputStream fis = new FileInputStream(path);
			AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
			bitmap[0] = BitmapFactory.decodeFileDescriptor(fis.getFD());
			if (bitmap[0] != null) {
				if (orientation != 0) {// rotate according to the EXIF orientation
					bitmap[0] = rotateBitmap(bitmap[0], orientation);
				}
				else {// no rotation, the bitmap is only copied
					bitmap[0] = rotateBitmap(bitmap[0], 0);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (bitmap[0] != null) {
				zoomImageView.setImageBitmap(bitmap[0]);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static int readExifRotation(String path) {
		if (TextUtils.isEmpty(path))
			return 0;
		int rotation = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(StringFog.decrypt(""), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;

				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;

				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
			}
		}
		catch (Exception ignored) {
		}
		return rotation;
	}

	private static Bitmap rotateBitmap(Bitmap src, float degree) {
		if (src == null)
			return null;
		// create new matrix object
		Matrix matrix = new Matrix();
		// setup rotation degree
		matrix.postRotate(degree);
		// return new bitmap rotated using matrix
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}

	/**
	 * Stores the margin around the crop rectangle.
	 */
	public void setMargin(int margin) {
		this.margin = margin;
	}

	/**
	 * @return A bitmap of the region within this ViewGroup's crop rectangle.
	 */
	public Bitmap getBitmap() {
		return zoomImageView.getCroppedBitmap();
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
