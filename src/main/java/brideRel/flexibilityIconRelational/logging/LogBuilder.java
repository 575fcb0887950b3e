/*
 * Collects the settings for a FilePrinter through chained setters: target folder, file naming,
 * backup, cleaning, line format and package name. build then passes the builder itself to the
 * FilePrinter constructor.
 */
package brideRel.flexibilityIconRelational.logging;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

/**
 * Builds a {@link FilePrinter} writing into one folder.
 */
public class LogBuilder {

    final String folderPath;
    FileNameGenerator fileNameGenerator;
    BackupStrategy2 backupStrategy;
    CleanStrategy cleanStrategy;
    Flattener2 flattener;
    /**
     * packageName starts as an empty string, not null; the other optional settings stay null until
     * they are set.
     */
    String packageName = "";

    public LogBuilder(String folderPath) {
        this.folderPath = folderPath;
    }

    public LogBuilder fileNameGenerator(FileNameGenerator fileNameGenerator) {
        this.fileNameGenerator = fileNameGenerator;
        return this;
    }

    public LogBuilder packageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public LogBuilder backupStrategy(BackupStrategy2 backupStrategy) {
        this.backupStrategy = backupStrategy;
        return this;
    }

    public LogBuilder cleanStrategy(CleanStrategy cleanStrategy) {
        this.cleanStrategy = cleanStrategy;
        return this;
    }

    public LogBuilder flattener(Flattener2 flattener) {
        this.flattener = flattener;
        return this;
    }

    /**
     * Each call creates a new printer from the builder's current values, so one builder can
     * produce several printers.
     */
    public FilePrinter build() {
        return new FilePrinter(this);
    }
}
