/*
 * Drives drCustLaser's share flow with the game Activity solSnapCompiler: setup, opening the share
 * board, the result callbacks, and the pending result handed back when the game resumes. setUp
 * registers an activity that is created but not set up, sets the board to SMS and e-mail, runs
 * init and a media refresh, and drains the main looper so each test starts with no posted work.
 * tearDown clears drCustLaser's static activity, context, action and state fields and the control
 * listener.
 */
package brideRel.mecSp.illinoisSnapCont;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import brideRel.placementMe.attributeAs.liteProcedure;
import brideRel.placementMe.attributeAs.suppIfContext;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    private solSnapCompiler activity;

    @Before
    public void setUp() {
        // TrackingApplication.onCreate stops before it sets its context (README); set it here
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", RuntimeEnvironment.getApplication());
        // the game Activity as the engine hands it over
        activity = Robolectric.buildActivity(solSnapCompiler.class).get();
        liteProcedure.setS_pActivity(activity);
        // The board list is set before init, so the test knows what init starts from.
        drCustLaser.displayMedias = new SHARE_MEDIA[]{SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL};
        drCustLaser.init(activity);
        drCustLaser.refreshMedias(null);
        idle();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        drCustLaser.activity = null;
        drCustLaser.appContext = null;
        drCustLaser.shareAction = null;
        drCustLaser.pendingState = 0;
        drCustLaser.stateFlag = 0;
        suppIfContext.setUmControlLister(null);
        liteProcedure.setS_pActivity(null);
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
    }

    /**
     * Runs whatever is due on the main looper within the next 100 ms, including short delayed
     * posts, not just work that is already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void setupNeedsTheGameActivityAndKeepsTheDefaultBoard() {
        // init throws IllegalArgumentException for a plain application context; the call after it
        // shows the game activity is accepted.
        assertThrows(IllegalArgumentException.class, () -> drCustLaser.init(RuntimeEnvironment.getApplication()));
        drCustLaser.init(activity);

        // no QQ/WeChat keys are configured (stripped): the board keeps SMS and e-mail
        assertArrayEquals(new SHARE_MEDIA[]{SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL}, drCustLaser.displayMedias);
        assertNotNull(drCustLaser.shareApi);
        assertNotNull(PreferenceStore.getPrefs());
        // init installs a ShareMessageUploader as suppIfContext's control listener.
        assertTrue(suppIfContext.getUmControlLister() instanceof ShareMessageUploader);
        // the default title is the app's name
        assertEquals(suppIfContext.getAppName(), drCustLaser.getUserId());
    }

    @Test
    public void boardOpensAndAClickStopsAtTheStrippedServiceName() {
        // routIt keeps the image name, and statusCharacterDefault opens the board; the idle lets
        // the posted open run.
        drCustLaser.routIt("shot.png");
        drCustLaser.statusCharacterDefault();
        idle();

        ShareAction action = drCustLaser.shareAction;
        assertNotNull(action);
        assertEquals("shot.png", drCustLaser.imageName);
        // The first ShareAction log line shows the board opened with SMS and EMAIL, in that order.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.startsWith("open [SMS, EMAIL]"));
        // the network check asks for a system service by a stripped name and gets none
        assertThrows(NullPointerException.class,
                () -> drCustLaser.shareBoardListener.onclick(null, SHARE_MEDIA.EMAIL));
    }

    @Test
    public void shareResultIsReportedBack() {
        // A successful share sets pending state 2, the platform name as the path, and code 200.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SMS).setCallback(drCustLaser.shareListener).share();
        assertEquals(2, drCustLaser.pendingState);
        assertEquals("SMS", drCustLaser.pendingPath);
        assertEquals(200, drCustLaser.pendingCode);
        idle();

        // An error sets state 3 and code 500, and shows the exception's message as a toast.
        drCustLaser.shareListener.onError(SHARE_MEDIA.EMAIL, new IllegalStateException("no mail app"));
        assertEquals(3, drCustLaser.pendingState);
        assertEquals(500, drCustLaser.pendingCode);
        assertEquals("no mail app", ShadowToast.getTextOfLatestToast());

        // A cancel sets code 400.
        drCustLaser.shareListener.onCancel(SHARE_MEDIA.EMAIL);
        assertEquals(400, drCustLaser.pendingCode);

        // on return to the game the pending result is sent once more, then cleared
        drCustLaser.checkPendingState();
        // With a result pending, checkPendingState raises stateFlag to 1. Once handlePendingState
        // has cleared the pending state, the next check leaves the flag at 0.
        assertEquals(1, drCustLaser.stateFlag);
        drCustLaser.handlePendingState();
        assertEquals(0, drCustLaser.pendingState);
        drCustLaser.checkPendingState();
        assertEquals(0, drCustLaser.stateFlag);
    }
}
