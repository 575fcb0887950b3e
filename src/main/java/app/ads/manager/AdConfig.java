/*
 * Holds the identifiers and parameters an ad manager needs: app credentials, and keys, placement
 * ids, source ids and params for interstitial, fullscreen, splash, start-screen, foreground,
 * banner and native ads. Many of these come in portrait and landscape pairs. Every field is public
 * and mutable with no default, so any field that is never assigned stays null and readers must
 * allow for that. toString joins most fields into one string, but fullscreenKey, nativeKey and
 * splashAdKey are not part of it.
 */
package app.ads.manager;

import com.seltenix.template.StringFog;

import java.util.Arrays;

public class AdConfig {

    public String appId;

    public String appKey;

    public String interstitialKey;

    public String fullscreenSplashKey;

    public String foregroundSplashKeyPortrait;

    public String foregroundSplashKeyLandscape;

    public String fullscreenAdParam;

    public String startScreenPlatformKeys;

    public String fullscreenToSplashAdKeyPortrait;

    public String fullscreenToSplashAdKeyLandscape;

    public String bannerPlacementId;

    public String fullscreenPlacementId;

    public String bannerAdParam;

    public String fullscreenAdSourceId;

    public String exitFullscreenKey; //退出全屏广告的id

    public String startScreenLandScape;

    public String startScreenPortrait;

    public String startScreenLand;

    public String startScreenFirstOpenPlatform;

    public String startScreenAdSourceId;

    public String bannerAdSourceId;

    public String bannerAdMode;

    public String startScreenPlacementIdLandscape;

    public String startScreenPlacementIdPortrait;

    public String foregroundPlacementIdLandscape;

    public String foregroundPlacementIdPortrait;

    /**
     * Printed with Arrays.toString, so a null array appears as the text "null" instead of
     * throwing, and each element is shown in order.
     */
    public String[] platformIds;

    public String nativeBannerKey;

    public String fullscreenKey;

    public String nativeKey;

    public String splashAdKey;



    /**
     * Builds the text by plain concatenation, with each label taken from StringFog.decrypt. Every
     * string value is followed by a quote character except platformIds, whose element list is
     * appended without one. Null fields print as "null", and the result ends with a closing brace.
     */
    @Override
    public String toString() {
        return StringFog.decrypt("") + appId + '\'' +
                StringFog.decrypt("") + appKey + '\'' +
                StringFog.decrypt("") + interstitialKey + '\'' +
                StringFog.decrypt("") + exitFullscreenKey + '\'' +
                StringFog.decrypt("") + fullscreenToSplashAdKeyPortrait + '\'' +
                StringFog.decrypt("") + fullscreenToSplashAdKeyLandscape + '\'' +
                StringFog.decrypt("") + fullscreenSplashKey + '\'' +
                StringFog.decrypt("") + fullscreenPlacementId + '\'' +
                StringFog.decrypt("") + fullscreenAdParam + '\'' +
                StringFog.decrypt("") + fullscreenAdSourceId + '\'' +
                StringFog.decrypt("") + startScreenLandScape + '\'' +
                StringFog.decrypt("") + startScreenPortrait + '\'' +
                StringFog.decrypt("") + startScreenLand + '\'' +
                StringFog.decrypt("") + startScreenFirstOpenPlatform + '\'' +
                StringFog.decrypt("") + startScreenPlatformKeys + '\'' +
                StringFog.decrypt("") + startScreenAdSourceId + '\'' +
                StringFog.decrypt("") + foregroundSplashKeyLandscape + '\'' +
                StringFog.decrypt("") + foregroundSplashKeyPortrait + '\'' +
                StringFog.decrypt("") + bannerPlacementId + '\'' +
                StringFog.decrypt("") + bannerAdParam + '\'' +
                StringFog.decrypt("") + bannerAdSourceId + '\'' +
                StringFog.decrypt("") + bannerAdMode + '\'' +
                StringFog.decrypt("") + startScreenPlacementIdLandscape + '\'' +
                StringFog.decrypt("") + startScreenPlacementIdPortrait + '\'' +
                StringFog.decrypt("") + foregroundPlacementIdLandscape + '\'' +
                StringFog.decrypt("") + foregroundPlacementIdPortrait + '\'' +
                StringFog.decrypt("") + Arrays.toString(platformIds) +
                StringFog.decrypt("") + nativeBannerKey + '\'' +
                '}';
    }
}
