/*
 * Gives fixed int values to named constants, grouped by name prefix. Most are constant
 * expressions, so javac copies each value into every class that reads it, and a changed value
 * takes effect there only after those classes are recompiled. Five fields are left blank and
 * filled by the static block at the end, so readers load them from this class at run time, once it
 * has been initialized. The private constructor keeps the class from being instantiated.
 */
package brideRel.flexibilityIconRelational.procedurePoCons.res;

public final class StringIds {


    private StringIds() { }

    /**
     * Blank final with no initializer: the static block must assign it exactly once, or the class
     * does not compile. Its value, 2131559306, sits just below the adpush_ run.
     */
    public static final int google_permission_error;

    /**
     * The nine adpush_ constants from here through adpush_notification_desc take each value from
     * 2131559307 to 2131559315 exactly once, in no sorted order.
     */
    public static final int adpush_dialog_button1 = 2131559310;

    public static final int adpush_dialog_button2 = 2131559314;

    public static final int adpush_download_dialog_cancle = 2131559315;

    public static final int adpush_download_dialog_confirm = 2131559312;

    public static final int adpush_download_dialog_tip = 2131559308;

    public static final int adpush_download_failed = 2131559313;

    public static final int adpush_download_toast_tip = 2131559311;

    public static final int adpush_notification_action = 2131559309;

    public static final int adpush_notification_desc = 2131559307;

    public static final int adTracking_toolbar = 2131559316;

    public static final int minutes_ago = 2131559317;

    /**
     * The 27 abc_ constants in this run cover 2131559337 through 2131559363 with no gap and no
     * repeat, so any new value inside that range would repeat one already used.
     */
    public static final int abc_action_bar_home_description = 2131559354;

    public static final int abc_action_bar_up_description = 2131559341;

    public static final int abc_action_menu_overflow_description = 2131559351;

    public static final int abc_action_mode_done = 2131559362;

    public static final int abc_activity_chooser_view_see_all = 2131559357;

    public static final int abc_activitychooserview_choose_application = 2131559342;

    public static final int abc_capital_off = 2131559344;

    public static final int abc_capital_on = 2131559359;

    public static final int abc_menu_alt_shortcut_label = 2131559347;

    public static final int abc_menu_ctrl_shortcut_label = 2131559356;

    public static final int abc_menu_delete_shortcut_label = 2131559340;

    public static final int abc_menu_enter_shortcut_label = 2131559360;

    public static final int abc_menu_function_shortcut_label = 2131559363;

    public static final int abc_menu_meta_shortcut_label = 2131559337;

    public static final int abc_menu_shift_shortcut_label = 2131559355;

    public static final int abc_menu_space_shortcut_label = 2131559345;

    public static final int abc_menu_sym_shortcut_label = 2131559339;

    public static final int abc_prepend_shortcut_label = 2131559358;

    public static final int abc_search_hint = 2131559361;

    public static final int abc_searchview_description_clear = 2131559346;

    public static final int abc_searchview_description_query = 2131559352;

    public static final int abc_searchview_description_search = 2131559348;

    public static final int abc_searchview_description_submit = 2131559338;

    public static final int abc_searchview_description_voice = 2131559350;

    public static final int abc_shareactionprovider_share_with = 2131559353;

    public static final int abc_shareactionprovider_share_with_application = 2131559343;

    public static final int abc_toolbar_collapse_description = 2131559349;

    /**
     * Its value lies outside both neighbouring runs; declaration order here says nothing about
     * value order.
     */
    public static final int status_bar_notification_info_overflow = 2131559247;

    /**
     * These five umeng_socialize_ constants hold 2131559376 to 2131559380, and sharetodouban
     * further down continues the run with 2131559381.
     */
    public static final int umeng_socialize_sharetotwitter = 2131559376;

    public static final int umeng_socialize_sharetolinkin = 2131559378;

    public static final int umeng_socialize_sharetotencent = 2131559377;

    public static final int umeng_socialize_sharetosina = 2131559380;

    public static final int umeng_socialize_sharetorenren = 2131559379;

    /**
     * privacy_title2, privacy_disagree_tip, privacy_content2 and privacy_content are blank finals
     * like google_permission_error, and their values come only from the static block.
     */
    public static final int privacy_title2;

    public static final int privacy_disagree_tip;

    public static final int privacy_content2;

    /**
     * Together with the four blank finals, the eight privacy_ constants fill 2131559418 to
     * 2131559425: title 418, content2 419, disagree_tip 420, exit 421, content 422, agree 423,
     * title2 424, disagree 425 (last three digits).
     */
    public static final int privacy_title = 2131559418;

    public static final int privacy_exit = 2131559421;

