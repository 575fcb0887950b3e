/*
 * Edit field owned by an escapeOperating. showInput sets the owner's pending text, configures the
 * hint, length limit, input type and IME options, fills in the text and takes focus. Each later
 * text change made while the field is visible is queued to the owner. The keyboard's done action
 * asks the owner to hide.
 */
package elreDex.initializeProcess.binPerformance;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/** The text field of the on-screen input: shown on request, its edits go back to the game. */
public class InputEditText extends EditText implements TextWatcher, TextView.OnEditorActionListener {
    private final escapeOperating owner;

    public InputEditText(solSnapCompiler activity, escapeOperating owner) {
        super(activity);
        this.owner = owner;
        addTextChangedListener(this);
        setOnEditorActionListener(this);
    }

    /**
     * A maxLength of 0 or less clears all filters, so there is no limit. setSingleLine runs after
     * setInputType and rewrites the multi-line flag, so singleLine true wins over multiline.
     */
    void showInput(String hint, int maxLength, boolean multiline, boolean singleLine,
            String inputText, String pendingText) {
        this.owner.setPendingText(pendingText);
        setHint(hint);
        setFilters(maxLength > 0
                ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)}
                : new InputFilter[0]);
        int type = InputType.TYPE_CLASS_TEXT;
        if (multiline) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        setInputType(type);
        setSingleLine(singleLine);
        setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // If the field was hidden, setting the text before making it visible keeps
        // afterTextChanged from queuing this initial text.
        setText(inputText);
        setSelection(length());
        setVisibility(View.VISIBLE);
        requestFocus();
    }

    /**
     * Once hidden, edits are no longer forwarded by afterTextChanged.
     */
    void hide() {
        setVisibility(View.INVISIBLE);
        clearFocus();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only done is consumed; other actions return false, so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.hide();
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Text changes made while the field is hidden are not reported.
        if (getVisibility() == View.VISIBLE) {
            this.owner.queueTextUpdate(text.toString());
        }
    }
}
