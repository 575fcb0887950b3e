// Stand-in for the Umeng share SDK's SHARE_MEDIA (not served by any registry): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SMS, EMAIL, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, TWITTER, INSTAGRAM
}
