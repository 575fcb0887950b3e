/*
 * Sends Messages to MessengerService through a Messenger wrapped around the binder from onBind,
 * then checks one boolean pref. Each message carries the string "granted" in its Bundle. With arg1
 * 1000 the service stores false in that pref, and with arg1 1 the stored value stays as it was.
 * gameRunning first registers an activity with liteProcedure and sets syncInited by reflection.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;
import brideRel.placementMe.attributeAs.liteProcedure;

@RunWith(RobolectricTestRunner.class)
public class MessengerServiceTest {
    private Messenger messenger;

    @Before
    public void setUp() {
        // create() runs the service's onCreate; the binder from onBind is wrapped in a client
        // Messenger that sends to it.
        MessengerService service = Robolectric.buildService(MessengerService.class).create().get();
        messenger = new Messenger(service.onBind(new Intent()));
        // Creates the PrefsHelper singleton on the service, so the tests can read prefs through
        // getPrefs().
        PrefsHelper.getInstance(service);
    }

    private static void gameRunning() throws Exception {
        liteProcedure.setS_pActivity(Robolectric.buildActivity(Activity.class).get());
        // the event sink's first-run init stops at stripped pref keys; a running game is past it
        Field inited = implementationDebugNat.class.getDeclaredField("syncInited");
        inited.setAccessible(true);
        inited.setBoolean(null, true);
    }

    private void send(int arg1) throws Exception {
        Message msg = Message.obtain();
        msg.arg1 = arg1;
        Bundle data = new Bundle();
        // Each message carries "granted" as its only Bundle entry, whatever arg1 is.
        data.putString("", "granted");
        msg.setData(data);
        messenger.send(msg);
        // The service handles the message on the main looper, so idling processes it before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageClearsTheFlagWhileTheGameRuns() throws Exception {
        gameRunning();
        // arg1 1000 is the value that makes the service clear the pref.
        send(1000);
        assertEquals(Boolean.FALSE, PrefsHelper.getPrefs().getAll().get(""));
    }

    @Test
    public void otherMessagesChangeNothing() throws Exception {
        gameRunning();
        // Saves the value as it was (null if unset) so it can be compared after an unrelated arg1.
        Object before = PrefsHelper.getPrefs().getAll().get("");
        send(1);
        assertEquals(before, PrefsHelper.getPrefs().getAll().get(""));
    }
}
