/*
 * Holds a private static log tag string and declares nothing else.
 */
package brideRel.flexibilityIconRelational.serialEnd;

public class LogTagHolder {
    private static String logTag = "brideRel.flexibilityIconRelational.serialEnd.py6izs";
}
