/*
 * Checks how AdPriorityStore ranks ad modules, both directly and through the hub. In the first
 * test, weights decide the order, a weight of zero or less removes a module, and each counted show
 * lets another module come first. In the second test, the game pushes weights through buiConcHyp
 * and switches weighting on, which moves equivalenceBitmap to INDEPENDENT mode and enables or
 * disables modules by their weight.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.ads.manager.MiMoAdAdapter;
import app.ads.manager.RankedItem;

/** Weights and ranking of the ad modules. */
@RunWith(RobolectricTestRunner.class)
public class AdPriorityStoreTest {

    @Test
    public void weightsRankTheModulesAndShowsRotateTheRanking() {
        AdPriorityStore store = new AdPriorityStore();
        store.addAdWeight("a", 30);
        store.addAdWeight("b", 70);
        // Weight 0 keeps c out of the list, so the weights 30 and 70 give two entries with b
        // first.
        store.addAdWeight("c", 0);

        ArrayList<RankedItem> ranked = store.getBannerAds();
        assertEquals(2, ranked.size());
        assertEquals("b", ranked.get(0).getName());
        // Counting one show on b puts a first on the next call, so the order rotates as ads are
        // shown.
        ranked.get(0).increaseCount();
        assertEquals("a", store.getBannerAds().get(0).getName());

        // Re-adding a with weight -1 also keeps it out, leaving one splash entry.
        store.addAdWeight("a", -1);
        assertEquals(1, store.getSplashAds().size());
        // clearAll empties every list, including the video list.
        store.clearAll();
        assertTrue(store.getVideoAds().isEmpty());
    }

    @Test
    public void gameWeightsSwitchTheHubToIndependentRanking() {
        Activity activity = HubTestSupport.startGame();
        equivalenceBitmap.loadConfig();
        MiMoAdAdapter low = HubTestSupport.addModule(activity, 1);
        MiMoAdAdapter off = HubTestSupport.addModule(activity, 2);
        MiMoAdAdapter high = HubTestSupport.addModule(activity, 3);

        // Weights of 20, 0 and 80 make three cases: the lowest enabled module is flagged, the
        // zero-weight module is disabled, and the splash ranking holds two modules with the
        // 80-weight module first.
        buiConcHyp.putAdWeight(low.getAdName(), 20);
        buiConcHyp.putAdWeight(off.getAdName(), 0);
        buiConcHyp.putAdWeight(high.getAdName(), 80);
        buiConcHyp.toggleWeight(true, 10);

        assertEquals(AdMode.INDEPENDENT, equivalenceBitmap.getAdMode());
        assertTrue(low.isEnabled());
        assertTrue(low.isWeightLowest());
        assertFalse(off.isEnabled());
        ArrayList<RankedItem> ranked = equivalenceBitmap.getSplashAds();
        assertEquals(2, ranked.size());
        assertEquals(high.getAdName(), ranked.get(0).getName());
        // The class has no @After, so the mode flag and the shared prefs and config are reset here
        // by hand.
        equivalenceBitmap.isIndependentMode = false;
        HubTestSupport.finish();
    }
}
