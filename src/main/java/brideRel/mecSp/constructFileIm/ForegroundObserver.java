/*
 * Observes a lifecycle owner's start and stop events. On start it logs and asks
 * implementationDebugNat to show an alert dialog; on stop it logs and asks for the pending dialog.
 */
package brideRel.mecSp.constructFileIm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

class ForegroundObserver implements LifecycleObserver {

    /**
     * These methods are bound through the annotations, so the observer must be added to a
     * Lifecycle for either one to run.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        AppLogger.debug(
                StringFog.decrypt(""), StringFog.decrypt(""));
        implementationDebugNat.showAlertDialog();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        AppLogger.debug(
                StringFog.decrypt(""), StringFog.decrypt(""));
        implementationDebugNat.showPendingDialog();
    }
}
