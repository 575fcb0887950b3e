/*
 * Holds one ad record for database storage and display: text fields, a last-update time, and two
 * images kept as raw byte arrays in blob columns. Bitmaps are encoded to PNG bytes when set and
 * decoded again on every get, so each getBitmap call builds a new Bitmap object. update merges
 * another record by filling only the fields that are still null here, then stamps the current
 * time.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.seltenix.template.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.File;

import brideRel.flexibilityIconRelational.logging.AppLogger;
import brideRel.flexibilityIconRelational.common.db.annotation.DbColumn;
import brideRel.flexibilityIconRelational.core.db.annotation.Id;

public class AdData {
    @Id(column = "id")
    private String id;
    private String url;
    private String name;
    private String path;
    private String imagePath;
    /**
     * Main image as encoded bytes, stored in the blob column named bitmap; null or a zero-length
     * array both mean no image, and getBitmap then returns null.
     */
    @DbColumn(type = "Blob", name = "bitmap")
    private byte[] bitmapBytes;
    /**
     * Second image, stored the same way; AdShowTask reads it either as its first choice or as its
     * last fallback, depending on orientation and cache key.
     */
    @DbColumn(type = "Blob", name = "horizontalBitmap")
    private byte[] horizontalBitmapBytes;
    private String campaign;
    private String cacheKey;
    private String category;
    private String label;
    /**
     * Milliseconds since the epoch of the last merge; update sets it from
     * System.currentTimeMillis, while the other setters leave it untouched.
     */
    private long updateTime;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Returns only the last path component, e.g. a path of "/data/ads/clip.mp4" gives "clip.mp4";
     * a null path gives null, and the file system is never touched.
     */
    public String getVideoName() {
        return this.path == null ? null : new File(this.path).getName();
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public byte[] getBitmapBytes() {
        return this.bitmapBytes;
    }

    public void setBitmapBytes(byte[] bitmapBytes) {
        // A null value is logged but still stored, which clears any image set earlier.
        if (bitmapBytes == null) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        this.bitmapBytes = bitmapBytes;
    }

    public byte[] getHorizontalBitmapBytes() {
        return this.horizontalBitmapBytes;
    }

    public void setHorizontalBitmapBytes(byte[] horizontalBitmapBytes) {
        this.horizontalBitmapBytes = horizontalBitmapBytes;
    }

    public Bitmap getBitmap() {
        if (this.bitmapBytes == null) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        // Null and empty arrays both return null without reaching the decoder; decodeByteArray
        // itself returns null when the bytes are not a valid image.
        if (this.bitmapBytes == null || this.bitmapBytes.length <= 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(this.bitmapBytes, 0, this.bitmapBytes.length);
    }

    public Bitmap getHorizontalBitmap() {
        if (this.horizontalBitmapBytes == null) {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            AppLogger.error(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        if (this.horizontalBitmapBytes == null || this.horizontalBitmapBytes.length <= 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(this.horizontalBitmapBytes, 0, this.horizontalBitmapBytes.length);
    }

    public void setBitmap(Bitmap bitmap) {
        // bitmap must be non-null, because toString here throws before anything is compressed.
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + bitmap.toString());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output; the whole image
        // is re-encoded on every call.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        this.bitmapBytes = baos.toByteArray();
    }

    public void setHorizontalBitmap(Bitmap bitmap) {
        AppLogger.error(StringFog.decrypt(""), StringFog.decrypt("") + bitmap.toString());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        this.horizontalBitmapBytes = baos.toByteArray();
    }

    public String getCampaign() {
        return this.campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Fills gaps only, so a value already set here wins over the one in other; id, url and name
     * are never copied. other must be non-null, and the time is refreshed even when nothing
     * changes. E.g. this.path "a" with other.path "b" keeps "a", while a null label here takes
     * other's label.
     */
    public void update(AdData other) {
        if (this.path == null) {
            this.path = other.path;
        }
        if (this.imagePath == null) {
            this.imagePath = other.imagePath;
        }
        if (this.bitmapBytes == null) {
            this.bitmapBytes = other.bitmapBytes;
        }
        if (this.horizontalBitmapBytes == null) {
            this.horizontalBitmapBytes = other.horizontalBitmapBytes;
        }
        if (this.campaign == null) {
            this.campaign = other.campaign;
        }
        if (this.cacheKey == null) {
            this.cacheKey = other.cacheKey;
        }
        if (this.category == null) {
            this.category = other.category;
        }
        if (this.label == null) {
            this.label = other.label;
        }
        this.updateTime = System.currentTimeMillis();
    }

    public String toString() {
        // The text form covers the id, url, both paths, the time and the metadata fields, but
        // leaves out name and both image arrays.
        return StringFog.decrypt("") + this.id + '\'' + StringFog.decrypt("") + this.url + '\'' + StringFog.decrypt("") + this.path + '\'' + StringFog.decrypt("") + this.imagePath + '\'' + StringFog.decrypt("") + this.updateTime + StringFog.decrypt("") + this.campaign + '\'' + StringFog.decrypt("") + this.cacheKey + '\'' + StringFog.decrypt("") + this.category + '\'' + StringFog.decrypt("") + this.label + '\'' + '}';
    }
}
