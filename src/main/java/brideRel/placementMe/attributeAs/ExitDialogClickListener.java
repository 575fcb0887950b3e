package brideRel.placementMe.attributeAs;

import android.content.DialogInterface;

/**
 * Handler class for exit dialog click.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final ExitDialogRunnable owner;

    /**
     * Initializes a new instance of the ExitDialogClickListener class.
     * @param owner Owner. (ExitDialogRunnable)
     */
    ExitDialogClickListener(final ExitDialogRunnable owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        if (suppIfContext.exitListener != null) {
            suppIfContext.exitListener.confirmExit();
        }
        suppIfContext.exitGame();
    }
}
