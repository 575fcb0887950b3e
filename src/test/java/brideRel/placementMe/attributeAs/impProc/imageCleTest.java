/*
 * Checks the option store. A JSON text is kept for the typed getters, saved to preferences and
 * reported to one listener, while empty or unparseable text clears the options. setUp gives
 * liteProcedure a live Activity and installs a counting listener. tearDown removes both, so that
 * static state does not leak into later tests.
 */
package brideRel.placementMe.attributeAs.impProc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.liteProcedure;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class imageCleTest {

    /**
     * Counts listener calls; it starts at zero in each test because JUnit makes a new instance per
     * test method.
     */
    private int optionCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        liteProcedure.setS_pActivity(activity);
        imageCle.setCppSetOptionListener(() -> optionCalls++);
    }

    @After
    public void tearDown() {
        imageCle.setCppSetOptionListener(null);
        liteProcedure.setS_pActivity(null);
    }

    @Test
    public void optionsAreKeptStoredAndTheListenerIsCalled() throws Exception {
        String json = "{\"name\":\"v\",\"count\":3,\"list\":[1,2],\"obj\":{\"k\":1}}";

        imageCle.cuIcon(json);

        assertEquals(1, optionCalls);
        assertEquals("v", imageCle.getString("name"));
        // getInt is given a null first argument and still finds the key.
        assertEquals(3, imageCle.getInt(null, "count"));
        assertEquals(2, imageCle.getJsonArray("list").length());
        assertEquals(1, imageCle.getJsonObject("obj").getInt("k"));
        // A missing key reads as an empty string rather than null.
        assertEquals("", imageCle.getString("missing"));
        // the preference keys are stripped strings (""), so the whole text ends under that one key
        assertEquals(json, PrefsHelper.getPrefs().getString("", null));
    }

    @Test
    public void emptyOrBrokenOptionsClearThemWithoutTheListener() {
        imageCle.cuIcon("{\"a\":1}");
        // The broken text clears the options, but the count stays at one: only the valid text
        // reached the listener.
        imageCle.cuIcon("not json");
        assertNull(imageCle.getOptions());
        assertEquals(1, optionCalls);

        imageCle.cuIcon("{\"a\":1}");
        // An empty text also clears the options, and the saved preference becomes an empty string
        // rather than being removed.
        imageCle.cuIcon("");
        assertNull(imageCle.getOptions());
        assertNull(imageCle.getJsonObject("a"));
        assertEquals("", PrefsHelper.getPrefs().getString("", null));
    }
}
