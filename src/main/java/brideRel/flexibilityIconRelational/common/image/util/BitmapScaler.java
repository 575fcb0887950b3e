package brideRel.flexibilityIconRelational.common.image.util;

import android.graphics.Bitmap;

public class BitmapScaler {
    // Scales the bitmap by the screen density (at least 1 pixel each way).
    public static Bitmap scaleByDensity(Bitmap bitmap, float density) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * density));
        int height = Math.max(1, Math.round(bitmap.getHeight() * density));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
