// Stand-in for the Umeng share SDK's ShareContent (not served by any registry): what one share carries.
package com.umeng.socialize;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareContent {
    public String text;
    public String title;
    public UMImage image;
    public UMWeb web;

    @Override
    public String toString() {
        return "ShareContent " + text + " " + title + " " + image + " " + web;
    }
}
