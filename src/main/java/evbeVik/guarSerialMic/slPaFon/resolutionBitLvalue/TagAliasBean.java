/*
 * Holds one tag or alias request: an action code, the tag set or alias, and a flag for which kind;
 * toString prints every field.
 */
package evbeVik.guarSerialMic.slPaFon.resolutionBitLvalue;

import java.util.Set;

public class TagAliasBean {
    int action;

    Set<String> tags;

    String alias;

    boolean isAliasAction;

    public TagAliasBean() {
    }

    @Override
    public String toString() {
        return "TagAliasBean{action=" + this.action + ", tags=" + this.tags + ", alias='" + this.alias + '\'' + ", isAliasAction=" + this.isAliasAction + '}';
    }
}
