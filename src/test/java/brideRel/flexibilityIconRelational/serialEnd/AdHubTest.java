package brideRel.flexibilityIconRelational.serialEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.manager.BaseAdManager;
import app.ads.manager.MiMoAdAdapter;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.impProc.imageCle;
import brideRel.placementMe.attributeAs.suppIfContext;

/** The hub: startAds, the lifecycle fan-out to the modules and the game's options. */
@RunWith(RobolectricTestRunner.class)
public class AdHubTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = HubTestSupport.startGame();
        buiConcHyp.isDebugMode = false;
        buiConcHyp.preloadEnabled = false;
    }

    @After
    public void tearDown() {
        HubTestSupport.finish();
    }

    // startAds stores the client value and then reads the config JSON under the same prefs key (both are
    // stripped to ""), so it stops there with a ClassCastException; the steps after it are run one by one.
    // The config key naming the ad modules is stripped too, so discovery finds no module.
    @Test
    public void startAdsBootstrapsTheHubUpToTheStrippedPrefsKey() {
        assertThrows(NullPointerException.class, () -> buiConcHyp.startAds(null));
        assertThrows(ClassCastException.class, () -> buiConcHyp.startAds(activity));
        assertSame(activity, equivalenceBitmap.currentActivity);
        assertEquals(suppIfContext.getVersionCode(), PrefsHelper.getPrefs().getInt("", -1));

        PrefsHelper.getPrefs().edit().clear().commit();
        buiConcHyp.initOaidAndSetup();
        assertNotNull(equivalenceBitmap.adCollection);
        assertTrue(equivalenceBitmap.loadAdModules(activity).isEmpty());
        assertEquals(AdMode.SEQUENCE, equivalenceBitmap.getAdMode());

        // options pushed by the game reach OptionsSetupListener: nothing registered yet, so the setup runs once
        imageCle.setCppSetOptionListener(new OptionsSetupListener());
        imageCle.cuIcon("{}");
        assertTrue(buiConcHyp.isDebugMode);
    }

    @Test
    public void lifecycleIsFannedOutToTheModules() {
        equivalenceBitmap.initAdLayout(activity);
        MiMoAdAdapter module = HubTestSupport.addModule(activity, 1);

        buiConcHyp.pauseAds();
        assertTrue(equivalenceBitmap.isAppPaused);
        equivalenceBitmap.incrementRetryCount();
        buiConcHyp.resumeAds();
        assertFalse(equivalenceBitmap.isAppPaused);
        assertEquals(equivalenceBitmap.getRetryCount(), PrefsHelper.getPrefs().getInt("", -1));

        // destroy makes every manager release the module's splash views
        BaseAdManager.getsLayout().addView(new View(activity));
        buiConcHyp.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BaseAdManager.getsLayout().getChildCount());
        assertTrue(buiConcHyp.preloadEnabled);
    }
}
