/*
 * EditText used as a positioned text box. Callers place it with setPositionAndSize and give a text
 * size through setTextSizeDp, which drives its padding; they then set alignment, IME action,
 * length limit and keyboard type. The keyboard type is built from two fields: inputType, set by
 * applyInputMode, and inputFlags, set by setInputFlagMode. Each of those methods ORs in the
 * other's last value before calling setInputType, so they can be called in either order. Input
 * connections go through one reused InputConnectionProxy, and the back key hands focus to the host
 * activity's surface view.
 */
package elreDex.initializeProcess.binPerformance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.FrameLayout;

public class StyledEditText extends EditText {
    public static final int MODE_NONE = 0;
    public static final int MODE_TYPE_ONE = 1;
    public static final int MODE_TYPE_THREE = 3;
    private static final int PASSWORD_MODE_NONE = 0;

    private static final int GRAVITY_MODE_ONE = 1;
    private static final int GRAVITY_MODE_TWO = 2;
    private static final int PASSWORD_MODE_ZERO = 0;

    private static final int GRAVITY_MODE_ONE_ALT = 1;
    private static final int GRAVITY_MODE_TWO_ALT = 2;
    /**
     * gravityZero to gravityTwo are the vertical modes tested in setVerticalGravity;
     * applyInputMode also uses gravityZero and gravityOne for its initial reset.
     */
    private final int gravityZero = 0;
    private final int gravityOne = 1;
    private final int gravityTwo = 2;
    private final int gravityThree = 3;
    private final int gravityFour = 4;
    private final int gravityFive = 5;
    private final int imeZero = 0;
    private final int imeOne = 1;
    private final int imeTwo = 2;
    private final int imeThree = 3;
    private final int imeFour = 4;
    private final int imeFive = 5;
    /**
     * modeZero to modeSix are the case labels of applyInputMode; being final and initialized with
     * constants, they are constant expressions, which switch labels require.
     */
    private final int modeZero = 0;
    private final int modeOne = 1;
    private final int modeTwo = 2;
    private final int modeThree = 3;
    private final int modeFour = 4;
    private final int modeFive = 5;
    private final int modeSix = 6;
    /**
     * Flags chosen by setInputFlagMode; starting at 0 lets applyInputMode be used before any flag
     * mode is set.
     */
    private int inputFlags = 0;
    /**
     * Class and variation chosen by applyInputMode; setMultiLine also ORs into it but does not
     * call setInputType itself.
     */
    private int inputType;
    private int maxLength;
    /**
     * Only stored and returned by the accessors; no other method in this class reads it.
     */
    private Boolean inputEnabled = false;
    /**
     * One proxy serves the whole life of the view; onCreateInputConnection swaps its target each
     * time the framework asks for a new connection.
     */
    private InputConnectionProxy inputConnectionWrapper = new InputConnectionProxy(
            this, null, true);
    int pendingState = 0;
    /**
     * Text size in dp that setVerticalGravity converts to pixel padding; set it before that call,
     * or the padding is derived from the default 0.
     */
    private float textSizeDp;

    public StyledEditText(Context context) {
        super(context);
    }

    public Boolean getInputEnabled() {
        return inputEnabled;
    }

