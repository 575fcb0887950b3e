package adsdk.stats.tracking;

import brideRel.mecSp.constructFileIm.implementationDebugNat;

public class ClickTracker {
    // Reports a click the user made on an ad.
    public static void trackClick(String eventId, String value) {
        implementationDebugNat.sendEvent(eventId, value);
    }
}
