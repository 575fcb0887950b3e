/*
 * Manages the video files kept in VideoConfig.VIDEO_DIR and the AdData records stored through
 * CacheFactory. Most store access runs as tasks on CacheFactory.executor. cleanCache deletes files
 * that no stored record names. getLastestData hands the player the first record whose file exists,
 * saveAdpushData merges a record into any stored copy before writing it, and getAdpushData blocks
 * until its lookup finishes. The file queries scan the directory for the first file whose name
 * contains a given text.
 */
package com.seltenix.adpush.utils;

import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import brideRel.flexibilityIconRelational.common.tracking.ActivityTracker;
import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.logging.AesCipher;
import brideRel.flexibilityIconRelational.core.db.CacheFactory;
import brideRel.flexibilityIconRelational.rangePlac.AdData;
import brideRel.flexibilityIconRelational.rangePlac.xew3fujte.VideoConfig;
import brideRel.flexibilityIconRelational.rangePlac.xew3fujte.VideoPlayerView;
import core.config.keys.KeyProvider;

public class VideoCacheUtil {
    private static final String TAG = VideoCacheUtil.class.getSimpleName();

    /**
     * Deletes each entry and then the directory. It returns the result of deleting the directory,
     * which fails if a subdirectory or an undeleted file remains, and returns true when the
     * directory does not exist.
     */
    public static boolean cleanAllVideo() {
        File dir = new File(VideoConfig.VIDEO_DIR);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            return dir.delete();
        }
        return true;
    }

    public static void cleanCache() {
        try {
            // Returns at once; the returned Future is discarded, so errors thrown inside run are
            // not seen here. Only an error from submit itself is printed.
            CacheFactory.executor.submit(new Runnable() {
                @Override
                public void run() {
                    File dir = new File(VideoConfig.VIDEO_DIR);
                    if (dir.exists()) {
                        // The records are read once. Each matched record is removed from the list,
                        // so a record keeps at most one file. For example, with records A and B
                        // and files A, C, B, A is kept, C is deleted and B is kept.
                        List<AdData> sAdpushData = CacheFactory.open(ActivityTracker.getInstance().getContext(), VideoConfig.filesDirPrefix, StringFog.decrypt(""))
                                .findAll(AdData.class, StringFog.decrypt(""), StringFog.decrypt(""));
                        AppLogger.info(StringFog.decrypt(""),StringFog.decrypt("")+sAdpushData.size());
                        File[] files = dir.listFiles();
                        if (files == null) {
                            return;
                        }
                        for (File file : files) {
                            // When no stored records are left, every remaining file is deleted.
                            if (!sAdpushData.isEmpty()) {
                                // 已记录的视频文件保留，其余删除
                                boolean delete = true;
                                for (AdData adpushData : sAdpushData) {
                                    if (file.getName().equals(adpushData.getVideoName())) {
                                        // The loop breaks right after removing from the list it is
                                        // iterating, which avoids a
                                        // ConcurrentModificationException.
                                        sAdpushData.remove(adpushData);
                                        delete = false;
                                        break;
                                    }
                                }
                                if (delete) {
                                    file.delete();
                                }
                            } else {
                                file.delete();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isVideoExists(String fileName) {
        File file = new File(VideoConfig.VIDEO_DIR, fileName);
        return file.exists();
    }

    public static boolean isCached() {
        File dir = new File(VideoConfig.VIDEO_DIR);
        // listFiles returns null when the directory is missing or is not a directory. This method
        // and the two below take the first match in listing order, which File.listFiles does not
        // guarantee.
        File[] files = dir.listFiles();
        if (files == null) return false;
        for (File file : files) {
            if (file.isFile() && file.getName().contains(StringFog.decrypt(""))) {
                return true;
            }
        }
        return false;
    }

    public static String getFileName() {
        File dir = new File(VideoConfig.VIDEO_DIR);
        File[] files = dir.listFiles();
        // Returns an empty string when nothing matches; getFilePath does the same.
        if (files == null) return "";
        for (File file : files) {
            if (file.isFile() && file.getName().contains(StringFog.decrypt(""))) {
                return file.getName();
            }
        }
        return "";
    }

    public static String getFilePath() {
        File dir = new File(VideoConfig.VIDEO_DIR);
        File[] files = dir.listFiles();
        if (files == null) return "";
        for (File file : files) {
            if (file.isFile() && file.getName().contains(StringFog.decrypt(""))) {
                return file.getAbsolutePath();
            }
        }
        return "";
    }

    public static String generateName(String url) {
        try {
            // The name is the current time in milliseconds. Any file already using that name is
            // deleted, so the new download starts from an empty file.
            String cacheName = String.valueOf(System.currentTimeMillis());
            File f = new File(VideoConfig.VIDEO_DIR, cacheName);
            if (f.exists()) f.delete();
            return cacheName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringFog.decrypt("");
    }

    public static String encrptyName(File cur) {
        // Drops the last five characters of the name before encrypting it with the key from
        // KeyProvider; a name shorter than five characters throws StringIndexOutOfBoundsException.
        String ret = AesCipher.encrypt(KeyProvider.getKey(), cur.getName().substring(0, cur.getName().length() - 5));
        AppLogger.info(StringFog.decrypt(""),StringFog.decrypt("") + ret);
        return ret;
    }

    public static void getLastestData(VideoPlayerView adpushView) {
        try {
            // Runs on the executor; the Future is discarded, so enqueueVideo is called from the
            // executor thread, and the returned record only ends the task.
            CacheFactory.executor.submit(new Callable<AdData>() {
                @Override
                public AdData call() throws Exception {
                    List<AdData> sAdpushData = CacheFactory.open(ActivityTracker.getInstance().getContext(), VideoConfig.filesDirPrefix, StringFog.decrypt(""))
                            .findAll(AdData.class, StringFog.decrypt(""), StringFog.decrypt(""));
                    AppLogger.info(TAG,StringFog.decrypt("")+sAdpushData);
                    if (sAdpushData != null) {
                        for (AdData adpushData : sAdpushData) {
                            // Records are tried in the order findAll returns them; only the first
                            // one whose file still exists is enqueued.
                            if (new File(VideoConfig.VIDEO_DIR, adpushData.getVideoName()).exists()) {
                                AppLogger.info(TAG,StringFog.decrypt("") +adpushData.toString());
                                adpushView.enqueueVideo(adpushData);
                                return adpushData;
                            }
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAdpushData(final AdData adpushData) {
        // A record must be non-null and have a non-empty id, or it is logged and dropped.
        if (adpushData == null || TextUtils.isEmpty(adpushData.getId())) {
            AppLogger.error(TAG,StringFog.decrypt(""));
            return;
        }
        try {
            CacheFactory.executor.submit(new Runnable() {
                @Override
                public void run() {
                    CacheFactory cacheFactory = CacheFactory.open(ActivityTracker.getInstance().getContext(),
                            VideoConfig.filesDirPrefix, StringFog.decrypt(""));
                    AdData pre = cacheFactory
                            .findFirst(AdData.class, StringFog.decrypt("") + adpushData.getId() + StringFog.decrypt(""));
                    if (pre != null) {
                        // Folds the stored copy into the new record before it is written, so
                        // fields it keeps from the stored copy are not lost.
                        adpushData.update(pre);
                    }
                    cacheFactory.put(adpushData);
                }
            });
        } catch (Exception e) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage(), e);
        }
    }

    public static AdData getAdpushData(final String pageid) {
        // A null pageid returns null without querying the store.
        if (pageid == null) return null;
        try {
            AppLogger.info(TAG,StringFog.decrypt("") + pageid);
            AdData adpushData = CacheFactory.executor.submit(new Callable<AdData>() {
                @Override
                public AdData call() throws Exception {
                    CacheFactory cacheFactory = CacheFactory.open(ActivityTracker.getInstance().getContext(), VideoConfig.filesDirPrefix, StringFog.decrypt(""));
                    return cacheFactory.findFirst(AdData.class, StringFog.decrypt("") + pageid + StringFog.decrypt(""));
                }
            }).get();
            AppLogger.info(TAG,StringFog.decrypt("") + adpushData);
            return adpushData;
        } catch (Exception e) {
            AppLogger.debug(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage(), e);
            return null;
        }
    }
}
