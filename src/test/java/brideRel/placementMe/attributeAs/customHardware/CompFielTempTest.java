/*
 * Tests the static photo flow in compFielTemp against a Robolectric activity registered through
 * liteProcedure: the camera and gallery requests, the camera result that opens CropActivity, the
 * crop result handed back through liteProcedure.onActivityResult, and a cancelled result. Intents
 * started on the activity are read back from its shadow after the main looper runs. The wanted
 * output size and file paths live in static fields, which the tests set or read directly.
 */
package brideRel.placementMe.attributeAs.customHardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.seltenix.template.StringFog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.imagezoom.CropActivity;
import brideRel.placementMe.attributeAs.liteProcedure;

@RunWith(RobolectricTestRunner.class)
public class CompFielTempTest {
    private Activity activity;

    @Before
    public void setUp() {
        // TrackingApplication.onCreate stops before it sets its context (README); set it here
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Intents the code under test starts are then read back from this activity's shadow.
        liteProcedure.setS_pActivity(activity);
    }

    @After
    public void tearDown() {
        liteProcedure.setS_pActivity(null);
        // Both static fields are cleared so the next test class starts with neither this context
        // nor this activity.
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
    }

    @Test
    public void cameraRequestStopsAtTheStrippedPhotoFileName() {
        // the photo's file name is stripped, so the file is the cache directory itself, which FileProvider cannot name
        assertThrows(StringIndexOutOfBoundsException.class, () -> compFielTemp.speStan(120, 80));
        // The size is stored before the call throws, so these fields hold their values even though
        // the request failed.
        assertEquals(120, compFielTemp.outputWidth);
        assertEquals(80, compFielTemp.outputHeight);
    }

    @Test
    public void cameraResultOpensTheCropScreenWithTheWantedSize() {
        compFielTemp.outputWidth = 120;
        compFielTemp.outputHeight = 80;
        // With the camera path set by hand, the result handler needs no data intent, so null is
        // passed below.
        compFielTemp.cameraFilePath = new File(activity.getCacheDir(), "photo.jpg").getPath();
        compFielTemp.onActivityResult(compFielTemp.REQUEST_TAKE_PHOTO, Activity.RESULT_OK, null);
        // idle runs whatever the result handler posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(compFielTemp.REQUEST_CROP, crop.requestCode);
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    @Test
    public void cropResultReachesTheGameThroughTheActivityResultHook() {
        String path = new File(activity.getCacheDir(), "cut.jpg").getPath();
        // The path travels as an extra keyed by StringFog.decrypt's result, and the hook passes it
        // on to compFielTemp.
        liteProcedure.onActivityResult(compFielTemp.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(StringFog.decrypt(""), path));
        assertEquals(path, compFielTemp.lastFilePath);
    }

    @Test
    public void galleryRequestKeepsTheWantedSize() {
        // The size is stored as soon as the request is made, before any picture comes back.
        compFielTemp.getterPost(64, 48);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(compFielTemp.REQUEST_PICK_IMAGE, gallery.requestCode);
        assertEquals(64, compFielTemp.outputWidth);
        assertEquals(48, compFielTemp.outputHeight);
    }

    @Test
    public void cancelledResultDeliversNothing() {
        compFielTemp.onActivityResult(compFielTemp.REQUEST_TAKE_PHOTO, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled camera result starts nothing, so no crop screen follows.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
