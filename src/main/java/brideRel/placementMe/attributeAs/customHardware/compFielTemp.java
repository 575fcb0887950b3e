/*
 * Carries an image from the camera or gallery to a file path handed to the native enTemporary.
 * speStan and getterPost post TakePhotoTask and GalleryOpenTask to the UI thread. onActivityResult
 * then routes the three request codes, and deliverPath passes a path to ImageDeliveryTask, which
 * either saves the image at screen size or sends it to CropActivity, whose result returns here.
 * Static fields carry state from request to result, so outputWidth and outputHeight must hold the
 * wanted size before the result arrives.
 */
package brideRel.placementMe.attributeAs.customHardware;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.seltenix.template.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.placementMe.attributeAs.liteProcedure;

/**
 * 临时文件管理类
 * 处理拍照、图库选择等返回结果，管理临时文件的创建和使用
 */
public class compFielTemp {
    //region 常量定义
    static final String logTag = "compFielTemp";
    /**
     * Computed once when the class initializes, from liteProcedure.hardContDea() plus a fixed
     * suffix.
     */
    public static final String basePath = liteProcedure.hardContDea() + StringFog.decrypt("");
    
    /**
     * The three codes must stay distinct because onActivityResult switches on them; REQUEST_CROP
     * below is 3011 in decimal.
     */
    public static final int REQUEST_TAKE_PHOTO = 10110;     // 拍照请求码
    public static final int REQUEST_PICK_IMAGE = 20110;     // 选择图片请求码
    public static final int REQUEST_CROP = 0xbc3;           // 裁剪请求码
    //endregion
    
    //region 静态变量
    static int outputWidth = 100;           // 输出图片宽度
    /**
     * Both default to 100, so until GalleryOpenTask changes them a result goes to CropActivity at
     * 100 by 100.
     */
    static int outputHeight = 100;          // 输出图片高度
    public static Uri pendingUri = null;    // 待处理的Uri
    /**
     * Set from the crop result; null becomes an empty string before enTemporary sees it.
     */
    public static String lastFilePath = ""; // 最后使用的文件路径
    public static String cameraFilePath = ""; // 相机拍摄的文件路径
    //endregion
    
    //region Activity生命周期回调
    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    
    /**
     * 处理Activity返回结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data Intent数据
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fetched once and used only for MediaScanHelper in the crop branch. A null data Intent,
        // or any other exception, goes to the outer catch, and that result is dropped.
        Activity activity = liteProcedure.getActivity();
        try {
            Log.e(logTag, StringFog.decrypt("") + resultCode);
            
            // Other request codes, and results other than RESULT_OK, are ignored apart from
            // logging.
            switch (requestCode) {
                case REQUEST_CROP:
                    if (resultCode == Activity.RESULT_OK) {
                        String path = data.getStringExtra(StringFog.decrypt(""));
                        AppLogger.error(logTag, path);  
                        lastFilePath = path;
                        
                        // Guarded on its own so delivery continues. A null path throws in new
                        // File, and the null check below then turns it into an empty string.
                        try {
                            File file = new File(path);
                            MediaScanHelper msh = new MediaScanHelper(activity, file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (lastFilePath == null) {
                            lastFilePath = "";
                        }
                        enTemporary(lastFilePath);
                    }
                    break;
                    
                case REQUEST_TAKE_PHOTO:
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            Log.e(logTag, StringFog.decrypt("") + cameraFilePath);
                            // The true flag tells ImageDeliveryTask that the image came from the
                            // camera, and it forwards this to CropActivity.
                            deliverPath(cameraFilePath, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                    
                case REQUEST_PICK_IMAGE:
                    AppLogger.error(logTag, StringFog.decrypt(""));
                    if (resultCode == Activity.RESULT_OK) {
                        // Above KITKAT (API 20 and up), resolveImagePath also handles document
                        // Uris; older versions query the returned Uri directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            String imgPath = resolveImagePath(data);
                            AppLogger.error(logTag, StringFog.decrypt("") + imgPath);
                            deliverPath(imgPath, false);
                        } else {
                            String imgPath = getPathFromDataUri(data);
                            AppLogger.error(logTag, imgPath);
                            deliverPath(imgPath, false);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 空实现的释放回调
     */
    public static void release() {
    }
    
