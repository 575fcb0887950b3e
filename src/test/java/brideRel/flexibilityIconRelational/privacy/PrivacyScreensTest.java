/*
 * Tests the privacy consent dialog, the two policy screens and the web screen under Robolectric by
 * calling their listeners and lifecycle methods directly. privacyDialog builds the dialog activity
 * without running its lifecycle, creates PrefsHelper on it, registers a separate started activity
 * with liteProcedure and sets implementationDebugNat's private static syncInited flag by
 * reflection. Started intents are read from the activity's shadow and resolved through the package
 * manager to find which activity class they reach.
 */
package brideRel.flexibilityIconRelational.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import brideRel.flexibilityIconRelational.procedurePoCons.GameActivity;
import brideRel.flexibilityIconRelational.procedurePoCons.res.ViewIds;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * The privacy dialog's onCreate stops at a stripped colour string (Color.parseColor("")), and so does the
 * disagree button; the web screen's onCreate stops at the same kind of string before it loads its page.
 * These tests run what comes before those stops.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {

    private PrivacyDialogActivity privacyDialog(Intent intent) throws Exception {
        // get() without setup() returns the activity without calling onCreate.
        PrivacyDialogActivity activity = Robolectric.buildActivity(PrivacyDialogActivity.class, intent).get();
        PrefsHelper.getInstance(activity);
        // The game is running under the dialog, and its event sink initialised on the game's first event
        // (its first-run init stops at stripped pref keys, so it is marked done here).
        liteProcedure.setS_pActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // syncInited is private and static, so setAccessible is needed and setBoolean takes a null
        // target.
        Field inited = implementationDebugNat.class.getDeclaredField("syncInited");
        inited.setAccessible(true);
        inited.setBoolean(null, true);
        return activity;
    }

    @Test
    public void agreeRedirectsToTheClassNamedInTheLaunchIntent() throws Exception {
        // The launch intent's only extra names GameActivity as the redirect target.
        Intent launch = new Intent().putExtra("", GameActivity.class.getName());
        PrivacyDialogActivity activity = privacyDialog(launch);
        // A plain dialog is shown so the listener has a showing dialog to dismiss.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();

        // The click dismisses the dialog, finishes the activity, starts the named class and stores
        // agreement as a boolean true in prefs.
        new DismissClickListener(activity, dialog).onClick(null);

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PrefsHelper.getPrefs().getBoolean("", false));
    }

    @Test
    public void agreeWithoutARedirectOnlyFinishes() throws Exception {
        PrivacyDialogActivity activity = privacyDialog(new Intent());
        // With no redirect extra, finishing is the only effect and no activity is started.
        activity.finishAndRedirect();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void disagreeCountIsKeptWhenTheScreenPauses() {
        // Only PrefsHelper is needed here; count is set directly, and onPause writes it to prefs
        // as an int.
        ActivityController<PrivacyDialogActivity> controller =
                Robolectric.buildActivity(PrivacyDialogActivity.class, new Intent());
        PrivacyDialogActivity activity = controller.get();
        PrefsHelper.getInstance(activity);
        activity.count = 3;
        activity.onPause();
        assertEquals(3, PrefsHelper.getPrefs().getInt("", 0));
    }

    @Test
    public void policyLinkOpensTheWebScreenByItsAction() throws Exception {
        PrivacyDialogActivity activity = privacyDialog(new Intent());
        // The span starts an intent with no component whose action is the package name;
        // resolveActivity maps that action through the manifest to WebViewActivity.
        new PrivacyLinkSpan(activity).onClick(null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getPackageName(), started.getAction());
        ResolveInfo target = activity.getPackageManager().resolveActivity(started, 0);
        assertEquals(WebViewActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void policyScreenShowsItsPartsAndClosesWithBack() {
        // A full setup runs here: the title view exists with empty text, and the back button
        // finishes the screen.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView title = activity.findViewById(ViewIds.tv_privacy_title);
        assertNotNull(title);
        assertEquals("", title.getText().toString());
        Button back = activity.findViewById(ViewIds.btn_back);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webScreenSetsItsToolbarAsActionBarBeforeTheStrippedColour() {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("", "http://127.0.0.1/"));
        try {
            // create() throws partway through; the asserts below check only what it set before
            // that.
            controller.create();
        } catch (RuntimeException expected) {
            // Color.parseColor("") of the stripped action bar colour
        }
        WebViewActivity activity = controller.get();
        assertNotNull(activity.getActionBar());
        assertNotNull(activity.findViewById(ViewIds.toolbar));
    }

    @Test
    public void linkListOpensTheTappedLinkInTheWebScreen() {
        ArrayList<String> links = new ArrayList<>(Arrays.asList("http://127.0.0.1/a", "http://127.0.0.1/b"));
        // The links reach the screen as a string list under EXTRA_TEXT.
        PrivacyPolicyActivity2 activity = Robolectric.buildActivity(PrivacyPolicyActivity2.class,
                new Intent().putStringArrayListExtra(Intent.EXTRA_TEXT, links)).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_links);
        // Measuring with unspecified specs and laying out at 480 by 800 gives the list a size, so
        // it binds rows; idling runs any posted layout work, and both rows are bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("http://127.0.0.1/b", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping the second row starts an intent carrying that row's URL, and the intent resolves
        // to WebViewActivity.
        list.getChildAt(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/b", started.getStringExtra(""));
        assertEquals(WebViewActivity.class.getName(),
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }
}
