package brideRel.flexibilityIconRelational.http;

import java.io.InputStream;

/**
 * A stream sent as a file part of a form.
 */
class FileParam {
    final InputStream inputStream;
    final String contentType;
    final String fileName;

    FileParam(InputStream inputStream, String contentType, String fileName) {
        this.inputStream = inputStream;
        this.contentType = contentType;
        this.fileName = fileName;
    }

    String getFileName() {
        return fileName;
    }
}
