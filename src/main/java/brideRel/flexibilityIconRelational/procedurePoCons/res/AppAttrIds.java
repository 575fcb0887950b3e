/*
 * Holds fixed integer ids for three attributes as compile-time constants; the private constructor
 * keeps the class from being instantiated.
 */
package brideRel.flexibilityIconRelational.procedurePoCons.res;

public final class AppAttrIds {

    private AppAttrIds() {}

    public static final int abc_action_bar_embed_tabs = 2130903041;
    public static final int abc_allow_stacked_button_bar = 2130903040;
    public static final int abc_config_actionMenuItemAllCaps = 2130903042;
}
