/*
 * Checks that LaunchActivity shows a dialog on start without yet requesting permissions, and that
 * pressing either the positive or the negative button requests the manifest permissions, including
 * READ_PHONE_STATE, with request code 100100.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void eachDialogButtonRequestsTheManifestPermissions() {
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // A fresh activity is built for each button, so each click is checked against a dialog
            // that has not yet been answered.
            LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(activity).getLastRequestedPermission());

            dialog.getButton(button).performClick();
            // idle runs whatever the click posted before the last permission request is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();

            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertNotNull(request);
            assertEquals(100100, request.requestCode);
            assertTrue(java.util.Arrays.asList(request.requestedPermissions)
                    .contains(android.Manifest.permission.READ_PHONE_STATE));
        }
    }
}
