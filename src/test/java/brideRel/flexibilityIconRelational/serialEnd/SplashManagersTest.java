/*
 * Exercises the foreground splash and the cold-start splash window using looper time from
 * Robolectric. The foreground test runs ForegroundSplashManager.onCreate on one module and checks
 * its init and preload flags. The interval test shows that saving the last return tick blocks the
 * next foreground splash. The cold-start test opens the load window, then advances the clock just
 * short of its end and just past it, checking BaseAdManager.m_bStratupSplashLoadEnd each time.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.manager.BaseAdManager;
import app.ads.manager.MiMoAdAdapter;

/** The return-to-foreground splash and the cold-start splash window. */
@RunWith(RobolectricTestRunner.class)
public class SplashManagersTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = HubTestSupport.startGame();
    }

    @After
    public void tearDown() {
        HubTestSupport.finish();
    }

    @Test
    public void foregroundSplashIsInitialisedAndPreloadedOnEachModule() {
        MiMoAdAdapter module = HubTestSupport.addModule(activity, 1);

        // After 3 s of looper time, onCreate has initialised landscape on the module and preloaded
        // one splash in each orientation.
        ForegroundSplashManager.onCreate(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(module.isChangeToForegoundSplashAdHasInitLandscape());
        assertTrue(module.isHasOneForegroundLoadedLandccape());
        assertTrue(module.isHasOneForegroundLoadedPortrait());
    }

    // The remote switch of the foreground splash is read under a stripped key: the splash stays off after the interval check.
    @Test
    public void returnToForegroundSplashKeepsItsInterval() {
        // A last return time of 0 lets the check pass; saving the current tick makes the same
        // check fail right away.
        BaseAdManager.s_lLastReturnAppTimeMillis = 0;
        assertTrue(ForegroundSplashManager.isChangeToForcgourndCanShow());
        BaseAdManager.__saveReturnAppLastShowTick();
        assertFalse(ForegroundSplashManager.isChangeToForcgourndCanShow());

        assertFalse(ForegroundSplashManager.isStaticForegrondSplashAdEnable());
        // With the switch off, showForegroundBackgroundAd has to return without throwing; there is
        // no assert after it.
        buiConcHyp.showForegroundBackgroundAd(activity);
    }

    // The cold-start switch keys are stripped, so initStartupSplashAd stops there; the window StartupSplashTask opens runs as written.
    @Test
    public void coldStartSplashWindowClosesAfterItsLoadTime() {
        // The manager is a singleton and the load-end flag is static, so the flag is cleared
        // before the window opens.
        StartupSplashAdManager manager = StartupSplashAdManager.getInstance();
        BaseAdManager.m_bStratupSplashLoadEnd = false;
        manager.initStartupSplashAd(activity);
        manager.doStartupSplashPlayLogic();

        // For a window of 3000 ms, the clock first reaches 2900 ms with the flag still false, then
        // 3100 ms, when the flag must be true.
        long window = StartupSplashAdManager.getM_startupSplashLoadTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(window - 100));
        assertFalse(BaseAdManager.m_bStratupSplashLoadEnd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(BaseAdManager.m_bStratupSplashLoadEnd);
        // No splash was loaded, so the manager is not ready once the window closes.
        assertFalse(StartupSplashAdManager.isReady());
    }
}
