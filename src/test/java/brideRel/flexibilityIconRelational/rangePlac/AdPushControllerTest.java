/*
 * Tests the lockPlatformDriv ad-push controller, with its front and back popups and main dialog,
 * on a solSnapCompiler activity that is constructed but never created. setUp calls operatorFra's
 * private static init by reflection, marks the activity as resumed in ActivityTracker, registers
 * it with PrefsHelper and liteProcedure, sets syncInited, and makes a new driver for each test.
 * Dialogs and the countdown run on the main looper, and idleFor moves the looper clock forward so
 * delayed steps fire.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seltenix.adpush.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.liteProcedure;
import elreDex.initializeProcess.binPerformance.operatorFra;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

/**
 * The ad-push controller (lockPlatformDriv). Its config flags are stripped keys, so initialize() turns
 * the front and back popups and the main dialog off; with them on, the dialogs' texts are looked up by
 * stripped names (getIdentifier("") == 0), which is where tryShowPopup's and showMainDialog's dialogs stop.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPushControllerTest {
    private Activity activity;
    private lockPlatformDriv driver;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(solSnapCompiler.class).get();
        // what solSnapCompiler.onCreate does before its stop at a stripped colour string
        Method init = operatorFra.class.getDeclaredMethod("init", Activity.class);
        init.setAccessible(true);
        init.invoke(null, activity);
        ActivityTracker.getInstance().init(activity.getApplication());
        // The activity is tracked as resumed, so ActivityTracker reports it as the current one.
        ActivityTracker.getInstance().onActivityResumed(activity);
        PrefsHelper.getInstance(activity);
        liteProcedure.setS_pActivity(activity);
        // the event sink's first-run init stops at stripped pref keys; a running game is past it
        Field inited = implementationDebugNat.class.getDeclaredField("syncInited");
        inited.setAccessible(true);
        inited.setBoolean(null, true);
        driver = new lockPlatformDriv();
    }

    @Test
    public void initializeWithoutConfigTurnsPopupsOffAndExitFallsBackToTheExitPrompt() {
        // After initialize, both popup kinds refuse to show, and showMainDialog shows a plain
        // AlertDialog prompt while the driver reports none of its own dialogs as showing.
        driver.initialize(activity);

        assertFalse(driver.tryShowPopup(true));
        assertFalse(driver.tryShowPopup(false));

        driver.showMainDialog();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertFalse(driver.isAnyShowing());
    }

    @Test
    public void frontPopupCountsDownAndClosesItself() {
        AdDialog dialog = new DialogBuilder(activity).create();
        // A 3000 ms countdown shows "3" at once, "2" after one second and closes the dialog after
        // three seconds in total, when the clock is hidden.
        dialog.showWithCountdown(3000);

        TextView clock = dialog.findViewById(R.id.close_clock);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals("3", clock.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", clock.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, clock.getVisibility());
    }

    @Test
    public void dismissingHidesThePopupAndSkipsTheNextOne() {
        // frontEnabled is static, so the front popup is switched on directly, and imageDialog is
        // set to a built dialog that is already showing.
        lockPlatformDriv.frontEnabled = true;
        driver.imageDialog = new DialogBuilder(activity).create();
        driver.imageDialog.show();
        assertTrue(driver.isAnyShowing());

        // Hides the popup and sets the dismissed flag; the next tryShowPopup(true) returns false
        // and clears that flag.
        driver.dismissAndReschedule();
        assertFalse(driver.imageDialog.isShowing());
        assertTrue(driver.isDismissed());

        assertFalse(driver.tryShowPopup(true));
        assertFalse(driver.isDismissed());
        // dismissAll leaves no driver dialog showing.
        driver.dismissAll();
        assertFalse(driver.isAnyShowing());
    }
}
