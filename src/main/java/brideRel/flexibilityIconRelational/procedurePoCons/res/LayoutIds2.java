/*
 * Lists layout resource ids as int constants so code can inflate layouts by these names, for
 * example item_link in ItemListAdapter and activity_privacy_h5 in WebViewActivity. The values are
 * literals, so each must equal the id the packaged resources assign to that layout; a mismatch
 * inflates a different layout or makes the lookup throw Resources.NotFoundException. Because they
 * are static final primitives, callers compile the numbers in, so changing a value means
 * recompiling the code that uses it.
 */
package brideRel.flexibilityIconRelational.procedurePoCons.res;

public final class LayoutIds2 {

    /**
     * Private constructor: the class only carries constants.
     */
    private LayoutIds2() {}

    /**
     * The abc_ entries fall in one numeric range, 2131362105 to 2131362132, apart from the
     * activity and dialog entries below.
     */
    public static final int abc_action_bar_title_item = 2131362130;
    public static final int abc_action_bar_up_container = 2131362117;
    public static final int abc_action_menu_item_layout = 2131362112;
    public static final int abc_action_menu_layout = 2131362131;
    public static final int abc_action_mode_bar = 2131362106;
    public static final int abc_action_mode_close_item_material = 2131362107;
    public static final int abc_activity_chooser_view = 2131362114;
    public static final int abc_activity_chooser_view_list_item = 2131362121;
    public static final int abc_alert_dialog_button_bar_material = 2131362123;
    public static final int abc_alert_dialog_material = 2131362127;
    public static final int abc_alert_dialog_title_material = 2131362128;
    public static final int abc_cascading_menu_item_layout = 2131362125;
    public static final int abc_dialog_title_material = 2131362120;
    public static final int abc_expanded_menu_layout = 2131362132;
    public static final int abc_list_menu_item_checkbox = 2131362111;
    public static final int abc_list_menu_item_icon = 2131362113;
    public static final int abc_list_menu_item_layout = 2131362108;
    public static final int abc_list_menu_item_radio = 2131362129;
    public static final int abc_popup_menu_header_item_layout = 2131362126;
    public static final int abc_popup_menu_item_layout = 2131362122;
    public static final int abc_screen_content_include = 2131362124;
    public static final int abc_screen_simple = 2131362116;
    public static final int abc_screen_simple_overlay_action_mode = 2131362109;
    public static final int abc_screen_toolbar = 2131362119;
    public static final int abc_search_dropdown_item_icons_2line = 2131362105;
    public static final int abc_search_view = 2131362110;
    public static final int abc_select_dialog_material = 2131362115;
    public static final int abc_tooltip = 2131362118;
    /**
     * Entries are ordered by name, not by value, so the numbers jump around; lookups depend only
     * on the value.
     */
    public static final int activity_clip = 2131361811;
    /**
     * Content view of WebViewActivity; it must contain the toolbar, progressBar and webView ids
     * that the activity looks up.
     */
    public static final int activity_privacy_h5 = 2131361810;
    public static final int activity_privacy_part1 = 2131361809;
    public static final int activity_privacy_part2 = 2131361813;
    public static final int activity_privacy_settings = 2131361814;
    public static final int activity_simulate = 2131361812;
    public static final int ad_exitapp_dialog = 2131362200;
    public static final int adpush_dialog = 2131361793;
    public static final int adpush_download = 2131361794;
    public static final int custom_dialog = 2131361806;
    public static final int dialog_privacy = 2131361870;
    public static final int exitapp_dialog = 2131361792;
    /**
     * Row layout for ItemListAdapter, inflated with the RecyclerView as parent but not attached,
     * because RecyclerView attaches rows itself.
     */
    public static final int item_link = 2131361805;
    public static final int loading_alert = 2131361868;

    public static final int loading_sdk = 2131361867;
    public static final int notification_action = 2131362199;
    public static final int notification_action_tombstone = 2131362197;
    public static final int notification_template_custom_big = 2131362196;
    public static final int notification_template_icon_group = 2131362195;
    public static final int notification_template_part_chronometer = 2131362194;
    public static final int notification_template_part_time = 2131362198;
    public static final int select_dialog_item_material = 2131361819;
    public static final int select_dialog_multichoice_material = 2131361817;
    public static final int select_dialog_singlechoice_material = 2131361818;
    public static final int socialize_share_menu_item = 2131361869;
    public static final int splash = 2131362193;
    public static final int support_simple_spinner_dropdown_item = 2131362104;
    public static final int umeng_socialize_oauth_dialog = 2131361816;
    public static final int umeng_socialize_share = 2131361815;
}
