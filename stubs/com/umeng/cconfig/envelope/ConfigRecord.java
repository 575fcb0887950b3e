// Stand-in for a record class of the Umeng remote-config SDK (not served by any registry):
// the fields com/umeng/cconfig/envelope/EnvelopeBuilder reads into a report envelope.
package com.umeng.cconfig.envelope;

public class ConfigRecord {
    public String policyType;
    public String policyVersion;
    public String primaryData;
    public String secondaryData;
}
