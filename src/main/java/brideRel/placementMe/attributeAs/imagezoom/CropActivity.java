/*
 * Crop screen: reads crop width, height, image path and a taken-by-camera flag from the launching
 * intent, loads the image into the ZoomLayout whose first child is the ZoomImageView, and wires
 * the save button to SaveClickListener. Static helpers scale a bitmap and write it as a
 * timestamped JPEG to the external files or cache directory, returning the absolute path or null.
 */
package brideRel.placementMe.attributeAs.imagezoom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.engine.helper.R;
import com.seltenix.template.StringFog;

import java.io.File;
import java.io.FileOutputStream;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 裁剪界面：显示待裁剪的图片（可缩放、拖动），保存按钮把裁剪框内的图片按预设大小保存并返回路径
 */
public class CropActivity extends Activity {
    static final String TAG = "CropActivity";

    ZoomImageView zoomImageView;
    int cropWidth;
    int cropHeight;
    int quality = 80;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        Intent intent = getIntent();
        // 0 is the default when an extra is absent; scaleBitmap then leaves the bitmap unscaled.
        cropWidth = intent.getIntExtra(StringFog.decrypt(""), 0);
        cropHeight = intent.getIntExtra(StringFog.decrypt(""), 0);
        String path = intent.getStringExtra(StringFog.decrypt(""));
        boolean isTakePhoto = intent.getBooleanExtra(StringFog.decrypt(""), false);

        ZoomLayout zoomLayout = findViewById(R.id.crop_zoom_layout);
        // The layout's first child must be a ZoomImageView, or this cast fails.
        zoomImageView = (ZoomImageView) zoomLayout.getChildAt(0);
        zoomLayout.loadImage(path, isTakePhoto);
        findViewById(R.id.crop_save).setOnClickListener(new SaveClickListener(this));
    }

    /**
     * 按原大小以 JPEG 保存到外部文件目录，返回文件路径
     */
    public static String saveBitmap(Activity activity, Bitmap bitmap, int quality) {
        return writeJpeg(activity.getExternalFilesDir(null), bitmap, quality);
    }

    /**
     * 以给定质量压缩为 JPEG 保存到缓存目录，返回文件路径
     */
    public static String compressBitmap(Context context, Bitmap bitmap, int quality) {
        return writeJpeg(context.getCacheDir(), bitmap, quality);
    }

    /**
     * 缩放到预设大小；未设置大小时原样返回
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The size is taken exactly, so a target ratio different from the source stretches the
        // image; filtering smooths the result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static int getBitmapSizeBytes(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    private static String writeJpeg(File dir, Bitmap bitmap, int quality) {
        if (dir == null || bitmap == null) {
            return null;
        }
        // If the directory cannot be created, opening the stream throws and null is returned.
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            AppLogger.error(TAG, e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }
}
