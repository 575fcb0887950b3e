package com.galdelia.android;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130837514;
        public static final int coordinatorLayoutStyle = 2130837668;
        public static final int font = 2130837536;
        public static final int fontProviderAuthority = 2130837647;
        public static final int fontProviderCerts = 2130837551;
        public static final int fontProviderFetchStrategy = 2130837513;
        public static final int fontProviderFetchTimeout = 2130837654;
        public static final int fontProviderPackage = 2130837696;
        public static final int fontProviderQuery = 2130837867;
        public static final int fontStyle = 2130837749;
        public static final int fontVariationSettings = 2130837876;
        public static final int fontWeight = 2130837688;
        public static final int keylines = 2130837703;
        public static final int layout_anchor = 2130837594;
        public static final int layout_anchorGravity = 2130837575;
        public static final int layout_behavior = 2130837566;
        public static final int layout_dodgeInsetEdges = 2130837553;
        public static final int layout_insetEdge = 2130837583;
        public static final int layout_keyline = 2130837601;
        public static final int statusBarBackground = 2130837625;
        public static final int ttcIndex = 2130837707;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2130968656;
        public static final int notification_icon_bg_color = 2130968657;
        public static final int ripple_material_light = 2130968808;
        public static final int secondary_text_default_material_light = 2130969040;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131037417;
        public static final int compat_button_inset_vertical_material = 2131037421;
        public static final int compat_button_padding_horizontal_material = 2131037419;
        public static final int compat_button_padding_vertical_material = 2131037416;
        public static final int compat_control_corner_material = 2131037422;
        public static final int compat_notification_large_icon_max_height = 2131037420;
        public static final int compat_notification_large_icon_max_width = 2131037418;
        public static final int notification_action_icon_size = 2131037436;
        public static final int notification_action_text_size = 2131037432;
        public static final int notification_big_circle_margin = 2131037438;
        public static final int notification_content_margin_start = 2131037439;
        public static final int notification_large_icon_height = 2131037429;
        public static final int notification_large_icon_width = 2131037437;
        public static final int notification_main_column_padding_top = 2131037434;
        public static final int notification_media_narrow_margin = 2131037428;
        public static final int notification_right_icon_size = 2131037426;
        public static final int notification_right_side_padding_top = 2131037435;
        public static final int notification_small_icon_background_padding = 2131037440;
        public static final int notification_small_icon_size_as_large = 2131037430;
        public static final int notification_subtext_size = 2131037431;
        public static final int notification_top_pad = 2131037433;
        public static final int notification_top_pad_large_text = 2131037427;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131100144;
        public static final int notification_bg = 2131100143;
        public static final int notification_bg_low = 2131100152;
        public static final int notification_bg_low_normal = 2131100146;
        public static final int notification_bg_low_pressed = 2131100149;
        public static final int notification_bg_normal = 2131100150;
        public static final int notification_bg_normal_pressed = 2131100151;
        public static final int notification_icon_background = 2131100142;
        public static final int notification_template_icon_bg = 2131100147;
        public static final int notification_template_icon_low_bg = 2131100148;
        public static final int notification_tile_bg = 2131100145;
        public static final int notify_panel_notification_icon_bg = 2131100410;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131165212;
        public static final int action_divider = 2131165215;
        public static final int action_image = 2131165205;
        public static final int action_text = 2131165202;
        public static final int actions = 2131165902;
        public static final int async = 2131165592;
        public static final int blocking = 2131165501;
        public static final int bottom = 2131165230;
        public static final int chronometer = 2131165779;
        public static final int end = 2131165911;
        public static final int forever = 2131165827;
        public static final int icon = 2131165220;
        public static final int icon_group = 2131165221;
        public static final int info = 2131165816;
        public static final int italic = 2131165539;
        public static final int left = 2131165817;
        public static final int line1 = 2131165601;
        public static final int line3 = 2131165515;
        public static final int none = 2131165391;
        public static final int normal = 2131165909;
        public static final int notification_background = 2131165525;
        public static final int notification_main_column = 2131165524;
        public static final int notification_main_column_container = 2131165526;
        public static final int right = 2131166562;
        public static final int right_icon = 2131166561;
        public static final int right_side = 2131166563;
        public static final int start = 2131165931;
        public static final int tag_transition_group = 2131165914;
        public static final int tag_unhandled_key_event_manager = 2131165921;
        public static final int tag_unhandled_key_listeners = 2131165918;
        public static final int text = 2131166022;
        public static final int text2 = 2131166055;
        public static final int time = 2131165468;
        public static final int title = 2131166016;
        public static final int top = 2131165298;

        private id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230734;
        public static final int status_bar_notification_info_maxnum = 2131230904;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131362199;
        public static final int notification_action_tombstone = 2131362197;
        public static final int notification_template_custom_big = 2131362196;
        public static final int notification_template_icon_group = 2131362195;
        public static final int notification_template_part_chronometer = 2131362194;
        public static final int notification_template_part_time = 2131362198;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131559247;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624220;
        public static final int TextAppearance_Compat_Notification_Info = 2131624138;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624371;
        public static final int TextAppearance_Compat_Notification_Time = 2131624397;
        public static final int TextAppearance_Compat_Notification_Title = 2131624014;
        public static final int Widget_Compat_NotificationActionContainer = 2131624000;
        public static final int Widget_Compat_NotificationActionText = 2131624317;
        public static final int Widget_Support_CoordinatorLayout = 2131624353;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = new int[]{android.R.attr.color, android.R.attr.alpha, R.attr.alpha};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] CoordinatorLayout = new int[]{R.attr.statusBarBackground, R.attr.keylines};
        public static final int[] CoordinatorLayout_Layout = new int[]{android.R.attr.layout_gravity, R.attr.layout_dodgeInsetEdges,
                R.attr.layout_behavior, R.attr.layout_anchorGravity, R.attr.layout_insetEdge, R.attr.layout_anchor, R.attr.layout_keyline};
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 3;
        public static final int CoordinatorLayout_Layout_layout_behavior = 2;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 1;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 4;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int CoordinatorLayout_keylines = 1;
        public static final int CoordinatorLayout_statusBarBackground = 0;
        public static final int[] FontFamily = new int[]{R.attr.fontProviderFetchStrategy, R.attr.fontProviderCerts,
                R.attr.fontProviderAuthority, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontWeight, R.attr.ttcIndex,
                R.attr.fontStyle, R.attr.fontVariationSettings};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 8;
        public static final int FontFamilyFont_fontVariationSettings = 9;
        public static final int FontFamilyFont_fontWeight = 6;
        public static final int FontFamilyFont_ttcIndex = 7;
        public static final int FontFamily_fontProviderAuthority = 2;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 0;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = new int[]{android.R.attr.startColor, android.R.attr.endColor,
                android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
                android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
                android.R.attr.endX, android.R.attr.endY};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = new int[]{android.R.attr.color, android.R.attr.offset};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
