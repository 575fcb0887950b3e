package brideRel.placementMe.attributeAs.configstore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigManagerTest {

    // The counters themselves stop before they are kept: the counter file's storage state and name are stripped
    // strings, and loadConfig reads the version code through TrackingApplication's context, which stays unset
    // (its process-name lookup asks for a stripped service name). What runs is the first-launch flag.
    @Test
    public void firstLaunchIsReportedOnlyOnce() {
        ActivityTracker.getInstance().init(RuntimeEnvironment.getApplication());

        assertTrue(ConfigManager.isFirstLaunch());
        assertFalse(ConfigManager.isFirstLaunch());
    }
}