    /**
     * 创建临时文件
     * @param context 应用上下文
     * @param path 文件路径
     */
    public static void createTempFile(Context context, String path) {
        // Creates the file, with a fixed suffix added to path, only if it does not exist yet, and
        // leaves an existing file untouched; exceptions are printed and ignored.
        File f = new File(path + StringFog.decrypt(""));
        if (!f.exists()) {
            try {
                f.createNewFile();
                MediaScanHelper msh = new MediaScanHelper(context, f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在UI线程上运行TakePhotoTask，并传入目标宽高
     */
    public static void speStan(final int width, final int height) {
        // With no current Activity the request is dropped; otherwise TakePhotoTask receives the
        // size on the UI thread.
        Activity activity = liteProcedure.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new TakePhotoTask(width, height, activity));
    }

    /**
     * 打开系统图库选择图片
     */
    public static void getterPost(final int width, final int height) {
        Activity activity = liteProcedure.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new GalleryOpenTask(width, height, activity));
    }

    /**
     * 压缩图片文件
     * @param path 图片路径
     * @param quality 压缩质量（0-100）
     */
    public static void compressImageFile(String path, int quality) {
        // Decodes twice: first bounds only, to learn the size, then a subsampled bitmap, which is
        // re-encoded as JPEG at the given quality and written over the original file.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        // 读取原始图片信息
        Bitmap bp = BitmapFactory.decodeFile(path, opts);

        // 设置图片缩放比例
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        float max = 10f;
        int be = 0;
        // be is the longer side divided by 10. When width equals height, neither branch runs and
        // be stays 0.
        if (w > h && w > max) {
            be = (int) (opts.outWidth / max);
        } else if (w < h && h > max) {
            be = (int) (opts.outHeight / max);
        }
        if (be <= 0) {
            be = 1;
        }
        // For example, 4000 by 3000 gives be 400 and inSampleSize 401, while 500 by 500 gives be
        // 0, then 1, and inSampleSize 2.
        opts.inSampleSize = be + 1;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;

        // 重新读取图片
        bp = BitmapFactory.decodeFile(path, opts);
        // If the second decode fails, nothing is written and the original file stays as it was.
        if (bp == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        try {
            FileOutputStream fos = new FileOutputStream(new File(path));
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region 路径处理辅助方法
    /**
     * 从 URI 获取图片路径
     */

    private static String getPathFromDataUri(Intent data) {
        // A null Uri throws here, and the exception reaches the catch in onActivityResult.
        Uri uri = data.getData();
        AppLogger.error(logTag, StringFog.decrypt("") + uri.getPath());  
        return getDataColumn(uri, null);
    }
    
    /**
     * 通过 ContentResolver 查询 Uri 对应的路径
     */

    private static String getDataColumn(Uri uri, String selection) {
        // Returns an empty string when there is no cursor or no row, or when anything throws,
        // including a null current Activity; otherwise returns one named column of the first row.
        String path = "";
        Activity activity = liteProcedure.getActivity();
        try {
            Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst())
                    path = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                cursor.close();
            }
        } catch (Exception e){
            e.printStackTrace();
            AppLogger.error(logTag, e.getMessage());
        }
        return path;
    }
    
    /**
     * 解析图片 Uri 对应的文件路径
     */

    private static String resolveImagePath(Intent data) {
        // Document Uris are resolved by authority. One authority looks up the image table by the
        // part of the id after a separator, and the other builds a content Uri from the whole id
        // as a number. Other Uris are matched by scheme: one scheme is queried and the other uses
        // the Uri path. A Uri that matches nothing yields null, which deliverPath passes on
        // unchanged.
        Activity activity = liteProcedure.getActivity();
        Uri uri = data.getData();
        AppLogger.error(logTag, StringFog.decrypt("") + uri.toString());  
        String path = null;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            // 如果是 document 类型的 Uri，则通过 document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (StringFog.decrypt("").equals(uri.getAuthority())) {
                // An id without the separator throws ArrayIndexOutOfBoundsException, which
                // onActivityResult catches.
                String id = docId.split(StringFog.decrypt(""))[1];
                String selection = StringFog.decrypt("") + id;
                path = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (StringFog.decrypt("").equals(uri.getAuthority())) {
                // A non-numeric id makes Long.valueOf throw NumberFormatException, which
                // onActivityResult also catches.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringFog.decrypt("")), Long.valueOf(docId));
                path = getDataColumn(contentUri, null);
            }
        } else if (StringFog.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(uri, null);
        } else if (StringFog.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }
    //endregion
    
    //region 图片处理辅助方法
    /**
     * 解码并采样图片
     * @param path 图片路径
     * @param reqWidth 目标宽度
     * @param reqHeight 目标高度
     * @return 采样后的Bitmap对象
     */

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            // 首次解析将inJustDecodeBounds设置为true，来获取图片大小
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(path, options);
            // 根据原始尺寸计算缩放比例
            final int width = options.outWidth;
            final int height = options.outHeight;
            float widthScale = 0.0f;
            float heightScale = 0.0f;

            // Ratios are computed only when a dimension exceeds the request; otherwise both stay
            // 0.
            if (width > reqWidth || height > reqHeight) {
                widthScale = (float) width / reqWidth;
                heightScale = (float) height / reqHeight;
                AppLogger.error(logTag, StringFog.decrypt("") + width);  
                AppLogger.error(logTag, StringFog.decrypt("") + height);  
                AppLogger.error(logTag, StringFog.decrypt("") + reqWidth);  
                AppLogger.error(logTag, StringFog.decrypt("") + reqHeight);  
            }
            // 使用计算得到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false;
            // Example: 4000 by 3000 against 1080 by 1920 gives 3.70 and 1.56, so inSampleSize is
            // 3. A sample size of 0 decodes at full size, because BitmapFactory treats values
            // below 1 as 1.
            float scalef = Math.max(widthScale, heightScale);
            AppLogger.error(logTag, StringFog.decrypt("") + widthScale);
            AppLogger.error(logTag, StringFog.decrypt("") + heightScale);
            options.inSampleSize = (int) (scalef);
            AppLogger.error(logTag, StringFog.decrypt("") + scalef);
            WeakReference<Bitmap> weak = new WeakReference<>(BitmapFactory.decodeFile(path, options));
            return weak.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any exception; ImageDeliveryTask turns this null into an empty path.
        return null;
    }

    /**
     * 处理选择的图片
     *
     * @param uri 图片Uri
     */
    public static void deliverUri(final Uri uri) {
        // With no current Activity the Uri is dropped; otherwise CropImageTask receives it on the
        // UI thread.
        Activity activity = liteProcedure.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new CropImageTask(uri, activity));
    }

    /**
     * 处理选择的图片
     *
     * @param path         文件路径
     * @param isTakePhoto 是否已经执行拍照操作
     */
    public static void deliverPath(final String path, final boolean isTakePhoto) {
        // Posts the work, so the caller returns before decoding or cropping starts; with no
        // current Activity the path is lost.
        Activity activity = liteProcedure.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ImageDeliveryTask(path, activity, isTakePhoto));
    }
    //endregion
    
    /**
     * 处理临时文件
     * @param retPath 文件路径
     */
    public static native void enTemporary(String retPath);
}
