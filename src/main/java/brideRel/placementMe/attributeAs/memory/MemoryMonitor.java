/*
 * Samples this process's memory use together with device memory figures, buffers them as
 * tab-separated lines and writes them to a timestamped file in app-specific external storage.
 * startMonitoring sets the shared running flag and starts a writer thread, plus a sampler thread
 * when a configuration value matches. The sampler fills logBuffer through recordProcessMemory, and
 * the writer drains it into logStream. stopMonitoring clears running so both loops end, then
 * closes the stream.
 */
package brideRel.placementMe.attributeAs.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.seltenix.template.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import brideRel.placementMe.attributeAs.suppIfContext;

public class MemoryMonitor {
    private static final String logTag = "";
    /**
     * Created lazily on the first recorded sample with a header line at the front; the sampler and
     * writer threads share it.
     */
    public static List<String> logBuffer;
    /**
     * Opened on the first write and kept open across writes; once closeLogStream nulls it, the
     * next write opens a new file with a new timestamp.
     */
    public static FileOutputStream logStream;
    static boolean running = true;
    /**
     * Set by startThreads; when it is false the writer's loop condition fails at once, so nothing
     * is written.
     */
    static boolean samplerEnabled;

    public static void startMonitoring(Activity _activity, Bundle c) {
        running = true;
        startThreads(_activity);
    }

    public static void stopMonitoring() {
        running = false;
        closeLogStream();
    }

    public static void closeLogStream() {
        if (logStream != null) {
            try {
                logStream.close();
                // The reference is cleared only after a successful close; if close throws, it
                // keeps pointing at the old stream.
                logStream = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startThreads(Activity _activity) {
        boolean enabled = false;
        // Sampling is turned on only when the configuration value equals a fixed string; any other
        // value leaves it off.
        if (StringFog.decrypt("").equals(suppIfContext.getConfigString(StringFog.decrypt("")))) {
            enabled = true;
        }
        samplerEnabled = enabled;
        // The writer starts even when sampling is off, but then exits on its first loop check.
        new MemoryLogWriter(_activity).start();
        if (samplerEnabled) {
            new MemorySampler(_activity).start();
        }
    }

    /**
     * Appends text to the open log stream, creating the directory and the file on first use. Text
     * is written only when external storage reports a fixed state; otherwise it is dropped.
     * Exceptions are caught so the writer thread keeps looping.
     */
    public static void writeMermoryInfoNoClosed(Context mContext, String logText) {
        try {
            if (Environment.getExternalStorageState().equals(StringFog.decrypt(""))) {
                if (logStream == null) {
                    File file = mContext.getExternalFilesDir(null);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file name is the current time string plus a fixed suffix, placed under
                    // the app's external files directory.
                    logStream = new FileOutputStream(file.getCanonicalPath() + File.separator + suppIfContext.getCurrentTimeString() + StringFog.decrypt(""));
                }
                if (logStream != null) {
                    Log.i(logTag, StringFog.decrypt("") + logText);
                    // getBytes uses the platform default charset, and the stream stays open for
                    // the next call.
                    logStream.write(logText.getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the device's total memory at index 0 and its available memory at index 1.
     */
    public static String[] getMemoryInfo(Context mContext) {
        String[] _info = new String[]{"", ""};
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(StringFog.decrypt(""));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableMemory = memoryInfo.availMem;
        long totalMemory = 0;
        try {
            // Reads the first line of a fixed file, takes the second token after splitting and
            // multiplies it by 1024, so 2048 becomes 2097152. Any read or parse failure leaves the
            // total at 0, and available memory is still returned.
            FileReader localFileReader = new FileReader(StringFog.decrypt(""));
            BufferedReader bufferedReader = new BufferedReader(localFileReader, 8192);
            totalMemory = Long.parseLong(bufferedReader.readLine().split(StringFog.decrypt(""))[1]) * 1024;
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        _info[0] = suppIfContext.formatFileSize(totalMemory);
        _info[1] = suppIfContext.formatFileSize(availableMemory);
        return _info;
    }

    /**
     * Synchronized on the class, so concurrent callers append whole lines one at a time. It finds
     * this process by pid among the running processes and builds one log line from it.
     */
    public static synchronized void recordProcessMemory(Context mContext, String _serviceName, String _memo) {
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(StringFog.decrypt(""));
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : activityManager.getRunningAppProcesses()) {
                if (appProcessInfo.pid == myPid) {
                    String processName = appProcessInfo.processName;
                    // getTotalPss is in kilobytes, so multiplying by 1024L gives bytes as a long
                    // before formatting; for example, 51200 becomes 52428800.
                    String procsPss = suppIfContext.formatFileSize(activityManager.getProcessMemoryInfo(new int[]{myPid})[0].getTotalPss() * 1024L);
                    int uid = appProcessInfo.uid;
                    String[] meminfo = getMemoryInfo(mContext);
                    String totalMemory = "";
                    String availableMemory = "";
                    if (meminfo != null && meminfo.length == 2) {
                        totalMemory = meminfo[0];
                        availableMemory = meminfo[1];
                    }
                    // Checks for three unit suffixes in turn: the first is stripped, the second's
                    // integer is multiplied by 1024 and the third's float is divided by 1024, so
                    // "3" with the second suffix becomes "3072". A non-integer in the second case
                    // throws, and the outer catch drops the sample.
                    if (procsPss.contains(StringFog.decrypt(""))) {
                        procsPss = procsPss.replaceAll(StringFog.decrypt(""), "");
                    } else if (procsPss.contains(StringFog.decrypt(""))) {
                        procsPss = "" + (Integer.valueOf(procsPss.replaceAll(StringFog.decrypt(""), "")).intValue() * 1024);
                    } else if (procsPss.contains(StringFog.decrypt(""))) {
                        procsPss = "" + (Float.valueOf(procsPss.replaceAll(StringFog.decrypt(""), "")).floatValue() / 1024.0f);
                    }
                    // The header is added only when the buffer is created; the writer clears the
                    // buffer but never nulls it, so later flushes carry no header.
                    if (logBuffer == null) {
                        String head = StringFog.decrypt("");
                        logBuffer = new ArrayList<>();
                        logBuffer.add(head);
                    }
                    // Fields in order: time, device model, version name, process name, pid,
                    // service name, uid, total memory, available memory, PSS and memo.
                    String logText = suppIfContext.getCurrentTimeString() + "\t" + Build.MODEL + "\t" + suppIfContext.getVersionName() + "\t" + processName + "\t" + myPid + "\t" + _serviceName + "\t" + uid + "\t" + totalMemory + "\t" + availableMemory + "\t" + procsPss + "\t" + _memo + "\n";
                    if (logBuffer != null) {
                        logBuffer.add(logText);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this process's formatted total PSS without the unit handling in recordProcessMemory,
     * or "" when the pid is not listed or a call throws.
     */
    public static String getProcessPss(Context mContext) {
        String procsPss = "";
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(StringFog.decrypt(""));
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : activityManager.getRunningAppProcesses()) {
                if (appProcessInfo.pid == myPid) {
                    procsPss = suppIfContext.formatFileSize(activityManager.getProcessMemoryInfo(new int[]{myPid})[0].getTotalPss() * 1024L);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return procsPss;
    }
}
