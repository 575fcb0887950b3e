/*
 * Holds one report that EnvelopeBuilder.buildEnvelopes builds from a ConfigRecord. Each static key
 * is computed once through StringFog.decrypt when the class loads and is the JSON property name
 * for the matching field.
 */
package com.umeng.cconfig.envelope;

import com.seltenix.template.StringFog;

public final class ReportEnvelope {
    String appkey;
    String umId;
    Long timestamp;
    Integer policyType;
    Integer policyVersion;
    String primaryData;
    String secondaryData;

    public static String keyAppkey = StringFog.decrypt("");
    public static String keyUmId = StringFog.decrypt("");
    public static String keyPolicyType = StringFog.decrypt("");
    public static String keyPolicyVersion = StringFog.decrypt("");
    public static String keyTimestamp = StringFog.decrypt("");
    public static String keyPrimaryData = StringFog.decrypt("");
    public static String keySecondaryData = StringFog.decrypt("");

}