    /**
     * Drops the last character and places the cursor at the end. For example, "abc" becomes "ab"
     * with the cursor at 2, a single character leaves an empty box, and an empty box is left
     * untouched. length() is the view's text length, equal to text.length() here.
     */
    public void deleteLastChar() {
        String text = getText().toString();
        if (text.length() > 0) {
            String newText = text.length() > 1 ? text.substring(0, length() - 1) : "";
            setText(newText);
            setSelection(newText.length());
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The framework's own connection becomes the proxy's target, and the proxy is what the
        // input method receives.
        this.inputConnectionWrapper.setTarget(super.onCreateInputConnection(editorInfo));
        return this.inputConnectionWrapper;
    }

    public void setInputEnabled(Boolean enabled) {
        this.inputEnabled = enabled;
    }

    public void setPositionAndSize(int x, int y, int width, int height) {
        // Fresh params on each call, so any earlier margins or layout settings on the view are
        // replaced.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.width = width;
        layoutParams.height = height;
        // 51 is Gravity.TOP | Gravity.LEFT (48 | 3), which makes leftMargin and topMargin measure
        // from the parent FrameLayout's top-left corner.
        layoutParams.gravity = 51;
        setLayoutParams(layoutParams);
    }

    public float getTextSizeDp() {
        return this.textSizeDp;
    }

    public void setTextSizeDp(float textSize) {
        this.textSizeDp = textSize;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces the whole filter array, so any filter set earlier is dropped; a limit of 0
        // accepts no text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
    }

    // The flag is added regardless of the argument.
    public void setMultiLine(boolean multiLine) {
        this.inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    }

    /**
     * Every mode includes IME_FLAG_NO_EXTRACT_UI, which asks the keyboard not to switch to its
     * full-screen editor. Modes 1 to 5 choose Done, Send, Search, Go and Next as the action key;
     * any other value, including 0, gives no action.
     */
    public void setImeMode(int mode) {
        switch (mode) {
            case 1:
                setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        | EditorInfo.IME_ACTION_DONE);
                break;
            case 2:
                setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        | EditorInfo.IME_ACTION_SEND);
                break;
            case 3:
                setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        | EditorInfo.IME_ACTION_SEARCH);
                break;
            case 4:
                setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        | EditorInfo.IME_ACTION_GO);
                break;
            case 5:
                setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        | EditorInfo.IME_ACTION_NEXT);
                break;
            default:
                setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI
                        | EditorInfo.IME_ACTION_NONE);
                break;
        }
    }


    /**
     * Rewrites only the horizontal bits of the current gravity and keeps the vertical ones: 1
     * centers, 2 right-aligns, and any other value left-aligns. LEFT is 0x03 and RIGHT is 0x05, so
     * each branch clears the other side's bits before setting its own. For example, TOP|RIGHT
     * (0x35) with alignment 0 becomes 0x30 | 0x03 = 0x33, which is TOP|LEFT.
     */
    public void setHorizontalAlignment(int alignment) {
        int currentGravity = getGravity();
        int updatedGravity;

        if (alignment != 0) {
            if (alignment == 1) {
                // Both side masks are cleared because CENTER_HORIZONTAL (0x01) shares its bit with
                // LEFT and RIGHT; for example, TOP|LEFT (0x33) becomes 0x30 | 0x01 = 0x31.
                updatedGravity = (currentGravity & ~Gravity.RIGHT & ~Gravity.LEFT) | Gravity.CENTER_HORIZONTAL;
            } else if (alignment == 2) {
                updatedGravity = (currentGravity & ~Gravity.LEFT) | Gravity.RIGHT;
            } else {
                updatedGravity = (currentGravity & ~Gravity.RIGHT) | Gravity.LEFT;
            }
        } else {
            updatedGravity = (currentGravity & ~Gravity.RIGHT) | Gravity.LEFT;
        }

        setGravity(updatedGravity);
    }


    /**
     * Sets the vertical gravity with matching padding and keeps the horizontal bits. Mode 0 is top
     * with top-heavy padding, mode 2 is bottom with padding left as it is, and mode 1 or any other
     * value is centered with bottom padding. The padding unit comes from
     * EditBoxRegistry.convertToPixels(textSizeDp).
     */
    public void setVerticalGravity(int gravityMode) {
        int currentGravity = getGravity();
        int padding = EditBoxRegistry.convertToPixels(textSizeDp);
        int updatedGravity;

        if (gravityMode != gravityZero) {
            if (gravityMode != gravityOne) {
                if (gravityMode == gravityTwo) {
                    updatedGravity = (currentGravity & ~Gravity.TOP) | Gravity.BOTTOM;
                    // Returning early means mode 2 neither changes padding nor reaches the shared
                    // centered branch below.
                    setGravity(updatedGravity);
                    return;
                }
                // Values other than 0, 1 and 2 reach this line and get the same centered layout as
                // mode 1.
                resetPadding(padding);
            } else {
                resetPadding(padding);
            }
            updatedGravity = ((currentGravity & ~Gravity.TOP) & ~Gravity.BOTTOM)
                    | Gravity.CENTER_VERTICAL;
        } else {
            // With padding 21, this gives left 21 and top 63 / 4 = 15 by integer division; right
            // and bottom padding become 0.
            setPadding(padding, padding * 3 / 4, 0, 0);
            updatedGravity = (currentGravity & ~Gravity.BOTTOM) | Gravity.TOP;
        }

        setGravity(updatedGravity);
    }

    private void resetPadding(int padding) {
        // With padding 21, this gives left 21 and bottom 21 / 2 = 10; top and right become 0.
        setPadding(padding, 0, 0, padding / 2);
    }



    /**
     * Resets the box to left alignment and centered vertical gravity, then picks the input class.
     * Mode 0 is multi-line text placed at the top, 1 is email, 2 is a signed integer, 3 is phone,
     * 4 is a URI, 5 is a signed decimal and 6 is plain text. An unknown mode keeps the previous
     * inputType, although the alignment reset still happens.
     */
    public void applyInputMode(int mode) {
        setHorizontalAlignment(gravityZero);
        setVerticalGravity(gravityOne);

        switch (mode) {
            case modeZero:
                setVerticalGravity(gravityZero);
                inputType = InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                break;
            case modeOne:
                inputType = InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;
            case modeTwo:
                inputType = InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED;
                break;
            case modeThree:
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
            case modeFour:
                inputType = InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_URI;
                break;
            case modeFive:
                inputType = InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
            case modeSix:
                inputType = InputType.TYPE_CLASS_TEXT;
                break;
        }
        // inputFlags from setInputFlagMode is ORed in, so a flag mode chosen earlier is kept
        // across a change of input class.
        setInputType(inputType | inputFlags);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key never reaches the superclass: focus moves to the activity's surface view
        // and the event is consumed. getContext() must be a solSnapCompiler, or the cast throws
        // ClassCastException.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((solSnapCompiler) getContext()).getSurfaceView().requestFocus();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyEvent) {
        return super.onKeyPreIme(keyCode, keyEvent);
    }


    /**
     * Chooses inputFlags and applies it together with the current inputType. Mode 0 makes a
     * password field with the default typeface and masked characters, 1 turns off suggestions, 2
     * to 4 capitalize words, sentences or all characters, and 5 gives the plain text class. An
     * unknown mode keeps the previous flags.
     */
    public void setInputFlagMode(int mode) {
        switch (mode) {
            case 0:
                inputFlags = InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                setTypeface(Typeface.DEFAULT);
                // No other mode in this class replaces or clears this transformation method.
                setTransformationMethod(new PasswordTransformationMethod());
                break;
            case 1:
                inputFlags = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;
            case 2:
                inputFlags = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;
            case 3:
                inputFlags = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;
            case 4:
                inputFlags = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
            case 5:
                inputFlags = InputType.TYPE_CLASS_TEXT;
                break;
        }
        setInputType(inputFlags | inputType);
    }
}
