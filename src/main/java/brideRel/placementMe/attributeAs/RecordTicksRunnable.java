package brideRel.placementMe.attributeAs;

import com.seltenix.template.StringFog;

import java.util.ArrayList;

import brideRel.flexibilityIconRelational.logging.AppLogger;

final class RecordTicksRunnable implements Runnable {
    final int fleepTick;
    final int fVibrateTick;

    RecordTicksRunnable(int fleepTick, int fVibrateTick) {
        this.fleepTick = fleepTick;
        this.fVibrateTick = fVibrateTick;
    }

    @Override
    public void run() {
        try {
            long fleepTick = this.fleepTick;
            long fVibrateTick = this.fVibrateTick;

            if (GameHelper.vibratePattern == null) {
                GameHelper.vibratePattern = new ArrayList();
            }
            // drop the last sleep/vibrate pair when requested
            if (GameHelper.dropLastPair) {
                int count = GameHelper.vibratePattern.size();
                GameHelper.vibratePattern.remove(count - 1);


                int remaining = GameHelper.vibratePattern.size();
                GameHelper.vibratePattern.remove(remaining - 1);

                GameHelper.dropLastPair = false;
            }
            // the first entry starts the pattern without delay
            if (GameHelper.vibratePattern.size() == 0) {
                GameHelper.firstSleepTick = fleepTick;
                GameHelper.vibratePattern.add(0L);
            } else {
                GameHelper.vibratePattern.add(fleepTick);
            }
            GameHelper.vibratePattern.add(fVibrateTick);
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());

            e.printStackTrace();
        }
    }
}
