/*
 * Builds and drives one on-screen text input bar: a white InputEditText with a rounded confirm
 * button to its right, added to a parent RelativeLayout. The constructor stores the new object in
 * the static instance, which dismissCurrent, standardDelegate and exiAtomic rely on; the static
 * helpers post ShowInputTask or HideInputTask to the UI thread. showInput and hide switch the bar,
 * the soft keyboard and the surface view's keyboard-shown state. Entered text leaves through the
 * activity's queueEvent as a TextSendTask, TextSubmitTask or TextUpdateTask. The three static
 * native methods take a String each and have their bodies in native code.
 */
package elreDex.initializeProcess.binPerformance;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.seltenix.template.StringFog;

public class escapeOperating {
    /**
     * Both button colors are parsed once, when the class is initialized; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, and that would make class
     * initialization fail.
     */
    private static final int normalColor = Color.parseColor(StringFog.decrypt(""));
    private static final int pressedColor =
            Color.parseColor(StringFog.decrypt(""));
    /**
     * Set by every constructor call, so the most recently built object wins; it stays null until
     * one is built.
     */
    static escapeOperating instance = null;
    InputEditText inputField = null;
    boolean singleLine = true;
    private Button confirmButton = null;
    private String pendingText = null;
    private solSnapCompiler activity = null;
    private RelativeLayout.LayoutParams buttonLayoutParams;
    private RelativeLayout buttonContainer = null;
    /**
     * inputId and buttonId are the view ids that the RelativeLayout rules use to place the field
     * and the button against each other, so the two must differ.
     */
    private int inputId = 1;
    private int buttonId = 2;

    public escapeOperating(solSnapCompiler activity, RelativeLayout parentLayout) {
        instance = this;
        this.activity = activity;
        initLayout(activity, parentLayout);
    }

    public InputEditText getInputField() {
        return this.inputField;
    }

    public String getPendingText() {
        return this.pendingText;
    }

    public void setPendingText(String text) {
        this.pendingText = text;
    }

    /**
     * Requires a constructed instance, because instance is dereferenced without a null check.
     */
    public static void dismissCurrent() {
        instance.hide();
    }

