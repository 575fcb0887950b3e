/*
 * Callbacks for the exit dialog: shown, exit confirmed, exit cancelled.
 */
package brideRel.placementMe.attributeAs;

public abstract interface ExitListener {
    public abstract void showDialog();

    public abstract void confirmExit();

    public abstract void cancelExit();
}
