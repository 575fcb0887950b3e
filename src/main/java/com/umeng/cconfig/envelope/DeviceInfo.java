/*
 * Carries one device's identity, app, OS, hardware, locale, screen and imprint values, which
 * EnvelopeBuilder.buildDeviceInfo fills and then copies into a JSONObject. Each static key field
 * names the JSON property for the matching instance field, and each key is computed once through
 * StringFog.decrypt when the class loads.
 */
package com.umeng.cconfig.envelope;

import com.seltenix.template.StringFog;

public final class DeviceInfo {
    /**
     * The fields are package-private, so only code in this package sets them; width and height are
     * boxed Integers and go into the JSON as numbers.
     */
    String umId;
    String appkey;
    String appVersion;
    String sdkVersion;
    String channel;
    String osVersion;
    String brand;
    String model;
    String country;
    Integer width;
    Integer height;
    String language;
    String imprint;
    public static String keyUmId = StringFog.decrypt("");
    public static String keyAppkey = StringFog.decrypt("");
    public static String keyAppVersion = StringFog.decrypt("");
    public static String keySdkVersion = StringFog.decrypt("");
    public static String keyChannel = StringFog.decrypt("");
    public static String keyOsVersion = StringFog.decrypt("");
    public static String keyBrand = StringFog.decrypt("");
    public static String keyModel = StringFog.decrypt("");
    public static String keyCountry = StringFog.decrypt("");
    public static String keyWidth = StringFog.decrypt("");
    public static String keyHeight = StringFog.decrypt("");
    public static String keyLanguage = StringFog.decrypt("");
    public static String keyImprint = StringFog.decrypt("");


}
