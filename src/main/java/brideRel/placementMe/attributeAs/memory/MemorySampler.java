/*
 * Background thread that adds one process-memory line to MemoryMonitor's buffer every 500 ms,
 * until stopMonitoring clears the running flag.
 */
package brideRel.placementMe.attributeAs.memory;

import android.app.Activity;

import com.seltenix.template.StringFog;

final class MemorySampler extends Thread {
    final Activity activity;

    MemorySampler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (MemoryMonitor.running) {
            try {
                // Each record gets an empty service name and a fixed memo string.
                MemoryMonitor.recordProcessMemory(this.activity, "", StringFog.decrypt(""));
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
