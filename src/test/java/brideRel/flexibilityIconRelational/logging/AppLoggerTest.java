/*
 * Checks that AppLogger's info, error and warn calls reach the Android log, which Robolectric's
 * ShadowLog captures, both before and after init. logged scans every captured item for a matching
 * priority and a message that contains the given text.
 */
package brideRel.flexibilityIconRelational.logging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    /**
     * Logged messages join tag, message and cause message with no separator: "Tag", "an error" and
     * "cause" become "Tagan errorcause", which is what the asserts look for.
     */
    private static boolean logged(int level, String text) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem item : logs) {
            if (item.type == level && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logsReachTheAndroidLogBeforeAndAfterInit() {
        AppLogger.info("Tag", "before init");
        AppLogger.error("Tag", "an error", new IllegalStateException("cause"));
        assertTrue(logged(Log.INFO, "Tagbefore init"));
        assertTrue(logged(Log.ERROR, "Tagan errorcause"));

        Context context = RuntimeEnvironment.getApplication();
        // Initialises with the application context and the name "game"; the checks that follow
        // show the init did not complete.
        AppLogger.init(context, "game");

        // The random log-file name is drawn from an alphabet that is a stripped string: every retry
        // fails there, so no name is kept and xlog is never initialised.
        assertNull(context.getSharedPreferences("", Context.MODE_PRIVATE).getString("", null));
        assertFalse(AppLogger.initialized);

        // Logging still reaches the Android log after an init that did not complete.
        AppLogger.warn("Tag", "after init");
        assertTrue(logged(Log.WARN, "Tagafter init"));
    }
}
