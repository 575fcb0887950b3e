/*
 * Base class of statementBorDe that carries only a private static log tag string.
 */
package brideRel.flexibilityIconRelational.serialEnd;

public class AdTagBase {
    private static String logTag = "brideRel.flexibilityIconRelational.serialEnd.uerzxngfvb";
}
