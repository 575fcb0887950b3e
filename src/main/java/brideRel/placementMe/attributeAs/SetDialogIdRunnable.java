/*
 * Runnable that writes its stored int into the static derStl.dialogId field when run.
 */
package brideRel.placementMe.attributeAs;

final class SetDialogIdRunnable implements Runnable {
    final int handler;

    SetDialogIdRunnable(int handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        derStl.dialogId = this.handler;
    }
}
