// Stand-in for a record class of the Umeng remote-config SDK (not served by any registry):
// the three fields com/umeng/cconfig/a/b_2 fills from its database rows.
package com.umeng.cconfig.envelope;

public class d {
    public String a;
    public String b;
    public String c;
}
