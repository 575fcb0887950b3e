/*
 * Builds and extracts ZIP archives with java.util.zip. Both zip methods pass each source through
 * addToZip, which recurses into directories and names entries by their path below the source's
 * parent. They then close the stream to finish the archive. Both unzip methods check each entry's
 * canonical target against the destination through isInsideDir before writing, and create parent
 * directories as needed. Entry names and paths are re-encoded with charsets obtained from
 * StringFog.decrypt.
 */
package brideRel.placementMe.attributeAs.app.cache.file;

import com.seltenix.template.StringFog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 *  压缩和解压缩工具类
 */
public class ZipUtils {

    /** 缓冲区大小 1 MB */
    private final static int BUFFER_SIZE = 1024 * 1024;

    /**
     * 压缩成ZIP 方法1
     * @param srcFiles 需要压缩的文件
     * @param zipFile 压缩后的文件
     * @throws IOException 压缩失败会抛出异常
     */
    public static void zip(Collection<File> srcFiles, File zipFile)  throws IOException {
        // 通过输出流实现压缩的过程
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFFER_SIZE));
        // 遍历 srcFiles
        for (File srcFile : srcFiles) {
            // 添加到压缩文件中
            addToZip(srcFile, zipOut, "");
        }
        // 关闭输出流,结束压缩过程
        zipOut.close();
    }


    /**
     * 压缩成ZIP 方法2
     * @param srcFiles 需要压缩的文件列表
     * @param out 压缩后的文件
     * @param comment 压缩文件的备注
     * @throws IOException 压缩失败会抛出异常
     */
    public static void zipWithComment(Collection<File> srcFiles, File out, String comment) throws IOException {

        // Same as zip, but also records comment as the archive comment, which is written out when
        // the stream is closed.
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(out), BUFFER_SIZE));
        // 遍历 srcFiles
        for (File srcFile : srcFiles) {
            // 添加到压缩文件中
            addToZip(srcFile, zipOut, "");
        }
        // 加入备注
        zipOut.setComment(comment);
        // Closing finishes the archive and releases the output file.
        zipOut.close();
    }

    /**
     * 解压缩 方法1
     * @param zipFile 需解压缩的文件
     * @param distDir 解压后的目标目录
     * @throws IOException 解压失败会抛出异常
     */
    public static void unzip(File zipFile, String distDir) throws IOException {
        // 判断文件夹是否存在
        File fileDir = new File(distDir);
        // Creates distDir and any missing parents before extracting.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        // try-with-resources closes the ZipFile even when an entry is rejected below.
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            // 遍历ZipEntry集合,获取每一个ZipEntry 对象
            while (entries.hasMoreElements()) {
                // 获取到 ZipEntry
                ZipEntry ze = entries.nextElement();
                // 获取到 ZipEntry 输入流
                InputStream in = zf.getInputStream(ze);
                // 最终解压出来的文件路径
                String path = distDir +File.separator+ ze.getName();
                // 对路径重新编码
                String utf8Path = new String (path.getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
                // 根据最终的utf8Path 创建文件
                File outFile = new File(utf8Path);
                // Canonical-path check: an entry such as ../x resolves outside distDir and aborts
                // the whole extraction with an IOException, while entries already extracted remain
                // on disk.
                if (!isInsideDir(new File(distDir + File.separator), outFile)) {
                    in.close();
                    throw new IOException("Zip entry is outside of the target dir: " + ze.getName());
                }
                // A directory entry only creates the directory; its stream is closed first because
                // no data is copied.
                if (ze.isDirectory()) {
                    in.close();
                    outFile.mkdirs();
                    continue;
                }
                // 判断文件是否存在
                if (!outFile.exists()) {
                    // 首先检查它的父目录(遇到文件夹层级的情况)
                    File parentFile = outFile.getParentFile();
                    // 判断父目录是否存在
                    if (!parentFile.exists()) {
                        // 不存在则创建
                        parentFile.mkdirs();
                    }
                    // Creates an empty file; the FileOutputStream below truncates any existing
                    // file, so existing files are overwritten.
                    outFile.createNewFile();
                }
                // Copies through a 1 MB buffer until read returns 0 or less.
                OutputStream out = new FileOutputStream(outFile);
                byte[] buf1 = new byte[BUFFER_SIZE];
                int len;
                // 通过读取输入流,向输出流中写入数据,完成解压的操作
                while ((len = in.read(buf1)) > 0) {
                    out.write(buf1, 0, len);
                }
                // 关闭输入流和输出流
                in.close();
                out.close();
            }
        }

    }

    /**
     *  根据str对压缩包中的文件进行过滤 后  解压缩到指定目录下 方法1
     * @param zipFile 需解压缩的文件
     * @param distDir {@link String} 目的目录
     * @param str {@link String} 关键字
     */
    public static ArrayList<File> unzipMatching(File zipFile,String distDir,String str) throws IOException {
        // Collects written files in entry order; directory entries and non-matching entries are
        // not added.
        ArrayList<File> outFiles = new ArrayList<>();
        File fileDir = new File(distDir);
        if(!fileDir.exists()){
            // mkdir creates only the last path level; missing parents of individual entries are
            // still created per entry below.
            fileDir.mkdir();
        }
        try (ZipFile zf = new ZipFile(zipFile)) {

            for (Enumeration entries = zf.entries();entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry)entries.nextElement();

                String zipEntryName = entry.getName();

                // Matching is a plain substring test on the raw entry name, so the key "img"
                // selects both img/a.png and b_img.txt, and an empty str matches every entry.
                if(zipEntryName.contains(str)){

                    InputStream in = zf.getInputStream(entry);

                    String outPath = (distDir+File.separator+zipEntryName);

                    String utf8Path = new String (outPath.getBytes(StringFog.decrypt("")), StringFog.decrypt(""));

                    //判断路径是否存在,不存在则创建文件路径
                    File file = new File(utf8Path);
                    // Same escape check as unzip: a matching entry that resolves outside distDir
                    // aborts with an IOException.
                    if (!isInsideDir(new File(distDir + File.separator), file)) {
                        in.close();
                        throw new IOException("Zip entry is outside of the target dir: " + zipEntryName);
                    }
                    if (entry.isDirectory()) {
                        in.close();
                        file.mkdirs();
                        continue;
                    }
                    if(!file.exists()){
                        File parentFile = file.getParentFile();
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        file.createNewFile();
                    }

                    OutputStream out = new FileOutputStream(file);
                    byte[] buf1 = new byte[BUFFER_SIZE];
                    int len;
                    while((len=in.read(buf1))>0){
                        out.write(buf1,0,len);
                    }
                    in.close();
                    out.close();
                    // Only files actually written are returned.
                    outFiles.add(file);
                }
            }
        }
        return outFiles;
    }

    /**
     * Reads all entries through entries2, whose archive is already closed, so only entry metadata
     * is used; each name is re-encoded twice, once in getEntryName and once here.
     */
    public static ArrayList<String> listEntryNames(File file) throws IOException{
        ArrayList<String> entryNames = new ArrayList<>();
        Enumeration<?> entries = entries2(file);
        while(entries.hasMoreElements()){
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String zipEntryName = getEntryName(entry);
            entryNames.add( new String((zipEntryName).getBytes(StringFog.decrypt("")), StringFog.decrypt("")));
        }
        return entryNames;
    }

    /**
     * Compares canonical paths, so .. and symbolic links are resolved first. The separator is
     * appended to the base so that a sibling such as /out2 does not pass as inside /out. The base
     * directory itself also counts as inside.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = target.getCanonicalPath();
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Copies the entries into a list before try-with-resources closes the archive, so the returned
     * enumeration stays usable; only entry metadata is available afterwards.
     */
    public static Enumeration<?> entries2(File zipFile) throws IOException {
        try (ZipFile zf = new ZipFile(zipFile)) {
            return Collections.enumeration(Collections.list(zf.entries()));
        }
    }

    /**
     * getComment returns null for an entry without a comment, and getBytes then throws a
     * NullPointerException.
     */
    public static String getEntryComment(ZipEntry entry) throws UnsupportedEncodingException {
        return new String(entry.getComment().getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
    }

    public static String getEntryName(ZipEntry entry)  throws UnsupportedEncodingException {
        return new String( (entry.getName()).getBytes(StringFog.decrypt("")), StringFog.decrypt(""));
    }

    /**
     * 压缩文件和文件夹
     *
     * @param srcFile   源文件
     * @param zipOut  压缩输出流
     * @param rootpath  压缩的根路径
     * @throws IOException 压缩失败会抛出异常
     */
    private static void addToZip(File srcFile, ZipOutputStream zipOut, String rootpath)
            throws IOException {
        // 文件路径
        String filePath = (rootpath + (rootpath.trim().length() == 0 ? "" : File.separator)
                + srcFile.getName());

        // The entry path is re-encoded before use, and this re-encoded form is passed as the root
        // for children.
        String utf8FilePath = new String ((filePath).getBytes(StringFog.decrypt("")), StringFog.decrypt(""));

        // Directories produce no entry of their own, so an empty directory adds nothing to the
        // archive.
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            for (File childFile : files) {
                addToZip(childFile, zipOut, utf8FilePath);
            }
        } else {
            byte[] buf = new byte[BUFFER_SIZE];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(srcFile),
                    BUFFER_SIZE);
            // Each file entry is named rootpath plus separator plus file name; for a source
            // directory a holding b.txt, the entry is a/b.txt, using the platform separator.
            zipOut.putNextEntry(new ZipEntry(utf8FilePath));
            int len;
            while ((len = bis.read(buf)) != -1) {
                zipOut.write(buf, 0, len);
            }
            bis.close();
            // closeEntry finishes this entry's data before the next putNextEntry.
            zipOut.flush();
            // 关闭 ZipEntry 输出流
            zipOut.closeEntry();
        }
    }

}
