/*
 * Tests OrientationManager's static orientation requests and OrientationHandler's tilt handling on
 * an activity tracked by ActivityTracker. Requests take effect through the main looper, so each
 * test pumps it before reading the activity's requested orientation. The manager's flags are
 * static, so tearDown resets them after every test.
 */
package brideRel.placementMe.attributeAs.equalityHoOv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class OrientationManagerTest {
    private Activity activity;

    @Before
    public void setUp() {
        // OrientationManager is never handed the activity, so the tracker is set up before the
        // activity is built.
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        OrientationManager.setIsNeedRecordOritention(false);
        OrientationManager.setIsNeedDealayRoateScreen(false);
        OrientationManager.setSavedOrientation(false, false);
    }

    @Test
    public void engineRequestsPortraitThenLandscape() {
        // false asks for portrait and true for landscape.
        OrientationManager.dispDocSolu(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        OrientationManager.dispDocSolu(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(OrientationManager.shouldAutoRotate());
    }

    @Test
    public void requestWhileRecordingIsOnlyRemembered() {
        // With recording on, the request is stored as the last recorded orientation and flagged
        // for a delayed rotation, while the activity stays unspecified.
        OrientationManager.setIsNeedRecordOritention(true);
        OrientationManager.dispDocSolu(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(OrientationManager.getLastRecordOritention());
        assertTrue(OrientationManager.isIsNeedDealayRoateScreen());
    }

    @Test
    public void handlerFlipsToReverseLandscapeAfterTheTiltHolds() {
        // the handler's clock (System.currentTimeMillis) follows the Looper clock: its package is instrumented
        OrientationHandler handler = new OrientationHandler(activity);
        // Message 888 carries the tilt angle in arg1 and, in arg2, 0 to allow rotation; the first
        // message starts the timing and the second, 600 ms later, finds the tilt held.
        handler.handleMessage(handler.obtainMessage(888, 90, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        handler.handleMessage(handler.obtainMessage(888, 90, 0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());

        // rotation not allowed: nothing changes
        handler.handleMessage(handler.obtainMessage(888, 270, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // arg2 is 1 here, so even a held tilt to 270 leaves the activity in reverse landscape.
        handler.handleMessage(handler.obtainMessage(888, 270, 1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }
}
