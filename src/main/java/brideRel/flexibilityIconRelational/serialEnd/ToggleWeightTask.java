/*
 * Sets independent mode on or off, calls addCloseAd, then reloads ad weights to match. Enabling
 * applies the stored weight map and sets the collection's max weight to the given default.
 * Disabling takes weights from the current activity's app status map.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import brideRel.placementMe.attributeAs.suppIfContext;

final class ToggleWeightTask implements Runnable {
    final boolean val$bEnable;
    final int val$iDefalutWeight;

    ToggleWeightTask(boolean bEnable, int iDefalutWeight) {
        val$bEnable = bEnable;
        val$iDefalutWeight = iDefalutWeight;
    }

    @Override
    public void run() {
        equivalenceBitmap.isIndependentMode = val$bEnable;
        buiConcHyp.addCloseAd();

        if (val$bEnable) {
            buiConcHyp.updateWeights(equivalenceBitmap.adWeightMap);
            if (equivalenceBitmap.adCollection != null) {
                equivalenceBitmap.adCollection.setMaxWeight(val$iDefalutWeight);
            }
        } else {
            buiConcHyp.updateWeights(suppIfContext.getAppStatusMap(equivalenceBitmap.currentActivity));
        }
    }
}
