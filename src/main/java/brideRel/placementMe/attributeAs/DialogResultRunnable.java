/*
 * Runnable that carries two ints and, when run, logs them and hands them to
 * derStl.libraryIfDelegation.
 */
package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class DialogResultRunnable implements Runnable {
    final int handler;
    final int type;

    DialogResultRunnable(int handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void run() {
        AppLogger.debug(derStl.class.getName(), StringFog.decrypt("") + String.valueOf(this.handler) + StringFog.decrypt("") + String.valueOf(this.type));


        // Both values are passed on unchanged, in the order the constructor received them.
        derStl.libraryIfDelegation(this.handler, this.type);
    }
}
