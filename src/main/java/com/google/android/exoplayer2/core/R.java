package com.google.android.exoplayer2.core;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131361818;
        public static final int accessibility_custom_action_0 = 2131361819;
        public static final int accessibility_custom_action_1 = 2131361820;
        public static final int accessibility_custom_action_10 = 2131361821;
        public static final int accessibility_custom_action_11 = 2131361822;
        public static final int accessibility_custom_action_12 = 2131361823;
        public static final int accessibility_custom_action_13 = 2131361824;
        public static final int accessibility_custom_action_14 = 2131361825;
        public static final int accessibility_custom_action_15 = 2131361826;
        public static final int accessibility_custom_action_16 = 2131361827;
        public static final int accessibility_custom_action_17 = 2131361828;
        public static final int accessibility_custom_action_18 = 2131361829;
        public static final int accessibility_custom_action_19 = 2131361830;
        public static final int accessibility_custom_action_2 = 2131361831;
        public static final int accessibility_custom_action_20 = 2131361832;
        public static final int accessibility_custom_action_21 = 2131361833;
        public static final int accessibility_custom_action_22 = 2131361834;
        public static final int accessibility_custom_action_23 = 2131361835;
        public static final int accessibility_custom_action_24 = 2131361836;
        public static final int accessibility_custom_action_25 = 2131361837;
        public static final int accessibility_custom_action_26 = 2131361838;
        public static final int accessibility_custom_action_27 = 2131361839;
        public static final int accessibility_custom_action_28 = 2131361840;
        public static final int accessibility_custom_action_29 = 2131361841;
        public static final int accessibility_custom_action_3 = 2131361842;
        public static final int accessibility_custom_action_30 = 2131361843;
        public static final int accessibility_custom_action_31 = 2131361844;
        public static final int accessibility_custom_action_4 = 2131361845;
        public static final int accessibility_custom_action_5 = 2131361846;
        public static final int accessibility_custom_action_6 = 2131361847;
        public static final int accessibility_custom_action_7 = 2131361848;
        public static final int accessibility_custom_action_8 = 2131361849;
        public static final int accessibility_custom_action_9 = 2131361850;
        public static final int action_container = 2131361873;
        public static final int action_divider = 2131361875;
        public static final int action_image = 2131361881;
        public static final int action_text = 2131361904;
        public static final int actions = 2131361905;
        public static final int async = 2131362016;
        public static final int blocking = 2131362127;
        public static final int chronometer = 2131362271;
        public static final int dialog_button = 2131362381;
        public static final int forever = 2131362597;
        public static final int icon = 2131362711;
        public static final int icon_group = 2131362716;
        public static final int info = 2131362747;
        public static final int italic = 2131362992;
        public static final int line1 = 2131363042;
        public static final int line3 = 2131363043;
        public static final int normal = 2131363516;
        public static final int notification_background = 2131363527;
        public static final int notification_main_column = 2131363528;
        public static final int notification_main_column_container = 2131363529;
        public static final int right_icon = 2131363753;
        public static final int right_side = 2131363755;
        public static final int tag_accessibility_actions = 2131363934;
        public static final int tag_accessibility_clickable_spans = 2131363935;
        public static final int tag_accessibility_heading = 2131363936;
        public static final int tag_accessibility_pane_title = 2131363937;
        public static final int tag_on_apply_window_listener = 2131363938;
        public static final int tag_on_receive_content_listener = 2131363939;
        public static final int tag_on_receive_content_mime_types = 2131363940;
        public static final int tag_screen_reader_focusable = 2131363941;
        public static final int tag_state_description = 2131363942;
        public static final int tag_transition_group = 2131363943;
        public static final int tag_unhandled_key_event_manager = 2131363944;
        public static final int tag_unhandled_key_listeners = 2131363945;
        public static final int tag_window_insets_animation_callback = 2131363946;
        public static final int text = 2131363958;
        public static final int text2 = 2131363959;
        public static final int time = 2131364010;
        public static final int title = 2131364021;
        public static final int view_tree_lifecycle_owner = 2131364131;

        private id() {
        }
    }

    public static final class attr {
        public static final int alpha = 2130968641;
        public static final int font = 2130969384;
        public static final int fontProviderAuthority = 2130969386;
        public static final int fontProviderCerts = 2130969387;
        public static final int fontProviderFetchStrategy = 2130969389;
        public static final int fontProviderFetchTimeout = 2130969390;
        public static final int fontProviderPackage = 2130969391;
        public static final int fontProviderQuery = 2130969392;
        public static final int fontProviderSystemFontFamily = 2130969393;
        public static final int fontStyle = 2130969394;
        public static final int fontVariationSettings = 2130969395;
        public static final int fontWeight = 2130969396;
        public static final int lStar = 2130969551;
        public static final int nestedScrollViewStyle = 2130969890;
        public static final int queryPatterns = 2130969994;
        public static final int shortcutMatchRequired = 2130970106;
        public static final int ttcIndex = 2130970497;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099685;
        public static final int androidx_core_secondary_text_default_material_light = 2131099686;
        public static final int notification_action_color_filter = 2131100887;
        public static final int notification_icon_bg_color = 2131100888;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165389;
        public static final int compat_button_inset_vertical_material = 2131165390;
        public static final int compat_button_padding_horizontal_material = 2131165391;
        public static final int compat_button_padding_vertical_material = 2131165392;
        public static final int compat_control_corner_material = 2131165393;
        public static final int compat_notification_large_icon_max_height = 2131165394;
        public static final int compat_notification_large_icon_max_width = 2131165395;
        public static final int notification_action_icon_size = 2131166734;
        public static final int notification_action_text_size = 2131166735;
        public static final int notification_big_circle_margin = 2131166736;
        public static final int notification_content_margin_start = 2131166737;
        public static final int notification_large_icon_height = 2131166738;
        public static final int notification_large_icon_width = 2131166739;
        public static final int notification_main_column_padding_top = 2131166740;
        public static final int notification_media_narrow_margin = 2131166741;
        public static final int notification_right_icon_size = 2131166742;
        public static final int notification_right_side_padding_top = 2131166743;
        public static final int notification_small_icon_background_padding = 2131166744;
        public static final int notification_small_icon_size_as_large = 2131166745;
        public static final int notification_subtext_size = 2131166746;
        public static final int notification_top_pad = 2131166747;
        public static final int notification_top_pad_large_text = 2131166748;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131232170;
        public static final int notification_bg = 2131232171;
        public static final int notification_bg_low = 2131232172;
        public static final int notification_bg_low_normal = 2131232173;
        public static final int notification_bg_low_pressed = 2131232174;
        public static final int notification_bg_normal = 2131232175;
        public static final int notification_bg_normal_pressed = 2131232176;
        public static final int notification_icon_background = 2131232177;
        public static final int notification_template_icon_bg = 2131232179;
        public static final int notification_template_icon_low_bg = 2131232180;
        public static final int notification_tile_bg = 2131232181;
        public static final int notify_panel_notification_icon_bg = 2131232182;

        private drawable() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427431;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131558664;
        public static final int notification_action = 2131558991;
        public static final int notification_action_tombstone = 2131558992;
        public static final int notification_template_custom_big = 2131558999;
        public static final int notification_template_icon_group = 2131559000;
        public static final int notification_template_part_chronometer = 2131559004;
        public static final int notification_template_part_time = 2131559005;

        private layout() {
        }
    }

    public static final class string {
        public static final int exo_download_completed;
        public static final int exo_download_description = 2132017705;
        public static final int exo_download_downloading;
        public static final int exo_download_failed;
        public static final int exo_download_notification_channel_name = 2132017708;
        public static final int exo_download_paused;
        public static final int exo_download_paused_for_network;
        public static final int exo_download_paused_for_wifi;
        public static final int exo_download_removing;
        public static final int status_bar_notification_info_overflow = 2132018520;

        static {
            exo_download_completed = 2132017704;
            exo_download_downloading = 2132017706;
            exo_download_failed = 2132017707;
            exo_download_paused = 2132017709;
            exo_download_paused_for_network = 2132017710;
            exo_download_paused_for_wifi = 2132017711;
            exo_download_removing = 2132017712;
        }

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] Capability = {2130969994, 2130970106};
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968641, 2130969551};
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] FontFamily = {2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969384, 2130969394, 2130969395, 2130969396, 2130970497};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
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

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083401;
        public static final int TextAppearance_Compat_Notification_Info = 2132083402;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083404;
        public static final int TextAppearance_Compat_Notification_Time = 2132083407;
        public static final int TextAppearance_Compat_Notification_Title = 2132083409;
        public static final int Widget_Compat_NotificationActionContainer = 2132083837;
        public static final int Widget_Compat_NotificationActionText = 2132083838;

        private style() {
        }
    }
}
