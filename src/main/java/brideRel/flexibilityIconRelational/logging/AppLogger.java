/*
 * Static logging facade with two modes chosen by the public initialized flag: until init succeeds
 * each call goes to android.util.Log tagged with the calling class name, and afterwards to XLog
 * with a process-id prefix in the text. init records the application context, loads or creates a
 * random log file name kept in SharedPreferences, and configures XLog with a size-rotated,
 * age-cleaned file printer plus a console printer when a marker file exists. Every logging method
 * catches its own exceptions and prints them, so a logging failure never reaches the caller. The
 * permission check and log directory depend on the appContext that init stores.
 */
package brideRel.flexibilityIconRelational.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;
import com.seltenix.template.StringFog;

import java.io.File;
import java.util.Random;

public final class AppLogger {

    private static boolean debugEnabled = true;
    /**
     * Number of retries init allows after its first failed attempt; see the trace in the catch
     * block.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final int MAX_BACKUP_FILES = 10;
    /**
     * Default tag, replaced by init only when a non-empty tag is given.
     */
    private static String tag = StringFog.decrypt("");
    private static String logFileName = "";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes per log file before FileSizeBackupStrategy2 rotates it,
     * keeping at most MAX_BACKUP_FILES backups.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 10;
    /**
     * Counts init attempts across the recursive retries; reset to 0 only when the retries run out.
     */
    private static int initRetryCount = 0;
    /**
     * Set true only at the end of a successful init; it selects the XLog path in every logging
     * method.
     */
    public static boolean initialized = false;
    private static boolean permissionOverride = false;

    /**
     * With a context, reports the runtime check of a fixed permission; before init sets
     * appContext, returns whatever setPermissionOverride stored, false by default.
     */
    public static boolean hasStoragePermission() {
        if (appContext != null) {
            return (ContextCompat.checkSelfPermission(appContext, StringFog.decrypt("")) ==
                    PackageManager.PERMISSION_GRANTED);
        }

        return permissionOverride;
    }

    public static void setPermissionOverride(boolean override) {
        permissionOverride = override;
    }

    private AppLogger() {
    }

