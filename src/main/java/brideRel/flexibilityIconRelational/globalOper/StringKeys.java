/*
 * Three public string constants, each resolved once through StringFog.decrypt when the class
 * initialises.
 */
package brideRel.flexibilityIconRelational.globalOper;

import com.seltenix.template.StringFog;

public class StringKeys {
    public static final String firstConfigKey = StringFog.decrypt("");
    public static final String secondConfigKey = StringFog.decrypt("");
    public static final String thirdConfigKey = StringFog.decrypt("");
}
