package brideRel.placementMe.attributeAs;

import android.os.Vibrator;

import com.seltenix.template.StringFog;

class VibratePatternRunnable
        implements Runnable {
    VibratePatternRunnable(VibratePatternRepeatTask paramVibratePatternRepeatTask, long[] paramArrayOfLong) {
        this.owner = paramVibratePatternRepeatTask;
        this.pattern = paramArrayOfLong;
    }

    @Override
    public void run() {
        try {
            Vibrator v = (Vibrator) this.owner.pActivity.getSystemService(StringFog.decrypt(""));
            v.cancel();

            if (GameHelper.vibrateMode != -1) {
                v.vibrate(this.pattern, this.owner.bRepeat ? 0 : -1);
                GameHelper.lastVibrateTime = System.currentTimeMillis();
            } else {
                GameHelper.vibrateTime = 0L;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    final VibratePatternRepeatTask owner;
    final long[] pattern;
}
