/*
 * Separates log calls from file writes. Callers put LogItems on an unbounded queue, and a single
 * background thread launched by start takes them in order and passes each one to the printer's
 * doPrint. The started flag, guarded by the worker's monitor, stops start from launching a second
 * thread.
 */
package brideRel.flexibilityIconRelational.logging;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A background thread that hands queued log items to its {@link FilePrinter}.
 */
final class LogWorker implements Runnable {

    private final FilePrinter printer;
    private final BlockingQueue<LogItem> queue = new LinkedBlockingQueue<>();
    private volatile boolean started;

    LogWorker(FilePrinter printer) {
        this.printer = printer;
    }

    void enqueue(LogItem item) {
        queue.add(item);
    }

    boolean isStarted() {
        synchronized (this) {
            return started;
        }
    }

    void start() {
        synchronized (this) {
            if (started) {
                return;
            }
            new Thread(this).start();
            started = true;
        }
    }

    @Override
    public void run() {
        try {
            LogItem item;
            // take blocks until an item arrives and never returns null, so the loop ends only
            // through an interruption.
            while ((item = queue.take()) != null) {
                printer.doPrint(item.timeMillis, item.level, item.tag, item.msg);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The flag is cleared after an interruption so that a later start can launch a new
            // thread.
            synchronized (this) {
                started = false;
            }
        }
    }
}
