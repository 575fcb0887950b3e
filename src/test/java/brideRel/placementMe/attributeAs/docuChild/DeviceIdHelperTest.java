/*
 * Checks that DeviceIdHelper creates a non-empty device id once and then returns that same value
 * from its cache and from its overloads with and without a context, and that the device UUID is
 * stable and 36 characters of lowercase hex digits and hyphens.
 */
package brideRel.placementMe.attributeAs.docuChild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdHelperTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // TrackingApplication.onCreate stops before it sets its context (README); set it here
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", context);
    }

    @After
    public void tearDown() {
        // The static context is cleared so it does not reach other test classes.
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
    }

    @Test
    public void deviceIdIsCreatedOnceAndKept() {
        String id = DeviceIdHelper.recPas(context);
        assertFalse(TextUtils.isEmpty(id));
        assertEquals(id, DeviceIdHelper.getCacheUDID(context));
        assertEquals(id, DeviceIdHelper.recPas(context));
        // The overload without a context gives the same id; it has a context to work with here
        // only because setUp put one in TrackingApplication.
        assertEquals(id, DeviceIdHelper.recPas());
    }

    @Test
    public void hardwareUuidIsStable() {
        String uuid = DeviceIdHelper.getDeviceUuid(context);
        assertEquals(uuid, DeviceIdHelper.getDeviceUuid(context));
        // The pattern checks only length and alphabet, not where the hyphens fall.
        assertTrue(uuid.matches("[0-9a-f-]{36}"));
    }
}
