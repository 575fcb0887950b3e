/*
 * Runnable that stores a new image name in drCustLaser's static imageName when run;
 * drCustLaser.routIt posts it to the main looper with the shared 50 ms delay.
 */
package brideRel.mecSp.illinoisSnapCont;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;

//线程：处理图像名称更新
final class ImageNameTask implements Runnable {
    final String imageName;

    ImageNameTask(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public void run () {
        AppLogger.debug(drCustLaser.TAG, StringFog.decrypt("") + imageName);
        // The write happens on the main thread, so code running there later sees the most recently
        // posted name.
        drCustLaser.imageName = imageName;
    }
}
