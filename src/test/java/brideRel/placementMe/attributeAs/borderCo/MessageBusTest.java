/*
 * Checks that the MessageBus singleton refuses null and duplicate listeners, delivers each event
 * to every listener in the order they were added only once the main looper runs, and stops
 * delivering to a removed listener.
 */
package brideRel.placementMe.attributeAs.borderCo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageBusTest {

    @Test
    public void eventsReachEveryListenerOnTheMainThreadUntilRemoved() {
        final List<String> got = new ArrayList<>();
        MessageListener a = (what, obj) -> got.add("a" + what + obj);
        MessageListener b = (what, obj) -> got.add("b" + what + obj);
        MessageBus bus = MessageBus.getInstance();
        assertTrue(bus.addListener(a));
        // addListener returns false for a repeat or a null, so the same listener is never held
        // twice.
        assertFalse(bus.addListener(a));
        assertFalse(bus.addListener(null));
        bus.addListener(b);

        bus.sendEvent(10, "x");
        // Nothing has arrived before the looper is pumped, which shows sendEvent posts the event
        // instead of calling listeners directly.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a10x", "b10x"), got);

        assertTrue(bus.removeListener(a));
        bus.sendEvent(11, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a10x", "b10x", "b11null"), got);
        // The bus is shared, so b is removed to keep it from hearing events sent by later tests.
        bus.removeListener(b);
    }
}
