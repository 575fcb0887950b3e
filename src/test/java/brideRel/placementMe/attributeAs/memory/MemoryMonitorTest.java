package brideRel.placementMe.attributeAs.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryMonitorTest {

    // The remote flag's key and the system service name are stripped strings (""): the flag reads as off,
    // and a sample finds no ActivityManager, so monitoring starts and stops without taking a sample.
    @Test
    public void monitoringStartsAndStopsButTakesNoSampleWithStrippedNames() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MemoryMonitor.startMonitoring(activity, null);
        assertFalse(MemoryMonitor.samplerEnabled);

        MemoryMonitor.recordProcessMemory(activity, "service", "memo");
        assertNull(MemoryMonitor.logBuffer);
        assertEquals("", MemoryMonitor.getProcessPss(activity));

        MemoryMonitor.stopMonitoring();
        assertFalse(MemoryMonitor.running);
    }
}
