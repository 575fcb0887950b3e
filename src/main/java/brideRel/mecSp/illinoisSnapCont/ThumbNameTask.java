/*
 * Runnable that stores a new thumbnail name in drCustLaser's static thumbName; drCustLaser.enIcon
 * posts it to the main looper with the 50 ms delay.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

//线程：处理缩略图名称更新
final class ThumbNameTask implements Runnable {
    final String thumbName;

    ThumbNameTask(String thumbName) {
        this.thumbName = thumbName;
    }

    @Override
    public void run() {
        AppLogger.debug(drCustLaser.TAG,
                StringFog.decrypt("") + thumbName);
        // Runs on the main thread, so successive updates are applied in the order enIcon posted
        // them.
        drCustLaser.thumbName = thumbName;
    }
}
