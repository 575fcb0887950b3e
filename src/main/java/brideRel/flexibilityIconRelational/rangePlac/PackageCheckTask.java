/*
 * A timer task that checks whether the package named by pendingKey is installed and, if it is,
 * sends an event tagged with lockPlatformDriv.TAG that carries that name.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.text.TextUtils;

import java.util.TimerTask;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.liteProcedure;

class PackageCheckTask extends TimerTask {
    final String pendingKey;

    PackageCheckTask(lockPlatformDriv driver, String pendingKey) {
        this.pendingKey = pendingKey;
    }

    @Override
    public void run() {
        // Nothing happens when there is no name, or before the app context is available.
        if (TextUtils.isEmpty(pendingKey) || AppLogger.getAppContext() == null) {
            return;
        }
        if (liteProcedure.isPackageInstalled(AppLogger.getAppContext(), pendingKey)) {
            implementationDebugNat.sendEvent(lockPlatformDriv.TAG, pendingKey);
        }
    }
}
