package brideRel.flexibilityIconRelational.logging;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the search and back keys so the dialog cannot be dismissed with them.
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        if (KeyEvent.KEYCODE_SEARCH == i || KeyEvent.KEYCODE_BACK == i) {
            return true;
        }
        return false;
    }

}
