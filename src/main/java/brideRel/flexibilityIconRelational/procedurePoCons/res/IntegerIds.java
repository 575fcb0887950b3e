/*
 * Six named int constants, each a literal, so javac copies the values into any class that reads
 * them.
 */
package brideRel.flexibilityIconRelational.procedurePoCons.res;

public final class IntegerIds {


    /**
     * Private constructor stops instantiation, so only the static fields are used.
     */
    private IntegerIds() { }

    public static final int google_play_services_version = 2131230734;

    public static final int abc_config_activityDefaultDur = 2131230749;

    public static final int abc_config_activityShortDur = 2131230750;

    public static final int cancel_button_image_alpha = 2131230752;

    public static final int status_bar_notification_info_maxnum = 2131230904;

    public static final int config_tooltipAnimTime = 2131230905;

}
