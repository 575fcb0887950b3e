package elreDex.initializeProcess.binPerformance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.junit.After;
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
        activity = Robolectric.buildActivity(solSnapCompiler.class).get();
        new inlineCommon(activity, new FrameLayout(activity));
    }

    @After
    public void tearDown() {
        inlineCommon.editTexts.clear();
    }

    @Test
    public void inputBarStopsAtItsStrippedButtonColours() {
        // The confirm button's colours are Color.parseColor of stripped strings: the class
        // cannot initialise here, so the input bar is never built.
        Throwable error = assertThrows(Throwable.class,
                () -> new escapeOperating(activity, new RelativeLayout(activity)));
        assertTrue(error instanceof ExceptionInInitializerError || error instanceof NoClassDefFoundError);
    }

    @Test
    public void engineShowsRetypesAndRemovesAnEditBox() {
        StyledEditText box = new StyledEditText(activity);
        inlineCommon.editTexts.put(7, box);
        inlineCommon.container.addView(box);

        inlineCommon.setVisible(7, false);
        assertEquals(View.GONE, box.getVisibility());
        inlineCommon.setVisible(7, true);
        assertEquals(View.VISIBLE, box.getVisibility());

        inlineCommon.setInputFlag(7, 1);
        assertEquals(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, box.getInputType());

        inlineCommon.remove(7);
        assertNull(inlineCommon.editTexts.get(7));
        assertEquals(0, inlineCommon.container.getChildCount());
        inlineCommon.setVisible(7, true);
    }

    @Test
    public void deleteKeyFromTheKeyboardRemovesTheLastCharacter() {
        StyledEditText box = new StyledEditText(activity);
        box.setText("abc");
        InputConnection connection = box.onCreateInputConnection(new EditorInfo());
        assertTrue(connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("ab", box.getText().toString());
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", box.getText().toString());
    }
}
