/*
 * Singleton whose onSuccess reads the video URL from config under KEY_4 and starts a download with
 * itself as the listener. On success it writes the bytes into the video folder, named after the
 * URL, and saves an AdData holding that name, the URL and the path. An empty config value or a
 * failed download is only logged. The URL lives in one field, so a second onSuccess changes the
 * name used for an earlier download still in progress.
 */
package brideRel.flexibilityIconRelational.rangePlac.xew3fujte;

import android.text.TextUtils;

import com.seltenix.adpush.utils.VideoCacheUtil;

import java.io.File;
import java.io.FileOutputStream;

import brideRel.flexibilityIconRelational.download.DownloadListener;
import brideRel.flexibilityIconRelational.download.DownloadManager;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.rangePlac.AdData;
import brideRel.flexibilityIconRelational.rangePlac.StringKeys;
import brideRel.placementMe.attributeAs.suppIfContext;

// Downloads the configured ad-push video into the video cache and records it.
public class VideoDownloadManager implements DownloadListener {
    private static final String TAG = VideoDownloadManager.class.getSimpleName();
    private static final VideoDownloadManager instance = new VideoDownloadManager();
    private String url;

    public static VideoDownloadManager getInstance() {
        return instance;
    }

    public void onSuccess() {
        // The URL is kept in the field because onDownloadSuccess needs it later to name the file.
        url = suppIfContext.getConfigString(StringKeys.KEY_4);
        if (TextUtils.isEmpty(url)) {
            AppLogger.info(TAG, String.valueOf(url));
            return;
        }
        DownloadManager.getInstance().download(url, VideoConfig.VIDEO_DIR, this);
    }

    @Override
    public void onDownloading(int progress) {
    }

    @Override
    public void onDownloadSuccess(byte[] fileBytes) {
        File dir = new File(VideoConfig.VIDEO_DIR);
        // The mkdirs result is ignored. If the folder cannot be made, FileOutputStream throws and
        // the catch below logs it.
        dir.mkdirs();
        String name = VideoCacheUtil.generateName(url);
        File file = new File(dir, name);
        // try-with-resources closes the stream on both paths. A write error returns before any
        // AdData is saved.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(fileBytes);
        } catch (Exception e) {
            AppLogger.error(TAG, String.valueOf(e.getMessage()));
            return;
        }
        AdData data = new AdData();
        // The record's id is the file name, which ties it to the file on disk.
        data.setId(name);
        data.setUrl(url);
        data.setPath(file.getPath());
        VideoCacheUtil.saveAdpushData(data);
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        AppLogger.warn(TAG, String.valueOf(error.getMessage()));
    }
}
