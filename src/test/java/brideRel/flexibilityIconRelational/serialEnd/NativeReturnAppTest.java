/*
 * Covers native ad placement through AdFacade and control.NativeAdManager, and the return-to-app
 * ad, using one MiMoAdAdapter module joined to the hub. setUp installs a fresh NativeAdManager and
 * clears the native layout and the exit-interval time, so no placement or interval carries over.
 * The native test checks where the facade puts a module's ad container. The return-app test lets
 * the looper run the module's loads, shows the ad, and then checks that the interval has started.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ads.manager.AdInfo;
import app.ads.manager.BaseAdManager;
import app.ads.manager.MiMoAdAdapter;
import brideRel.flexibilityIconRelational.serialEnd.control.AdController;
import brideRel.flexibilityIconRelational.serialEnd.control.NativeAdManager;

/** Native ads for the game through AdFacade and control.NativeAdManager; the return-to-app ad. */
@RunWith(RobolectricTestRunner.class)
public class NativeReturnAppTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = HubTestSupport.startGame();
        // A new manager, no native layout and an exit time of 0 mean each test builds its own
        // layout and starts with the interval open.
        AdFacade.nativeAdManager = new NativeAdManager();
        BaseAdManager.setNativeLayout(null);
        BaseAdManager.lastExitIntervalTimeMillis = 0;
    }

    @After
    public void tearDown() {
        HubTestSupport.finish();
    }

    // The game's indexes are 1-based; the facade passes them on 0-based.
    // The pop feeds of the exit pop are switched by a stripped key and stay off.
    @Test
    public void nativeAdsArePlacedAtTheGamesPositionsAndTheExitPop() {
        MiMoAdAdapter module = HubTestSupport.addModule(activity, 1);
        // registerSmartCons is what creates the shared native layout that the placements below
        // use.
        AdFacade.registerSmartCons();
        assertNotNull(BaseAdManager.getNativeLayout());

        // Game indexes 2 and 3 arrive at the module as (1, 2). The container gets width 100 and
        // top margin 6, with no bottom alignment.
        AdFacade.updatePosition(5, 6, true, 2, 3, 100, 50);
        AdInfo<?> placed = module.getNativeAdBean(1, 2);
        assertNotNull(placed);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) placed.getAdContainer().getLayoutParams();
        assertEquals(100, params.width);
        assertEquals(6, params.topMargin);
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Nothing has been loaded for that slot, so the facade reports no available ad there.
        assertFalse(AdFacade.hasAvailableAd(2, 3));

        AdFacade.getNativeAdManager().showNativeAdPop(activity, false);
        // Showing the exit pop leaves a bean under index -1001 with the same second index 2.
        assertNotNull(module.getNativeAdBean(-1001, 2));
    }

    @Test
    public void returnAppAdIsShownOnceLoadedAndItsIntervalStarts() {
        MiMoAdAdapter module = HubTestSupport.addModule(activity, 1);
        // prepare initialises AdController, and 10 s of looper time lets the module's load
        // callbacks finish.
        ReturnAppAdManager.prepare();
        assertTrue(AdController.initialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(module.isAdReady());
        assertTrue(ReturnAppAdManager.isReady());

        // Two seconds after show, the exit-interval time is stamped, so checkInterval reports the
        // interval as not yet passed.
        ReturnAppAdManager.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(BaseAdManager.lastExitIntervalTimeMillis > 0);
        assertFalse(AdController.checkInterval());
    }
}
