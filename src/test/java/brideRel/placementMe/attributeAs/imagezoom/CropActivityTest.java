/*
 * Checks the image crop screen under Robolectric. One test drives the save listener against a
 * laid-out zoom view, then reads back the size of the saved file. The other expects the overlay
 * constructor to throw. The activity is built but never created, so the first test sets the view
 * and crop fields itself before clicking.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.seltenix.template.StringFog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void saveCropsScalesAndReturnsThePath() {
        // get() without create() leaves the activity uncreated, so the fields the listener reads
        // are assigned by hand below.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).get();
        activity.zoomImageView = new ZoomImageView(activity);
        // Layout gives the view a 200 by 300 area, yet the file must come out at the 50 by 40 crop
        // size, so the bounds check below proves the image was scaled and not copied at view size.
        activity.zoomImageView.layout(0, 0, 200, 300);
        activity.cropWidth = 50;
        activity.cropHeight = 40;

        // A null view is passed, so the save path must not depend on the clicked view.
        new SaveClickListener(activity).onClick(null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        File saved = new File(result.getStringExtra(StringFog.decrypt("")));
        assertTrue(saved.isFile());
        // inJustDecodeBounds fills only outWidth and outHeight from the file header, without
        // decoding pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals(50, options.outWidth);
        assertEquals(40, options.outHeight);
    }

    @Test
    public void cropOverlayStopsAtItsEncryptedColour() {
        // OverlayView's colours are encrypted literals that only parse once StringFog decodes them
        assertThrows(IllegalArgumentException.class, () -> new OverlayView(RuntimeEnvironment.getApplication()));
    }
}
