package elreDex.initializeProcess.binPerformance;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Passes the keyboard's input on to the edit box's own connection; a delete key, which some
 * keyboards send as a key event rather than as a text change, removes the last character.
 */
class InputConnectionProxy extends InputConnectionWrapper {
    private final StyledEditText editText;

    InputConnectionProxy(StyledEditText editText, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            this.editText.deleteLastChar();
            return true;
        }
        return super.sendKeyEvent(event);
    }
}
