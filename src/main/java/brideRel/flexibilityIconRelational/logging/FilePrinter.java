/*
 * Writes log lines, encrypted one by one, into files in a single folder. println only records the
 * time and queues a LogItem for a LogWorker, which it starts on first use. doPrint then runs on
 * that worker. It picks the file name, closes and reopens the LogWriter when the name changes,
 * applies the backup and clean strategies, and appends the line. Every line is encrypted with one
 * key, a digest built once in the constructor from the builder's package name.
 */
package brideRel.flexibilityIconRelational.logging;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.internal.Platform;
import com.elvishew.xlog.internal.printer.file.backup.BackupUtil;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import com.seltenix.template.StringFog;

import java.io.File;

public class FilePrinter implements Printer
{
  private static final boolean enabled = true;
  private String cryptKey = "";
  final String folderPath;
  private final FileNameGenerator fileNameGenerator;
  private final BackupStrategy2 backupStrategy;
  private final CleanStrategy cleanStrategy;
  private LogWriter writer;
  private volatile LogWorker worker;
  private Flattener2 flattener;

  FilePrinter(LogBuilder builder) {
    this.folderPath = builder.folderPath;
    this.fileNameGenerator = builder.fileNameGenerator;
    this.backupStrategy = builder.backupStrategy;
    this.cleanStrategy = builder.cleanStrategy;
    this.flattener = builder.flattener;		
    // digestHex returns hex text, and Base64Cipher uses the bytes of that text as its key, so the
    // digest's length sets the key length.
    this.cryptKey = CryptoUtil.digestHex(StringFog.decrypt("") + builder.packageName + StringFog.decrypt(""));
    this.writer = new LogWriter(this);
    this.worker = new LogWorker(this);
    createFolder();
  }

  private void createFolder() {
    File folder = new File(folderPath);
    if(!folder.exists() ) {
      folder.mkdirs();
    }
  }

  @Override
  public void println(int level, String tag, String msg) {
    long timeMillis = System.currentTimeMillis();
    // No worker thread runs until the first line arrives; the time is taken before queuing, so
    // each entry keeps the moment it was logged even if it is written later.
    if(!worker.isStarted()) {
        worker.start();
      }
      worker.enqueue(new LogItem(timeMillis,level,tag,msg));
  }

  // Runs on the worker: rotates, backs up and cleans log files, then appends the encrypted line
  final void doPrint(long timeMillis, int level, String tag, String msg) {
    String lastFileName = writer.getLastFileName();
    boolean writerClosed = !writer.isOpened();
    // A name is requested when no file has been opened yet, when the writer is closed, or when the
    // generator says names can change over time.
    if(lastFileName == null || writerClosed || fileNameGenerator.isFileNameChangeable()) {
      String newFileName = fileNameGenerator.generateFileName(level, System.currentTimeMillis());
      if(newFileName == null || newFileName.trim().length() == 0) {
        Platform.get().error(StringFog.decrypt("") + msg);
        return;
      }
      // Cleanup runs only when the writer switches or reopens a file, not for every line.
      if(!newFileName.equals(lastFileName) || writerClosed) {
        writer.close();
        cleanOldFiles();
        boolean result = writer.open(newFileName);
        if(!result) {
          return;
        }
        lastFileName = newFileName;
      }
    }
    File logFile = writer.getFile();
    // After a backup the same name is opened again, so later lines go on under that name.
    if(backupStrategy.shouldBackup(logFile)) {
      writer.close();
      BackupUtil.backup(logFile,backupStrategy);
      boolean result = writer.open(lastFileName);
      if(!result)
        return;
    }
    String logStr = flattener.flatten(timeMillis, level, tag, msg).toString();
    try{
      // If encryption throws, the line is still written, in plain text, rather than lost.
      writer.appendLog(Base64Cipher.encrypt(cryptKey,logStr));
    }catch(Exception e){
      e.printStackTrace();
     writer.appendLog(logStr);
    }
  }

  private void cleanOldFiles() {
    File[] files = new File(folderPath).listFiles();
    if(files == null)
      return;
    for(File file:files) {
      if(cleanStrategy.shouldClean(file)) {
        file.delete();
      }
    }
  }
}
