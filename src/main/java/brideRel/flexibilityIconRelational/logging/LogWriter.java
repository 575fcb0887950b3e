/*
 * Owns the writer for the current log file in the printer's folder. open points it at a file name,
 * creating the folder and file when needed, and appends to any existing content. appendLog writes
 * and flushes one line, and close releases the writer. lastFileName and logFile always describe
 * the file that is open, or are null.
 */
package brideRel.flexibilityIconRelational.logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to the current log file of a {@link FilePrinter}.
 */
final class LogWriter {

    private final FilePrinter printer;
    private String lastFileName;
    private File logFile;
    private BufferedWriter bufferedWriter;

    LogWriter(FilePrinter printer) {
        this.printer = printer;
    }

    boolean isOpened() {
        return bufferedWriter != null;
    }

    String getLastFileName() {
        return lastFileName;
    }

    File getFile() {
        return logFile;
    }

    boolean open(String newFileName) {
        lastFileName = newFileName;
        // open does not close an earlier writer, so a caller switching files calls close first.
        logFile = new File(printer.folderPath, newFileName);
        try {
            if (!logFile.exists()) {
                File parent = logFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                logFile.createNewFile();
            }
            // The true argument opens the file in append mode, so reopening an existing file keeps
            // its earlier lines.
            bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the name and file are cleared and false is returned to the caller.
            lastFileName = null;
            logFile = null;
            return false;
        }
        return true;
    }

    boolean close() {
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // The finally block clears the state even when close throws, so isOpened reports
                // false afterwards in both cases.
                bufferedWriter = null;
                lastFileName = null;
                logFile = null;
            }
        }
        return true;
    }

    /**
     * Needs a successful open first, because the writer is used without a null check; write errors
     * are printed and the line is lost.
     */
    void appendLog(String log) {
        try {
            bufferedWriter.write(log);
            bufferedWriter.newLine();
            // Flushing after every line passes each entry to the file at once instead of holding
            // it in the buffer.
            bufferedWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
