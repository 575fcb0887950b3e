/*
 * Checks, on a Robolectric activity registered through liteProcedure, that UrlOpener.openUrl
 * starts nothing for an empty string and otherwise starts an intent whose data is the URL
 * unchanged.
 */
package brideRel.placementMe.attributeAs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlOpenerTest {

    @After
    public void tearDown() {
        // The activity is held in a static field, so it is cleared here to keep it out of the next
        // test.
        liteProcedure.setS_pActivity(null);
    }

    @Test
    public void openUrlStartsAViewIntentAndIgnoresEmptyUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        liteProcedure.setS_pActivity(activity);

        UrlOpener.openUrl("");
        // getNextStartedActivity returns null when nothing was started, which is how the empty URL
        // is shown to be ignored.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the scheme prefixes are stripped here, so the url is kept as given
        UrlOpener.openUrl("https://example.com/page");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/page", started.getDataString());
    }
}
