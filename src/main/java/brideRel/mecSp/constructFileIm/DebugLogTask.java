/*
 * A Runnable whose only work is writing one debug line through AppLogger; it reads and changes no
 * shared state.
 */
package brideRel.mecSp.constructFileIm;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class DebugLogTask implements Runnable {

    @Override
    public void run() {
        AppLogger.debug(
                StringFog.decrypt(""),
                StringFog.decrypt(""));
    }
}
