/*
 * Holds one shared constant string, decrypted once when the class initializes.
 */
package brideRel.flexibilityIconRelational.serialEnd;

import com.seltenix.template.StringFog;

public class AdStringConstants {
    public static final String emptyString = StringFog.decrypt("");
}
