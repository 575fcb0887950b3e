/*
 * Downloads one fixed-size block of a URL into a shared file on its own thread, resuming after the
 * bytes already fetched. Block n (1-based) covers bytes blockSize*(n-1) through blockSize*n-1. The
 * thread requests only the remaining range and writes it at the matching offset through a
 * RandomAccessFile. After each buffer it reports this block's running total to the listener for
 * resume and the chunk size for overall progress. Callers read isCompleted, isFailed and
 * getDownloadedBytes once it ends.
 */
package brideRel.flexibilityIconRelational.download;

import com.seltenix.template.StringFog;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import brideRel.flexibilityIconRelational.logging.IoUtils;

public class BlockDownloadThread extends Thread {

    private URL url;

    private File file;

    private int blockSize;

    private ThreadProgressListener listener;

    /**
     * Bytes of this block already on disk; starts at the resumed value and becomes -3 on failure.
     */
    private int downloadedBytes;


    private int threadIndex = -1;


    private boolean completed = false;


    private boolean failed = false;

    public BlockDownloadThread(ThreadProgressListener listener, URL url, File file, int blockSize, int downloadedBytes, int threadIndex) {
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;
        this.listener = listener;
        this.threadIndex = threadIndex;
        this.downloadedBytes = downloadedBytes;
    }

    @Override
    public void run() {
        // When the block is already full, run does nothing and neither flag is set.
        if (downloadedBytes < blockSize) {// 未下载完成
            RandomAccessFile output = null;
            InputStream input = null;
            try {

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();


                // The connect and read steps each time out after 5 seconds, and the exception is
                // handled by the catch below.
                conn.setConnectTimeout(5 * 1000);
                //设置读取流的等待事件
                conn.setReadTimeout(5 * 1000);
                //设置请求方法
                conn.setRequestMethod(StringFog.decrypt(""));
                conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
                conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
                conn.setRequestProperty(StringFog.decrypt(""), url.toString());
                conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));
                // For example, with blockSize 1000, threadIndex 2 and downloadedBytes 300, the
                // start is 1300 and the end is 1999. The arithmetic is int, so block ends must
                // stay below 2^31 bytes.
                int startPos = blockSize * (threadIndex - 1) + downloadedBytes;// 开始位置
                int endPos = blockSize * threadIndex - 1;// 结束位置
                // This header value is built from startPos and endPos, so only the unfetched
                // remainder of this block is requested.
                conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt("") + startPos + StringFog.decrypt("") + (endPos));
                conn.setRequestProperty(StringFog.decrypt(""), StringFog.decrypt(""));

                 //获得读取的内容
                 input = conn.getInputStream();

                 byte[] buffer = new byte[1024];
                 int offset = 0;
                 output = new RandomAccessFile(file, StringFog.decrypt(""));
                 // Seeking to startPos lets several threads write disjoint regions of the same
                 // file.
                 output.seek(startPos);
                 while ((offset = input.read(buffer, 0, 1024)) != -1) {// 读取数据
                     output.write(buffer, 0, offset);// 写入到文件
                     downloadedBytes += offset;// 累计该线程下载的总大小
                     // savePosition receives the cumulative byte count for this block, while
                     // addDownloaded receives only this chunk.
                     listener.savePosition(threadIndex, downloadedBytes);// 进行断点续传，并记录状态
                     listener.addDownloaded(offset);// 合计下载的总数据，不是这个线程的下载的总数据
                 }
                 completed = true;


            } catch (Exception e) {
                // Any exception lands here, including timeouts and HTTP error statuses that
                // getInputStream raises. The last count passed to savePosition stays as the resume
                // point.
                downloadedBytes = -3;
                failed = true;
            } finally {
                IoUtils.closeQuietly(output, input);
            }
        }
    }

    /**
     * 下载是否完成
     */
    public boolean isCompleted() {
        return completed;
    }


     /**
      * 下载是否失败
      */
     public boolean isFailed() {
         return failed;
     }

    /**
     * 已经下载的内容大小
     *
     * @return 如果返回值为-3,代表下载失败
     */
    public long getDownloadedBytes() {
        // The int field is widened to long, and -3 marks a failed download.
        return downloadedBytes;
    }
}
