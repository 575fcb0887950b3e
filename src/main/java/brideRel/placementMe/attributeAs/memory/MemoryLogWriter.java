/*
 * Background thread that, every 500 ms, joins the buffered memory lines from MemoryMonitor into
 * one string, empties the buffer and appends the text to the log file.
 */
package brideRel.placementMe.attributeAs.memory;

import android.app.Activity;

final class MemoryLogWriter extends Thread {
    final Activity activity;

    MemoryLogWriter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both flags are checked on each pass, so stopMonitoring ends the loop after at most one
        // more sleep, and a disabled sampler stops it from running at all.
        while (MemoryMonitor.running && MemoryMonitor.samplerEnabled) {
            try {
                // Flush the buffered samples to the log file
                if (!(MemoryMonitor.logBuffer == null || MemoryMonitor.logBuffer.size() <= 0)) {
                    String logText = "";
                    for (String buff : MemoryMonitor.logBuffer) {
                        logText = logText + buff;
                    }
                    MemoryMonitor.logBuffer.clear();
                    MemoryMonitor.writeMermoryInfoNoClosed(this.activity, logText);
                }
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
                MemoryMonitor.running = true;
            }
        }
    }
}
