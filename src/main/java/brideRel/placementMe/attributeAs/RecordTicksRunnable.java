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

            if (liteProcedure.messageList == null) {
                liteProcedure.messageList = new ArrayList<>();
            }
            // drop the last sleep/vibrate pair when requested
            if (liteProcedure.pendingFlag) {
                int count = liteProcedure.messageList.size();
                liteProcedure.messageList.remove(count - 1);


                int remaining = liteProcedure.messageList.size();
                liteProcedure.messageList.remove(remaining - 1);

                liteProcedure.pendingFlag = false;
            }
            // the first entry starts the pattern without delay
            if (liteProcedure.messageList.size() == 0) {
                liteProcedure.pendingTime = fleepTick;
                liteProcedure.messageList.add(0L);
            } else {
                liteProcedure.messageList.add(fleepTick);
            }
            liteProcedure.messageList.add(fVibrateTick);
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());

            e.printStackTrace();
        }
    }
}
