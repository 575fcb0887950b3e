/*
 * Tests suppIfContext: config lookups backed by CacheHelper, a content query that uses the
 * activity ActivityTracker has seen resume, and the exit dialog with its listener. setUp installs
 * an ExitListener that records "show", "confirm" and "cancel" in exitEvents, so each test can
 * compare the exact sequence of exit events.
 */
package brideRel.placementMe.attributeAs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.placementMe.attributeAs.cache.CacheHelper;

@RunWith(RobolectricTestRunner.class)
public class SuppIfContextTest {
    private Activity activity;
    private final List<String> exitEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // The tracker is initialized with the application before the activity is built, so it has
        // been set up before any activity lifecycle runs.
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        liteProcedure.setS_pActivity(activity);
        suppIfContext.setExitListener(new ExitListener() {
            @Override
            public void showDialog() {
                exitEvents.add("show");
            }

            @Override
            public void confirmExit() {
                exitEvents.add("confirm");
            }

            @Override
            public void cancelExit() {
                exitEvents.add("cancel");
            }
        });
    }

    @After
    public void tearDown() {
        liteProcedure.setS_pActivity(null);
        suppIfContext.setExitListener(null);
    }

    @Test
    public void configLookupTrimsCachedValueAndAnswersEmptyForUnknownKeys() {
        // A cached value with spaces comes back trimmed, and both overloads agree when a context
        // is given. An unknown key gives an empty string, while an empty key or a null context
        // gives null.
        CacheHelper.put("bridge_test_key", "  42 ");
        assertEquals("42", suppIfContext.getConfigString("bridge_test_key"));
        assertEquals("42", suppIfContext.getConfigString("bridge_test_key", activity));
        assertEquals("", suppIfContext.getConfigString("bridge_missing_key"));
        assertNull(suppIfContext.getConfigString(""));
        assertNull(suppIfContext.getConfigString("bridge_test_key", null));
    }

    @Test
    public void columnQueryWithoutARowAnswersNull() {
        // The resumed activity gives the query a context; a URI that no provider serves yields
        // null.
        ActivityTracker.getInstance().onActivityResumed(activity);
        assertNull(suppIfContext.queryColumnFromUri(Uri.parse("content://no.provider/item")));
    }

    @Test
    public void exitDialogShowsAndReportsItself() {
        // showExitDialog posts the dialog, and the idle shows it; the listener's showDialog is
        // reported exactly once.
        suppIfContext.showExitDialog();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("show"), exitEvents);
        // the button labels are read by stripped config keys: they are null, so the dialog has no buttons here
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void exitConfirmReportsAndFinishesTheGame() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        // A positive click dismisses the dialog, reports confirm, and finishes the activity.
        new ExitDialogClickListener(new ExitDialogRunnable()).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("confirm"), exitEvents);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelKeepsTheGame() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        // The cancel click dismisses the dialog and reports cancel, but the activity keeps
        // running.
        new ExitCancelListener(new ExitDialogRunnable()).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("cancel"), exitEvents);
        assertFalse(activity.isFinishing());
    }
}
