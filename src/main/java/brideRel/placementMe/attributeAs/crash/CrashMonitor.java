/*
 * Keeps one crash report file in the app's files directory: each bindAndUpload call first logs and
 * deletes any report left by a previous run, and the first call also installs a default handler
 * that writes the crashing thread's name and stack trace there, then forwards to the handler it
 * replaced. unbindMonitor puts the replaced handler back.
 */
package brideRel.placementMe.attributeAs.crash;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import brideRel.flexibilityIconRelational.logging.AppLogger;

/**
 * 崩溃监控：未捕获异常写入文件（再交给原来的处理器），下次启动时把上次的崩溃记录写到日志并删除
 */
public class CrashMonitor {
    static final String TAG = "CrashMonitor";
    static final String CRASH_FILE = "last_crash.txt";
    static Thread.UncaughtExceptionHandler previousHandler;
    static boolean bound;

    public static void bindAndUpload(Activity activity, Bundle savedInstanceState) {
        final File crashFile = new File(activity.getFilesDir(), CRASH_FILE);
        if (crashFile.exists()) {
            try {
                AppLogger.error(TAG, new String(Files.readAllBytes(crashFile.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Deleted even if reading failed, so a broken report is not retried on every launch.
            crashFile.delete();
        }
        if (bound) {
            return;
        }
        bound = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Captured in a local so the installed handler still forwards to the earlier one after
        // unbindMonitor clears the field.
        final Thread.UncaughtExceptionHandler chained = previousHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // FileWriter truncates the file, so only the latest crash is kept.
                try (PrintWriter writer = new PrintWriter(new FileWriter(crashFile))) {
                    writer.println(t.getName());
                    e.printStackTrace(writer);
                } catch (Exception ignored) {
                }
                if (chained != null) {
                    chained.uncaughtException(t, e);
                }
            }
        });
    }

    public static void unbindMonitor(Activity activity) {
        if (bound) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            previousHandler = null;
            bound = false;
        }
    }
}
