/*
 * Static file and stream helpers for Android: writing byte arrays to files, creating files and
 * folders under the app's external files directory, copying files through FileChannel, reading
 * files, assets and streams into strings, resolving a content Uri to a File through a cursor, and
 * saving bitmaps as PNG. Most failures are wrapped in RuntimeException, though createFile,
 * toByteArray and readStreamToString swallow them. Most writers and readers close their streams
 * through closeQuietly, which itself throws on a failed close.
 */
package brideRel.flexibilityIconRelational.logging;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.seltenix.template.StringFog;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;

public final class IoUtils {

    public static boolean isExternalStorageMounted() {
        return StringFog.decrypt("").equals(Environment.getExternalStorageState());
    }

    /**
     * The folder is created first, with its result ignored. An existing file is left untouched
     * with no error; only a new file gets the bytes.
     */
    public static void writeBytesToFile(byte[] bytes, String path, String name) {
        new File(path).mkdirs();
        final File file = new File(path, name);
        final InputStream inputStream = new ByteArrayInputStream(bytes);
        if (!file.exists()) {
            FileOutputStream outputStream = null;
            try {
                file.createNewFile();
                outputStream = new FileOutputStream(file);

                final byte buffer[] = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1.
                for (int read = inputStream.read(buffer); -1 != read; read = inputStream.read(buffer)) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } catch (Exception e) {
                throw new RuntimeException(IoUtils.class.getClass().getName(), e);
            } finally {
                // Both streams are closed even after a failure, but a failed close here throws
                // from closeQuietly.
                closeQuietly(inputStream, outputStream);
            }
        }
    }

    /**
     * The IOException from createNewFile is discarded, so the returned File may not exist; an
     * existing file is kept as is.
     */
    public static File createFile(String path, String fileName) {

        String d = getDirPath(path);

        File f = new File(d, fileName);

        try {
            f.createNewFile();
        } catch (IOException e) {

        }

        return f;

    }

    public static String getDirPath(String path) {

        return getDir(path).getAbsolutePath();

    }

    /**
     * Builds the path from the app context's external files root (null type), the given sub-path
     * and a trailing separator, creating the folders on every call.
     */
    public static File getDir(String path) {
        String d = AppLogger.getAppContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + path + File.separator;
        File f = new File(d);
        f.mkdirs();
        return f;

    }

    /**
     * Returns null for a null stream. Reads in 100-byte chunks until read returns 0 or less; an
     * IOException stops reading and returns the bytes gathered so far. The stream is not closed
     * here.
     */
    public static final byte[] toByteArray(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int bufferSize = 100;
        byte[] buffer = new byte[bufferSize];

        int readLength = 0;
        try {
            while ((readLength = inputStream.read(buffer, 0, bufferSize)) > 0) {
                byteArrayOutputStream.write(buffer, 0, readLength);
            }
        } catch (IOException e) {

        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Below SDK 11 the query goes through managedQuery; otherwise CursorLoader.loadInBackground
     * runs synchronously on the calling thread. Both read one projected column of the first row as
     * a file path.
     */
    public static File getFileFromUri(Activity activity, Uri uri) {
        File uploadFile;
        if (DeviceUtils.getSdkVersion() < 11) {
            Cursor cursor = activity.managedQuery(uri, new String[]{StringFog.decrypt("")}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(StringFog.decrypt(""));
            cursor.moveToFirst();
            uploadFile = new File(cursor.getString(column_index));
        } else {
            String[] proj = {StringFog.decrypt("")};
            CursorLoader loader = new CursorLoader(activity, uri,
                    proj, null, null, null);
            Cursor cursor = loader.loadInBackground();

            int column_index = cursor
                    .getColumnIndexOrThrow(StringFog.decrypt(""));
            cursor.moveToFirst();
            uploadFile = new File(cursor.getString(column_index));
        }
        return uploadFile;
    }

    /**
     * Returns silently when the source is null or missing, or the target is null; creates the
     * target if needed and wraps any copy failure in RuntimeException.
     */
    public static void copyFile(File srcFile, File objFile) {
        if (srcFile == null || !srcFile.exists()) {
            return;
        }
        if (objFile == null) {
            return;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            if (!objFile.exists()) {
                objFile.createNewFile();
            }
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(objFile);
            copyChannel(inputStream, outputStream);
        } catch (Exception e) {
            throw new RuntimeException(IoUtils.class.getClass().getName(), e);
        } finally {
            closeQuietly(inputStream, outputStream);
        }

    }

    /**
     * A single transferTo call from position 0 for the input channel's size. Neither stream is
     * closed here; the caller owns them.
     */
    public static void copyChannel(FileInputStream inputStream, FileOutputStream outputStream) throws IOException {

        FileChannel inputChannel = inputStream.getChannel();
        FileChannel outputChannel = outputStream.getChannel();
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
    }

    /**
     * Null or empty input is ignored and null entries are skipped. The first close that fails
     * throws at once, so entries after it in the list stay open.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null || closeables.length <= 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    throw new RuntimeException(IoUtils.class.getClass().getName(), e);
                }
            }
        }
    }

    /**
     * Returns false for a null bitmap or a path that cannot be opened, otherwise the result of
     * compress. PNG is lossless, so the quality value 70 has no effect. Closing in finally flushes
     * the 8 KB buffer.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filename) {
        if (bitmap == null) {
            return false;
        }
        BufferedOutputStream outStream = null;
        try {
            outStream = new BufferedOutputStream(new FileOutputStream(filename), 8 * 1024);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 70, outStream);
        } catch (FileNotFoundException e) {
            return false;
        } finally {
            closeQuietly(outStream);
        }
    }

    /**
     * An unopenable path throws RuntimeException with the path in its message and no cause
     * attached; readStreamToString closes the stream.
     */
    public static String readFileToString(String path) {
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(path);
        } catch (Exception e) {
            throw new RuntimeException(IoUtils.class.getName() + StringFog.decrypt("") + path
                    + StringFog.decrypt(""));
        }
        return readStreamToString(inputStream);
    }

    /**
     * Same handling as readFileToString, opening the named file from the app's assets.
     */
    public static String readAssetToString(Context context, String fileName) {
        InputStream inputStream;
        try {
            inputStream = context.getResources().getAssets().open(fileName);
        } catch (Exception e) {
            throw new RuntimeException(IoUtils.class.getName() + StringFog.decrypt("") + fileName
                    + StringFog.decrypt(""));
        }
        return readStreamToString(inputStream);
    }

    /**
     * Lines are joined with no separator, so "a\nb" becomes "ab", decoded with the default
     * charset. A read error is swallowed and returns the text read so far. Null comes back only
     * for a null stream or a failure before the builder exists; the stream is always closed.
     */
    public static String readStreamToString(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        StringBuilder builder = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception ignore) {
        } finally {
            closeQuietly(inputStream);
        }
        return (builder != null) ? builder.toString() : null;
    }
}
