/*
 * Gets the Android media scanner to index one file: the constructor stores the file and opens a
 * connection, the connected callback scans its absolute path, and the completion callback
 * disconnects.
 */
package brideRel.placementMe.attributeAs.customHardware;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection scannerConnection;
    private File sourceFile;

    public MediaScanHelper(Context context, File sourceFile) {
        this.sourceFile = sourceFile;
        scannerConnection = new MediaScannerConnection(context, this);
        scannerConnection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        scannerConnection.scanFile(sourceFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scannerConnection.disconnect();
    }
}
