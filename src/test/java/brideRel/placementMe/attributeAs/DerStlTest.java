/*
 * Tests derStl, the dialog bridge: game code sets a dialog id, title, message and three button
 * labels, then shows the dialog, and each click comes back as a DialogResultRunnable carrying the
 * id and the button type. liteProcedure's dispatcher is replaced by a list, so work meant for the
 * game thread is collected and runs only when the test calls runGameThread. setUp also resets
 * derStl's static dialog state, which outlives each test instance.
 */
package brideRel.placementMe.attributeAs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DerStlTest {
    /**
     * Stands in for the game thread's queue, in post order.
     */
    private final List<Runnable> gameThread = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        liteProcedure.setS_pActivity(activity);
        liteProcedure.setRunnableDispatcher(gameThread::add);
        derStl.dialogNotCreated = true;
        derStl.inputView = null;
    }

    @After
    public void tearDown() {
        liteProcedure.setS_pActivity(null);
        liteProcedure.setRunnableDispatcher(null);
    }

    /**
     * Copies the queue and then clears it, so tasks posted while these run go into the fresh list
     * rather than the one being looped over.
     */
    private void runGameThread() {
        List<Runnable> tasks = new ArrayList<>(gameThread);
        gameThread.clear();
        for (Runnable r : tasks) {
            r.run();
        }
    }

    /**
     * The work informationCandidatePixel posts runs before the text setters. The looper pass after
     * restBinBinary lets the dialog actually show before it is read back.
     */
    private AlertDialog showDialog(int id) {
        derStl.informationCandidatePixel(id);
        runGameThread();
        derStl.constantHooIllinois("Title");
        derStl.byteAssiCo("Message");
        derStl.prDataServ("Yes");
        derStl.cheProgrammingMai("Later");
        derStl.formBit("No");
        derStl.restBinBinary();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Asserts that exactly one result is waiting, so a stray or missing click report fails here.
     */
    private DialogResultRunnable onlyResult() {
        assertEquals(1, gameThread.size());
        return (DialogResultRunnable) gameThread.get(0);
    }

    @Test
    public void dialogShowsTitleMessageAndReportsEachButton() {
        AlertDialog dialog = showDialog(7);
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("Title", shadow.getTitle().toString());
        assertEquals("Message", shadow.getMessage().toString());
        assertFalse(shadow.isCancelable());

        // The positive button reports type 0, neutral 1 and negative 2, and each report carries
        // the id passed to informationCandidatePixel.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogResultRunnable result = onlyResult();
        assertEquals(7, result.handler);
        assertEquals(0, result.type);
        // Running the result empties the queue; otherwise onlyResult would see two entries after
        // the next dialog.
        runGameThread();

        dialog = showDialog(8);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, onlyResult().type);
        assertEquals(8, onlyResult().handler);
        runGameThread();

        dialog = showDialog(9);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, onlyResult().type);
    }

    @Test
    public void inputDialogReturnsTheTypedText() {
        // effCacheFl opens the input dialog with the given text, and equalityForwardDest reads
        // whatever the input view currently holds.
        derStl.effCacheFl("typed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("typed", derStl.equalityForwardDest());

        ((EditText) derStl.inputView).setText("changed");
        assertEquals("changed", derStl.equalityForwardDest());

        // After encaCleanupIl(true) and a looper pass, reading the input gives an empty string.
        derStl.encaCleanupIl(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", derStl.equalityForwardDest());
    }
}
