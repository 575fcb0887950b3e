/*
 * Handles the save tap on the crop screen: it takes the square under the crop box from the zoom
 * view, scales it to the activity's crop width and height, compresses it to a file and returns
 * that path to the caller as an OK result. The activity is finished whether saving succeeds or
 * fails.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.seltenix.template.StringFog;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.suppIfContext;

/**
 * 裁剪界面保存按钮的点击监听
 */
class SaveClickListener implements View.OnClickListener {
    final CropActivity cropActivity;

    SaveClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // 获取裁剪区域图片
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
            Bitmap bitmap = cropActivity.zoomImageView.getCroppedBitmap();
            //生成预设大小图片
            bitmap = CropActivity.scaleBitmap(bitmap, cropActivity.cropWidth, cropActivity.cropHeight);
            // 裁切后图片
            String cutPath;
            //获取预设大小图片kb大小
            int bitmapSizeKb = CropActivity.getBitmapSizeBytes(bitmap) / 1024;
            // The KB value comes from integer division, so this branch is taken only when the
            // scaled bitmap is under 1024 bytes (for example 1000 / 1024 = 0). Such tiny images
            // are written at quality 100 without reading any configured quality.
            if (bitmapSizeKb < 0.5) {
                AppLogger.error(StringFog.decrypt(""), (StringFog.decrypt("") + bitmapSizeKb));
                cutPath = CropActivity.compressBitmap(cropActivity, bitmap, 100);
            } else {
                try {
                    // If the config value is missing or is not an integer, the exception is logged
                    // and the quality the activity already holds is used unchanged.
                    cropActivity.quality = Integer.valueOf(suppIfContext.getConfigString(StringFog.decrypt("")));
                    AppLogger.error(StringFog.decrypt(""), (StringFog.decrypt("") + cropActivity.quality));
                } catch (Exception e) {
                    AppLogger.error(StringFog.decrypt(""), e.getMessage());
                    e.printStackTrace();
                }
                cutPath = CropActivity.compressBitmap(cropActivity, bitmap, cropActivity.quality);
            }
            Intent intent = new Intent();
            //把裁切后图片路径返回给调用方
            intent.putExtra(StringFog.decrypt(""), cutPath);
            cropActivity.setResult(Activity.RESULT_OK, intent);
            cropActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(StringFog.decrypt(""),e.getMessage());
            cropActivity.finish();
        }
    }

}
