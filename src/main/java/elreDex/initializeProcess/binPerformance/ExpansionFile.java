/*
 * Wraps a directory and opens a file under it, by relative path, as a read-only descriptor.
 */
package elreDex.initializeProcess.binPerformance;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 扩展资源目录（应用的 obb 目录）：按相对路径打开其中的文件
 */
public class ExpansionFile {
    private final File dir;

    ExpansionFile(File dir) {
        this.dir = dir;
    }

    public AssetFileDescriptor getAssetFileDescriptor(String path) throws FileNotFoundException {
        File file = new File(dir, path);
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // Offset 0 and the file's length make the descriptor span the whole file; a missing file
        // makes open throw FileNotFoundException first.
        return new AssetFileDescriptor(fd, 0, file.length());
    }
}
