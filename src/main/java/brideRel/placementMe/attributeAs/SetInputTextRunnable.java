/*
 * Replaces the text of derStl.inputView, which must be an EditText or the cast fails, with the
 * stored string, logging the new text first.
 */
package brideRel.placementMe.attributeAs;

import android.widget.EditText;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class SetInputTextRunnable implements Runnable {
    final String text;

    SetInputTextRunnable(String string) {
        this.text = string;
    }

    @Override
    public void run() {
        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + this.text);

        ((EditText) derStl.inputView).setText(this.text);
    }
}
