/*
 * Drives MiLoginManager under Robolectric through one login that succeeds and one that fails and
 * offers a retry dialog. Each test gets a fully started activity, the PrefsHelper singleton
 * created on it, and a new manager. Login results and dialogs are posted to the main looper, so
 * each assertion before an idle sees the state before the queued callbacks run, and each assertion
 * after it sees the result.
 */
package brideRel.flexibilityIconRelational.globalOper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.tumleq.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads.manager.BaseAdManager;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MiLoginManagerTest {
    private Activity activity;
    private MiLoginManager manager;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs can be shown on
        // it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Creates the PrefsHelper singleton for this activity before any manager call runs.
        PrefsHelper.getInstance(activity);
        manager = new MiLoginManager();
    }

    @Test
    public void loginSucceedsThroughTheGameCenterListener() {
        // Called before startLogin here, just as the retry test calls it again before clicking the
        // retry button.
        manager.onUserAgreed(activity);
        manager.startLogin(activity);
        // Straight after startLogin the manager is mid-login and is registered as BaseAdManager's
        // event interface; no result has been delivered yet.
        assertTrue(manager.m_bInLogining);
        assertSame(manager, BaseAdManager.getM_eventUtilsInterface());

        // Idling delivers the queued login result, which clears the in-login flag and sets the
        // login and doing-success flags.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.m_bLogin);
        assertFalse(manager.m_bInLogining);
        assertTrue(manager.m_bDoingLoginSuccess);
    }

    @Test
    public void failedLoginShowsOneRetryDialogWhoseButtonLogsInAgain() {
        // Feeds failure code -1 with no data straight into the listener, without starting a login
        // first.
        new MiLoginListener(manager, activity).finishLoginProcess(-1, null);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(manager.m_bIsLoginDialogShowing);
        assertFalse(manager.m_bLogin);
        assertEquals(activity.getString(R.string.login_failed_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // a second failure while the first is handled shows no second dialog
        manager.doLoginFail(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the first one, so the second failure created none.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // Agreement comes again before the click, so the positive button's new login can complete;
        // after idling the dialog is gone, its flag is cleared and the manager is logged in.
        manager.onUserAgreed(activity);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.m_bIsLoginDialogShowing);
        assertFalse(dialog.isShowing());
        assertTrue(manager.m_bLogin);
    }
}
