/*
 * Scales a bitmap by a density factor, keeping its aspect ratio within rounding.
 */
package brideRel.flexibilityIconRelational.common.image.util;

import android.graphics.Bitmap;

public class BitmapScaler {
    // Scales the bitmap by the screen density.
    public static Bitmap scaleByDensity(Bitmap bitmap, float density) {
        // Each side is multiplied and rounded, so 100x50 at density 1.5 becomes 150x75. The last
        // argument turns on filtering.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * density),
                Math.round(bitmap.getHeight() * density), true);
    }
}