    /**
     * The field and the button share one RelativeLayout that spans the full width and wraps its
     * height; it is added to the parent once per constructor call.
     */
    private void initLayout(solSnapCompiler activity, RelativeLayout parentLayout) {
        RelativeLayout contentLayout = new RelativeLayout(activity);
        createInputField(activity, contentLayout);
        createConfirmButton(activity, contentLayout);
        parentLayout.addView(contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    private void createInputField(solSnapCompiler activity, RelativeLayout contentLayout) {
        this.inputField = new InputEditText(activity, this);
        this.inputField.setVisibility(View.INVISIBLE);
        this.inputField.setBackgroundColor(Color.WHITE);
        this.inputField.setId(this.inputId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The field stretches up to the button's left edge. The rule names buttonId before that
        // view is added, which works because RelativeLayout resolves its rules when it measures.
        layoutParams.addRule(RelativeLayout.LEFT_OF, this.buttonId);
        contentLayout.addView(this.inputField, layoutParams);
    }

    private void createConfirmButton(solSnapCompiler activity, RelativeLayout contentLayout) {
        this.confirmButton = new Button(activity);
        this.buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.confirmButton.setTextColor(Color.WHITE);
        this.confirmButton.setBackground(createButtonBackground());
        // The button sits inside its own container, and that container, not the button, is the
        // view that is shown and hidden and that gets buttonId.
        this.buttonContainer = new RelativeLayout(operatorFra.getContext());
        this.buttonContainer.setVisibility(View.INVISIBLE);
        this.buttonContainer.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligning to the field's top and bottom makes the button column exactly as tall as the
        // field.
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, this.inputId);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, this.inputId);
        // buttonLayoutParams is kept in a field so that showInput can change the button's margins
        // later.
        this.buttonContainer.addView(this.confirmButton, this.buttonLayoutParams);
        this.buttonContainer.setId(this.buttonId);
        contentLayout.addView(this.buttonContainer, layoutParams);
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    private Drawable createButtonBackground() {
        // The eight values are an x and a y radius for each of the four corners, all 7 px; with no
        // inset the rounded rectangle is fully filled.
        float[] radii = new float[]{7, 7, 7, 7, 7, 7, 7, 7};
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable normalDrawable = new ShapeDrawable();
        normalDrawable.setShape(roundRectShape);
        normalDrawable.getPaint().setStyle(Paint.Style.FILL);
        normalDrawable.getPaint().setColor(normalColor);
        ShapeDrawable pressedDrawable = new ShapeDrawable();
        pressedDrawable.setShape(roundRectShape);
        pressedDrawable.getPaint().setStyle(Paint.Style.FILL);
        pressedDrawable.getPaint().setColor(pressedColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Order matters: a StateListDrawable uses the first matching state set, and the empty set
        // matches every state, so it must come after the pressed entry.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }


    /**
     * Acts only while the static instance's field is visible. It then hides the field and the
     * button column, closes the keyboard, submits the current text, returns focus to the surface
     * view and clears its keyboard-shown state.
     */
    public void hide() {
        escapeOperating instance = escapeOperating.instance;
        if (instance != null && instance.inputField != null && escapeOperating.instance.inputField
                .getVisibility() == View.VISIBLE) {
            this.inputField.hide();
            this.buttonContainer.setVisibility(View.INVISIBLE);
            hideInputAndSend();
            this.activity.getSurfaceView().requestFocus();
            this.activity.getSurfaceView().setKeyboardShown(false);
        }
    }


    /**
     * After the field is set up, its left and right padding are set to its top padding, and the
     * button is sized from the field's bottom padding. The button label comes from the pendingText
     * field, not from the parameter of the same name.
     */
    final void showInput(String hint, int maxLength, boolean multiline, boolean singleLine,
            String inputText, String pendingText) {
        this.singleLine = singleLine;
        this.inputField.showInput(hint, maxLength, multiline, singleLine, inputText, pendingText);

        int paddingBottom = this.inputField.getPaddingBottom();
        int paddingTop = this.inputField.getPaddingTop();
        this.inputField.setPadding(paddingTop, paddingTop, paddingTop, paddingBottom);
        this.confirmButton.setText(this.pendingText);

        // An empty or null label hides the button column and sets its padding and margins to zero.
        if (TextUtils.isEmpty(this.pendingText)) {
            this.confirmButton.setPadding(0, 0, 0, 0);
            this.buttonLayoutParams.setMargins(0, 0, 0, 0);
            this.buttonContainer.setVisibility(View.INVISIBLE);
        } else {
            // For example, top padding 12 and bottom padding 20 give the field padding (12, 12,
            // 12, 20), button padding of 12 horizontally and 10 vertically, a 10 px top margin and
            // a 2 px right margin.
            int buttonPadding = this.inputField.getPaddingBottom() / 2;
            this.confirmButton.setPadding(paddingTop, buttonPadding, paddingTop, buttonPadding);
            this.buttonLayoutParams.setMargins(0, buttonPadding, 2, 0);
            this.buttonContainer.setVisibility(View.VISIBLE);
        }

        this.activity.getSurfaceView().setKeyboardShown(true);
        showInputMethod();
    }

    /**
     * The keyboard is hidden against the field's window token before the text is read and
     * submitted.
     */
    private void hideInputAndSend() {
        ((InputMethodManager) this.activity.getSystemService(StringFog.decrypt("")))
                .hideSoftInputFromWindow(this.inputField.getWindowToken(), 0);
        submitText(this.inputField.getText().toString());
    }

    private void showInputMethod() {
        ((InputMethodManager) this.activity.getSystemService(StringFog.decrypt("")))
                .showSoftInput(this.inputField, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * Posts the show request to the UI thread, since Android views may only be changed there; does
     * nothing until an instance exists.
     */
    private static void standardDelegate(String hint, int maxLength, boolean singleLine,
            boolean multiline, String inputText, String pendingText) {
        escapeOperating instance = escapeOperating.instance;
        if (instance != null) {
            instance.activity.runOnUiThread(new ShowInputTask(hint, maxLength, singleLine,
                    multiline, inputText, pendingText));
        }
    }

    /**
     * Same pattern as standardDelegate, posting a HideInputTask instead; does nothing until an
     * instance exists.
     */
    private static void exiAtomic() {
        if (escapeOperating.instance != null) {
            escapeOperating.instance.activity.runOnUiThread(new HideInputTask());
        }
    }


    /**
     * The text is not handled during this call; it is wrapped in a TextSendTask and placed on the
     * activity's event queue.
     */
    public void sendTextToActivity(String text) {
        this.activity.queueEvent(new TextSendTask(this, text));
    }

    /**
     * Focus and the keyboard-shown state are given back to the surface view before the
     * TextSubmitTask is queued.
     */
    private void submitText(String text) {
        this.activity.getSurfaceView().requestFocus();
        this.activity.getSurfaceView().setKeyboardShown(false);
        this.activity.queueEvent(new TextSubmitTask(this, text));
    }

    /**
     * Each change of text is queued as its own TextUpdateTask on the activity's event queue.
     */
    final void queueTextUpdate(String newText) {
        this.activity.queueEvent(new TextUpdateTask(this, newText));
    }

    static native void bitmapHeaEq(String text);

    static native void implicitConHi(String text);

    static native void profilerContainmentInva(String text);

}
