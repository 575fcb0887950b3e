/*
 * Collects request form data and turns it into an HTTP entity to send. Text fields go into one
 * concurrent map, and streamed file parts go into another keyed by file name. A list also tracks
 * every stream that was added. getEntity picks the body format from these maps: multipart when at
 * least one file part exists, and URL-encoded form data otherwise. toEncodedString and toString
 * read the same text-field map, so every output reflects whatever was put before the call.
 */
package brideRel.flexibilityIconRelational.http;

import com.seltenix.template.StringFog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class FormParams implements EntityProvider {
    protected ArrayList<InputStream> streams;

    private ConcurrentHashMap<String, String> stringParams;

    protected ConcurrentHashMap<String, FileParam> fileParams;

    /**
     * The text-field map always starts with capacity 8, while the stream list and file map use the
     * caller's capacity (4 by default).
     */
    private void initFields(int cap) {
        this.stringParams = new ConcurrentHashMap<String, String>(8);
        this.streams = new ArrayList<InputStream>(cap);
        this.fileParams = new ConcurrentHashMap<String, FileParam>(cap);
    }

    private void initFields() {
        int cap = 4;
        initFields(cap);
    }

    public FormParams() {
        initFields();
    }

    public FormParams(int cap) {
        initFields(cap);
    }

    public void put(String key, String value) {
        // Null keys and null values are rejected with an unchecked exception rather than skipped,
        // since ConcurrentHashMap cannot store nulls.
        if (key != null && value != null) {
            this.stringParams.put(key, value);
            return;
        }

        throw new RuntimeException(StringFog.decrypt(""));
    }

    public void put(byte[] data) {
        put(new ByteArrayInputStream(data));
    }


    public void put(InputStream data) {
    }

    public void put(File file) throws FileNotFoundException {
        put(new FileInputStream(file));
    }

    /**
     * A null filename still records the stream in the list but adds no file part, so getEntity
     * ignores that stream.
     */
    public void put(String filename, InputStream data, String contentType) {
        if (data != null) {
            this.streams.add(data);
            if (filename != null) {
                this.fileParams.put(filename, new FileParam(data, contentType, null));
            }
            return;
        }

        throw new RuntimeException(StringFog.decrypt(""));
    }

    /**
     * Removing a key clears it from both maps, so a name used for both a text field and a file
     * part loses both.
     */
    public void remove(String key) {
        this.stringParams.remove(key);
        this.fileParams.remove(key);
        this.streams.remove(key);
    }

    @Override
    public HttpEntity getEntity() {
        MultipartEntity multipartEntity;
        HttpEntity entity = null;

        // A single file part switches the whole body to multipart, and every text field is then
        // sent as a multipart part too.
        if (!this.fileParams.isEmpty()) {
            multipartEntity = new MultipartEntity();
            entity = multipartEntity;

            for (ConcurrentHashMap.Entry<String, String> entry : this.stringParams.entrySet()) {
                multipartEntity.addPart(entry.getKey(), entry.getValue());
            }

            // Only the last entry in the map's iteration order gets autoClose. With three file
            // parts, for example, lastInsertedIndex is 2, so only the entry seen at index 2 passes
            // true.
            int lastInsertedIndex = this.fileParams.entrySet().size() - 1;
            int currentIndex = 0;

            for (ConcurrentHashMap.Entry<String, FileParam> entry : this.fileParams.entrySet()) {
                FileParam param = entry.getValue();

                // An entry with a null stream is skipped, but currentIndex still advances, so the
                // autoClose position still counts it.
                if (param.inputStream != null) {
                    boolean autoClose = currentIndex == lastInsertedIndex;

                    if (param.contentType != null) {
                        multipartEntity.addPart(entry.getKey(), param.getFileName(), param.inputStream, param.contentType, autoClose);
                    } else {
                        multipartEntity.addPart(entry.getKey(), param.getFileName(), param.inputStream, autoClose);
                    }
                }

                currentIndex++;
            }
        } else {
            try {
                entity = new UrlEncodedFormEntity(buildNameValuePairs(), StringFog.decrypt(""));
            } catch (UnsupportedEncodingException e) {
                // If the charset is rejected, the exception is printed and the method returns
                // null.
                e.printStackTrace();
            }
        }

        return entity;
    }

    /**
     * Each call builds a fresh list of only the text fields, and it comes out in the map's
     * iteration order, not insertion order.
     */
    protected List<BasicNameValuePair> buildNameValuePairs() {
        List<BasicNameValuePair> nameValuePairList = new LinkedList<BasicNameValuePair>();

        for (ConcurrentHashMap.Entry<String, String> entry : this.stringParams.entrySet()) {
            nameValuePairList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return nameValuePairList;
    }

    /**
     * File parts never show up in this encoded string.
     */
    public String toEncodedString() {
        return URLEncodedUtils.format(buildNameValuePairs(), StringFog.decrypt(""));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Text fields come first and file parts after, each pair joined by fixed separator text.
        for (ConcurrentHashMap.Entry<String, String> entry : this.stringParams.entrySet()) {
            if (builder.length() > 0)
                builder.append(StringFog.decrypt(""));
            builder.append(entry.getKey());
            builder.append(StringFog.decrypt(""));
            builder.append(entry.getValue());
        }
        for (ConcurrentHashMap.Entry<String, FileParam> entry : this.fileParams.entrySet()) {
            if (builder.length() > 0)
                builder.append(StringFog.decrypt(""));
            builder.append(entry.getKey());
            // For a file part only the key is written, followed by fixed text; the stream contents
            // are never read.
            builder.append(StringFog.decrypt(""));
            builder.append(StringFog.decrypt(""));
        }
        return builder.toString();
    }
}
