package brideRel.flexibilityIconRelational.serialEnd.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.time.Duration;

import brideRel.placementMe.attributeAs.borderCo.MessageBus;
import brideRel.placementMe.attributeAs.borderCo.MessageListener;

/** An ad Activity finished after its ad ends. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    // The whitelist of ad Activities is stripped strings, so no Activity is captured by name;
    // the test sets the reference the whitelist would set and checks the rest of the path.
    @Test
    public void trackedAdActivityIsFinishedAfterTheAdWhenEnabled() {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        ActivityController<Activity> adController = Robolectric.buildActivity(Activity.class).setup();
        Activity adActivity = adController.get();
        assertNull(tracker.activityRef);

        tracker.activityRef = new WeakReference<>(adActivity);
        MessageBus.getInstance().sendEvent(11, null);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.finishActivityDelayed(null, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(adActivity.isFinishing());

        MessageBus.getInstance().sendEvent(10, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.enabled);
        tracker.finishActivityDelayed(null, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(adActivity.isFinishing());
        // the tracked Activity itself is marked destroyed
        adController.destroy();
        assertTrue(tracker.activityDestroyed);
    }

    // A listener may leave the bus while it hears an event; the event still reaches the tracker.
    @Test
    public void listenerLeavingTheBusInItsCallbackStopsNoEvent() {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        MessageBus bus = MessageBus.getInstance();
        bus.addListener(new MessageListener() {
            @Override
            public void onEvent(int what, Object object) {
                bus.removeListener(this);
            }
        });

        bus.sendEvent(11, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.enabled);
        bus.sendEvent(10, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.enabled);
    }
}