    public static final int privacy_agree = 2131559423;

    public static final int privacy_content;

    public static final int privacy_disagree = 2131559425;

    /**
     * search_menu_title and search take 2131559416 and 2131559417, just below the privacy_ range.
     */
    public static final int search_menu_title = 2131559416;

    public static final int search = 2131559417;

    /**
     * The CancelDialog constants share a name prefix but not a value run, spanning 2131559284 to
     * 2131559399.
     */
    public static final int CancelDialogBodyText = 2131559319;

    public static final int CancelDialogCloseButtonText = 2131559284;

    public static final int CancelDialogKeepWatchingButtonText = 2131559399;

    public static final int CancelDialogTitle = 2131559391;

    public static final int achievements_not_available = 2131559371;

    public static final int action_settings = 2131559320;

    public static final int adTrackingCustomEvent = 2131559288;

    public static final int adTrackingCustomEvent_toolbar = 2131559289;

    public static final int antiCheating = 2131559278;

    public static final int antiCheating_disabled = 2131559280;

    public static final int antiCheating_toolbar = 2131559279;

    public static final int appBase = 2131559295;

    /**
     * appBaseText, back and standardEventSub sit in a lower band (2131558404, 2131558405 and
     * 2131558468), apart from the surrounding values.
     */
    public static final int appBaseText = 2131558404;

    public static final int appCustEvents = 2131559426;

    public static final int appNewPageText = 2131559259;

    public static final int appPageText = 2131559327;

    public static final int app_id = 2131559297;

    public static final int app_misconfigured = 2131559301;

    public static final int app_name = 2131559299;

    public static final int app_sms = 2131559298;

    public static final int app_standard_event_toolbar = 2131559300;

    public static final int back = 2131558405;

    public static final int codeless = 2131559255;

    public static final int codeless_toolbar = 2131559254;

    public static final int customEvent = 2131559325;

    /**
     * The three custom_dialog_ constants hold 2131559089 to 2131559091 in declaration order,
     * unlike most runs here.
     */
    public static final int custom_dialog_button1 = 2131559089;

    public static final int custom_dialog_button2 = 2131559090;

    public static final int custom_dialog_title = 2131559091;

    public static final int done = 2131559404;

    public static final int et_event = 2131559333;

    public static final int et_event_label = 2131559332;

    public static final int event = 2131559336;

    public static final int event_id = 2131559335;

    public static final int event_map = 2131559334;

    /**
     * The exitapp_dialog_ trio fills 2131559427 to 2131559429 with title lowest, and appCustEvents
     * takes 2131559426 just before them.
     */
    public static final int exitapp_dialog_button1 = 2131559428;

    public static final int exitapp_dialog_button2 = 2131559429;

    public static final int exitapp_dialog_title = 2131559427;

    public static final int gameBase = 2131559296;

    public static final int gameCustEvents = 2131559256;

    public static final int gameCustomEvent = 2131559389;

    public static final int gamePush_toolbar = 2131559374;

    public static final int game_view_content_description = 2131559326;

    public static final int gamehelper_app_misconfigured = 2131559292;

    public static final int gamehelper_license_failed = 2131559293;

    public static final int gamehelper_sign_in_failed = 2131559291;

    public static final int gamehelper_unknown_error = 2131559290;

    public static final int go = 2131559286;

    public static final int health_advice = 2131559388;

    public static final int health_advice_landscape = 2131559387;

    public static final int hours_ago = 2131559281;

    public static final int just_now = 2131559392;

    public static final int leaderboards_not_available = 2131559409;

    public static final int license_failed = 2131559406;

    public static final int next = 2131559277;

    public static final int page = 2131559375;

    public static final int push = 2131559302;

    public static final int push_toolbar = 2131559303;

    public static final int send = 2131559400;

    public static final int sign_in_failed = 2131559393;

    public static final int signin_failure = 2131559405;

    public static final int sms = 2131559407;

    public static final int sms_toolbar = 2131559408;

    public static final int standardEvent = 2131559287;

    public static final int standardEventSub = 2131558468;

    public static final int title_activity_app_custom_events = 2131559305;

    public static final int title_activity_sms__alert = 2131559304;

    /**
     * Declared apart from the other umeng_socialize_ constants, yet 2131559381 is the next value
     * in their run.
     */
    public static final int umeng_socialize_sharetodouban = 2131559381;

    public static final int unknown_error = 2131559258;

    static {
        // Runs once when the class is initialized. The five assignments read no other field, so
        // their order does not matter.
        google_permission_error = 2131559306;
        privacy_content = 2131559422;
        privacy_content2 = 2131559419;
        privacy_disagree_tip = 2131559420;
        privacy_title2 = 2131559424;
    }

}
