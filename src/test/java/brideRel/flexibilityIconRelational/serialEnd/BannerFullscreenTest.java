/*
 * Drives banner placement and fullscreen timing through static hub state, so setUp resets the
 * BaseAdManager and AdBannerManager flags that would otherwise carry over between tests. The
 * banner test checks that guardIterCu sets the margins and top alignment, and that Show and Hide
 * toggle both the last-shown status and fullscreenBusy. The fullscreen test checks the show
 * interval, and then checks that the exit-finish listener fires once per showExitFullscreen in
 * three different states.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.manager.BaseAdManager;
import app.ads.manager.MiMoAdAdapter;

/** Banner position/show/hide and the fullscreen interval and exit fullscreen. */
@RunWith(RobolectricTestRunner.class)
public class BannerFullscreenTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = HubTestSupport.startGame();
        // These fields are static and outlive a test in the same JVM, so each test starts from
        // not-shown, not-loading and no close time.
        BaseAdManager.m_bIsHasShowFullScreen = false;
        AdBannerManager.bannerLoading = false;
        AdBannerManager.s_bannerCloseTime = 0;
    }

    @After
    public void tearDown() {
        HubTestSupport.finish();
    }

    @Test
    public void bannerIsPositionedShownAndHidden() {
        equivalenceBitmap.initAdLayout(activity);
        MiMoAdAdapter module = HubTestSupport.addModule(activity, 1);

        // With (10, 20, true) the banner gets left margin 10 and top margin 20, and is aligned to
        // the parent's top.
        commonConcLevel.guardIterCu(10, 20, true);
        assertEquals(10, commonConcLevel.s_params.leftMargin);
        assertEquals(20, commonConcLevel.s_params.topMargin);
        assertEquals(RelativeLayout.TRUE, commonConcLevel.s_params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);

        // Show turns both the last-status flag and fullscreenBusy on, and Hide turns both off.
        commonConcLevel.Show(false);
        assertTrue(BaseAdManager.m_bLastBannerStatusShow);
        assertTrue(AdBannerManager.fullscreenBusy);
        commonConcLevel.Hide(false);
        assertFalse(BaseAdManager.m_bLastBannerStatusShow);
        assertFalse(AdBannerManager.fullscreenBusy);
    }

    @Test
    public void fullscreenIntervalAndExitFullscreenFinish() {
        // An interval of 300 has not elapsed right after setup, while an interval of 0 counts as
        // elapsed at once.
        FullscreenAdManager.setInterval(300);
        assertFalse(FullscreenAdManager.isIntervalElapsed());
        FullscreenAdManager.setInterval(0);
        assertTrue(FullscreenAdManager.isIntervalElapsed());

        // A one-element array lets the lambda count calls, because a captured local must be
        // effectively final.
        int[] finished = {0};
        BaseAdManager.setM_FullscreenExitFinishListener(() -> finished[0]++);
        FullscreenAdManager.showExitFullscreen();
        assertEquals(1, finished[0]);
        // A start time one minute in the future still ends with the listener firing, raising the
        // count to 2.
        equivalenceBitmap.startTimeMillis = System.currentTimeMillis() + 60000;
        FullscreenAdManager.showExitFullscreen();
        assertEquals(2, finished[0]);
        equivalenceBitmap.startTimeMillis = 0;

        // independent mode with no ranked ad modules still finishes the exit
        equivalenceBitmap.isIndependentMode = true;
        // The flag is reset before the assert, so a failing assert does not leave independent mode
        // on for later tests.
        FullscreenAdManager.showExitFullscreen();
        equivalenceBitmap.isIndependentMode = false;
        assertEquals(3, finished[0]);
    }
}
