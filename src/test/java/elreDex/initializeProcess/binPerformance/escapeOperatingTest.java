/*
 * These Robolectric tests cover two parts of a text input bar: building escapeOperating on an
 * activity and a RelativeLayout fails while its class initialises, and StyledEditText's input
 * connection turns DEL key events into deleting the last character. Each test gets a new
 * solSnapCompiler activity.
 */
package elreDex.initializeProcess.binPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class escapeOperatingTest {
    private solSnapCompiler activity;

    @Before
    public void setUp() {
        // get() without create() returns an activity that has run no lifecycle callbacks; the
        // tests use it only as a Context for views.
        activity = Robolectric.buildActivity(solSnapCompiler.class).get();
    }

    @Test
    public void inputBarStopsAtItsStrippedButtonColours() {
        // The confirm button's colours are Color.parseColor of stripped strings: the class
        // cannot initialise here, so the input bar is never built.
        Throwable error = assertThrows(Throwable.class,
                () -> new escapeOperating(activity, new RelativeLayout(activity)));
        // A failing static initialiser throws ExceptionInInitializerError the first time its class
        // is touched and NoClassDefFoundError afterwards in the same class loader, so either error
        // passes.
        assertTrue(error instanceof ExceptionInInitializerError || error instanceof NoClassDefFoundError);
    }

    @Test
    public void deleteKeyFromTheKeyboardRemovesTheLastCharacter() {
        StyledEditText box = new StyledEditText(activity);
        box.setText("abc");
        InputConnection connection = box.onCreateInputConnection(new EditorInfo());
        // A true return means the connection accepted the key, and the text goes from "abc" to
        // "ab".
        assertTrue(connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("ab", box.getText().toString());
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Two deletes empty the box, and this third one runs on empty text, which must leave ""
        // without throwing.
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", box.getText().toString());
    }
}
