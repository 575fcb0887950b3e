package brideRel.placementMe.attributeAs.mechanismSave;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import brideRel.placementMe.attributeAs.genEqEn.TrackingApplication;
import elreDex.initializeProcess.binPerformance.solSnapCompiler;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // TrackingApplication.onCreate stops before it sets its context (README); set it here,
        // with a game activity as a started game leaves behind
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", app);
        solSnapCompiler.instance = Robolectric.buildActivity(solSnapCompiler.class).get();
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(TrackingApplication.class, "mContext", null);
        solSnapCompiler.instance = null;
    }

    @Test
    public void scheduleFireAndCancelStopAtStrippedNames() {
        // schedule: the alarm service is looked up by a stripped name (null here); the error is
        // caught and logged before the alarm is stored or scheduled
        AlarmService.scheduleAlarm(3, "come back", 60, 0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        // fire: the message is read under a stripped extra name and is missing
        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        Intent fired = new Intent(app, AlarmService.class).putExtra("id", 3);
        assertThrows(NullPointerException.class, () -> service.showNotification(fired));
        NotificationManager notifications =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // cancel: the same stripped service name, here not caught
        assertThrows(NullPointerException.class, () -> AlarmService.cancelAlarm(3));
    }
}
