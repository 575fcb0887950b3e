/*
 * MessageUploader whose uploadMsg passes each message to DebugLogger and also logs it at error
 * level with a prefix; nothing else is done with it.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.mecSp.constructFileIm.DebugLogger;
import brideRel.placementMe.attributeAs.MessageUploader;

final class ShareMessageUploader implements MessageUploader {
    @Override
    public void uploadMsg(String message) {
        DebugLogger.log(StringFog.decrypt(""),message);
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("")+message);
    }
}
