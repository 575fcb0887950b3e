/*
 * Handles messages for MessengerService: only those with arg1 equal to 1000 are acted on, and any
 * other message is ignored. Such a message's string payload is logged and reported as an event.
 * When operatorFra also has a current activity, a boolean preference is written as false.
 */
package brideRel.flexibilityIconRelational.procedurePoCons;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.seltenix.template.StringFog;

import elreDex.initializeProcess.binPerformance.operatorFra;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.implementationDebugNat;
import brideRel.placementMe.attributeAs.genEqEn.PrefsHelper;

class MessageHandler extends Handler {
    final MessengerService service;

    MessageHandler(MessengerService messengerService) {
        service = messengerService;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null && msg.arg1 == 1000) {
            if (msg.getData() == null) {
                return;
            }
            String str = (String) msg.getData().get(StringFog.decrypt(""));
            AppLogger.debug(service.logTag, StringFog.decrypt("") + str);
            implementationDebugNat.sendEvent(StringFog.decrypt(""), str);
            if (operatorFra.getCurrentActivity() != null) {
                // Its return value is discarded; the call is made before the static
                // PrefsHelper.getPrefs read below.
                PrefsHelper.getInstance(service.getApplicationContext());
                AppLogger.debug(service.logTag, StringFog.decrypt(""));
                SharedPreferences.Editor edit = PrefsHelper.getPrefs().edit();
                edit.putBoolean(StringFog.decrypt(""), false);
                // commit writes synchronously on the handler's thread, so the value is stored
                // before handleMessage returns.
                edit.commit();
                AppLogger.debug(service.logTag, StringFog.decrypt(""));
            }
        }
    }
}
