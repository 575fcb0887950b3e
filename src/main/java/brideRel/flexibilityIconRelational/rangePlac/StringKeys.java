/*
 * Holds fourteen constant strings, each decoded by StringFog.decrypt once when the class is first
 * loaded and then shared through these public fields.
 */
package brideRel.flexibilityIconRelational.rangePlac;

import com.seltenix.template.StringFog;

public class StringKeys {
    /**
     * The numbered names say nothing of what each value holds, so any use has to be checked at the
     * place that reads it.
     */
    public static final String KEY_1 = StringFog.decrypt("");
    public static final String KEY_2 = StringFog.decrypt("");
    public static final String KEY_3 = StringFog.decrypt("");
    public static final String KEY_4 = StringFog.decrypt("");
    public static final String KEY_5 = StringFog.decrypt("");
    public static final String KEY_6 = StringFog.decrypt("");
    public static final String KEY_7 = StringFog.decrypt("");
    public static final String KEY_8 = StringFog.decrypt("");
    public static final String KEY_9 = StringFog.decrypt("");
    public static final String KEY_10 = StringFog.decrypt("");
    public static final String KEY_11 = StringFog.decrypt("");
    public static final String KEY_12 = StringFog.decrypt("");
    public static final String KEY_13 = StringFog.decrypt("");
    public static final String KEY_14 = StringFog.decrypt("");
}
