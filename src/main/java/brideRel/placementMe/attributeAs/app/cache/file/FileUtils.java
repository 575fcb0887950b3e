/*
 * Static helpers that walk directory trees and copy files. listAllFiles walks breadth-first with
 * its own queue and returns a new list on each call. listFiles2 and collectFiles recurse
 * depth-first into one static list, so every list they return is that same shared object. The copy
 * methods catch every exception, print it and return normally, so callers get no signal of
 * failure.
 */
package brideRel.placementMe.attributeAs.app.cache.file;

import android.os.Environment;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public class FileUtils {

    /**
     * Shared accumulator for collectFiles; listFiles2 clears it before each walk, and it is the
     * object returned to callers.
     */
    private static ArrayList<File> fileList = new ArrayList<File>();


    /**
     * 能任意层级的从根目录某一项 列出所有文件
     */
    public static LinkedList<File> listAllFiles(String path){
        // Queue of directories still to visit, taken from the front so that each level is finished
        // before the next (breadth-first).
        LinkedList<File> list = new LinkedList<File>();//定义一个列表用来装文件夹
        LinkedList<File> files = new LinkedList<File>();//找到的文件
        File dir = new File(path);//创建一个File文件对象来获取里面的文件对象
        File[] file = dir.listFiles();
        // listFiles gives null when path is not a directory or cannot be read, so an empty list is
        // returned instead.
        if (file == null) return files;//不是可读的文件夹
        for (int i = 0; i < file.length; i++) {//对文件数组进行循环判断
            if (file[i].isDirectory()) {//如果判断为真
                list.add(file[i]);//则为文件夹，将文件夹添加到列表中使用
            } else {
                files.add(file[i]);
                // Every file found is also printed to standard output.
                System.out.println(file[i].getAbsolutePath());
            }
        }
        //继续循环，让集合中的文件夹逐个拿出来。并判断是否为文件夹，如果是，继续加入列表，如果不是则打印出来。
        File temp_file;
        while (!list.isEmpty()) {//判断list集合是否为空，不为空就继续循环
            temp_file = list.removeFirst();//先进先出，取到第一个文件夹
            if (temp_file.isDirectory()) {//判断是否为文件夹
                file = temp_file.listFiles();//再获取其下面的文件
                if (file == null) continue;//为空就跳过
                for (int i = 0; i < file.length; i++) {//判断跟上面一样。
                    if (file[i].isDirectory()) {
                        list.add(file[i]);
                    } else {
                        files.add(file[i]);
                        System.out.println(file[i].getAbsolutePath());
                    }
                }
            } else {
                // Reached only if an entry queued as a directory is no longer one when it is taken
                // from the queue, since only directories are ever queued.
                System.out.println(temp_file.getAbsolutePath());//打印出路径。
            }
        }
        return files;
    }

    /*
     * 列出某路径下的所有文件
     */
    public static ArrayList<File> listFiles2(String filePath) {
        // Clears the shared list so files from an earlier call do not carry over.
        fileList.clear();
        return collectFiles(filePath);
    }

    /**
     * Recurses depth-first, adding plain files to the shared list; calling it directly, without
     * listFiles2, appends to whatever the list already holds.
     */
    public static ArrayList<File> collectFiles(String filePath) {
        if (fileList == null) {
            fileList = new ArrayList<File>();
        }
        File dirFile = new File(filePath);
        File[] allFiles = dirFile.listFiles();
        // At the top level an unlistable path returns null; inside a nested call the null result
        // is ignored, so that subdirectory is simply skipped.
        if (allFiles == null) {
            return null;
        }
        for (int index = 0; index < allFiles.length; index++) {
            File childFile = allFiles[index];

            if (childFile.isDirectory()) {
                collectFiles(childFile.getAbsolutePath());
            } else {
                fileList.add(childFile);
            }
        }
        return fileList;
    }


    /*
     * 复制文件到外部存储目录
     */
    public static void copyToExternalStorage(String srFile, String appName,
                                             String NewFileName) {
        try {
            // Copies only when the external storage state equals the decrypted expected value;
            // otherwise the method does nothing.
            if (Environment.getExternalStorageState().equals(
                    StringFog.decrypt(""))) {
                // appName is appended directly to the storage root path with no separator added,
                // so it must carry its own leading separator.
                File appCacheDir = new File(Environment
                        .getExternalStorageDirectory().getCanonicalPath()
                        + appName);
                if (!appCacheDir.exists()) {// 判断是否已经有此目录
                    appCacheDir.mkdirs();
                }
                File srcFile = new File(srFile);// 找到需要的文件
                FileOutputStream myOutput;// 输出流声明
                InputStream myInput;// 输入流声明
                int traffic;// 字节
                String srcImageName = srcFile.getName();// 找到源文件的名字
                // Takes the suffix starting at the last occurrence of the decrypted string; if
                // that string is absent, lastIndexOf gives -1 and substring throws, which the
                // catch below handles.
                String endImageName = srcImageName.substring(
                        srcImageName.lastIndexOf(StringFog.decrypt("")), srcImageName.length());
                // The copy is named NewFileName followed by that suffix and is written into
                // appCacheDir.
                String tempPath = NewFileName + endImageName;// 定义保存的文件名字
                if (srcFile.exists()) {
                    myInput = new FileInputStream(srcFile.getCanonicalPath());
                    myOutput = new FileOutputStream(
                            appCacheDir.getCanonicalPath() + File.separator
                                    + tempPath);
                    // Copies in 1444-byte chunks and prints the running byte total after each
                    // read; for example a 3000-byte file prints 1444, 2888 and then 3000.
                    byte[] buffer = new byte[1444];
                    int x = 0;
                    while ((traffic = myInput.read(buffer)) != -1) {// 读写
                        x += traffic;
                        System.out.println(x);
                        myOutput.write(buffer, 0, traffic);
                    }
                    myInput.close();
                    myOutput.close();
                }

            }
        } catch (Exception e) {
            // Any failure prints a message and the stack trace; nothing is rethrown.
            System.out.println(StringFog.decrypt(""));
            e.printStackTrace();
        }
    }

    /*
     * 复制文件夹
     */
    public static void copyDirectory(String oldDir, String newDir) {
        try {
            // mkdirs returns false without error when newDir already exists, so copying into an
            // existing directory proceeds.
            new File(newDir).mkdirs(); // 如果文件夹不存在 则建立新文件夹
            FileInputStream input;
            FileOutputStream output;
            // list returns null for a missing or non-directory oldDir; the loop then throws a
            // NullPointerException, which the catch below handles.
            String[] files = new File(oldDir).list();
            File temp = null;
            for (int i = 0; i < files.length; i++) {
                // Avoids doubling the separator when oldDir already ends with one.
                if (oldDir.endsWith(File.separator)) {
                    temp = new File(oldDir + files[i]);
                } else {
                    temp = new File(oldDir + File.separator + files[i]);
                }
                if (temp.isFile()) {
                    input = new FileInputStream(temp);
                    // The target path is newDir, the decrypted string and the file name; an
                    // existing file of that name is overwritten.
                    output = new FileOutputStream(newDir
                            + StringFog.decrypt("")
                            + temp.getName().toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                if (temp.isDirectory()) {// 如果是子文件夹
                    // Subdirectories recurse with both paths extended by the child name, so the
                    // tree is rebuilt under newDir.
                    copyDirectory(oldDir + StringFog.decrypt("")
                            + files[i], newDir + StringFog.decrypt("")
                            + files[i]);
                }

            }
        } catch (Exception e) {
            // A failure stops only the remaining entries of this directory level, because each
            // recursive call catches its own errors; files already copied stay in place.
            System.out.println(StringFog.decrypt(""));
            e.printStackTrace();
        }
    }
}
