/*
 * Click listener whose only action is to ask its owner to hide, whichever view was clicked.
 */
package elreDex.initializeProcess.binPerformance;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final escapeOperating owner;

    ConfirmClickListener(escapeOperating owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.hide();
    }
}
