/*
 * Holds one private static log tag string and nothing else.
 */
package brideRel.flexibilityIconRelational.serialEnd;

public class TagConfig {
private static String TAG="brideRel.flexibilityIconRelational.serialEnd.houvk";
}
