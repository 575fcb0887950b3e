// Stand-in for the Xiaomi ad mediation SDK's feed image record (not served by any registry): the URL the code reads.
package com.xiaomi.ad.mediation.feedad;

public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
