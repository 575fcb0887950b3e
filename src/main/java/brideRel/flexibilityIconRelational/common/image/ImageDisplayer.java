/*
 * An eagerly created singleton that sets a bitmap directly on an ImageView, with no scaling or
 * caching of its own.
 */
package brideRel.flexibilityIconRelational.common.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageDisplayer {
    private static final ImageDisplayer instance = new ImageDisplayer();

    public static ImageDisplayer getInstance() {
        return instance;
    }

    public void display(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
