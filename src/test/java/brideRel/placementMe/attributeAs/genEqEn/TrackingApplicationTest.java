/*
 * Checks that the merged manifest names TrackingApplication as the application class, then builds
 * one by reflection, attaches it to the Robolectric application context and runs onCreate,
 * expecting a NullPointerException that leaves the static context unset and isReyunInit false.
 */
package brideRel.placementMe.attributeAs.genEqEn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class TrackingApplicationTest {

    @Test
    public void manifestApplicationStopsAtTheStrippedProcessLookup() throws Exception {
        // the tests run on a plain Application (robolectric.properties): read the manifest's own
        Properties config = new Properties();
        // The Android Gradle test setup provides this properties file; its android_merged_manifest
        // entry gives the merged manifest's path on disk.
        try (InputStream in = getClass().getClassLoader()
                .getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        // The first application element is taken; its android:name must be the fully qualified
        // class name for the next assertion to pass.
        Element application = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0);
        String className = application.getAttribute("android:name");
        assertEquals(TrackingApplication.class.getName(), className);

        Context context = RuntimeEnvironment.getApplication();
        TrackingApplication app = (TrackingApplication) Class.forName(className)
                .getDeclaredConstructor().newInstance();
        // attach is not public, so it is called by reflection to give the instance its base
        // context, as the framework does before onCreate.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, context));
        // onCreate first looks up this process's name through a system service whose name is
        // stripped here: the service is null, so onCreate ends there, before any SDK starts.
        assertNull(context.getSystemService(StringFog.decrypt("")));
        assertThrows(NullPointerException.class, app::onCreate);
        // The static context is still null, so onCreate ended before it could set it.
        assertNull(TrackingApplication.getmContext());
        assertFalse(app.isReyunInit());
    }
}