    /**
     * Index 4 is fixed relative to this helper, so it names the right class only when called
     * directly from a public logging method; any extra wrapper layer shifts the frame and yields a
     * different class name.
     */
    private static String callerClassName() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        return elements[4].getClassName();
    }

    public static void verbose(String logMessage) {
        try {
            if (!initialized) {
                Log.v(callerClassName(), StringFog.decrypt("") + logMessage);
            } else {
                // Once XLog is configured, the caller-class tag is no longer used and the process
                // id goes into the message text instead.
                XLog.v(formatMessage(logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verbose(String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                // The fallback path reads exception.getMessage() directly, so a null throwable
                // throws NullPointerException, which the catch prints in place of the log line.
                Log.v(callerClassName(), StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.v(formatMessage(logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verbose(String logTag, String logMessage) {
        try {
            if (!initialized) {
                Log.v(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage);
            } else {
                XLog.v(formatMessage(logTag, logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verbose(String logTag, String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.v(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.v(formatMessage(logTag, logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String logMessage) {
        try {
            if (!initialized) {
                Log.d(callerClassName(), StringFog.decrypt("") + logMessage);
            } else {
                XLog.d(formatMessage(logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.d(callerClassName(), StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.d(formatMessage(logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debug(String logTag, String logMessage) {
        try {
            if (!initialized) {
                Log.d(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage);
            } else {
                XLog.d(formatMessage(logTag, logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void debug(String logTag, String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.d(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.d(formatMessage(logTag, logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String logMessage) {
        try {
            if (!initialized) {
                Log.i(callerClassName(), StringFog.decrypt("") + logMessage);
            } else {
                XLog.i(formatMessage(logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String logTag, String logMessage) {
        try {
            if (!initialized) {
                Log.i(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage);
            } else {
                XLog.i(formatMessage(logTag, logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.i(callerClassName(), StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.i(formatMessage(logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String logTag, String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.i(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.i(formatMessage(logTag, logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(Throwable throwable) {
        try {
            if (!initialized) {
                Log.w(callerClassName(), StringFog.decrypt("") + throwable.getMessage());
            } else {
                // On the XLog path the caller's class name is passed as the message text alongside
                // the throwable.
                XLog.w(callerClassName(), throwable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String logMessage) {
        try {
            if (!initialized) {
                Log.w(callerClassName(), StringFog.decrypt("") + logMessage);
            } else {
                XLog.w(formatMessage(logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String logTag, String logMessage) {
        try {
            if (!initialized) {
                Log.w(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage);
            } else {
                XLog.w(formatMessage(logTag, logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.w(callerClassName(), StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.w(formatMessage(logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String logTag, String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.w(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.w(formatMessage(logTag, logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String logMessage) {
        try {
            if (!initialized) {
                Log.e(callerClassName(), StringFog.decrypt("") + logMessage);
            } else {
                XLog.e(formatMessage(logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String logTag, String logMessage) {
        try {
            if (!initialized) {
                Log.e(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage);
            } else {
                XLog.e(formatMessage(logTag, logMessage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.e(callerClassName(), StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.e(formatMessage(logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String logTag, String logMessage, Throwable exception) {
        try {
            if (!initialized) {
                Log.e(callerClassName(), StringFog.decrypt("") + logTag + StringFog.decrypt("") + logMessage + StringFog.decrypt("") + exception.getMessage());
            } else {
                XLog.e(formatMessage(logTag, logMessage), exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by every init call, even when already initialized, so permission checks use the latest
     * context.
     */
    public static Context appContext = null;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Each of the digit characters is drawn uniformly from the first 62 characters of a fixed
     * alphabet, which must hold at least 62 or charAt throws StringIndexOutOfBoundsException;
     * digit of 0 or less gives an empty string.
     */
    public static String randomString(int digit) {
        String base = StringFog.decrypt("");
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < digit; i++) {
            int number = random.nextInt(62);
            buffer.append(base.charAt(number));
        }

        return buffer.toString();

    }

    public static void init(Context context, String configuredTag) {
        appContext = context;
        // Repeated calls stop here after refreshing appContext; tag and printers are configured
        // only once.
        if (initialized) {
            return; // already initialized.
        }

        initRetryCount++;

        // A non-empty tag is upper-cased before it is stored and compared, an empty one keeps the
        // current tag, and a null one throws here, outside the try, so no retry happens.
        if (!configuredTag.isEmpty()) {
            configuredTag = configuredTag.toUpperCase();
            tag = configuredTag;
        }

        // Both checks compare the upper-cased tag with fixed values and swap in replacements; if
        // both match, the later one wins.
        if (configuredTag.equals(StringFog.decrypt(""))) {
            tag = StringFog.decrypt("");
        }

        if (configuredTag.equals(StringFog.decrypt(""))) {
            tag = StringFog.decrypt("");
        }

        // Get or create the log file name.
        try {
            LogConfiguration config = new LogConfiguration.Builder()
                    .build();
            SharedPreferences sharedPreference = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
            // The name is persisted with commit, which writes synchronously, so the same log file
            // name is reused across restarts.
            String str = sharedPreference.getString(StringFog.decrypt(""), null);

            if (TextUtils.isEmpty(str)) {
                // nextInt(13) + 3 gives a name length from 3 to 15 characters.
                logFileName = randomString((new Random().nextInt(13) + 3));
                SharedPreferences.Editor editor = sharedPreference.edit();
                editor.putString(StringFog.decrypt(""), logFileName);
                editor.commit();
            } else {
                logFileName = str;
            }

            // Directory for the file printer; it is computed again below to locate the marker
            // file.
            String logFilePath = getLogDirectory(context);
            AndroidPrinter consolePrinter = new AndroidPrinter(true);
            // Create a file printer for the thread to log information into the log file.
            FilePrinter filePrinter = new LogBuilder(logFilePath)
                    .fileNameGenerator(new ChangelessFileNameGenerator(logFileName))
                    .packageName(context.getPackageName())
                    .backupStrategy(new FileSizeBackupStrategy2(MAX_FILE_SIZE, MAX_BACKUP_FILES))
                    .cleanStrategy(new FileLastModifiedCleanStrategy(1000L * 60 * 60 * 24 * 3)) // 3 days
                    .flattener(new ClassicFlattener())
                    .build();

            // The console printer is attached only when this marker file exists in the log
            // directory; otherwise output goes to the file alone.
            File file = new File(getLogDirectory(context) + StringFog.decrypt(""));
            if (file.exists()) {
                XLog.init(config, new Printer[]{consolePrinter, filePrinter});
            } else {
                XLog.init(config, new Printer[]{filePrinter});
            }
        } catch (Exception e) {
            // Trace: the first call makes the count 1 and each failure under the limit recurses,
            // so attempts 1 to 4 run; the fourth failure sees 4 > 3, resets the count to 0 and
            // returns with initialized still false, so logging stays on android.util.Log.
            if (initRetryCount > MAX_RETRY_COUNT) {
                initRetryCount = 0;
                return;
            }
            e.printStackTrace();
            // Retries with the already upper-cased tag, so upper-casing again changes nothing.
            init(context, configuredTag);
            return;
        }

        // Reached only when the try block completes; after a retry, the nested call that succeeds
        // sets it.
        initialized = true;
    }

    private static String getProcessPrefix() {
        return StringFog.decrypt("") + android.os.Process.myPid() + StringFog.decrypt("");
    }

    private static String formatMessage(String message) {
        return StringFog.decrypt("") + android.os.Process.myPid() + StringFog.decrypt("") + message;
    }

    private static String formatMessage(String logTag, String message) {
        // Two spaces separate tag and message; the tag is part of the text, not an XLog tag.
        return StringFog.decrypt("") + android.os.Process.myPid() + StringFog.decrypt("") + logTag + "  " + message;
    }

    /**
     * Appends a fixed suffix to the base from resolveLogDirectory; init uses the result both for
     * the file printer and for the marker check.
     */
    public static String getLogDirectory(Context context) {
        return resolveLogDirectory(context) + StringFog.decrypt("");
    }

    private static String resolveLogDirectory(Context context) {
        // On Android 10 and older, shared external storage is used only with the permission, else
        // the app's internal files directory; on later versions the app-specific external files
        // directory is used regardless of permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return hasStoragePermission() ?
                    Environment.getExternalStorageDirectory().getPath() + StringFog.decrypt("") + context.getPackageName() :
                    context.getFilesDir().getPath();
        } else {
            return context.getExternalFilesDir(null).getAbsolutePath() + StringFog.decrypt("") + context.getPackageName();
        }
    }

}
